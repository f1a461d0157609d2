/*
 * Shows a growing loading bar while the shared asset manager loads texture atlases, shaders,
 * fonts, sounds and a theme background, then prepares static game state and leaves for language
 * selection or the main menu. create() must run first: it builds the bar inside a frame group,
 * records the bar's full width and queues every asset. Each update() then advances the manager and
 * widens the bar until progress reaches 1. At that point fonts are filtered, profile settings and
 * label styles are copied into static fields of other classes, and selectLanguageAndStart() picks
 * the next step.
 */
package app.loading;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.loaders.ShaderProgramLoader;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.GLTexture;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.I18NBundle;

import board.BoardView;

import game.ui.BoardRules;
import game.ui.GameConfig;
import game.ui.ThemeColors;

import dialogs.LanguagePicker;

import game.GameContext;

import hud.HudView;

import items.ItemAssets;
import items.ItemSetup;

import profile.Profile;

import resources.AssetPaths;
import resources.LocaleUtils;

import util.DeviceInfo;

public class LoadingScreen extends BaseScreen {

    private Group frame = new Group();
    private Image background;
    private Image loadingBar;
    private Texture backgroundTexture;
    private Texture loadingTexture;

    private float barWidth;
    private boolean assetsLoading;

    public LoadingScreen(GameContext context) {
        super(context);

        // In libGDX, turning pedantic off stops shader programs from throwing when a uniform or
        // attribute they are given does not exist in the shader.
        ShaderProgram.pedantic = false;
    }

