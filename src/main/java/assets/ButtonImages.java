/*
 * Fills three static nine-patches from the atlas; they stay null until load runs, and each later
 * call replaces them.
 */
package assets;

import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

/** The daily wheel's button nine-patches, from the game's atlas on real libGDX. */
public class ButtonImages {
    public static NinePatch up, down, disabled;

    public static void load(TextureAtlas atlas) {
        up = atlas.createPatch("button_up");
        down = atlas.createPatch("button_down");
        disabled = atlas.createPatch("button_disabled");
    }
}
