package gfx;

/** The buttons' nine-patches, set up at loading. */
public class ButtonAssets {
    public static k1.f_2 buttonUp;
    public static k1.f_2 buttonDown;
    public static k1.f_2 buttonDisabled;
    public static k1.f_2 buttonChecked;
}
