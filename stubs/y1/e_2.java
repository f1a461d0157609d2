package y1;

import com.badlogic.gdx.math.Interpolation;

/** Stand-in for the shrunk libGDX Interpolation: each field hands on to the real curve. */
public abstract class e_2 extends Interpolation {
    public static final e_2 j = of(Interpolation.fastSlow);
    public static final e_2 h = of(Interpolation.slowFast);
    public static final e_2 y = of(Interpolation.sineIn);
    public static final e_2 R = of(Interpolation.bounceOut);

    public static e_2 of(final Interpolation curve) {
        return new e_2() {
            @Override
            public float apply(float a) {
                return curve.apply(a);
            }
        };
    }
}
