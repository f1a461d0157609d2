package app.loading;

import game.GameContext;

import resources.AssetPaths;
import resources.LocaleUtils;

import screens.ScreenManager;

/** A screen of the program: its own stage (the director), acted and drawn on every update. */
public abstract class BaseScreen extends ScreenManager {
    protected final GameContext context;
    protected final b2.h_2 director = new b2.h_2(GameContext.WIDTH, GameContext.HEIGHT);
    private final k1.b_2 batch = new k1.b_2();
    public j1.b_2 backgroundColor;

    /** Finishes loading the chosen language's bundle and opens the main menu. */
    protected final Runnable onReady = new Runnable() {
        @Override
        public void run() {
            context.assets.l();
            LocaleUtils.bundle = context.assets.p(AssetPaths.bundlePath, f2.k_2.class);
            context.setScreen(new MainMenuScreen(context));
        }
    };

    public BaseScreen(GameContext context) {
        super(context);
        this.context = context;
    }

    public b2.h_2 getDirector() {
        return director;
    }

    public void create() {
    }

    /** Acts the stage, then draws it. */
    public void update(float delta) {
        director.act(delta);
        director.draw(batch);
    }

    public void dispose() {
    }

    /** Shows the loaded texture at path over the whole stage, on the given colour. */
    public void showBackground(j1.b_2 color, String path) {
        backgroundColor = color;
        j1.m_2 texture = context.assets.p(path, j1.m_2.class);
        d2.d_2 background = new d2.d_2(new k1.TextureRegion(texture, 0, 0, texture.getWidth(), texture.d0()));
        background.e1(director.k0(), director.i0());
        director.S(background);
    }

    /** Stores the language and queues its bundle. */
    public void loadLanguage(String language) {
        LocaleUtils.saveLanguage(language);
        AssetPaths.bundlePath = AssetPaths.bundleFor(language);
        context.assets.y(AssetPaths.bundlePath, f2.k_2.class);
    }
}
