/*
 * Holds the game, a stack of back handlers and the HUD; rewards go straight to Wallet.
 */
package screens;

import com.badlogic.gdx.scenes.scene2d.Actor;

import common.Wallet;

import game.GameContext;

import hud.HudView;

import java.util.Stack;

import platform.BackHandler;

import shop.ShopItem;

/** A screen host: the game, the back-key handlers, the HUD, and rewards. */
public class ScreenManager {
    public final GameContext game;
    /**
     * The handler pushed last is asked first.
     */
    public final Stack<BackHandler> backHandlers = new Stack<>();
    public HudView hud;

    public ScreenManager(GameContext game) {
        this.game = game;
    }

    public void addReward(ShopItem item) {
        Wallet.credit(item);
    }

    /** Routes the back key to the top handler still on a stage. */
    public boolean onBackPressed() {
        while (!backHandlers.isEmpty()) {
            BackHandler top = backHandlers.peek();
            // Handlers that are actors no longer on a stage are dropped for good; handlers that
            // are not actors are always kept.
            if (top instanceof Actor && ((Actor) top).getStage() == null) {
                backHandlers.pop();
            } else {
                // With a removed B on top of A, B is popped and A's answer is returned; an empty
                // stack gives false.
                return top.onBackPressed();
            }
        }
        return false;
    }
}
