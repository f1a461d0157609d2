package assets;

/** The typed-word panel, set up at loading. */
public class UiAssets {
    public static k1.f_2 textPanel;
}
