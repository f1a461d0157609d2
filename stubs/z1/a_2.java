package z1;

import com.badlogic.gdx.math.collision.BoundingBox;

/** Stand-in for the shrunk libGDX BoundingBox: the real one (c centre, d dimensions). */
public class a_2 extends BoundingBox {
    public y1.m_2 c(y1.m_2 out) {
        getCenter(out);
        return out;
    }

    public y1.m_2 d(y1.m_2 out) {
        getDimensions(out);
        return out;
    }
}
