/*
 * Buys bundles from the shop opened on the main menu. It checks the coin balance and its HUD
 * label, food in SaveData, stored booster counts and the sounds played. The sounds are TestGame's
 * counting sounds, so play counts can be compared before and after a tap.
 */
package app.shop;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.scenes.scene2d.Touchable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.loading.MainMenuScreen;

import common.Wallet;

import org.junit.Test;

import storage.SaveData;

import support.TestGame;

public class ShopScreenTest {
    @Test
    public void buysTheSheriffAndCowboyBundlesFromTheMainMenu() {
        MainMenuScreen menu = TestGame.menu("en");
        Wallet.setCoins(1000);
        TestGame.tap(menu.shopButton);
        ShopScreen shop = menu.shop;
        TestGame.run(menu, 0.5f);
        TestGame.CountingSound cash = (TestGame.CountingSound) menu.game.assets.get("sfx/\u0441ash.mp3", Sound.class);
        TestGame.CountingSound refused = (TestGame.CountingSound) menu.game.assets.get("sfx/found_before.mp3", Sound.class);

        // The sheriff bundle costs 400 (1000 to 600) and adds 3 food, 1 bomb, 2 bottles and 2
        // lightnings, playing the cash sound once.
        TestGame.tap(shop.sheriffBuyButton);
        assertEquals(600, Wallet.getCoins());
        assertEquals("600", menu.hud.coinPanel.getLabel().getText().toString());
        assertEquals(3, SaveData.getFoodLeft());
        assertEquals(1, TestGame.stored("bombs"));
        assertEquals(2, TestGame.stored("bottles"));
        assertEquals(2, TestGame.stored("lightnings"));
        assertEquals(1, cash.plays);

        // The cowboy bundle costs the remaining 600 and adds 4 food, 2 bombs, 2 bottles and 3
        // lightnings on top of the first purchase.
        TestGame.tap(shop.cowboyBuyButton);
        assertEquals(0, Wallet.getCoins());
        assertEquals(7, SaveData.getFoodLeft());
        assertEquals(3, TestGame.stored("bombs"));
        assertEquals(4, TestGame.stored("bottles"));
        assertEquals(5, TestGame.stored("lightnings"));

        // With 0 coins a purchase is refused: nothing changes and only the refusal sound plays.
        int refusals = refused.plays;
        TestGame.tap(shop.sheriffBuyButton);
        assertEquals(0, Wallet.getCoins());
        assertEquals(7, SaveData.getFoodLeft());
        assertEquals(refusals + 1, refused.plays);

        // Closing detaches the shop and leaves the menu root touchable again.
        TestGame.tap(shop.backButton);
        TestGame.run(menu, 0.5f);
        assertNull(shop.getParent());
        assertTrue(menu.getDirector().getRoot().getTouchable() == Touchable.enabled);
    }

    @Test
    public void purchasesAddToTheStoredFood() {
        MainMenuScreen menu = TestGame.menu("en");
        Wallet.setCoins(400);
        // Food is added to the existing stock, so 5 becomes 8 rather than being set to 3.
        SaveData.setFoodLeft(5);
        TestGame.tap(menu.shopButton);
        TestGame.tap(menu.shop.sheriffBuyButton);
        assertEquals(8, SaveData.getFoodLeft());
    }
}
