package app.loading;

import b1.g_2;

import b2.e_2;

import board.BoardView;

import c2.a_2;

import game.ui.BoardRules;
import game.ui.GameConfig;
import game.ui.ThemeColors;

import d2.d_2;

import dialogs.LanguagePicker;

import f1.b_2;

import f2.k_2;

import game.GameContext;

import hud.HudView;

import items.ItemAssets;
import items.ItemSetup;

import j1.h_2;
import j1.m_2;

import k1.c_2;
import k1.f_2;

import profile.Profile;

import resources.AssetPaths;
import resources.LocaleUtils;

import util.DeviceInfo;

import w1.n_2;

public class LoadingScreen extends BaseScreen {

    private e_2 stage = new e_2();
    private d_2 background;
    private d_2 loadingBar;
    private m_2 backgroundTexture;
    private m_2 loadingTexture;

    private float barWidth;
    private boolean assetsLoading;

    public LoadingScreen(GameContext context) {
        super(context);

        n_2.F = false;
    }

    private void selectLanguageAndStart() {
        // With no configured language, the method logs and returns, and nothing leaves the loading
        // screen.
        if (GameConfig.limitsByLocale == null || GameConfig.limitsByLocale.size() == 0) {
            g_2.a.f("game.log", "No language has been configured in GameConfig.");
            return;
        }

        String language = LocaleUtils.savedLanguage();
        if (language == null) {
            // The screen is disposed before the picker or onReady takes over. The other branch
            // disposes only after its actions finish.
            dispose();

            // No saved language: let the player pick one, or take the only one configured
            if (GameConfig.limitsByLocale.size() > 1) {
                LanguagePicker picker = new LanguagePicker(director.k0(), director.i0(), this, onReady);
                director.S(picker);
                picker.show();
            }
            else {
                // With exactly one configured language, this loop runs once.
                for (String lang : GameConfig.limitsByLocale.keySet()) {
                    loadLanguage(lang);
                    onReady.run();
                }
            }
        }
        else {
            // In this branch the saved language was already passed to loadLanguage in queueAssets,
            // before loading finished.
            LocaleUtils.bundle = context.assets.p(AssetPaths.bundlePath, k_2.class);
            stage.W(a_2.A(
                    a_2.g(0.1f),
                    a_2.y(0.0f, 0.0f, 0.3f, y1.e_2.y),
                    a_2.w(new Runnable() {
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
        Profile.assets = context.assets;

        k_2.n(true);

        String language = LocaleUtils.savedLanguage();
        if (language != null)
            loadLanguage(language);

        // Each path is overwritten with its localized form. Later code reads these static fields,
        // not the original values.
        AssetPaths.fontPath1 = AssetPaths.localize(AssetPaths.fontPath1);
        AssetPaths.fontPath2 = AssetPaths.localize(AssetPaths.fontPath2);
        AssetPaths.fontPath3 = AssetPaths.localize(AssetPaths.fontPath3);
        AssetPaths.fontPath4 = AssetPaths.localize(AssetPaths.fontPath4);
        context.assets.y(AssetPaths.fontPath1, k1.m_2.class);
        context.assets.y(AssetPaths.fontPath2, k1.m_2.class);
        context.assets.y(AssetPaths.fontPath3, k1.m_2.class);
        context.assets.y(AssetPaths.fontPath4, k1.m_2.class);

        context.assets.A("shader/line.frag", n_2.class, new d1.k_2.a_2() {
            { b = "shader/vertex.vsh"; }
        });
        context.assets.A("shader/dial.fsh", n_2.class, new d1.k_2.a_2() {
            { b = "shader/vertex.vsh"; }
        });
        context.assets.A("shader/overlay.fsh", n_2.class, new d1.k_2.a_2() {
            { b = "shader/vertex.vsh"; }
        });

        AssetPaths.atlasPath1 = AssetPaths.localize(AssetPaths.atlasPath1);
        context.assets.y(AssetPaths.atlasPath1, c_2.class);
        AssetPaths.atlasPath2 = AssetPaths.localize(AssetPaths.atlasPath2);
        context.assets.y(AssetPaths.atlasPath2, c_2.class);
        AssetPaths.atlasPath3 = AssetPaths.localize(AssetPaths.atlasPath3);
        context.assets.y(AssetPaths.atlasPath3, c_2.class);
        AssetPaths.atlasPath4 = AssetPaths.localize(AssetPaths.atlasPath4);
        context.assets.y(AssetPaths.atlasPath4, c_2.class);

        context.assets.y("sfx/blast.mp3", b_2.class);
        context.assets.y("sfx/bomb_buster.mp3", b_2.class);
        context.assets.y("sfx/molnia_buster.mp3", b_2.class);
        context.assets.y("sfx/bootle_buster.mp3", b_2.class);
        // The first character of this file name is written as a Unicode escape, not a plain
        // letter, so retyping it changes the path and the lookup no longer matches.
        context.assets.y("sfx/\u0441ash.mp3", b_2.class);
        context.assets.y("sfx/button_click.mp3", b_2.class);
        context.assets.y("sfx/open_dialog.mp3", b_2.class);
        context.assets.y("sfx/fox_food.mp3", b_2.class);
        context.assets.y("sfx/monster_jump.mp3", b_2.class);
        context.assets.y("sfx/level_end.mp3", b_2.class);
        context.assets.y("sfx/rocket.mp3", b_2.class);
        context.assets.y("sfx/SELECT_1.mp3", b_2.class);
        context.assets.y("sfx/SELECT_2.mp3", b_2.class);
        context.assets.y("sfx/SELECT_3.mp3", b_2.class);
        context.assets.y("sfx/SELECT_4.mp3", b_2.class);
        context.assets.y("sfx/SELECT_5.mp3", b_2.class);
        context.assets.y("sfx/SELECT_6.mp3", b_2.class);
        context.assets.y("sfx/SELECT_7.mp3", b_2.class);
        context.assets.y("sfx/SELECT_8.mp3", b_2.class);
        context.assets.y("sfx/spin_click.mp3", b_2.class);
        context.assets.y("sfx/success.mp3", b_2.class);
        context.assets.y("sfx/wheel_spin.mp3", b_2.class);
        context.assets.y("sfx/found_before.mp3", b_2.class);
        context.assets.y("sfx/bonus_word.mp3", b_2.class);
        context.assets.y("sfx/wrong.mp3", b_2.class);
        context.assets.y("sfx/shuffle.mp3", b_2.class);
        context.assets.y("sfx/notification.mp3", b_2.class);
        context.assets.y("sfx/hit_booster.mp3", b_2.class);
        AssetPaths.backgroundPath = ThemeColors.backgroundPathForIndex(Profile.selectedBackground());

        // With no background path, nothing is queued for it.
        if (AssetPaths.backgroundPath != null)
            context.assets.y(AssetPaths.backgroundPath, m_2.class);

        // Set only after everything is queued, so update starts polling a complete queue.
        assetsLoading = true;
    }

    private void updateLoading() {
        context.assets.V();

        float progress = context.assets.r();

        // The bar grows linearly with progress. With barWidth 200 and progress 0.25, it is set to
        // 50.
        loadingBar.i1(barWidth * progress);
        // Everything queued has finished loading
        if (progress == 1.0f) {
            // Cleared first so that this block runs once, even though update keeps being called.
            assetsLoading = false;

            ItemAssets.load(context.assets);
            ItemSetup.setup(context.assets);

            GameConfig.registerShopItems();

            // The atlas paths were replaced by their localized form in queueAssets, so these
            // lookups use the same keys that were queued.
            h_2 texture = context.assets.p(AssetPaths.atlasPath2, c_2.class).p().f();
            texture.A(m_2.b_2.Linear, m_2.b_2.Linear);

            texture = context.assets.p(AssetPaths.atlasPath1, c_2.class).p().f();
            texture.A(m_2.b_2.Linear, m_2.b_2.Linear);

            c_2 patches = context.assets.p(AssetPaths.atlasPath4, c_2.class);
            patches.p().f().A(m_2.b_2.Linear, m_2.b_2.Linear);
            BoardRules.musicEnabled = Profile.musicOn();
            BoardRules.effectsEnabled = Profile.effectsOn();
            BoardRules.totalStars = Profile.starCount();

            // Both backdrops and both HUD tints share the same patches atlas.
            BoardView.leftBackdrop = new d2.g_2.a_2(patches, ThemeColors.colorIceDark);
            BoardView.rightBackdrop = new d2.g_2.a_2(patches, ThemeColors.colorBlueGrey);

            HudView.topTint = new d2.g_2.a_2();
            HudView.topTint.a = patches;

            HudView.bottomTint = new d2.g_2.a_2();
            HudView.bottomTint.a = patches;

            selectLanguageAndStart();
        }
    }

    @Override
    public void create() {
        super.create();
        
        AssetPaths.introBackground = ThemeColors.introBackgroundFor(context);

        if (AssetPaths.introBackground != null) {
            // The asset is queued, and l() is called before showBackground uses this path.
            context.assets.y(AssetPaths.introBackground, m_2.class);
            context.assets.l();

            showBackground(ThemeColors.colorBlack, AssetPaths.introBackground);
        }

        backgroundTexture = new m_2(g_2.e.b("textures/loading_bg.png"));
        // A third of d0() is used for all four fringes. For example, 96 gives 32 per side and
        // leaves a 32 middle.
        int fringe = backgroundTexture.d0() / 3;
        f_2 backgroundPatch = new f_2(backgroundTexture, fringe, fringe, fringe, fringe);
        background = new d_2(backgroundPatch);
        background.i1(DeviceInfo.isTablet() ? director.k0() * 0.3f : director.k0() * 0.5f);
        background.Q0(g_2.b.b() * 35.0f * AssetPaths.speedFactor);

        stage.o1(background);
        stage.e1(background.t0(), background.j0());
        stage.T0(1);
        stage.j1((director.k0() - stage.t0()) * 0.5f);
        stage.k1(director.i0() * 0.2f);
        director.S(stage);

        loadingTexture = new m_2(g_2.e.b("textures/loading.png"));
        fringe = loadingTexture.d0() / 3;
        f_2 loadingPatch = new f_2(loadingTexture, fringe, fringe, fringe, fringe);
        loadingBar = new d_2(loadingPatch);
        loadingBar.i1(0.0f);
        loadingBar.Q0(background.j0() * 0.8f);
        stage.o1(loadingBar);
        // Center the bar vertically inside the frame and keep the same margin horizontally
        float inset = (background.j0() - loadingBar.j0()) * 0.52f;
        loadingBar.X0(inset, inset);
        // This is the bar width at full progress: the frame width minus the inset on both sides.
        barWidth = stage.t0() - inset * 2.0f;

        queueAssets();
    }

    @Override
    public void update(float delta) {
        super.update(delta);

        if (assetsLoading)
            updateLoading();
    }

    @Override
    public void dispose() {
        super.dispose();

        loadingBar.K0();
        background.K0();

        backgroundTexture.a();
        loadingTexture.a();
    }
}
