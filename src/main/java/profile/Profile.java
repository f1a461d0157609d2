/*
 * Reads player settings from Store's preferences; absent keys give false or zero, so a fresh
 * install has music and effects off. isActive is an instance method, while the rest are static.
 */
package profile;

import com.badlogic.gdx.assets.AssetManager;

import storage.Store;

/** The player's stored settings. */
public class Profile {
    /**
     * Shared static, null until assigned elsewhere.
     */
    public static AssetManager assets;

    public static boolean musicOn() {
        return Store.prefs().getBoolean("music", false);
    }

    public static boolean effectsOn() {
        return Store.prefs().getBoolean("effects", false);
    }

    public static int starCount() {
        return Store.getInt("stars", 0);
    }

    public static int selectedBackground() {
        return Store.getInt("background", 0);
    }

    public boolean isActive() {
        return Store.prefs().getBoolean("profile_active", false);
    }
}
