package k1;

/** Stand-in for the shrunk libGDX Sprite: a region with position, scale, rotation and colour. */
public class k_2 extends TextureRegion {
    public float x, y, scale = 1, rotation;
    public final j1.b_2 color = new j1.b_2(1, 1, 1, 1);

    public k_2() {
    }

    public k_2(TextureRegion region) {
        super(region);
    }

    /** setColor */
    public void F(j1.b_2 tint) {
        color.set(tint);
    }

    /** setPosition */
    public void H(float x, float y) {
        this.x = x;
        this.y = y;
    }

    /** setScale */
    public void J(float scale) {
        this.scale = scale;
    }

    /** setRotation */
    public void I(float degrees) {
        rotation = degrees;
    }

    /** setAlpha */
    public void C(float alpha) {
        color.a = alpha;
        color.d = alpha;
    }

    /** draw */
    public void p(b_2 batch) {
        batch.drawn++;
    }
}
