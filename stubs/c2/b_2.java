package c2;

/** Stand-in for the shrunk scene2d AlphaAction: n sets the target alpha. */
public class b_2 extends TemporalAction {
    private float start, end;

    @Override
    protected void begin() {
        start = actor.M().d;
    }

    @Override
    protected void update(float percent) {
        actor.M().d = start + (end - start) * percent;
        actor.M().a = actor.M().d;
    }

    public void n(float alpha) {
        end = alpha;
    }
}
