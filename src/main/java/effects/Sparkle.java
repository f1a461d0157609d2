/*
 * Passes an area's corner and size to EffectActor and adds no behaviour of its own.
 */
package effects;

import widgets.EffectActor;

/** A sparkle over an area: while active it moves to a random point of the area on every act. */
public class Sparkle extends EffectActor {
    public Sparkle(float x, float y, float width, float height) {
        super(x, y, width, height);
    }
}