    private void selectLanguageAndStart() {
        // With no configured languages the method only logs and returns, so the screen stays on
        // its full bar because assetsLoading is already false.
        if (GameConfig.limitsByLocale == null || GameConfig.limitsByLocale.size() == 0) {
            Gdx.app.log("game.log", "No language has been configured in GameConfig.");
            return;
        }

        String language = LocaleUtils.savedLanguage();
        if (language == null) {
            // The bar and its textures are released before a picker is shown or a language is
            // chosen, because no shrink animation runs on this path.
            dispose();

            // No saved language: let the player pick one, or take the only one configured
            if (GameConfig.limitsByLocale.size() > 1) {
                LanguagePicker picker = new LanguagePicker(director.getWidth(), director.getHeight(), this, onReady);
                director.addActor(picker);
                picker.show();
            }
            else {
                // The earlier checks leave exactly one entry here, so this loop loads that
                // language and runs onReady once.
                for (String lang : GameConfig.limitsByLocale.keySet()) {
                    loadLanguage(lang);
                    onReady.run();
                }
            }
        }
        else {
            // queueAssets called loadLanguage with this same saved language, so the bundle is
            // already in the manager when loading has finished.
            LocaleUtils.bundle = context.assets.get(AssetPaths.bundlePath, I18NBundle.class);
            // After a 0.1 s pause the frame shrinks to nothing over 0.3 s around its centre
            // origin, and dispose() runs only after that, so the bar stays visible while it
            // shrinks.
            frame.addAction(Actions.sequence(
                    Actions.delay(0.1f),
                    Actions.scaleTo(0.0f, 0.0f, 0.3f, Interpolation.sineIn),
                    Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            dispose();
                            context.setScreen(new MainMenuScreen(context));
                        }
                    })
            ));
        }
    }

    private void queueAssets() {
        // Profile is handed the shared manager before the profile-based background lookup further
        // down.
        Profile.assets = context.assets;

        // This static setting applies to bundles created afterwards, so it is made before any
        // language is loaded.
        I18NBundle.setSimpleFormatter(true);

        String language = LocaleUtils.savedLanguage();
        if (language != null)
            loadLanguage(language);

        // Each localized path is written back into AssetPaths, so the get() calls in updateLoading
        // and other code use the same key that was queued.
        AssetPaths.atlasPath1 = AssetPaths.localize(AssetPaths.atlasPath1);
        AssetPaths.atlasPath2 = AssetPaths.localize(AssetPaths.atlasPath2);
        AssetPaths.atlasPath3 = AssetPaths.localize(AssetPaths.atlasPath3);
        AssetPaths.atlasPath4 = AssetPaths.localize(AssetPaths.atlasPath4);
        context.assets.load(AssetPaths.atlasPath1, TextureAtlas.class);
        context.assets.load(AssetPaths.atlasPath2, TextureAtlas.class);
        context.assets.load(AssetPaths.atlasPath3, TextureAtlas.class);
        context.assets.load(AssetPaths.atlasPath4, TextureAtlas.class);

        // The queued path is the fragment shader, and the anonymous parameter's initializer points
        // all three programs at one shared vertex file.
        context.assets.load("shader/line.frag", ShaderProgram.class, new ShaderProgramLoader.ShaderProgramParameter() {
            { vertexFile = "shader/vertex.vsh"; }
        });
        context.assets.load("shader/dial.fsh", ShaderProgram.class, new ShaderProgramLoader.ShaderProgramParameter() {
            { vertexFile = "shader/vertex.vsh"; }
        });
        context.assets.load("shader/overlay.fsh", ShaderProgram.class, new ShaderProgramLoader.ShaderProgramParameter() {
            { vertexFile = "shader/vertex.vsh"; }
        });

        AssetPaths.fontPath1 = AssetPaths.localize(AssetPaths.fontPath1);
        context.assets.load(AssetPaths.fontPath1, BitmapFont.class);
        AssetPaths.fontPath2 = AssetPaths.localize(AssetPaths.fontPath2);
        context.assets.load(AssetPaths.fontPath2, BitmapFont.class);
        AssetPaths.fontPath3 = AssetPaths.localize(AssetPaths.fontPath3);
        context.assets.load(AssetPaths.fontPath3, BitmapFont.class);
        AssetPaths.fontPath4 = AssetPaths.localize(AssetPaths.fontPath4);
        context.assets.load(AssetPaths.fontPath4, BitmapFont.class);

        context.assets.load("sfx/blast.mp3", Sound.class);
        context.assets.load("sfx/bomb_buster.mp3", Sound.class);
        context.assets.load("sfx/molnia_buster.mp3", Sound.class);
        context.assets.load("sfx/bootle_buster.mp3", Sound.class);
        context.assets.load("sfx/\u0441ash.mp3", Sound.class);
        context.assets.load("sfx/button_click.mp3", Sound.class);
        context.assets.load("sfx/open_dialog.mp3", Sound.class);
        context.assets.load("sfx/fox_food.mp3", Sound.class);
        context.assets.load("sfx/monster_jump.mp3", Sound.class);
        context.assets.load("sfx/level_end.mp3", Sound.class);
        context.assets.load("sfx/rocket.mp3", Sound.class);
        context.assets.load("sfx/SELECT_1.mp3", Sound.class);
        context.assets.load("sfx/SELECT_2.mp3", Sound.class);
        context.assets.load("sfx/SELECT_3.mp3", Sound.class);
        context.assets.load("sfx/SELECT_4.mp3", Sound.class);
        context.assets.load("sfx/SELECT_5.mp3", Sound.class);
        context.assets.load("sfx/SELECT_6.mp3", Sound.class);
        context.assets.load("sfx/SELECT_7.mp3", Sound.class);
        context.assets.load("sfx/SELECT_8.mp3", Sound.class);
        context.assets.load("sfx/spin_click.mp3", Sound.class);
        context.assets.load("sfx/success.mp3", Sound.class);
        context.assets.load("sfx/wheel_spin.mp3", Sound.class);
        context.assets.load("sfx/found_before.mp3", Sound.class);
        context.assets.load("sfx/bonus_word.mp3", Sound.class);
        context.assets.load("sfx/wrong.mp3", Sound.class);
        context.assets.load("sfx/shuffle.mp3", Sound.class);
        context.assets.load("sfx/notification.mp3", Sound.class);
        context.assets.load("sfx/hit_booster.mp3", Sound.class);
        // The background depends on the profile's choice and may be null, in which case no
        // background texture is queued.
        AssetPaths.backgroundPath = ThemeColors.backgroundPathForIndex(Profile.selectedBackground());

        if (AssetPaths.backgroundPath != null)
            context.assets.load(AssetPaths.backgroundPath, Texture.class);

        // Polling in update() only starts once everything has been queued, so progress cannot
        // reach 1 partway through queuing.
        assetsLoading = true;
    }

    private void updateLoading() {
        // update() loads in steps rather than blocking, so the bar can redraw between frames.
        context.assets.update();

        float progress = context.assets.getProgress();

        // The bar grows in proportion to progress; for example a barWidth of 300 at progress 0.5
        // gives a width of 150.
        loadingBar.setWidth(barWidth * progress);
        // Everything queued has finished loading
        if (progress == 1.0f) {
            // Clearing the flag makes this completion block run only once.
            assetsLoading = false;

            ItemAssets.load(context.assets);
            ItemSetup.setup(context.assets);

            GameConfig.registerShopItems();

            // The font paths were replaced by their localized form in queueAssets, so these
            // lookups use the same keys that were queued.
            GLTexture texture = context.assets.get(AssetPaths.fontPath2, BitmapFont.class).getRegion().getTexture();
            // Linear filtering is set on the textures of fontPath2, fontPath1 and fontPath4;
            // fontPath3 keeps whatever filter it loaded with.
            texture.setFilter(TextureFilter.Linear, TextureFilter.Linear);

            texture = context.assets.get(AssetPaths.fontPath1, BitmapFont.class).getRegion().getTexture();
            texture.setFilter(TextureFilter.Linear, TextureFilter.Linear);

            BitmapFont font = context.assets.get(AssetPaths.fontPath4, BitmapFont.class);
            font.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
            // Profile values are copied into static BoardRules fields here, once, after loading.
            BoardRules.musicEnabled = Profile.musicOn();
            BoardRules.effectsEnabled = Profile.effectsOn();
            BoardRules.totalStars = Profile.starCount();

            // Both backdrops and both HUD tints share the same font.
            BoardView.leftBackdrop = new Label.LabelStyle(font, ThemeColors.colorIceDark);
            BoardView.rightBackdrop = new Label.LabelStyle(font, ThemeColors.colorBlueGrey);

            // The HUD styles are given only a font, so their colour stays at the LabelStyle
            // default.
            HudView.topTint = new Label.LabelStyle();
            HudView.topTint.font = font;

            HudView.bottomTint = new Label.LabelStyle();
            HudView.bottomTint.font = font;

            // This runs last so every static field set above is ready before any next screen or
            // picker appears.
            selectLanguageAndStart();
        }
    }

    @Override
    public void create() {
        super.create();
        
        // The intro background is loaded with a blocking finishLoading(), so it can be shown at
        // once, before the main queue exists.
        AssetPaths.introBackground = ThemeColors.introBackgroundFor(context);

        if (AssetPaths.introBackground != null) {
            // The asset is queued, and finishLoading() is called before showBackground uses this
            // path.
            context.assets.load(AssetPaths.introBackground, Texture.class);
            context.assets.finishLoading();

            showBackground(ThemeColors.colorBlack, AssetPaths.introBackground);
        }

        backgroundTexture = new Texture(Gdx.files.internal("textures/loading_bg.png"));
        // A third of getHeight() is used for all four fringes. For example, 96 gives 32 per side
        // and leaves a 32 middle.
        int fringe = backgroundTexture.getHeight() / 3;
        NinePatch backgroundPatch = new NinePatch(backgroundTexture, fringe, fringe, fringe, fringe);
        background = new Image(backgroundPatch);
        // Tablets get a narrower bar; on a stage 1000 wide that is 300 rather than 500.
        background.setWidth(DeviceInfo.isTablet() ? director.getWidth() * 0.3f : director.getWidth() * 0.5f);
        // Height scales with screen density and AssetPaths.speedFactor.
        background.setHeight(Gdx.graphics.getDensity() * 35.0f * AssetPaths.speedFactor);

        frame.addActor(background);
        frame.setSize(background.getWidth(), background.getHeight());
        frame.setOrigin(Align.center);
        // The frame is centred horizontally and placed at 20% of the stage height from the bottom.
        frame.setX((director.getWidth() - frame.getWidth()) * 0.5f);
        frame.setY(director.getHeight() * 0.2f);
        director.addActor(frame);

        loadingTexture = new Texture(Gdx.files.internal("textures/loading.png"));
        fringe = loadingTexture.getHeight() / 3;
        NinePatch loadingPatch = new NinePatch(loadingTexture, fringe, fringe, fringe, fringe);
        loadingBar = new Image(loadingPatch);
        // The bar starts empty and is widened only by updateLoading.
        loadingBar.setWidth(0.0f);
        loadingBar.setHeight(background.getHeight() * 0.8f);
        frame.addActor(loadingBar);
        // Center the bar vertically inside the frame and keep the same margin horizontally
        float inset = (background.getHeight() - loadingBar.getHeight()) * 0.52f;
        loadingBar.setPosition(inset, inset);
        barWidth = frame.getWidth() - inset * 2.0f;

        // Queuing comes last because updateLoading relies on loadingBar and barWidth being set.
        queueAssets();
    }

    @Override
    public void update(float delta) {
        super.update(delta);

        // Once loading has completed the flag is false and only the base update runs.
        if (assetsLoading)
            updateLoading();
    }

    @Override
    public void dispose() {
        // Only the two bar images are removed and their two textures freed; the frame group itself
        // stays on the stage.
        super.dispose();

        loadingBar.remove();
        background.remove();

        backgroundTexture.dispose();
        loadingTexture.dispose();
    }
}
