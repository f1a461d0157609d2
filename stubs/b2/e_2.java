package b2;

/** Stand-in for the shrunk scene2d Group: ordered children (o1 adds, z1 lists) acted with it. */
public class e_2 extends b_2 {
    private final f2.a_2<b_2> children = new f2.a_2<>();
    public boolean transform = true;

    /** addActor: takes the actor from its old parent first */
    public void o1(b_2 actor) {
        if (actor.parent != null) actor.parent.removeActor(actor);
        children.d(actor);
        actor.parent = this;
        actor.setStage(stage);
    }

    public boolean removeActor(b_2 actor) {
        if (!children.v(actor, true)) return false;
        actor.parent = null;
        actor.setStage(null);
        return true;
    }

    /** getChildren */
    public f2.a_2<b_2> z1() {
        return children;
    }

    /** setTransform */
    public void H1(boolean transform) {
        this.transform = transform;
    }

    @Override
    void setStage(h_2 stage) {
        super.setStage(stage);
        for (b_2 child : children) child.setStage(stage);
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        for (b_2 child : children) child.act(delta);
    }

    @Override
    public void e0(k1.b_2 batch, float parentAlpha) {
        for (b_2 child : children) {
            if (child.B0()) child.e0(batch, parentAlpha * color.d);
        }
    }
}
