package j1;

/** Stand-in for the shrunk libGDX GLTexture: keeps its filters (A sets them); binds nothing. */
public class h_2 {
    public m_2.b_2 minFilter = m_2.b_2.Nearest;
    public m_2.b_2 magFilter = m_2.b_2.Nearest;

    public void A(m_2.b_2 min, m_2.b_2 mag) {
        minFilter = min;
        magFilter = mag;
    }
}
