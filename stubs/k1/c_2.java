package k1;

import com.badlogic.gdx.files.FileHandle;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the shrunk libGDX BitmapFont: reads line height, advances and page from a .fnt file. */
public class c_2 {
    public float lineHeight;
    final Map<Character, Float> advances = new HashMap<>();
    private final TextureRegion region;

    public c_2(FileHandle fontFile) {
        String page = null;
        for (String line : fontFile.readString("UTF-8").split("\n")) {
            if (line.startsWith("common ")) lineHeight = Float.parseFloat(value(line, "lineHeight"));
            else if (line.startsWith("page ")) page = value(line, "file").replace("\"", "");
            else if (line.startsWith("char ")) advances.put((char) Integer.parseInt(value(line, "id")), Float.parseFloat(value(line, "xadvance")));
        }
        if (page == null) throw new f2.j_2("Invalid font file: " + fontFile);
        j1.m_2 texture = new j1.m_2(fontFile.sibling(page));
        region = new TextureRegion(texture, 0, 0, texture.getWidth(), texture.d0());
    }

    private static String value(String line, String key) {
        for (String part : line.trim().split("\\s+")) {
            if (part.startsWith(key + "=")) return part.substring(key.length() + 1);
        }
        throw new f2.j_2("Invalid font line: " + line);
    }

    /** advance of a glyph; a missing glyph takes the space's */
    float advance(char c) {
        Float advance = advances.get(c);
        if (advance == null) advance = advances.get(' ');
        return advance == null ? 0 : advance;
    }

    /** getRegion */
    public TextureRegion p() {
        return region;
    }
}
