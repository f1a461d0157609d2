package dialogs;

import app.loading.BaseScreen;

import game.ui.GameConfig;

import gfx.ButtonAssets;

import resources.AssetPaths;

/** Lets the player pick one of the configured languages; the pick is loaded and the game goes on. */
public class LanguagePicker extends b2.e_2 {
    public final f2.a_2<d2.q_2> buttons = new f2.a_2<>();

    public LanguagePicker(float width, float height, final BaseScreen screen, final Runnable onReady) {
        e1(width, height);
        d2.q_2.a_2 style = ButtonAssets.newTextStyle(screen.game.assets.p(AssetPaths.atlasPath1, k1.c_2.class));
        int row = 0;
        for (final String language : GameConfig.limitsByLocale.keySet()) {
            d2.q_2 button = new d2.q_2(language.toUpperCase(), style);
            button.X0((width - button.t0()) * 0.5f, height * 0.6f - row++ * button.j0() * 1.5f);
            button.Y(new e2.c_2() {
                @Override
                public void b(e2.c_2.a_2 event, b2.b_2 actor) {
                    K0();
                    screen.loadLanguage(language);
                    onReady.run();
                }
            });
            o1(button);
            buttons.d(button);
        }
        h1(false);
    }

    public void show() {
        com.badlogic.gdx.Gdx.app.log("game", "language picker: " + GameConfig.limitsByLocale.keySet());
        h1(true);
        M().d = 0;
        W(c2.a_2.h(0.3f));
    }
}
