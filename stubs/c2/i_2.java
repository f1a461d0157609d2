package c2;

/** Stand-in for the shrunk scene2d MoveToAction. */
public class i_2 extends TemporalAction {
    private float startX, startY;
    private final float endX, endY;

    public i_2(float x, float y) {
        endX = x;
        endY = y;
    }

    @Override
    protected void begin() {
        startX = actor.u0();
        startY = actor.w0();
    }

    @Override
    protected void update(float percent) {
        actor.X0(startX + (endX - startX) * percent, startY + (endY - startY) * percent);
    }
}
