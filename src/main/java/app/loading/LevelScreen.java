/*
 * Turns a level board's input off and on through the director root's touchable state, which
 * affects every child at once. showBoard also makes the root visible again, and paused is a plain
 * flag that the two level methods set and clear.
 */
package app.loading;

import com.badlogic.gdx.scenes.scene2d.Touchable;

import game.GameContext;

/** A level's screen: its board takes input unless a window over it turns that off. */
public class LevelScreen extends AppScreen {
    public boolean paused;

    public LevelScreen(GameContext context) {
        super(context);
    }

    public void disableInput() {
        director.getRoot().setTouchable(Touchable.disabled);
    }

    public void showBoard() {
        director.getRoot().setVisible(true);
        director.getRoot().setTouchable(Touchable.enabled);
    }

    public void pauseLevel() {
        paused = true;
    }

    public void resumeLevel() {
        paused = false;
    }
}
