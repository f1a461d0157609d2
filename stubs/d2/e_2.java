package d2;

/** Stand-in for the shrunk scene2d ImageButton. */
public class e_2 extends a_2 {
    public e_2(e_2.a_2 style) {
        super(style);
    }

    /** ImageButtonStyle */
    public static class a_2 extends ButtonStyle {
    }
}
