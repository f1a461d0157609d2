package b2;

/** Stand-in for the shrunk scene2d Stage: a root group of a given size (k0 width, i0 height); draws nothing. */
public class h_2 {
    private final float width, height;
    private final e_2 root = new e_2();

    public h_2(float width, float height) {
        this.width = width;
        this.height = height;
        root.e1(width, height);
        root.stage = this;
    }

    public float k0() {
        return width;
    }

    public float i0() {
        return height;
    }

    /** getRoot */
    public e_2 j0() {
        return root;
    }

    /** addActor */
    public void S(b_2 actor) {
        root.o1(actor);
    }

    public void act(float delta) {
        root.act(delta);
    }

    public void draw(k1.b_2 batch) {
        root.e0(batch, 1);
    }
}
