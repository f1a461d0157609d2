/*
 * A static initializer fills two reveal tables, per-locale thresholds and per-level flags, draws
 * minSpacing at random, and sets isReady last, so isReady reads true only once the rest is set.
 * registerShopItems writes a fixed catalogue into the shared ShopRegistry.items map, and the other
 * two methods are pure checks.
 */
package game.ui;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import items.ItemAssets;
import limits.Threshold;
import shop.ShopItem;
import shop.ShopRegistry;
import app.wheel.RevealEntry;
import app.wheel.RevealKind;

import com.badlogic.gdx.math.MathUtils;

public class GameConfig {
    public static Map<String, Threshold> limitsByLocale;
    public static RevealEntry[] revealsPrimary;
    public static RevealEntry[] revealsSecondary;
    public static final float minSpacing;
    public static final Map<Integer, Boolean> flagsByLevel;
    public static boolean isReady;


    static {
        // MathUtils.random(int, int) includes both ends, so minSpacing is a whole number from 15
        // to 60, held as a float and drawn anew each run.
        minSpacing = MathUtils.random(15, 60);

        // The last arguments here add up to 100 (23+10+10+3+22+10+12+10), as do those in
        // revealsSecondary (33+33+34).
        revealsPrimary = new RevealEntry[]{
                new RevealEntry("20", RevealKind.COINS, 20, 23),
                new RevealEntry("1", RevealKind.MULTI_RANDOM_REVEAL, 1, 10),
                new RevealEntry("1", RevealKind.SINGLE_RANDOM_REVEAL, 1, 10),
                new RevealEntry("3", RevealKind.FINGER_REVEAL, 3, 3),
                new RevealEntry("40", RevealKind.COINS, 40, 22),
                new RevealEntry("1", RevealKind.SINGLE_RANDOM_REVEAL, 1, 10),
                new RevealEntry("70", RevealKind.COINS, 70, 12),
                new RevealEntry("1", RevealKind.FINGER_REVEAL, 1, 10)
        };

        revealsSecondary = new RevealEntry[]{
                new RevealEntry("1", RevealKind.MULTI_RANDOM_REVEAL, 1, 33),
                new RevealEntry("1", RevealKind.SINGLE_RANDOM_REVEAL, 1, 33),
                new RevealEntry("1", RevealKind.FINGER_REVEAL, 1, 34)
        };

        limitsByLocale = new LinkedHashMap<String, Threshold>() {{
            put("ua", new Threshold(5000));
            put("en", new Threshold(5000));
            put("ru", new Threshold(5000));
        }};

        // Unlike the LinkedHashMap above, this HashMap keeps no insertion order, and get returns
        // null for levels outside 0 to 3.
        flagsByLevel = new HashMap<Integer, Boolean>() {{
            put(0, false);
            put(3, true);
            put(2, true);
            put(1, true);
        }};

        isReady = true;
    }

    /**
     * Below 100, negatives included, gives 3; 100 to 499 gives 4; 500 to 2999 gives 5; 3000 and up
     * gives 6. For example, 500 gives 5.
     */
    public static int tierForScore(int score) {
        if (score < 100) return 3;
        else if (score < 500) return 4;
        else if (score < 3000) return 5;
        else return 6;
    }

    /**
     * 12 passes, 13 fails as odd, 50000 fails both checks and 50001 passes.
     */
    public static boolean isEligibleCount(int count) {
        if (count < 11) return false;
        if (count < 50_000) return count % 2 == 0;
        return count > 50_000;
    }


    /**
     * The keys are fixed, so a second call replaces the same 11 entries instead of adding more.
     */
    public static void registerShopItems() {
        ShopRegistry.items.put("06", new ShopItem(240, ItemAssets.packAsset1));
        ShopRegistry.items.put("07", new ShopItem(760, ItemAssets.packAsset2));
        ShopRegistry.items.put("08", new ShopItem(1340, ItemAssets.packAsset3));
        ShopRegistry.items.put("09", new ShopItem(2940, ItemAssets.packAsset4));
        ShopRegistry.items.put("10", new ShopItem(6240, ItemAssets.packAsset5));
        ShopRegistry.items.put("11", new ShopItem(13440, ItemAssets.packAsset6));
        ShopRegistry.items.put("02", new ShopItem(1340, 3, 3, 3, 3, ItemAssets.bundleAsset1));
        ShopRegistry.items.put("03", new ShopItem(2940, 7, 7, 7, 7, ItemAssets.bundleAsset2));
        ShopRegistry.items.put("04", new ShopItem(6840, 14, 14, 14, 14, ItemAssets.bundleAsset3));
        ShopRegistry.items.put("05", new ShopItem(15440, 30, 30, 30, 30, ItemAssets.bundleAsset4));
        ShopRegistry.items.put("01", new ShopItem(true, ItemAssets.specialAsset));
    }
}
