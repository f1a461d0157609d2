package j1;

/** Stand-in for the shrunk libGDX Mesh: holds vertex positions (x, y, z per vertex). */
public class i_2 {
    private final float[] positions;

    public i_2(float... positions) {
        this.positions = positions;
    }

    /** calculateBoundingBox over the vertices in [offset, offset + count) */
    public z1.a_2 l(z1.a_2 out, int offset, int count) {
        out.inf();
        for (int i = offset; i < offset + count; i++) {
            out.ext(positions[i * 3], positions[i * 3 + 1], positions[i * 3 + 2]);
        }
        return out;
    }
}
