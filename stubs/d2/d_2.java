package d2;

/** Stand-in for the shrunk scene2d Image: a drawable sized to its minimum at first (q1 replaces it). */
public class d_2 extends b2.b_2 {
    private e2.f_2 drawable;

    public d_2(e2.f_2 drawable) {
        q1(drawable);
        e1(drawable.g(), drawable.f());
    }

    public d_2(k1.f_2 patch) {
        this(new e2.i_2(patch));
    }

    public d_2(k1.TextureRegion region) {
        this(new e2.l_2(region));
    }

    public void q1(e2.f_2 drawable) {
        this.drawable = drawable;
    }

    public e2.f_2 getDrawable() {
        return drawable;
    }
}
