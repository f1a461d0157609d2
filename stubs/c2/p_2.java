package c2;

/** Stand-in for the shrunk scene2d ScaleToAction: n sets both target scales. */
public class p_2 extends TemporalAction {
    private float startX, startY, endX, endY;

    @Override
    protected void begin() {
        startX = actor.p0();
        startY = actor.q0();
    }

    @Override
    protected void update(float percent) {
        actor.setScale(startX + (endX - startX) * percent, startY + (endY - startY) * percent);
    }

    public void n(float scale) {
        endX = scale;
        endY = scale;
    }

    public void setScale(float x, float y) {
        endX = x;
        endY = y;
    }
}
