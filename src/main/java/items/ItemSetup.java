/*
 * Cuts nine-patches and a header region out of the atlas at AssetPaths.atlasPath1 and stores them
 * in UiAssets, PanelAssets and ButtonAssets. It must run after the atlas is loaded and before
 * ButtonAssets.newTextStyle is called.
 */
package items;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

import assets.UiAssets;

import gfx.ButtonAssets;

import resources.AssetPaths;

import textures.PanelAssets;

/** Sets up the nine-patches and panels cut from the game's atlas. */
public class ItemSetup {
    public static void setup(AssetManager manager) {
        TextureAtlas atlas = manager.get(AssetPaths.atlasPath1, TextureAtlas.class);
        UiAssets.textPanel = atlas.createPatch("text_panel");
        PanelAssets.titlePlate = atlas.createPatch("title_plate");
        PanelAssets.headerBackground = atlas.findRegion("header");
        // createPatch needs the region to carry split data and throws when the name is absent,
        // unlike findRegion above.
        ButtonAssets.buttonUp = atlas.createPatch("button_up");
        ButtonAssets.buttonDown = atlas.createPatch("button_down");
        ButtonAssets.buttonDisabled = atlas.createPatch("button_disabled");
        ButtonAssets.buttonChecked = atlas.createPatch("button_checked");
    }
}
