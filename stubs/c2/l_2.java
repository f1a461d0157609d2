package c2;

/** Stand-in for the shrunk scene2d RepeatAction: j sets the count (-1 forever), i the action. */
public class l_2 extends Action {
    private Action action;
    private int count, executed;

    @Override
    public void setActor(b2.b_2 actor) {
        super.setActor(actor);
        if (action != null) action.setActor(actor);
    }

    @Override
    public boolean act(float delta) {
        if (count >= 0 && executed >= count) return true;
        if (action.act(delta)) {
            executed++;
            if (count >= 0 && executed >= count) return true;
            action.l();
        }
        return false;
    }

    @Override
    public void l() {
        executed = 0;
        if (action != null) action.l();
    }

    public void j(int count) {
        this.count = count;
    }

    public void i(Action action) {
        this.action = action;
        if (actor != null) action.setActor(actor);
    }
}
