package k1;

/** Stand-in for the shrunk libGDX TextureRegion: a rectangle of a texture (b is its height). */
public class TextureRegion {
    public j1.m_2 texture;
    public int x, y, width, height;

    public TextureRegion() {
    }

    public TextureRegion(j1.m_2 texture, int x, int y, int width, int height) {
        this.texture = texture;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public TextureRegion(TextureRegion region) {
        this(region.texture, region.x, region.y, region.width, region.height);
    }

    /** getTexture */
    public j1.m_2 f() {
        return texture;
    }

    public int getRegionWidth() {
        return width;
    }

    /** getRegionHeight */
    public int b() {
        return height;
    }
}
