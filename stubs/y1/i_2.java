package y1;

import com.badlogic.gdx.math.Quaternion;

/** Stand-in for the shrunk libGDX Quaternion: the real one. */
public class i_2 extends Quaternion {
    public i_2() {
    }

    public i_2(float x, float y, float z, float w) {
        super(x, y, z, w);
    }
}
