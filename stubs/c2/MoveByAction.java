package c2;

/** Stand-in for the shrunk scene2d MoveByAction. */
public class MoveByAction extends TemporalAction {
    private final float amountX, amountY;
    private float done;

    public MoveByAction(float amountX, float amountY) {
        this.amountX = amountX;
        this.amountY = amountY;
    }

    @Override
    protected void begin() {
        done = 0;
    }

    @Override
    protected void update(float percent) {
        float step = percent - done;
        actor.X0(actor.u0() + amountX * step, actor.w0() + amountY * step);
        done = percent;
    }
}
