package c2;

/** Stand-in for the shrunk scene2d RotateByAction: o sets the amount in degrees. */
public class m_2 extends TemporalAction {
    private float amount, done;

    @Override
    protected void begin() {
        done = 0;
    }

    @Override
    protected void update(float percent) {
        actor.Z0(actor.o0() + amount * (percent - done));
        done = percent;
    }

    public void o(float amount) {
        this.amount = amount;
    }
}
