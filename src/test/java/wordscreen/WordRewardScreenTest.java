/*
 * Checks WordRewardScreen over the headless game. Each test starts at the English main menu with a
 * balance of 40, puts a LevelView with its coin counter at (30, 40) on a LoadingScreen's director,
 * and opens the reward screen on top. Time is stepped by hand to check that opening credits the
 * coins, that claiming carries the counter to the banner and back, and what back and exit leave
 * behind.
 */
package wordscreen;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.loading.LoadingScreen;
import app.loading.MainMenuScreen;

import hud.CoinPanel;

import level.LevelView;

import org.junit.Before;
import org.junit.Test;

import resources.AssetPaths;

import storage.Prefs;

import support.TestGame;

import widgets.ProgressBar;

public class WordRewardScreenTest {
    private MainMenuScreen menu;
    private LoadingScreen loading;
    private LevelView level;
    private CoinPanel counter;

    @Before
    public void level() {
        menu = TestGame.menu("en");
        // This is the starting balance. Opening the reward adds 10, which gives the 50 the tests
        // expect.
        Prefs.setBalance(40);
        loading = new LoadingScreen(menu.game);
        level = new LevelView(menu.game.assets.get(AssetPaths.fontPath1, BitmapFont.class));
        counter = level.counter;
        // A known spot, so the tests can see the counter come back to exactly this point.
        counter.setPosition(30, 40);
        // The level sits on the director, so the counter has a parent to return to after it is
        // lent out.
        loading.getDirector().addActor(level);
    }

    private WordRewardScreen open() {
        // The screen is added to the director before open, then run for 0.3 seconds so the opening
        // steps are done before any check.
        WordRewardScreen reward = new WordRewardScreen(720, 1280, loading, level);
        loading.getDirector().addActor(reward);
        reward.open();
        TestGame.run(loading, 0.3f);
        return reward;
    }

    private static TextButton claimButton(WordRewardScreen reward) {
        return TestGame.field(reward, "claimButton");
    }

    @Test
    public void openingCreditsTenAndClaimFliesTheCounterToTheBanner() {
        WordRewardScreen reward = open();
        // The 10 coins are credited on opening, before any claim, so 40 becomes 50.
        assertEquals(50, Prefs.getBalance());
        assertEquals(1, TestGame.stored("extra_words_completed"));
        assertEquals(1, ((ProgressBar) TestGame.field(reward, "countBar")).getProgress(), 0);
        assertEquals("10 of 10", ((Label) TestGame.field(reward, "countLabel")).getText().toString());

        TestGame.tap(claimButton(reward));
        // Claiming moves the counter into the reward's dialog and marks it busy.
        assertSame(TestGame.field(reward, "dialog"), counter.getParent());
        assertTrue(counter.busy);
        // Takes up to 20 steps of 0.05 seconds, until the shown value reaches 50. At that moment
        // the counter sits at the banner's origin point, which is its position plus its origin.
        for (int i = 0; i < 20 && counter.value != 50; i++) loading.update(0.05f);
        assertEquals(reward.banner.getX() + reward.banner.getOriginX(), counter.getX(), 0.01f);
        assertEquals(reward.banner.getY() + reward.banner.getOriginY(), counter.getY(), 0.01f);
        TestGame.run(loading, 1);
        // One more second later, the counter is back in the level at (30, 40), the reward screen
        // is gone and input is enabled again.
        assertSame(level, counter.getParent());
        assertEquals(30, counter.getX(), 0);
        assertEquals(40, counter.getY(), 0);
        assertFalse(counter.busy);
        assertEquals(50, counter.value);
        assertNull(reward.getParent());
        assertEquals(Touchable.enabled, loading.getDirector().getRoot().getTouchable());
    }

    @Test
    public void backDuringTheClaimReturnsTheCounterAtOnce() {
        WordRewardScreen reward = open();
        TestGame.tap(claimButton(reward));
        TestGame.run(loading, 0.2f);
        // onBack reports the back press as handled and puts the counter back at once, already
        // showing 50, without waiting for the flight to end.
        assertTrue(reward.onBack());
        assertSame(level, counter.getParent());
        assertEquals(50, counter.value);
        assertEquals(30, counter.getX(), 0);
        // A further second shows that no leftover step moves the counter or changes its value.
        TestGame.run(loading, 1);
        assertNull(reward.getParent());
        assertSame(level, counter.getParent());
        assertEquals(50, counter.value);
        assertEquals(30, counter.getX(), 0);
        assertEquals(40, counter.getY(), 0);
    }

    @Test
    public void theExitButtonClosesWithoutClaiming() {
        WordRewardScreen reward = open();
        TestGame.tap(TestGame.field(reward, "exitButton"));
        TestGame.run(loading, 0.5f);
        assertNull(reward.getParent());
        // The balance is already 50 after opening, yet the shown value stays 40, because only the
        // claim updates the counter.
        assertEquals(40, counter.value);
        assertSame(level, counter.getParent());
    }
}
