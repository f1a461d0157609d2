/*
 * Gives popups a narrow handle on the program: the context's asset manager, reached through
 * assets.manager, and a reward call that credits the wallet.
 */
package app.core;

import com.badlogic.gdx.assets.AssetManager;

import common.Wallet;

import game.GameContext;

import shop.ShopItem;

/** What a popup reaches of the program: its assets and the reward place. */
public class AppBase {
    public final Assets assets = new Assets();

    public AppBase(GameContext context) {
        // Stores the context's manager reference itself, so assets loaded there can be seen by
        // every popup on this host.
        assets.manager = context.assets;
    }

    public void grantReward(ShopItem item) {
        Wallet.credit(item);
    }

    public static class Assets {
        public AssetManager manager;
    }
}
