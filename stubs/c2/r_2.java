package c2;

/** Stand-in for the shrunk scene2d SizeToAction: o sets the width, n the height. */
public class r_2 extends TemporalAction {
    private float startWidth, startHeight, endWidth, endHeight;

    @Override
    protected void begin() {
        startWidth = actor.t0();
        startHeight = actor.j0();
    }

    @Override
    protected void update(float percent) {
        actor.e1(startWidth + (endWidth - startWidth) * percent, startHeight + (endHeight - startHeight) * percent);
    }

    public void o(float width) {
        endWidth = width;
    }

    public void n(float height) {
        endHeight = height;
    }
}
