package c2;

import com.badlogic.gdx.math.Interpolation;

/** Stand-in for the shrunk scene2d Actions factory. */
public class a_2 {
    private static <T extends TemporalAction> T timed(T action, float duration, Interpolation interpolation) {
        action.j(duration);
        action.setInterpolation(interpolation);
        return action;
    }

    /** delay */
    public static d_2 g(float duration) {
        return new d_2(duration);
    }

    /** run */
    public static o_2 w(Runnable runnable) {
        o_2 action = new o_2();
        action.i(runnable);
        return action;
    }

    /** alpha, at once */
    public static b_2 b(float alpha) {
        return c(alpha, 0);
    }

    /** alpha over a duration */
    public static b_2 c(float alpha, float duration) {
        b_2 action = timed(new b_2(), duration, null);
        action.n(alpha);
        return action;
    }

    /** fadeIn */
    public static b_2 h(float duration) {
        return c(1, duration);
    }

    /** fadeOut */
    public static b_2 i(float duration) {
        return c(0, duration);
    }

    /** scaleTo */
    public static p_2 y(float x, float y, float duration, Interpolation interpolation) {
        p_2 action = timed(new p_2(), duration, interpolation);
        action.setScale(x, y);
        return action;
    }

    /** moveTo, at once */
    public static i_2 m(float x, float y) {
        return o(x, y, 0, null);
    }

    /** moveTo */
    public static i_2 n(float x, float y, float duration) {
        return o(x, y, duration, null);
    }

    /** moveTo with an interpolation */
    public static i_2 o(float x, float y, float duration, Interpolation interpolation) {
        return timed(new i_2(x, y), duration, interpolation);
    }

    /** moveBy */
    public static MoveByAction k(float x, float y, float duration) {
        return timed(new MoveByAction(x, y), duration, null);
    }

    /** rotateBy */
    public static m_2 u(float amount, float duration) {
        m_2 action = timed(new m_2(), duration, null);
        action.o(amount);
        return action;
    }

    /** forever */
    public static l_2 j(Action action) {
        l_2 repeat = new l_2();
        repeat.j(-1);
        repeat.i(action);
        return repeat;
    }

    /** parallel */
    public static j_2 p(Action... actions) {
        return new j_2(actions);
    }

    /** parallel of two */
    public static j_2 q(Action a, Action b) {
        return new j_2(a, b);
    }

    /** sequence of two */
    public static q_2 z(Action a, Action b) {
        return new q_2(a, b);
    }

    /** sequence of three */
    public static q_2 A(Action a, Action b, Action c) {
        return new q_2(a, b, c);
    }

    /** sequence of four */
    public static q_2 B(Action a, Action b, Action c, Action d) {
        return new q_2(a, b, c, d);
    }
}
