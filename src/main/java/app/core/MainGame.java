/*
 * Lets the main menu hand its popups an AppBase built on the running context, adding nothing of
 * its own.
 */
package app.core;

import game.GameContext;

/** The main game as a popup host. */
public class MainGame extends AppBase {
    public MainGame(GameContext context) {
        super(context);
    }
}
