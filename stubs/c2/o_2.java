package c2;

/** Stand-in for the shrunk scene2d RunnableAction: i sets the runnable, run once. */
public class o_2 extends Action {
    private Runnable runnable;
    private boolean ran;

    @Override
    public boolean act(float delta) {
        if (!ran) {
            ran = true;
            runnable.run();
        }
        return true;
    }

    @Override
    public void l() {
        ran = false;
    }

    public void i(Runnable runnable) {
        this.runnable = runnable;
    }
}
