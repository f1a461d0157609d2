package d2;

/** Stand-in for the shrunk scene2d Button: a group sized to its up drawable; a disabled one ignores taps. */
public class a_2 extends b2.e_2 {
    private final ButtonStyle style;
    private boolean disabled;

    public a_2(ButtonStyle style) {
        this.style = style;
        if (style.a != null) e1(style.a.g(), style.a.f());
    }

    public ButtonStyle getStyle() {
        return style;
    }

    /** setDisabled */
    public void l2(boolean disabled) {
        this.disabled = disabled;
    }

    /** isDisabled */
    public boolean h2() {
        return disabled;
    }

    @Override
    public boolean fire(b2.Event event) {
        return !disabled && super.fire(event);
    }
}
