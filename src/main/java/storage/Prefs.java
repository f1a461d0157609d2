/*
 * Static accessors over Store for the daily tasks and the balance: every getter supplies a
 * default, and every setter flushes at once through Store. The balance goes through Wallet and the
 * fox food count through SaveData, so those classes own those values. The remaining counts and
 * states sit under "task_" keys.
 */
package storage;

import common.Wallet;

/** The daily tasks' stored counts, claim states, saved date and date status, and the coin balance. */
public class Prefs {
    public static int getBalance() {
        return Wallet.getCoins();
    }

    public static void setBalance(int coins) {
        Wallet.setCoins(coins);
    }

    public static int getFoxFoodCount() {
        // Reads SaveData's day-feedings key, not the food stock stored under FOOD_LEFT.
        return SaveData.getSavedFood();
    }

    public static void setFoxFoodCount(int count) {
        SaveData.setSavedFood(count);
    }

    public static int getExtraWordCount() {
        // Counts default to 0 until first saved.
        return Store.getInt("task_extra_words", 0);
    }

    public static void setExtraWordCount(int count) {
        Store.putInt("task_extra_words", count);
    }

    public static int getLevelStepCount() {
        return Store.getInt("task_level_steps", 0);
    }

    public static void setLevelStepCount(int count) {
        Store.putInt("task_level_steps", count);
    }

    public static int getBusterCount() {
        return Store.getInt("task_boosters", 0);
    }

    public static void setBusterCount(int count) {
        Store.putInt("task_boosters", count);
    }

    public static int getWordCount() {
        return Store.getInt("task_words", 0);
    }

    public static void setWordCount(int count) {
        Store.putInt("task_words", count);
    }

    public static int getFoxFoodTaskState() {
        // States default to 0; no meaning for the codes is fixed here.
        return Store.getInt("task_state_fox_food", 0);
    }

    public static void setFoxFoodTaskState(int state) {
        Store.putInt("task_state_fox_food", state);
    }

    public static int getExtraWordTaskState() {
        return Store.getInt("task_state_extra_words", 0);
    }

    public static void setExtraWordTaskState(int state) {
        Store.putInt("task_state_extra_words", state);
    }

    public static int getLevelStepTaskState() {
        return Store.getInt("task_state_level_steps", 0);
    }

    public static void setLevelStepTaskState(int state) {
        Store.putInt("task_state_level_steps", state);
    }

    public static int getBusterTaskState() {
        return Store.getInt("task_state_boosters", 0);
    }

    public static void setBusterTaskState(int state) {
        Store.putInt("task_state_boosters", state);
    }

    public static int getWordCountTaskState() {
        return Store.getInt("task_state_words", 0);
    }

    public static void setWordCountTaskState(int state) {
        Store.putInt("task_state_words", state);
    }

    public static Integer getDateStatus() {
        // Defaults to 1, not 0, and is returned boxed as an Integer.
        return Store.getInt("task_date_status", 1);
    }

    public static void setDateStatus(int status) {
        Store.putInt("task_date_status", status);
    }

    public static String getSavedDate() {
        // The key differs from SaveData's "saved_date", so the two dates are stored apart; the
        // default is an empty string.
        return Store.getString("task_saved_date", "");
    }

    public static void setSavedDate(String date) {
        Store.putString("task_saved_date", date);
    }
}
