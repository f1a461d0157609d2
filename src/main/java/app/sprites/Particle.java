/*
 * Holds plain per-particle motion and fade state on a libGDX Sprite; fade starts at 1 and every
 * other field starts at 0.
 */
package app.sprites;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/** A sprite that flies from where it started. */
public class Particle extends Sprite {
    public float posX, posY, startX, startY, velocityX, velocityY;
    public float distance, fade = 1, fadeFactor, scale, angle, spinAngle;

    public Particle(TextureRegion region) {
        super(region);
    }
}
