package app.sprites;

/** A sprite that flies from where it started. */
public class Particle extends k1.k_2 {
    public float posX, posY, startX, startY, velocityX, velocityY;
    public float distance, fade = 1, fadeFactor, scale, angle, spinAngle;

    public Particle(k1.TextureRegion region) {
        super(region);
    }
}
