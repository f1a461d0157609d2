package b2;

/** Stand-in for the shrunk scene2d InputEvent: a touch down or up at a point. */
public class f_2 extends Event {
    public enum Type {
        touchDown, touchUp
    }

    public final Type type;
    public final float x, y;

    public f_2(Type type, float x, float y) {
        this.type = type;
        this.x = x;
        this.y = y;
    }
}
