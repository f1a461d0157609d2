/*
 * Looks up named regions in the atlas at AssetPaths.atlasPath1 and keeps them in public statics
 * that widgets such as CoinPanel, Panel and ButtonAssets read directly. Every field stays null
 * until load runs. load must run after the atlas has finished loading and after atlasPath1 holds
 * its final localized form, since it reads the path at call time.
 */
package items;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import resources.AssetPaths;

/** The regions of the game's atlas. */
public class ItemAssets {
    /**
     * The same atlas entry that ItemSetup cuts into the ButtonAssets.buttonUp nine-patch; here it
     * is the plain, unstretched region.
     */
    public static TextureRegion buttonUp;
    public static TextureRegion buttonDown;
    /**
     * CoinPanel's icon; its width also sets that panel's label offset and total width.
     */
    public static TextureRegion unitRegion;
    public static TextureRegion sheriffPuck;
    public static TextureRegion cowboyPuck;
    public static TextureRegion progressBackground;
    public static TextureRegion progressFill;
    public static TextureRegion bannerImage;
    public static TextureRegion shineImage;
    public static TextureRegion decorationImage;
    public static TextureRegion foxBanner;
    public static TextureRegion foxFrame;
    public static TextureRegion wheel;
    public static TextureRegion wheelPointer;
    public static TextureRegion sparkle;
    public static TextureRegion wheelGlow;
    public static TextureRegion labelBackground;
    /**
     * Panel stretches this region to any size to fill its background.
     */
    public static TextureRegion pixel;
    public static TextureRegion rays;
    public static TextureRegion fox;
    /**
     * The atlas names of these five task backgrounds match the keys that Prefs stores the task
     * counts under.
     */
    public static TextureRegion extraWordTaskBackground;
    public static TextureRegion wordCountTaskBackground;
    public static TextureRegion busterTaskBackground;
    public static TextureRegion foxFoodTaskBackground;
    public static TextureRegion levelStepTaskBackground;
    public static TextureRegion claimedButton;
    public static TextureRegion claimButtonUp;
    public static TextureRegion claimButtonDown;
    public static TextureRegion headingBackground;
    /**
     * ButtonAssets.newCloseButton wraps this and closeButtonDown as the up and down drawables.
     */
    public static TextureRegion closeButtonUp;
    public static TextureRegion closeButtonDown;
    public static TextureRegion packAsset1;
    public static TextureRegion packAsset2;
    public static TextureRegion packAsset3;
    public static TextureRegion packAsset4;
    public static TextureRegion packAsset5;
    public static TextureRegion packAsset6;
    public static TextureRegion bundleAsset1;
    public static TextureRegion bundleAsset2;
    public static TextureRegion bundleAsset3;
    public static TextureRegion bundleAsset4;
    public static TextureRegion specialAsset;

    public static void load(AssetManager manager) {
        // AssetManager.get throws when the atlas is not loaded yet, so this cannot run early.
        TextureAtlas atlas = manager.get(AssetPaths.atlasPath1, TextureAtlas.class);
        // findRegion returns null for a missing name rather than throwing, so a misspelt name
        // shows up only later, as a null region where it is used.
        buttonUp = atlas.findRegion("button_up");
        buttonDown = atlas.findRegion("button_down");
        unitRegion = atlas.findRegion("coin");
        sheriffPuck = atlas.findRegion("sheriff_puck");
        cowboyPuck = atlas.findRegion("cowboy_puck");
        progressBackground = atlas.findRegion("progress_back");
        progressFill = atlas.findRegion("progress_fill");
        bannerImage = atlas.findRegion("banner");
        shineImage = atlas.findRegion("shine");
        decorationImage = atlas.findRegion("decoration");
        foxBanner = atlas.findRegion("fox_banner");
        foxFrame = atlas.findRegion("fox_frame");
        wheel = atlas.findRegion("wheel");
        wheelPointer = atlas.findRegion("wheel_pointer");
        sparkle = atlas.findRegion("sparkle");
        wheelGlow = atlas.findRegion("wheel_glow");
        labelBackground = atlas.findRegion("label_background");
        pixel = atlas.findRegion("pixel");
        rays = atlas.findRegion("rays");
        fox = atlas.findRegion("fox");
        extraWordTaskBackground = atlas.findRegion("task_extra_words");
        wordCountTaskBackground = atlas.findRegion("task_words");
        busterTaskBackground = atlas.findRegion("task_boosters");
        foxFoodTaskBackground = atlas.findRegion("task_fox_food");
        levelStepTaskBackground = atlas.findRegion("task_level_steps");
        claimedButton = atlas.findRegion("claimed");
        claimButtonUp = atlas.findRegion("claim_up");
        claimButtonDown = atlas.findRegion("claim_down");
        headingBackground = atlas.findRegion("heading");
        closeButtonUp = atlas.findRegion("close_up");
        closeButtonDown = atlas.findRegion("close_down");
        // pack_1 to pack_6 and bundle_1 to bundle_4 are fetched by exact name, so the numbering
        // must match the atlas entries.
        packAsset1 = atlas.findRegion("pack_1");
        packAsset2 = atlas.findRegion("pack_2");
        packAsset3 = atlas.findRegion("pack_3");
        packAsset4 = atlas.findRegion("pack_4");
        packAsset5 = atlas.findRegion("pack_5");
        packAsset6 = atlas.findRegion("pack_6");
        bundleAsset1 = atlas.findRegion("bundle_1");
        bundleAsset2 = atlas.findRegion("bundle_2");
        bundleAsset3 = atlas.findRegion("bundle_3");
        bundleAsset4 = atlas.findRegion("bundle_4");
        specialAsset = atlas.findRegion("special");
    }
}
