package d2;

/** Stand-in for the shrunk scene2d TextButton: a button holding a label (n2), its cell (o2) and text (p2). */
public class q_2 extends a_2 {
    private final g_2 label;
    private final Cell cell = new Cell();

    public q_2(String text, q_2.a_2 style) {
        super(style);
        label = new g_2(text, new g_2.a_2(style.o, style.fontColor));
        o1(label);
        e1(Math.max(t0(), label.p()), Math.max(j0(), label.v()));
        label.X0((t0() - label.t0()) * 0.5f, (j0() - label.j0()) * 0.5f);
    }

    public g_2 n2() {
        return label;
    }

    public Cell o2() {
        return cell;
    }

    public void p2(String text) {
        label.A1(text);
    }

    /** The label's cell in the button's table: i sets its width. */
    public static class Cell {
        public float width;

        public Cell i(float width) {
            this.width = width;
            return this;
        }
    }

    /** TextButtonStyle: o font */
    public static class a_2 extends ButtonStyle {
        public k1.c_2 o;
        public j1.b_2 fontColor;
    }
}
