package c2;

import com.badlogic.gdx.math.Interpolation;

/** Stand-in for the shrunk scene2d TemporalAction: j sets the duration, l restarts. */
public abstract class TemporalAction extends Action {
    private float duration, time;
    private Interpolation interpolation;
    private boolean began, complete;

    @Override
    public boolean act(float delta) {
        if (complete) return true;
        if (!began) {
            begin();
            began = true;
        }
        time += delta;
        complete = time >= duration;
        float percent = complete ? 1 : time / duration;
        update(interpolation == null ? percent : interpolation.apply(percent));
        return complete;
    }

    protected void begin() {
    }

    protected abstract void update(float percent);

    @Override
    public void l() {
        time = 0;
        began = false;
        complete = false;
    }

    /** setDuration */
    public void j(float duration) {
        this.duration = duration;
    }

    public void setInterpolation(Interpolation interpolation) {
        this.interpolation = interpolation;
    }
}
