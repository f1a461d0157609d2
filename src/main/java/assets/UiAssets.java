/*
 * Holds one static nine-patch that stays null until other code assigns it.
 */
package assets;

import com.badlogic.gdx.graphics.g2d.NinePatch;

/** The typed-word panel, set up at loading. */
public class UiAssets {
    public static NinePatch textPanel;
}
