/*
 * Static accessors over Store for the fox popup's values, each under its own key with a default.
 * loadFood and saveFood are aliases of getFoodLeft and setFoodLeft, which use FOOD_LEFT, while
 * getSavedFood and setSavedFood use DAY_FEEDINGS and back Prefs' fox food count. The daily
 * counters can only be written here.
 */
package storage;

import com.badlogic.gdx.utils.Array;

/**
 * The fox popup's stored values: the food stock (the shop adds to it), the level's feedings, the
 * day's feedings, the launch count and saved date of the daily reset, the daily counters and the
 * found words.
 */
public class SaveData {
    /**
     * Public constants, so the aliases here and any other class use the same key string.
     */
    public static final String FOOD_LEFT = "food_left";
    public static final String DAY_FEEDINGS = "day_feedings";

    public static int loadFood() {
        return getFoodLeft();
    }

    public static void saveFood(int food) {
        setFoodLeft(food);
    }

    public static int getFoodLeft() {
        return Store.getInt(FOOD_LEFT, 0);
    }

    public static void setFoodLeft(int food) {
        Store.putInt(FOOD_LEFT, food);
    }

    public static int getLevelFood() {
        return Store.getInt("level_food", 0);
    }

    public static void setLevelFood(int food) {
        Store.putInt("level_food", food);
    }

    public static int getSavedFood() {
        return Store.getInt(DAY_FEEDINGS, 0);
    }

    public static void setSavedFood(int feedings) {
        Store.putInt(DAY_FEEDINGS, feedings);
    }

    public static Integer getLaunchCount() {
        // Defaults to 1 when nothing is saved, and is returned boxed.
        return Store.getInt("launch_count", 1);
    }

    public static void setLaunchCount(int count) {
        Store.putInt("launch_count", count);
    }

    public static String getSavedDate() {
        return Store.getString("saved_date", "");
    }

    public static void setSavedDate(String date) {
        Store.putString("saved_date", date);
    }

    public static void setDailyWordsFound(int value) {
        Store.putInt("daily_words_found", value);
    }

    public static void setDailyLevelsPassed(int value) {
        Store.putInt("daily_levels_passed", value);
    }

    public static void setDailyCoinsEarned(int value) {
        Store.putInt("daily_coins_earned", value);
    }

    public static void setDailyHintsUsed(int value) {
        Store.putInt("daily_hints_used", value);
    }

    public static void setDailyBonusWords(int value) {
        Store.putInt("daily_bonus_words", value);
    }

    public static void setDailyRevealsUsed(int value) {
        Store.putInt("daily_reveals_used", value);
    }

    public static void setDailyAdsWatched(int value) {
        Store.putInt("daily_ads_watched", value);
    }

    public static void setDailySpins(int value) {
        Store.putInt("daily_spins", value);
    }

    public static void setDailyRewardsClaimed(int value) {
        Store.putInt("daily_rewards_claimed", value);
    }

    /** The level's found words, stored one a line. */
    public static Array<String> getFoundWords() {
        Array<String> words = new Array<>();
        // Words are split on newlines: "cat\ndog" gives [cat, dog], "cat\n" gives [cat] because
        // split drops trailing empty strings, and "a\n\nb" keeps a blank middle entry.
        String stored = Store.getString("found_words", "");
        // This check matters: "".split("\n") yields one empty string, so without it an empty store
        // would give one blank word.
        if (!stored.isEmpty()) {
            for (String word : stored.split("\n")) words.add(word);
        }
        return words;
    }
}
