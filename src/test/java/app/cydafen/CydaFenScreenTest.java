/*
 * Drives the fox-feeding screen from the main menu with TestGame taps and timed runs. It checks
 * the counter label, the prize wheel and the values kept in SaveData. Food left and level food are
 * seeded before the screen opens, because the screen shows them from the start.
 */
package app.cydafen;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import app.loading.MainMenuScreen;

import game.ui.GameConfig;

import java.util.Arrays;

import org.junit.Test;

import storage.SaveData;

import support.TestGame;

public class CydaFenScreenTest {
    private static String shown(CydaFenScreen fox) {
        Label label = TestGame.field(fox, "collectedLabel");
        return label.getText().toString();
    }

    @Test
    public void feedsTheFoxAndTheTenthFeedingWinsAPrize() {
        MainMenuScreen menu = TestGame.menu("en");
        // Starting at 7 of 10 means the third tap makes the tenth feeding, which resets the
        // counter to 0 and brings up the prize wheel.
        SaveData.setFoodLeft(12);
        SaveData.setLevelFood(7);
        TestGame.tap(menu.foxButton);
        CydaFenScreen fox = menu.fox;
        TestGame.run(menu, 0.5f);
        assertEquals("7 of 10", shown(fox));

        TestGame.tap(fox.feedButton);
        assertEquals("8 of 10", shown(fox));
        TestGame.tap(fox.feedButton);
        assertEquals("9 of 10", shown(fox));
        TestGame.tap(fox.feedButton);
        assertEquals("0 of 10", shown(fox));
        TestGame.run(menu, 2);
        Group wheel = (Group) fox.getChildren().get(1);
        assertTrue(wheel.isVisible());
        assertEquals(1, wheel.getColor().a, 0);
        // The prize is read from the screen's game state once the wheel has fully appeared, and it
        // must come from the revealsSecondary table.
        app.wheel.RevealEntry prize = ((GameState) TestGame.field(fox, "game")).prize;
        assertTrue(Arrays.asList(GameConfig.revealsSecondary).contains(prize));
        Label reward = TestGame.field(fox, "rewardLabel");
        assertEquals(prize.label, reward.getText().toString());
        assertNotNull(reward.getStage());

        // The stored key is the prize kind's name, lower-cased with "reveal" turned into
        // "reveals". Touching the wheel must credit exactly prize.amount under that key and then
        // hide the wheel.
        String booster = prize.kind.name().toLowerCase().replace("reveal", "reveals");
        TestGame.touch(wheel);
        assertEquals(prize.amount, TestGame.stored(booster));
        TestGame.run(menu, 0.5f);
        assertFalse(wheel.isVisible());

        // The three feedings took food left from 12 to 9 and also brought the saved-food total to
        // 3.
        assertEquals(9, SaveData.getFoodLeft());
        assertEquals(0, SaveData.getLevelFood());
        assertEquals(" Feed (9 left)", fox.feedButton.getLabel().getText().toString());
        assertEquals(3, SaveData.getSavedFood());

        // With an older saved date the next feeding counts toward a new day, so the saved total
        // restarts at 1 instead of rising to 4.
        SaveData.setSavedDate("01/01/20");
        TestGame.tap(fox.feedButton);
        assertEquals(1, SaveData.getSavedFood());
    }

    @Test
    public void withNoFoodATapOnlyPlaysTheRefusal() {
        MainMenuScreen menu = TestGame.menu("en");
        SaveData.setLevelFood(4);
        TestGame.tap(menu.foxButton);
        // With no food seeded, a tap must only play the refusal sound once and leave both level
        // food and saved food unchanged.
        TestGame.CountingSound refused = (TestGame.CountingSound) menu.game.assets.get("sfx/found_before.mp3", Sound.class);
        int plays = refused.plays;
        TestGame.tap(menu.fox.feedButton);
        assertEquals(plays + 1, refused.plays);
        assertEquals(4, SaveData.getLevelFood());
        assertEquals(0, SaveData.getSavedFood());
    }
}
