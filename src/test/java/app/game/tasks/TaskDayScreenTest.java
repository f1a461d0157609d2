package app.game.tasks;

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
    private static final String[] TASKS = {"extraWords", "stepLevel", "foxFood", "buster", "wordCount"};

    private static float progress(TaskDayScreen screen, String task) {
        return ((ProgressBar) TestGame.field(screen, task + "Bar")).getProgress();
    }

    private static String label(TaskDayScreen screen, String task) {
        return ((d2.g_2) TestGame.field(screen, task + "Label")).getText().toString();
    }

    private static TaskDayScreen open(MainMenuScreen menu) {
        TestGame.tap(menu.tasksButton);
        TestGame.run(menu, 0.2f);
        return menu.tasks;
    }

    private static boolean enabled(b2.b_2 button) {
        return button.getTouchable() == b2.i_2.enabled;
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
        float panelX = menu.hud.coinPanel.u0(), panelY = menu.hud.coinPanel.w0();
        TaskDayScreen screen = open(menu);

        b2.b_2 top = TestGame.field(screen, "firstRowContainer");
        b2.b_2 bottom = TestGame.field(screen, "lastRowContainer");
        TestGame.run(menu, 0.15f);
        assertTrue(top.M().d > 0);
        assertEquals(0, bottom.M().d, 0);
        TestGame.run(menu, 1);

        String[] shown = {"10 of 40", "15 of 15", "3 of 20", "5 of 5", "50 of 50"};
        float[] bars = {0.25f, 1, 0.15f, 1, 1};
        for (int i = 0; i < TASKS.length; i++) {
            assertEquals(shown[i], label(screen, TASKS[i]));
            assertEquals(bars[i], progress(screen, TASKS[i]), 0.001f);
        }
        assertTrue(!enabled(screen.extraWordButton) && !enabled(screen.foxFoodButton));
        assertTrue(enabled(screen.levelStepButton) && enabled(screen.busterButton) && enabled(screen.wordCountButton));

        TestGame.tap(screen.extraWordButton);
        TestGame.tap(screen.levelStepButton);
        assertEquals(120, Wallet.getCoins());
        assertEquals(2, Prefs.getLevelStepTaskState());
        assertTrue(!enabled(screen.levelStepButton));
        d2.g_2 added = (d2.g_2) findNamed(menu.hud.coinPanel, "coins_added");
        assertNotNull(added);
        assertEquals("+20", added.getText().toString());
        TestGame.tap(screen.levelStepButton);
        assertEquals(120, Wallet.getCoins());

        assertTrue(menu.onBackPressed());
        assertTrue(menu.onBackPressed());
        TestGame.run(menu, 1.5f);
        assertNull(screen.getParent());
        assertSame(menu.gameScreen, menu.hud.coinPanel.getParent());
        assertEquals(panelX, menu.hud.coinPanel.u0(), 0);
        assertEquals(panelY, menu.hud.coinPanel.w0(), 0);

        screen = open(menu);
        TestGame.run(menu, 1);
        assertTrue(!enabled(screen.levelStepButton));
        assertEquals("15 of 15", label(screen, "stepLevel"));
        TestGame.tap(TestGame.find((b2.e_2) TestGame.field(screen, "table"), d2.e_2.class));
        TestGame.run(menu, 1.5f);
        assertNull(screen.getParent());
        assertSame(menu.gameScreen, menu.hud.coinPanel.getParent());
    }

    @Test
    public void aLevelPausedByTheScreenResumesWhenItCloses() {
        MainMenuScreen menu = TestGame.menu("en");
        LevelScreen level = new LevelScreen(menu.game);
        GameScreen layer = new GameScreen(new CoinPanel(menu.game.assets.p(AssetPaths.atlasPath1, k1.c_2.class), 0));
        level.getDirector().S(layer);
        TaskDayScreen screen = new TaskDayScreen(level.getDirector().k0(), level.getDirector().i0(), level, layer);
        level.getDirector().S(screen);
        assertTrue(level.paused);
        assertTrue(level.onBackPressed());
        TestGame.run(level, 1);
        assertSame(level.getDirector(), screen.r0());
        assertTrue(level.onBackPressed());
        TestGame.run(level, 1.5f);
        assertNull(screen.getParent());
        assertFalse(level.paused);
    }

    private static b2.b_2 findNamed(b2.e_2 group, String name) {
        for (b2.b_2 child : group.z1()) {
            if (name.equals(child.k0())) return child;
        }
        return null;
    }

    @Test
    public void aNewDayStartsEveryTaskFromZero() {
        MainMenuScreen menu = TestGame.menu("en");
        Prefs.setWordCount(50);
        Prefs.setBusterTaskState(2);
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
