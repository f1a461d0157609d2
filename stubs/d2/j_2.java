package d2;

/** Stand-in for the shrunk scene2d ScrollPane: holds its widget as its child. */
public class j_2 extends b2.e_2 {
    public final b2.b_2 widget;
    public boolean fadeScrollBars = true;

    public j_2(b2.b_2 widget, d_2 style) {
        this.widget = widget;
        o1(widget);
    }

    /** setFadeScrollBars */
    public void c2(boolean fade) {
        fadeScrollBars = fade;
    }

    /** ScrollPaneStyle */
    public static class d_2 {
    }
}
