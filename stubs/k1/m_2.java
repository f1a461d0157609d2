package k1;

import com.badlogic.gdx.files.FileHandle;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the shrunk libGDX TextureAtlas: reads pages, region bounds and splits from a .atlas file. */
public class m_2 {
    private final Map<String, TextureRegion> regions = new HashMap<>();
    private final Map<String, int[]> splits = new HashMap<>();

    public m_2(FileHandle atlasFile) {
        j1.m_2 page = null;
        String region = null;
        for (String raw : atlasFile.readString("UTF-8").split("\n")) {
            String line = raw.trim();
            if (line.isEmpty()) {
                page = null;
            } else if (!line.contains(":")) {
                if (page == null) page = new j1.m_2(atlasFile.sibling(line));
                else region = line;
            } else if (region != null && line.startsWith("bounds:")) {
                int[] b = ints(line);
                regions.put(region, new TextureRegion(page, b[0], b[1], b[2], b[3]));
            } else if (region != null && line.startsWith("split:")) {
                splits.put(region, ints(line));
            }
        }
    }

    private static int[] ints(String line) {
        String[] parts = line.substring(line.indexOf(':') + 1).split(",");
        int[] values = new int[parts.length];
        for (int i = 0; i < parts.length; i++) values[i] = Integer.parseInt(parts[i].trim());
        return values;
    }

    public TextureRegion findRegion(String name) {
        TextureRegion region = regions.get(name);
        if (region == null) throw new f2.j_2("Region not found in atlas: " + name);
        return region;
    }

    public f_2 createPatch(String name) {
        int[] split = splits.get(name);
        if (split == null) throw new f2.j_2("Region does not have ninepatch splits: " + name);
        return new f_2(findRegion(name), split[0], split[1], split[2], split[3]);
    }
}
