/*
 * Builds a two-layer bar in a scene2d Group that takes its size from the background image. Every
 * setProgress recomputes the fill width from that size, so 0.25 on a 200-wide back gives a 50-wide
 * fill.
 */
package widgets;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

/** A bar: the fill over the back, as wide as the progress from 0 to 1. */
public class ProgressBar extends Group {
    private final Image fill;
    private float progress;

    public ProgressBar(TextureRegion back, TextureRegion fillRegion) {
        Image background = new Image(back);
        addActor(background);
        fill = new Image(fillRegion);
        addActor(fill);
        // The size has to be set before setProgress(0), because the fill width is read from
        // getWidth().
        setSize(background.getWidth(), background.getHeight());
        setProgress(0);
    }

    public void setProgress(float progress) {
        this.progress = progress;
        fill.setWidth(getWidth() * progress);
    }

    public float getProgress() {
        return progress;
    }
}
