/*
 * Null until ItemSetup.setup fills them; titlePlate is a stretchable nine-patch and
 * headerBackground a plain region.
 */
package textures;

import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/** The daily tasks' title plate and header, set up at loading. */
public class PanelAssets {
    public static NinePatch titlePlate;
    public static TextureRegion headerBackground;
}
