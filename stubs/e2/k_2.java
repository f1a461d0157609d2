package e2;

/** Stand-in for the shrunk scene2d SpriteDrawable. */
public class k_2 extends l_2 {
    public k_2(k1.k_2 sprite) {
        super(sprite);
    }
}
