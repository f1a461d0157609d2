package f2;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.I18NBundle;

import java.util.Locale;

/** Stand-in for the shrunk libGDX I18NBundle: reads a .properties file through the real I18NBundle. */
public class k_2 {
    private final I18NBundle bundle;

    /** file is the bundle's .properties file. */
    public k_2(FileHandle file) {
        bundle = I18NBundle.createBundle(file.sibling(file.nameWithoutExtension()), Locale.ROOT);
    }

    /** setSimpleFormatter */
    public static void n(boolean simple) {
        I18NBundle.setSimpleFormatter(simple);
    }

    public String get(String key) {
        return bundle.get(key);
    }

    public String format(String key, Object... args) {
        return bundle.format(key, args);
    }
}
