/*
 * Gives menu windows the running context and a reward call that credits the wallet directly.
 */
package app.loading;

import common.Wallet;

import game.GameContext;

import shop.ShopItem;

/** What a menu window reaches: the program and the reward place. */
public class MenuContext {
    public final GameContext app;

    public MenuContext(GameContext app) {
        this.app = app;
    }

    public void addReward(ShopItem item) {
        Wallet.credit(item);
    }
}
