package k1;

/** Stand-in for the shrunk libGDX NinePatch: the fringes of a texture or region (e left, j right). */
public class f_2 {
    private final int totalWidth, totalHeight;
    private final float left, right, top, bottom;

    public f_2(j1.m_2 texture, int left, int right, int top, int bottom) {
        this(new TextureRegion(texture, 0, 0, texture.getWidth(), texture.d0()), left, right, top, bottom);
    }

    public f_2(TextureRegion region, int left, int right, int top, int bottom) {
        totalWidth = region.getRegionWidth();
        totalHeight = region.b();
        this.left = left;
        this.right = right;
        this.top = top;
        this.bottom = bottom;
    }

    public float e() {
        return left;
    }

    public float j() {
        return right;
    }

    public float getTotalWidth() {
        return totalWidth;
    }

    public float getTotalHeight() {
        return totalHeight;
    }
}
