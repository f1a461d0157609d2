package widgets;

/** A bar: the fill over the back, as wide as the progress from 0 to 1. */
public class ProgressBar extends b2.e_2 {
    private final d2.d_2 fill;
    private float progress;

    public ProgressBar(k1.TextureRegion back, k1.TextureRegion fillRegion) {
        d2.d_2 background = new d2.d_2(back);
        o1(background);
        fill = new d2.d_2(fillRegion);
        o1(fill);
        e1(background.t0(), background.j0());
        setProgress(0);
    }

    public void setProgress(float progress) {
        this.progress = progress;
        fill.i1(t0() * progress);
    }

    public float getProgress() {
        return progress;
    }
}
