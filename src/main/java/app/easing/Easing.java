package app.easing;

import com.badlogic.gdx.math.Interpolation;

/** Easing curves. */
public class Easing {
    /** Overshoots a little, then settles. */
    public static final y1.e_2 popIn = y1.e_2.of(Interpolation.swingOut);
}
