package e2;

/** Stand-in for the shrunk scene2d NinePatchDrawable. */
public class i_2 implements f_2 {
    public final k1.f_2 patch;

    public i_2(k1.f_2 patch) {
        this.patch = patch;
    }

    public float g() {
        return patch.getTotalWidth();
    }

    public float f() {
        return patch.getTotalHeight();
    }
}
