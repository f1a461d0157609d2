package b2;

/** Stand-in for the shrunk scene2d InputListener: i hears touch down, k touch up. */
public class g_2 implements EventListener {
    @Override
    public boolean handle(Event event) {
        if (!(event instanceof f_2)) return false;
        f_2 input = (f_2) event;
        if (input.type == f_2.Type.touchDown) return i(input, input.x, input.y, 0, 0);
        k(input, input.x, input.y, 0, 0);
        return true;
    }

    public boolean i(f_2 event, float x, float y, int pointer, int button) {
        return false;
    }

    public void k(f_2 event, float x, float y, int pointer, int button) {
    }
}
