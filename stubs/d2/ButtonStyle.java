package d2;

/** Stand-in for the shrunk scene2d ButtonStyle: a up, b down, h disabled. */
public class ButtonStyle {
    public e2.f_2 a;
    public e2.f_2 b;
    public e2.f_2 h;
}
