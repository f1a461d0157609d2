package k1;

/** Stand-in for the shrunk libGDX GlyphLayout: measures a text with a font (m is the width). */
public class e_2 {
    public float m;
    public float height;

    /** setText */
    public void c(c_2 font, CharSequence text) {
        float width = 0, lineWidth = 0;
        int lines = 1;
        for (int i = 0; i < text.length(); i++) {
            char ch = text.charAt(i);
            if (ch == '\n') {
                lines++;
                lineWidth = 0;
                continue;
            }
            lineWidth += font.advance(ch);
            width = Math.max(width, lineWidth);
        }
        m = width;
        height = lines * font.lineHeight;
    }
}
