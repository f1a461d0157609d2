package stats;

import storage.Store;

/** Counts of what the player has done. */
public class GameStats {
    public static void extraWordsCompleted() {
        // Writes without flushing, unlike Store.putInt, so the count reaches storage only after
        // flush.
        Store.prefs().putInteger("extra_words_completed", Store.getInt("extra_words_completed", 0) + 1);
    }

    public static void flush() {
        Store.prefs().flush();
    }
}
