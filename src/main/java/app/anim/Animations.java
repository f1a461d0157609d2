package app.anim;

/** Shared animations. */
public class Animations {
    /** Grows and shrinks the group forever. */
    public static void pulse(b2.e_2 group) {
        group.W(c2.a_2.j(c2.a_2.z(c2.a_2.y(1.1f, 1.1f, 0.5f, null), c2.a_2.y(1, 1, 0.5f, null))));
    }
}
