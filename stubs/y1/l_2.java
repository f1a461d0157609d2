package y1;

/** Stand-in for the shrunk libGDX Vector2: l is x, m is y. */
public class l_2 {
    public float l;
    public float m;

    public l_2() {
    }

    public l_2(float x, float y) {
        l = x;
        m = y;
    }
}
