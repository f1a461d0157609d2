/*
 * Hosts windows on a second stage that is drawn above the screen's director stage. It owns a
 * separate AssetManager, which create fills with the atlas, two fonts and three sound effects
 * before any window needs them. create blocks until loading ends and then fills the static
 * assets.ItemAssets and assets.ButtonImages tables from the atlas, so wheel code built afterwards
 * finds its regions. grant credits an item and pushes the new coin total to the main menu, and
 * showToast puts a self-removing message on the window stage.
 */
package app.loading;

import ads.RewardedAds;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.viewport.StretchViewport;

import common.Wallet;

import game.GameContext;

import resources.AssetPaths;

import shop.ShopItem;

/** A screen that hosts real libGDX windows on its own Stage, with the services they use. */
public class AppScreen extends BaseScreen {
    /**
     * This is the window stage, separate from director; update draws it last, so its actors appear
     * above everything on the director.
     */
    public final Stage stage = new Stage(new StretchViewport(GameContext.WIDTH, GameContext.HEIGHT));
    public final Services services = new Services();

    public AppScreen(GameContext context) {
        super(context);
    }

    @Override
    public void create() {
        super.create();
        AssetManager manager = services.assets;
        manager.load(AssetPaths.atlasPath1, TextureAtlas.class);
        manager.load(AssetPaths.fontPath1, BitmapFont.class);
        manager.load(AssetPaths.fontPath2, BitmapFont.class);
        // Each name becomes a path such as "sfx/wheel_spin.mp3"; WheelView later fetches
        // "sfx/spin_click.mp3" from this manager by the same string.
        for (String sound : new String[]{"button_click", "wheel_spin", "spin_click"}) {
            manager.load("sfx/" + sound + ".mp3", Sound.class);
        }
        // finishLoading blocks until every queued asset is ready, so the get call below and later
        // font and sound lookups never hit an unloaded asset.
        manager.finishLoading();
        TextureAtlas atlas = manager.get(AssetPaths.atlasPath1, TextureAtlas.class);
        // The static tables are refilled on every create, so each new screen overwrites the
        // regions left by the previous one.
        assets.ItemAssets.load(atlas);
        assets.ButtonImages.load(atlas);
    }

    @Override
    public void update(float delta) {
        // The director stage is acted and drawn first and this stage second, which gives windows
        // the top layer.
        super.update(delta);
        stage.act(delta);
        stage.draw();
    }

    public void grant(ShopItem item) {
        addReward(item);
        // context.screens.mainMenu is set only by the MainMenuScreen constructor, so this line
        // fails unless a main menu has been built.
        context.screens.mainMenu.updateCoins(Wallet.getCoins());
    }

    /** Shows a short message on the stage for two seconds. */
    public void showToast(String text) {
        Label toast = new Label(text, new Label.LabelStyle(services.assets.get(AssetPaths.fontPath1, BitmapFont.class), Color.WHITE));
        toast.setName("toast");
        // The label is centred horizontally by its own width and placed at 20 % of the stage
        // height, e.g. 256 on a 1280-tall stage.
        toast.setPosition((stage.getWidth() - toast.getWidth()) * 0.5f, stage.getHeight() * 0.2f);
        stage.addActor(toast);
        // After 2 s the toast fades over 0.3 s and removes itself, so toasts do not pile up;
        // several can still show at once, all named "toast".
        toast.addAction(Actions.sequence(Actions.delay(2), Actions.fadeOut(0.3f), Actions.removeActor()));
    }

    public void setScreen(BaseScreen screen) {
        // Asking for the screen that is already showing does nothing, so its create is not run a
        // second time.
        if (screen != this) context.setScreen(screen);
    }

    /** The real asset manager and the ad service. */
    public static class Services {
        /**
         * This manager is distinct from the context's, so assets loaded here cannot be seen
         * through context.assets.
         */
        public final AssetManager assets = new AssetManager();
        public RewardedAds ads = new RewardedAds();
    }
}
