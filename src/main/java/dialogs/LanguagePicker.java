/*
 * Builds a hidden column of buttons, one for each key of GameConfig.limitsByLocale in that map's
 * iteration order, and show reveals it with a fade. A click removes the picker, queues that
 * language's bundle through the screen, and then runs onReady. When onReady is BaseScreen's, it
 * waits for the bundle and opens the main menu.
 */
package dialogs;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.utils.Array;

import app.loading.BaseScreen;

import game.ui.GameConfig;

import gfx.ButtonAssets;

import resources.AssetPaths;

/** Lets the player pick one of the configured languages; the pick is loaded and the game goes on. */
public class LanguagePicker extends Group {
    public final Array<TextButton> buttons = new Array<>();

    public LanguagePicker(float width, float height, final BaseScreen screen, final Runnable onReady) {
        setSize(width, height);
        TextButton.TextButtonStyle style = ButtonAssets.newTextStyle(screen.game.assets.get(AssetPaths.fontPath1, BitmapFont.class));
        int row = 0;
        for (final String language : GameConfig.limitsByLocale.keySet()) {
            TextButton button = new TextButton(language.toUpperCase(), style);
            // Uses the same stacking as the main menu: 60 % of the height, then down by 1.5 button
            // heights per row.
            button.setPosition((width - button.getWidth()) * 0.5f, height * 0.6f - row++ * button.getHeight() * 1.5f);
            button.addListener(new ChangeListener() {
                @Override
                public void changed(ChangeListener.ChangeEvent event, Actor actor) {
                    // The picker is removed before loading, so it cannot be clicked again during
                    // the switch.
                    remove();
                    screen.loadLanguage(language);
                    // This must follow loadLanguage, so the bundle is already queued when onReady
                    // waits on it.
                    onReady.run();
                }
            });
            addActor(button);
            buttons.add(button);
        }
        setVisible(false);
    }

    public void show() {
        com.badlogic.gdx.Gdx.app.log("game", "language picker: " + GameConfig.limitsByLocale.keySet());
        setVisible(true);
        // Alpha is reset, so fadeIn animates from transparent over 0.3 s.
        getColor().a = 0;
        addAction(Actions.fadeIn(0.3f));
    }
}
