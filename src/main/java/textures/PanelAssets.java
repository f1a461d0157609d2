package textures;

/** The daily tasks' title plate and header, set up at loading. */
public class PanelAssets {
    public static k1.f_2 titlePlate;
    public static k1.TextureRegion headerBackground;
}
