/*
 * Holds the counts a purchase or prize grants; all are zero or false until set. The constructors
 * cover coins only, coins with four kinds of reveal, and ad removal. bombs, bottles and lightnings
 * can be set only through their fields.
 */
package shop;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

/** What a purchase or prize gives: coins and boosters, with the shop's icon. */
public class ShopItem {
    public int coins;
    public int bombs;
    public int bottles;
    public int lightnings;
    public int singleRandomReveals;
    public int multiRandomReveals;
    public int fingerReveals;
    public int rocketReveals;
    public boolean removeAds;
    public TextureRegion icon;

    public ShopItem() {
    }

    public ShopItem(int coins, TextureRegion icon) {
        this.coins = coins;
        this.icon = icon;
    }

    public ShopItem(int coins, int singleRandomReveals, int multiRandomReveals, int fingerReveals, int rocketReveals, TextureRegion icon) {
        // Chains to the coin constructor, so coins and icon are set in one place.
        this(coins, icon);
        this.singleRandomReveals = singleRandomReveals;
        this.multiRandomReveals = multiRandomReveals;
        this.fingerReveals = fingerReveals;
        this.rocketReveals = rocketReveals;
    }

    public ShopItem(boolean removeAds, TextureRegion icon) {
        this.removeAds = removeAds;
        this.icon = icon;
    }
}
