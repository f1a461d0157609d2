package app.easing;

import com.badlogic.gdx.math.Interpolation;

/** Easing curves. */
public class Easing {
    /** Overshoots a little, then settles. */
    public static final Interpolation popIn = Interpolation.swingOut;
}
