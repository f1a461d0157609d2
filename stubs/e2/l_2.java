package e2;

/** Stand-in for the shrunk scene2d TextureRegionDrawable. */
public class l_2 implements f_2 {
    public final k1.TextureRegion region;

    public l_2(k1.TextureRegion region) {
        this.region = region;
    }

    public float g() {
        return region.getRegionWidth();
    }

    public float f() {
        return region.b();
    }
}
