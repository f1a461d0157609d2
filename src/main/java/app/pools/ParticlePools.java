/*
 * Keeps one shared libGDX Pool of glow particles; obtain reuses freed particles and calls
 * newObject only when the pool is empty.
 */
package app.pools;

import com.badlogic.gdx.utils.Pool;

import app.effects.GlowParticle;

/** Pools of reusable particles. */
public class ParticlePools {
    public static final Pool<GlowParticle> glow = new Pool<GlowParticle>() {
        @Override
        protected GlowParticle newObject() {
            return new GlowParticle();
        }
    };
}
