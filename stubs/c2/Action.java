package c2;

/** Stand-in for the shrunk scene2d Action: runs on its actor's act(delta); l restarts it. */
public abstract class Action {
    protected b2.b_2 actor;

    /** Advances the action; true once it is done. */
    public abstract boolean act(float delta);

    public void setActor(b2.b_2 actor) {
        this.actor = actor;
    }

    public b2.b_2 getActor() {
        return actor;
    }

    /** restart */
    public void l() {
    }
}
