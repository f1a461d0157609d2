package app.pools;

import app.effects.GlowParticle;

/** Pools of reusable particles. */
public class ParticlePools {
    public static final f2.b0_2<GlowParticle> glow = new f2.b0_2<GlowParticle>() {
        @Override
        protected GlowParticle newObject() {
            return new GlowParticle();
        }
    };
}
