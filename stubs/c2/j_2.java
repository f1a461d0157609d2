package c2;

/** Stand-in for the shrunk scene2d ParallelAction: h adds an action; done when all are. */
public class j_2 extends Action {
    protected final f2.a_2<Action> actions = new f2.a_2<>();
    private boolean complete;

    public j_2(Action... actions) {
        for (Action action : actions) h(action);
    }

    public void h(Action action) {
        actions.d(action);
        if (actor != null) action.setActor(actor);
    }

    @Override
    public void setActor(b2.b_2 actor) {
        super.setActor(actor);
        for (Action action : actions) action.setActor(actor);
    }

    @Override
    public boolean act(float delta) {
        if (complete) return true;
        complete = true;
        for (Action action : actions) {
            if (actor == null) return true;
            if (!action.act(delta)) complete = false;
        }
        return complete;
    }

    @Override
    public void l() {
        complete = false;
        for (Action action : actions) action.l();
    }
}
