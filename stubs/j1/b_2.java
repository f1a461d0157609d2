package j1;

import com.badlogic.gdx.graphics.Color;

/** Stand-in for the shrunk libGDX Color: the real one, with its alpha also kept in d. */
public class b_2 extends Color {
    public static final b_2 e = of(Color.CLEAR);
    public static final b_2 g = of(Color.SLATE);
    public static final b_2 i = of(Color.GRAY);
    public static final b_2 k = of(Color.SKY);
    public static final b_2 n = of(Color.BLUE);
    public static final b_2 r = of(Color.RED);
    public static final b_2 s = of(Color.ORANGE);
    public static final b_2 v = of(Color.CYAN);
    public static final b_2 w = of(Color.PINK);
    public static final b_2 x = of(Color.YELLOW);
    public static final b_2 A = of(Color.GREEN);
    public static final b_2 B = of(Color.TEAL);
    public static final b_2 D = of(Color.LIME);
    public static final b_2 F = of(Color.GOLD);
    public static final b_2 I = of(Color.PURPLE);
    public static final b_2 L = of(Color.BROWN);

    /** alpha, kept equal to a */
    public float d;

    public b_2() {
    }

    public b_2(int rgba8888) {
        super(rgba8888);
        d = a;
    }

    public b_2(float r, float g, float b, float a) {
        super(r, g, b, a);
        d = a;
    }

    private static b_2 of(Color color) {
        return new b_2(color.r, color.g, color.b, color.a);
    }

    /** valueOf a hex string */
    public static b_2 j(String hex) {
        Color color = Color.valueOf(hex);
        return of(color);
    }

    /** rgba8888 */
    public static int c(float r, float g, float b, float a) {
        return Color.rgba8888(r, g, b, a);
    }

    /** set */
    public b_2 e(float r, float g, float b, float a) {
        set(r, g, b, a);
        d = this.a;
        return this;
    }

    /** copies another colour, alpha d included */
    public b_2 set(b_2 other) {
        Color rgb = other;
        set(rgb.r, rgb.g, rgb.b, other.d);
        d = a;
        return this;
    }
}
