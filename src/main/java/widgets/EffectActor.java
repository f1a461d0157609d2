package widgets;

/** A sparkle over an area: while active it moves to a random point of the area on every act. */
public class EffectActor extends b2.b_2 {
    public boolean active;
    private final float areaX, areaY, areaWidth, areaHeight;

    public EffectActor(float x, float y, float width, float height) {
        areaX = x;
        areaY = y;
        areaWidth = width;
        areaHeight = height;
        X0(x, y);
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        if (active) X0(areaX + y1.f_2.k() * areaWidth, areaY + y1.f_2.k() * areaHeight);
    }
}
