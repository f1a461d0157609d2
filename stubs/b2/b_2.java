package b2;

/**
 * Stand-in for the shrunk scene2d Actor: keeps position, size, origin, scale, rotation, colour
 * (alpha d), visibility, touchability, name, parent and stage; runs its actions on act and hands
 * fired events to its listeners. It draws nothing.
 */
public class b_2 {
    float x, y, width, height, originX, originY, scaleX = 1, scaleY = 1, rotation;
    final j1.b_2 color = new j1.b_2(1, 1, 1, 1);
    boolean visible = true;
    i_2 touchable = i_2.enabled;
    String name;
    e_2 parent;
    h_2 stage;
    final f2.a_2<c2.Action> actions = new f2.a_2<>();
    final f2.a_2<EventListener> listeners = new f2.a_2<>();

    public void act(float delta) {
        for (c2.Action action : actions) {
            if (action.act(delta)) {
                actions.v(action, true);
                action.setActor(null);
            }
        }
    }

    /** draw */
    public void e0(k1.b_2 batch, float parentAlpha) {
    }

    /** addAction */
    public void W(c2.Action action) {
        action.setActor(this);
        actions.d(action);
    }

    public f2.a_2<c2.Action> getActions() {
        return actions;
    }

    /** addListener */
    public boolean Y(EventListener listener) {
        listeners.d(listener);
        return true;
    }

    /** removeListener */
    public boolean L0(EventListener listener) {
        return listeners.v(listener, true);
    }

    /** clear: actions and listeners */
    public void a0() {
        for (c2.Action action : actions) action.setActor(null);
        actions.clear();
        listeners.clear();
    }

    /** Hands the event to this actor's listeners, unless this actor or a parent refuses touch. */
    public boolean fire(Event event) {
        for (b_2 actor = this; actor != null; actor = actor.parent) {
            if (actor.touchable == i_2.disabled) return false;
        }
        event.target = this;
        event.listenerActor = this;
        boolean handled = false;
        for (EventListener listener : listeners) handled |= listener.handle(event);
        return handled;
    }

    /** remove */
    public boolean K0() {
        return parent != null && parent.removeActor(this);
    }

    public e_2 getParent() {
        return parent;
    }

    /** getStage */
    public h_2 r0() {
        return stage;
    }

    void setStage(h_2 stage) {
        this.stage = stage;
    }

    /** localToActorCoordinates: from this actor's space into the given actor's, through the parents */
    public y1.l_2 C0(b_2 actor, y1.l_2 point) {
        localToStage(point);
        actor.stageToLocal(point);
        return point;
    }

    private void localToStage(y1.l_2 point) {
        for (b_2 actor = this; actor != null; actor = actor.parent) actor.localToParent(point);
    }

    private void stageToLocal(y1.l_2 point) {
        if (parent != null) ((b_2) parent).stageToLocal(point);
        parentToLocal(point);
    }

    private void localToParent(y1.l_2 point) {
        float px = (point.l - originX) * scaleX, py = (point.m - originY) * scaleY;
        double rad = Math.toRadians(rotation);
        float cos = (float) Math.cos(rad), sin = (float) Math.sin(rad);
        point.l = px * cos - py * sin + originX + x;
        point.m = px * sin + py * cos + originY + y;
    }

    private void parentToLocal(y1.l_2 point) {
        float px = point.l - x - originX, py = point.m - y - originY;
        double rad = Math.toRadians(-rotation);
        float cos = (float) Math.cos(rad), sin = (float) Math.sin(rad);
        point.l = (px * cos - py * sin) / scaleX + originX;
        point.m = (px * sin + py * cos) / scaleY + originY;
    }

    public float u0() { return x; }
    public float w0() { return y; }
    public float t0() { return width; }
    public float j0() { return height; }
    public float l0() { return originX; }
    public float m0() { return originY; }
    public float p0() { return scaleX; }
    public float q0() { return scaleY; }
    public float o0() { return rotation; }
    public String k0() { return name; }
    public boolean B0() { return visible; }
    public i_2 getTouchable() { return touchable; }
    public j1.b_2 M() { return color; }

    public void j1(float x) { this.x = x; }
    public void k1(float y) { this.y = y; }
    public void X0(float x, float y) { this.x = x; this.y = y; }
    public void i1(float width) { this.width = width; sizeChanged(); }
    public void Q0(float height) { this.height = height; sizeChanged(); }
    public void e1(float width, float height) { this.width = width; this.height = height; sizeChanged(); }
    public void a1(float scale) { scaleX = scale; scaleY = scale; }
    public void setScale(float scaleX, float scaleY) { this.scaleX = scaleX; this.scaleY = scaleY; }
    public void d1(float scaleY) { this.scaleY = scaleY; }
    public void Z0(float degrees) { rotation = degrees; }
    public void R0(String name) { this.name = name; }
    public void h1(boolean visible) { this.visible = visible; }
    public void g1(i_2 touchable) { this.touchable = touchable; }
    public void P(j1.b_2 tint) { color.set(tint); }

    /** setOrigin by alignment: 1 centre, 2 top, 4 bottom, 8 left, 16 right */
    public void T0(int align) {
        originX = (align & 8) != 0 ? 0 : (align & 16) != 0 ? width : width / 2;
        originY = (align & 4) != 0 ? 0 : (align & 2) != 0 ? height : height / 2;
    }

    protected void sizeChanged() {
    }
}
