/*
 * Drives the daily wheel from the main menu. The shared fields hold the menu, the wheel's first
 * child and its spin button, which open fills in. Each spin fires a change event and runs five
 * seconds of animation. A touch on the third child then collects the prize into Wallet or the
 * stored boosters. Five free spins are counted down in SpinStore; after them, a spin goes through
 * only in the ad state the test sets with menu.services.ads.load.
 */
package app.wheel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import app.loading.MainMenuScreen;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;

import common.Wallet;

import game.ui.GameConfig;

import java.util.Arrays;

import org.junit.Test;

import storage.SpinStore;

import support.TestGame;

public class WheelScreenTest {
    private MainMenuScreen menu;
    private Group root;
    private TextButton spin;

    /**
     * Must run after menu is set. Children are read by index, and child 0 is the content group
     * that holds the spin button and the message label.
     */
    private void open() {
        TestGame.tap(menu.wheelButton);
        root = (Group) menu.wheel.getChildren().get(0);
        spin = find(root, TextButton.class);
    }

    /**
     * Returns the first direct child of the given type, or null.
     */
    private static <T extends Actor> T find(Group group, Class<T> type) {
        for (Actor child : group.getChildren()) {
            if (type.isInstance(child)) return type.cast(child);
        }
        return null;
    }

    /**
     * Fires a bare event of the given type straight at the actor, with no stage coordinates.
     */
    private static void touch(Actor actor, InputEvent.Type type) {
        InputEvent event = new InputEvent();
        event.setType(type);
        actor.fire(event);
    }

    /** Spins, collects the prize and checks it was credited. */
    private void spinAndCollect() {
        spin.fire(new ChangeListener.ChangeEvent());
        WheelView wheel = find(root, WheelView.class);
        TestGame.run(menu, 5);
        RevealEntry prize = wheel.currentReveal;
        // The prize must be one of revealsPrimary. The dial must stop at that sector's rotation
        // minus three full turns (1080 degrees).
        int sector = Arrays.asList(GameConfig.revealsPrimary).indexOf(prize);
        assertTrue(sector >= 0);
        assertEquals(wheel.rotationFor(sector) - 1080, wheel.getDialRotation(), 0.01f);
        // Coin prizes go to Wallet; other kinds are stored under the kind name lower-cased with
        // "reveal" turned into "reveals". Either way, the HUD label must show the current coin
        // total.
        String booster = prize.kind.name().toLowerCase().replace("reveal", "reveals");
        int coins = Wallet.getCoins(), boosters = TestGame.stored(booster);
        // Child 2 is the collect layer; it gets a touch down and then a touch up, like a tap.
        Group layer = (Group) menu.wheel.getChildren().get(2);
        touch(layer, InputEvent.Type.touchDown);
        touch(layer, InputEvent.Type.touchUp);
        if (prize.kind == RevealKind.COINS) assertEquals(coins + prize.amount, Wallet.getCoins());
        else assertEquals(boosters + prize.amount, TestGame.stored(booster));
        assertEquals(String.valueOf(Wallet.getCoins()), menu.hud.coinPanel.getLabel().getText().toString());
        TestGame.run(menu, 1);
    }

    @Test
    public void fiveDailySpinsThenSpinTomorrow() {
        // A fixed seed makes the five prizes the same on every run.
        MathUtils.random.setSeed(1);
        menu = TestGame.menu("en");
        open();
        assertEquals(5, SpinStore.load());
        float before = find(root, WheelView.class).getDialRotation();
        // spins is the number of free spins left after each collect, from 4 down to 0; the button
        // text is checked only while it is above 0.
        for (int spins = 4; spins >= 0; spins--) {
            spinAndCollect();
            assertEquals(spins, SpinStore.load());
            if (spins > 0) assertEquals(" Spin again (" + spins + ")", spin.getText().toString());
        }
        // After the last spin the button is hidden and the label shows the come-back message
        // instead.
        assertNotEquals(before, find(root, WheelView.class).getDialRotation());
        assertFalse(spin.isVisible());
        assertEquals("Come back tomorrow for new spins", find(root, Label.class).getText().toString());

        // Reopening with no spins left shows the come-back message again.
        open();
        assertEquals(0, SpinStore.load());
        assertEquals("Come back tomorrow for new spins", find(root, Label.class).getText().toString());

        // Child 1 is the close control; half a second after it fires, the wheel is hidden.
        menu.wheel.getChildren().get(1).fire(new ChangeListener.ChangeEvent());
        TestGame.run(menu, 0.5f);
        assertFalse(menu.wheel.isVisible());
    }

    @Test
    public void laterSpinsGoThroughALoadedAd() {
        menu = TestGame.menu("en");
        open();
        spinAndCollect();
        // With load(false, false) a spin does nothing, and the count stays at 4 after the first
        // free spin.
        menu.services.ads.load(false, false);
        spin.fire(new ChangeListener.ChangeEvent());
        assertEquals(4, SpinStore.load());

        // load(true, true) also leaves the count at 4 but adds a toast actor saying no video is
        // available.
        menu.services.ads.load(true, true);
        spin.fire(new ChangeListener.ChangeEvent());
        assertEquals(4, SpinStore.load());
        Label toast = menu.stage.getRoot().findActor("toast");
        assertNotNull(toast);
        assertEquals("No video available now", toast.getText().toString());

        // Only load(false, true) lets the spin go through, taking the count to 3.
        menu.services.ads.load(false, true);
        spin.fire(new ChangeListener.ChangeEvent());
        assertEquals(3, SpinStore.load());
    }
}
