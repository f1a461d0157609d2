/*
 * Exercises the daily-tasks panel, opened from the main menu or placed over a level. Each task's
 * label and ProgressBar are read through TestGame.field using the task name plus a suffix.
 * Claimability is judged by whether a button's Touchable is enabled, and claims are followed into
 * Wallet and Prefs. Closing the panel must give the borrowed coin panel back to the game screen at
 * its old position. It must also unpause a level that the panel paused.
 */
package app.game.tasks;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.loading.LevelScreen;
import app.loading.MainMenuScreen;

import common.Wallet;

import game.GameScreen;

import hud.CoinPanel;

import org.junit.Test;

import resources.AssetPaths;

import storage.Prefs;

import support.TestGame;

import widgets.ProgressBar;

public class TaskDayScreenTest {
    /**
     * The order matters: the expected labels and bar fractions below use the same indices, and
     * each name is also the prefix of its Bar and Label fields.
     */
    private static final String[] TASKS = {"extraWords", "stepLevel", "foxFood", "buster", "wordCount"};

    private static float progress(TaskDayScreen screen, String task) {
        return ((ProgressBar) TestGame.field(screen, task + "Bar")).getProgress();
    }

    private static String label(TaskDayScreen screen, String task) {
        return ((Label) TestGame.field(screen, task + "Label")).getText().toString();
    }

    /**
     * Advances 0.2 seconds after the tap, then returns the screen that the tap stored on the menu.
     */
    private static TaskDayScreen open(MainMenuScreen menu) {
        TestGame.tap(menu.tasksButton);
        TestGame.run(menu, 0.2f);
        return menu.tasks;
    }

    private static boolean enabled(Actor button) {
        return button.getTouchable() == Touchable.enabled;
    }

    @Test
    public void showsTheDaysTasksAndClaimsARewardOnce() {
        MainMenuScreen menu = TestGame.menu("en");
        Prefs.setExtraWordCount(10);
        Prefs.setLevelStepCount(15);
        Prefs.setFoxFoodCount(3);
        Prefs.setBusterCount(5);
        Prefs.setWordCount(50);
        Wallet.setCoins(100);
        menu.updateCoins(100);
        // The coin panel's position is recorded so it can be compared after the panel has been
        // borrowed and returned.
        float panelX = menu.hud.coinPanel.getX(), panelY = menu.hud.coinPanel.getY();
        TaskDayScreen screen = open(menu);

        Actor top = TestGame.field(screen, "firstRowContainer");
        Actor bottom = TestGame.field(screen, "lastRowContainer");
        // At 0.15 seconds the top row has started to fade in while the bottom row is still fully
        // transparent, so the rows appear one after another.
        TestGame.run(menu, 0.15f);
        assertTrue(top.getColor().a > 0);
        assertEquals(0, bottom.getColor().a, 0);
        TestGame.run(menu, 1);

        // Each bar is count over goal: 10 of 40 gives 0.25 and 3 of 20 gives 0.15, while reached
        // goals such as 15 of 15 give 1.
        String[] shown = {"10 of 40", "15 of 15", "3 of 20", "5 of 5", "50 of 50"};
        float[] bars = {0.25f, 1, 0.15f, 1, 1};
        for (int i = 0; i < TASKS.length; i++) {
            assertEquals(shown[i], label(screen, TASKS[i]));
            assertEquals(bars[i], progress(screen, TASKS[i]), 0.001f);
        }
        // Only tasks whose count has reached the goal have enabled buttons.
        assertTrue(!enabled(screen.extraWordButton) && !enabled(screen.foxFoodButton));
        assertTrue(enabled(screen.levelStepButton) && enabled(screen.busterButton) && enabled(screen.wordCountButton));

        // A tap on an unfinished task does nothing. Claiming the step task adds 20 coins (100 to
        // 120), sets its state to 2, disables the button and puts a +20 label named coins_added in
        // the coin panel.
        TestGame.tap(screen.extraWordButton);
        TestGame.tap(screen.levelStepButton);
        assertEquals(120, Wallet.getCoins());
        assertEquals(2, Prefs.getLevelStepTaskState());
        assertTrue(!enabled(screen.levelStepButton));
        Label added = (Label) findNamed(menu.hud.coinPanel, "coins_added");
        assertNotNull(added);
        assertEquals("+20", added.getText().toString());
        // A second tap on a claimed task must not pay again.
        TestGame.tap(screen.levelStepButton);
        assertEquals(120, Wallet.getCoins());

        // Both back presses must be handled. After the closing animation the panel is detached and
        // the coin panel is back on the game screen at its recorded spot.
        assertTrue(menu.onBackPressed());
        assertTrue(menu.onBackPressed());
        TestGame.run(menu, 1.5f);
        assertNull(screen.getParent());
        assertSame(menu.gameScreen, menu.hud.coinPanel.getParent());
        assertEquals(panelX, menu.hud.coinPanel.getX(), 0);
        assertEquals(panelY, menu.hud.coinPanel.getY(), 0);

        // Reopening keeps the claim: the label still reads 15 of 15 but the button stays disabled.
        // The header's ImageButton then closes the panel the same way back does.
        screen = open(menu);
        TestGame.run(menu, 1);
        assertTrue(!enabled(screen.levelStepButton));
        assertEquals("15 of 15", label(screen, "stepLevel"));
        TestGame.tap(TestGame.find((Group) TestGame.field(screen, "header"), ImageButton.class));
        TestGame.run(menu, 1.5f);
        assertNull(screen.getParent());
        assertSame(menu.gameScreen, menu.hud.coinPanel.getParent());
    }

    @Test
    public void aLevelPausedByTheScreenResumesWhenItCloses() {
        MainMenuScreen menu = TestGame.menu("en");
        LevelScreen level = new LevelScreen(menu.game);
        GameScreen layer = new GameScreen(new CoinPanel(menu.game.assets.get(AssetPaths.fontPath1, BitmapFont.class), 0));
        level.getDirector().addActor(layer);
        TaskDayScreen screen = new TaskDayScreen(level.getDirector().getWidth(), level.getDirector().getHeight(), level, layer);
        level.getDirector().addActor(screen);
        // Adding the screen to a level's stage pauses the level. The first back press leaves the
        // panel on the stage; only the second removes it after its animation and unpauses the
        // level.
        assertTrue(level.paused);
        assertTrue(level.onBackPressed());
        TestGame.run(level, 1);
        assertSame(level.getDirector(), screen.getStage());
        assertTrue(level.onBackPressed());
        TestGame.run(level, 1.5f);
        assertNull(screen.getParent());
        assertFalse(level.paused);
    }

    /**
     * Returns the first direct child with the given name, or null; it does not search deeper.
     */
    private static Actor findNamed(Group group, String name) {
        for (Actor child : group.getChildren()) {
            if (name.equals(child.getName())) return child;
        }
        return null;
    }

    @Test
    public void aNewDayStartsEveryTaskFromZero() {
        MainMenuScreen menu = TestGame.menu("en");
        Prefs.setWordCount(50);
        Prefs.setBusterTaskState(2);
        // A past saved date together with date status 2 starts a new day on opening. Counts and
        // claim states go back to 0, so a reached word goal reads 0 of 50 and its button is
        // disabled.
        Prefs.setDateStatus(2);
        Prefs.setSavedDate("01/01/20");
        TaskDayScreen screen = open(menu);
        TestGame.run(menu, 1);
        assertEquals(0, Prefs.getWordCount());
        assertEquals(0, Prefs.getBusterTaskState());
        assertEquals("0 of 50", label(screen, "wordCount"));
        assertTrue(!enabled(screen.busterButton));
    }
}
