package support;

import app.loading.MainMenuScreen;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;

import game.GameContext;

import gl.GlStandIn;

import java.nio.file.Paths;

import resources.AssetPaths;

/** Runs the program on the headless backend, driven step by step from the test's thread. */
public class TestGame {
    static {
        HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
        config.updatesPerSecond = -1;
        // Preferences are external files, under the home folder: the path leads from there to the build folder.
        config.preferencesDirectory = Paths.get(System.getProperty("user.home"))
                .relativize(Paths.get("target", "prefs").toAbsolutePath()).toString();
        new HeadlessApplication(new ApplicationAdapter() {
        }, config);
        GlStandIn.install();
    }

    /** Clears the stored values and the paths loading localizes, as on a fresh install. */
    public static void reset() {
        Gdx.app.getPreferences("wordconnect").clear();
        Gdx.app.getPreferences("wordconnect").flush();
        AssetPaths.fontPath1 = AssetPaths.fontPath2 = AssetPaths.fontPath3 = AssetPaths.fontPath4 = "atlas/ui.atlas";
        AssetPaths.atlasPath1 = AssetPaths.atlasPath2 = AssetPaths.atlasPath3 = AssetPaths.atlasPath4 = "font/main.fnt";
    }

    /** A fresh install with the language saved, run from the start to the main menu. */
    public static MainMenuScreen menu(String language) {
        reset();
        Gdx.app.getPreferences("wordconnect").putString("language", language).flush();
        return start();
    }

    /** Runs the program from the start with what is stored, until the main menu opens. */
    public static MainMenuScreen start() {
        GameContext context = new GameContext();
        context.create();
        for (int i = 0; i < 200 && !(context.getScreen() instanceof MainMenuScreen); i++) context.getScreen().update(0.05f);
        return (MainMenuScreen) context.getScreen();
    }

    /** Runs the screen for the given seconds in small steps. */
    public static void run(app.loading.BaseScreen screen, float seconds) {
        for (float t = 0; t < seconds; t += 0.05f) screen.update(0.05f);
    }

    public static void tap(b2.b_2 actor) {
        actor.fire(new e2.c_2.a_2());
    }

    public static int stored(String key) {
        return Gdx.app.getPreferences("wordconnect").getInteger(key, 0);
    }

    public static void store(String key, int value) {
        Gdx.app.getPreferences("wordconnect").putInteger(key, value).flush();
    }

    /** A private field of the program's object, read as a person reads the screen. */
    @SuppressWarnings("unchecked")
    public static <T> T field(Object owner, String name) {
        for (Class<?> type = owner.getClass(); type != null; type = type.getSuperclass()) {
            try {
                java.lang.reflect.Field field = type.getDeclaredField(name);
                field.setAccessible(true);
                return (T) field.get(owner);
            } catch (NoSuchFieldException e) {
                continue;
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("no field " + name);
    }

    public static void touch(b2.b_2 actor) {
        actor.fire(new b2.f_2(b2.f_2.Type.touchDown, 0, 0));
        actor.fire(new b2.f_2(b2.f_2.Type.touchUp, 0, 0));
    }

    public static <T> T find(b2.e_2 group, Class<T> type) {
        for (b2.b_2 child : group.z1()) {
            if (type.isInstance(child)) return type.cast(child);
        }
        return null;
    }
}
