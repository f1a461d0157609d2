/*
 * Pins down the pure rules behind the board and the theme. These cover flag counts, palette
 * lookup, calendar-based day checks, score tiers, eligible counts and the weighted wheel pick.
 * They also cover shop registration and per-level scale, alpha and rate values. The day rules take
 * dates built through the context's own calendar.
 */
package game.ui;

import com.badlogic.gdx.graphics.Color;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import calendar.CalendarDate;

import game.GameContext;

import org.junit.Test;

import shop.ShopItem;
import shop.ShopRegistry;

public class RulesTest {
    private final GameContext context = new GameContext();

    private CalendarDate day(int year, int month, int dayOfMonth) {
        return context.calendar.dateOf(year, month, dayOfMonth);
    }

    @Test
    public void boardRulesCountColoursAndDays() {
        assertEquals(4, BoardRules.countFlags(false, false));
        assertEquals(7, BoardRules.countFlags(true, true));
        // colorAt must return the palette entry itself, not a copy; index 13 gives entry 2, and a
        // negative index gives Color.CLEAR.
        assertSame(ThemeColors.colorPalette[2], BoardRules.colorAt(13));
        assertSame(Color.CLEAR, BoardRules.colorAt(-1));
        assertEquals(Color.WHITE.toIntBits(), ThemeColors.colorWhite.toIntBits());
        // The boundary days run from the 2026 date through the 2027 date with day 4, and the days
        // just outside on either side are excluded.
        assertTrue(BoardRules.isBoundaryDay(context, day(2026, 11, 25)));
        assertTrue(BoardRules.isBoundaryDay(context, day(2027, 0, 4)));
        assertFalse(BoardRules.isBoundaryDay(context, day(2027, 0, 5)));
        assertFalse(BoardRules.isBoundaryDay(context, day(2026, 11, 24)));
        assertTrue(BoardRules.isEveDay(day(2026, 9, 31)));
        assertTrue(BoardRules.isMarkedDay(context, day(2026, 10, 26)));
        assertFalse(BoardRules.isMarkedDay(context, day(2026, 10, 27)));
        assertEquals(1, day(2026, 10, 1).dayOfWeek());
    }

    @Test
    public void gameConfigTiersCountsAndShopItems() {
        // Tiers step at 100 and 500 and again by 3000: 99 is tier 3, 100 tier 4, 500 tier 5 and
        // 3000 tier 6.
        assertEquals(3, GameConfig.tierForScore(99));
        assertEquals(4, GameConfig.tierForScore(100));
        assertEquals(5, GameConfig.tierForScore(500));
        assertEquals(6, GameConfig.tierForScore(3000));
        // isEligibleCount is not one simple range: 12 passes while 10 and 13 fail, and 50,000
        // fails while 50,001 passes.
        assertFalse(GameConfig.isEligibleCount(10));
        assertTrue(GameConfig.isEligibleCount(12));
        assertFalse(GameConfig.isEligibleCount(13));
        assertFalse(GameConfig.isEligibleCount(50_000));
        assertTrue(GameConfig.isEligibleCount(50_001));
        assertNull(GameConfig.flagsByLevel.get(4));
        // The locale map must list its keys in the order ua, en, ru.
        assertEquals("[ua, en, ru]", GameConfig.limitsByLocale.keySet().toString());
        // The cut between the first two entries lies between 0.229 and 0.23, and 0.999 reaches
        // entry 7.
        assertSame(GameConfig.revealsPrimary[0], app.wheel.RevealEntry.pick(GameConfig.revealsPrimary, 0.229f));
        assertSame(GameConfig.revealsPrimary[1], app.wheel.RevealEntry.pick(GameConfig.revealsPrimary, 0.23f));
        assertSame(GameConfig.revealsPrimary[7], app.wheel.RevealEntry.pick(GameConfig.revealsPrimary, 0.999f));

        // registerShopItems fills ShopRegistry with 11 items keyed by two-digit strings. Item 03
        // is the 2940-coin bundle with 7 rocket reveals, and 01 removes ads.
        GameConfig.registerShopItems();
        assertEquals(11, ShopRegistry.items.size());
        ShopItem bundle = ShopRegistry.items.get("03");
        assertEquals(2940, bundle.coins);
        assertEquals(7, bundle.rocketReveals);
        assertTrue(ShopRegistry.items.get("01").removeAds);
    }

    @Test
    public void themeColorsByLevelAndIndex() {
        // The size factor does not follow level order: level 3 (0.6) is smaller than both level 2
        // (1.0) and level 8 (0.85).
        assertEquals(1.0f, ThemeColors.sizeFactorForLevel(2), 0);
        assertEquals(0.6f, ThemeColors.sizeFactorForLevel(3), 0);
        assertEquals(0.85f, ThemeColors.sizeFactorForLevel(8), 0);
        assertEquals(0.8f, ThemeColors.alphaForLevel(4), 0);
        assertEquals(1.0f, ThemeColors.alphaForLevel(9), 0);
        assertEquals(0.005f, ThemeColors.rateForLevel(2), 0);
        assertEquals(0.008f, ThemeColors.rateForLevel(7), 0);
        assertEquals(10f, ThemeColors.cellSizeFor(5), 0);
        assertEquals(8f, ThemeColors.cellSizeFor(6), 0);
        // Index 47 resolves to game_2.jpg and 100 to game_0.jpg; the first is the path
        // LoadingScreenTest expects to be loaded for a stored background of 47.
        assertEquals("background/game/game_2.jpg", ThemeColors.backgroundPathForIndex(47));
        assertEquals("background/game/game_0.jpg", ThemeColors.backgroundPathForIndex(100));
        assertSame(Color.TEAL, ThemeColors.colorTeal);
    }
}
