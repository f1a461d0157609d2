/*
 * Forms the base of every screen: a director stage at the fixed world size, a create and update
 * pair that GameContext calls, and helpers for a full-stage background and for switching language.
 * loadLanguage only queues the language bundle. onReady then blocks until the bundle is loaded,
 * stores it in LocaleUtils.bundle and moves to a new main menu, so the two must run in that order.
 */
package app.loading;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.I18NBundle;
import com.badlogic.gdx.utils.viewport.StretchViewport;

import game.GameContext;

import resources.AssetPaths;
import resources.LocaleUtils;

import screens.ScreenManager;

/** A screen of the program: its own stage (the director), acted and drawn on every update. */
public abstract class BaseScreen extends ScreenManager {
    protected final GameContext context;
    /**
     * StretchViewport scales the 720×1280 world to the window without keeping the aspect ratio.
     */
    protected final Stage director = new Stage(new StretchViewport(GameContext.WIDTH, GameContext.HEIGHT));
    /**
     * showBackground stores this colour; nothing here draws with it.
     */
    public Color backgroundColor;

    /** Finishes loading the chosen language's bundle and opens the main menu. */
    protected final Runnable onReady = new Runnable() {
        @Override
        public void run() {
            // Blocks until every queued asset is loaded; the get below needs bundlePath to have
            // been queued first, which loadLanguage does.
            context.assets.finishLoading();
            LocaleUtils.bundle = context.assets.get(AssetPaths.bundlePath, I18NBundle.class);
            // Each call builds a fresh MainMenuScreen, and GameContext.setScreen then runs its
            // create.
            context.setScreen(new MainMenuScreen(context));
        }
    };

    public BaseScreen(GameContext context) {
        super(context);
        this.context = context;
    }

    public Stage getDirector() {
        return director;
    }

    /**
     * Empty by default; GameContext.setScreen calls it once, when the screen becomes current.
     */
    public void create() {
    }

    /** Acts the stage, then draws it. */
    public void update(float delta) {
        // Acting before drawing makes the frame show actions already advanced by delta.
        director.act(delta);
        director.draw();
    }

    public void dispose() {
    }

    /** Shows the loaded texture at path over the whole stage, on the given colour. */
    public void showBackground(Color color, String path) {
        backgroundColor = color;
        // The texture must already be loaded in context.assets, since AssetManager.get throws
        // otherwise.
        Texture texture = context.assets.get(path, Texture.class);
        // The region spans the whole texture, and setSize below stretches it to the stage, so its
        // aspect ratio is not kept.
        Image background = new Image(new TextureRegion(texture, 0, 0, texture.getWidth(), texture.getHeight()));
        background.setSize(director.getWidth(), director.getHeight());
        // The image is added last, so it draws above any actors already on the stage.
        director.addActor(background);
    }

    /** Stores the language and queues its bundle. */
    public void loadLanguage(String language) {
        LocaleUtils.saveLanguage(language);
        // The static path is changed before loading because onReady reads the same field to fetch
        // the bundle.
        AssetPaths.bundlePath = AssetPaths.bundleFor(language);
        context.assets.load(AssetPaths.bundlePath, I18NBundle.class);
    }
}
