package app.loading;

import game.GameContext;

/** A level's screen: its board takes input unless a window over it turns that off. */
public class LevelScreen extends AppScreen {
    public boolean paused;

    public LevelScreen(GameContext context) {
        super(context);
    }

    public void disableInput() {
        director.j0().g1(b2.i_2.disabled);
    }

    public void showBoard() {
        director.j0().h1(true);
        director.j0().g1(b2.i_2.enabled);
    }

    public void pauseLevel() {
        paused = true;
    }

    public void resumeLevel() {
        paused = false;
    }
}
