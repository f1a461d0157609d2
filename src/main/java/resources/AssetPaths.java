/*
 * Central mutable paths that loaders read at call time. localize inserts a language folder before
 * the file name, and bundleFor names an i18n bundle.
 */
package resources;

/**
 * Asset paths. The font and atlas paths are replaced by their localized form while loading; every
 * class reads them here.
 */
public class AssetPaths {
    public static String atlasPath1 = "atlas/ui.atlas";
    public static String atlasPath2 = "atlas/ui.atlas";
    public static String atlasPath3 = "atlas/ui.atlas";
    public static String atlasPath4 = "atlas/ui.atlas";
    public static String fontPath1 = "font/main.fnt";
    public static String fontPath2 = "font/main.fnt";
    public static String fontPath3 = "font/main.fnt";
    public static String fontPath4 = "font/main.fnt";
    public static String bundlePath;
    public static String backgroundPath;
    public static String introBackground;
    public static float speedFactor = 1f;

    /** The language's own path: its folder beside the file; English while none is chosen. */
    public static String localize(String path) {
        String language = LocaleUtils.getLanguage();
        int slash = path.lastIndexOf('/') + 1;
        // "font/main.fnt" becomes "font/de/main.fnt" for language "de", or "font/en/main.fnt" when
        // none is saved; a path without a slash gets the folder in front, as in "en/main.fnt".
        return path.substring(0, slash) + (language == null ? "en" : language) + "/" + path.substring(slash);
    }

    public static String bundleFor(String language) {
        // bundleFor("fr") gives "i18n/strings_fr"; no extension is added here.
        return "i18n/strings_" + language;
    }
}
