package c2;

/** Stand-in for the shrunk scene2d DelayAction. */
public class d_2 extends Action {
    private final float duration;
    private float time;

    public d_2(float duration) {
        this.duration = duration;
    }

    @Override
    public boolean act(float delta) {
        time += delta;
        return time >= duration;
    }

    @Override
    public void l() {
        time = 0;
    }
}
