/*
 * Actor that jumps to a uniformly random point inside a fixed area on every frame while active; it
 * starts at the area's lower-left corner.
 */
package widgets;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Actor;

/** A sparkle over an area: while active it moves to a random point of the area on every act. */
public class EffectActor extends Actor {
    public boolean active;
    private final float areaX, areaY, areaWidth, areaHeight;

    public EffectActor(float x, float y, float width, float height) {
        areaX = x;
        areaY = y;
        areaWidth = width;
        areaHeight = height;
        setPosition(x, y);
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        // Set after super.act, so while active this overrides any move actions; x falls in [areaX,
        // areaX + areaWidth).
        if (active) setPosition(areaX + MathUtils.random() * areaWidth, areaY + MathUtils.random() * areaHeight);
    }
}
