/*
 * Keeps coin and booster counts in Store under fixed keys, reading 0 for any key that is missing.
 */
package common;

import shop.ShopItem;

import storage.Store;

/** The stored coins and boosters; every reward is credited here. */
public class Wallet {
    public static final String[] BOOSTERS = {"bombs", "bottles", "lightnings", "single_random_reveals",
            "multi_random_reveals", "finger_reveals", "rocket_reveals"};

    public static int getCoins() {
        return Store.getInt("coins", 0);
    }

    public static void setCoins(int coins) {
        Store.putInt("coins", coins);
    }

    public static int getBooster(String name) {
        return Store.getInt(name, 0);
    }

    public static void credit(ShopItem item) {
        setCoins(getCoins() + item.coins);
        // The order must match BOOSTERS index by index; bottles, for example, pairs with
        // "bottles".
        int[] amounts = {item.bombs, item.bottles, item.lightnings, item.singleRandomReveals,
                item.multiRandomReveals, item.fingerReveals, item.rocketReveals};
        for (int i = 0; i < BOOSTERS.length; i++) {
            // Zero amounts skip the write; bombs 2 added to a stored 1 stores 3. The sums use int
            // addition, which wraps on overflow.
            if (amounts[i] != 0) Store.putInt(BOOSTERS[i], getBooster(BOOSTERS[i]) + amounts[i]);
        }
    }
}
