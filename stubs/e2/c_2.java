package e2;

/** Stand-in for the shrunk scene2d ChangeListener: b hears a ChangeEvent fired at its actor. */
public abstract class c_2 implements b2.EventListener {
    @Override
    public boolean handle(b2.Event event) {
        if (!(event instanceof a_2)) return false;
        b((a_2) event, event.target);
        return false;
    }

    public abstract void b(a_2 event, b2.b_2 actor);

    /** ChangeEvent */
    public static class a_2 extends b2.Event {
    }
}
