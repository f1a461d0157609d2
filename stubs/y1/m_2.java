package y1;

import com.badlogic.gdx.math.Vector3;

/** Stand-in for the shrunk libGDX Vector3: the real one (f len, k scale). */
public class m_2 extends Vector3 {
    public m_2() {
    }

    public m_2(float x, float y, float z) {
        super(x, y, z);
    }

    public float f() {
        return len();
    }

    public m_2 k(float scalar) {
        scl(scalar);
        return this;
    }
}
