/*
 * Reads and writes the chosen language through Store and serves texts from a static I18NBundle,
 * which must be assigned before get or format is called.
 */
package resources;

import com.badlogic.gdx.utils.I18NBundle;

import storage.Store;

/** The chosen language and its texts. */
public class LocaleUtils {
    public static I18NBundle bundle;

    public static String getLanguage() {
        return savedLanguage();
    }

    public static String savedLanguage() {
        // Null when nothing is saved, which AssetPaths.localize turns into "en".
        return Store.getString("language", null);
    }

    public static void saveLanguage(String language) {
        Store.putString("language", language);
    }

    public static String get(String key) {
        return bundle.get(key);
    }

    public static String format(String key, Object... args) {
        return bundle.format(key, args);
    }
}
