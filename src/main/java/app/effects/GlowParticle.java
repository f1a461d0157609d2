/*
 * Makes pooled glow particles, each built from the items.ItemAssets.sparkle region as it stands
 * when the particle is constructed.
 */
package app.effects;

import app.sprites.Particle;

/** A glowing particle, pooled. */
public class GlowParticle extends Particle {
    public GlowParticle() {
        super(items.ItemAssets.sparkle);
    }
}
