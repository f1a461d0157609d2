package d2;

/** Stand-in for the shrunk scene2d Label: text, style and font scale, measured with the style's font. */
public class g_2 extends b2.b_2 {
    private a_2 style;
    private String text;
    private float fontScaleX = 1, fontScaleY = 1;
    private int alignment = 8;
    private boolean wrap;
    private final k1.e_2 layout = new k1.e_2();

    public g_2(CharSequence text, a_2 style) {
        this.style = style;
        A1(text);
        e1(p(), v());
    }

    /** setText */
    public void A1(CharSequence text) {
        this.text = text.toString();
        layout.c(style.a, this.text);
    }

    public CharSequence getText() {
        return text;
    }

    /** getStyle */
    public a_2 s1() {
        return style;
    }

    /** setStyle */
    public void setStyle(a_2 style) {
        this.style = style;
        A1(text);
    }

    /** getPrefWidth */
    public float p() {
        return layout.m * fontScaleX;
    }

    /** getPrefHeight */
    public float v() {
        return layout.height * fontScaleY;
    }

    /** setFontScale */
    public void x1(float scale) {
        fontScaleX = scale;
        fontScaleY = scale;
    }

    /** getFontScaleX */
    public float q1() {
        return fontScaleX;
    }

    /** setAlignment */
    public void v1(int alignment) {
        this.alignment = alignment;
    }

    /** setWrap */
    public void C1(boolean wrap) {
        this.wrap = wrap;
    }

    /** LabelStyle: a font, b fontColor, c background */
    public static class a_2 {
        public k1.c_2 a;
        public j1.b_2 b;
        public e2.f_2 c;

        public a_2() {
        }

        public a_2(k1.c_2 font, j1.b_2 fontColor) {
            a = font;
            b = fontColor;
        }

        public a_2(a_2 style) {
            this(style.a, style.b);
            c = style.c;
        }
    }
}
