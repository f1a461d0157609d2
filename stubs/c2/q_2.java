package c2;

/** Stand-in for the shrunk scene2d SequenceAction: runs its actions one after another. */
public class q_2 extends j_2 {
    private int index;

    public q_2(Action... actions) {
        super(actions);
    }

    @Override
    public boolean act(float delta) {
        while (index < actions.m) {
            if (actor == null) return true;
            if (!actions.get(index).act(delta)) return false;
            index++;
            delta = 0;
        }
        return true;
    }

    @Override
    public void l() {
        super.l();
        index = 0;
    }
}
