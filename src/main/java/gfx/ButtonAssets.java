package gfx;

/** The buttons' nine-patches, set up at loading. */
public class ButtonAssets {
    public static k1.f_2 buttonUp;
    public static k1.f_2 buttonDown;
    public static k1.f_2 buttonDisabled;
    public static k1.f_2 buttonChecked;

    /** The style of a text button with the given font. */
    public static d2.q_2.a_2 newTextStyle(k1.c_2 font) {
        d2.q_2.a_2 style = new d2.q_2.a_2();
        style.o = font;
        style.fontColor = game.ui.ThemeColors.colorButtonText;
        style.a = new e2.i_2(buttonUp);
        style.b = new e2.i_2(buttonDown);
        return style;
    }

    /** A window's close button. */
    public static d2.e_2 newCloseButton() {
        d2.e_2.a_2 style = new d2.e_2.a_2();
        style.a = new e2.l_2(items.ItemAssets.closeButtonUp);
        style.b = new e2.l_2(items.ItemAssets.closeButtonDown);
        return new d2.e_2(style);
    }
}
