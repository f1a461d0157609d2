package app.anim;

/** Shared animations. */
public class Animations {
    /** Grows and shrinks the group forever. */
    public static void pulse(b2.e_2 group) {
        group.W(c2.a_2.j(c2.a_2.z(c2.a_2.y(1.1f, 1.1f, 0.5f, null), c2.a_2.y(1, 1, 0.5f, null))));
    }

    /** Fades the actor to alpha in 0.2 s, then runs then. */
    public static void fade(b2.b_2 actor, float alpha, Runnable then) {
        actor.W(c2.a_2.z(c2.a_2.c(alpha, 0.2f), c2.a_2.w(then)));
    }
}
