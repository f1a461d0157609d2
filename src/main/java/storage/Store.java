/*
 * Every stored value passes through here: reads fall back to the given default when a key is
 * absent, and the put methods flush immediately, so each write is stored before the call returns.
 * Callers that write through prefs() directly must flush themselves.
 */
package storage;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

/** The stored values: libGDX Preferences named "wordconnect". */
public class Store {
    public static Preferences prefs() {
        return Gdx.app.getPreferences("wordconnect");
    }

    public static int getInt(String key, int defaultValue) {
        return prefs().getInteger(key, defaultValue);
    }

    public static void putInt(String key, int value) {
        prefs().putInteger(key, value).flush();
    }

    public static String getString(String key, String defaultValue) {
        return prefs().getString(key, defaultValue);
    }

    public static void putString(String key, String value) {
        prefs().putString(key, value).flush();
    }
}
