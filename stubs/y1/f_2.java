package y1;

import com.badlogic.gdx.math.MathUtils;

/** Stand-in for the shrunk libGDX MathUtils: hands on to the real one. */
public class f_2 {
    /** clamp-free random float in [0, 1) */
    public static float k() {
        return MathUtils.random();
    }

    /** random(start, end) */
    public static float m(float start, float end) {
        return MathUtils.random(start, end);
    }

    /** random(start, end) for ints */
    public static int o(int start, int end) {
        return MathUtils.random(start, end);
    }

    /** randomBoolean */
    public static boolean p() {
        return MathUtils.randomBoolean();
    }

    /** cos of radians */
    public static float c(float radians) {
        return MathUtils.cos(radians);
    }

    /** sin of radians */
    public static float q(float radians) {
        return MathUtils.sin(radians);
    }
}
