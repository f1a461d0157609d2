/*
 * Builds libGDX's headless backend once, when the class loads, with GL calls answered without a
 * GPU and with sounds that count their plays. Tests then drive the program through static helpers.
 * menu and start step the current screen until the main menu shows, run advances a screen, and tap
 * and touch act on actors. Other helpers read or write the shared wordconnect preferences and
 * private fields. Every test shares the one backend and preferences file, so reset must clear what
 * an earlier test left.
 */
package support;

import app.loading.MainMenuScreen;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.backends.headless.mock.audio.MockAudio;
import com.badlogic.gdx.backends.headless.mock.audio.MockSound;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;

import game.GameContext;

import gl.GlStandIn;

import java.nio.file.Paths;

import resources.AssetPaths;

/** Runs the program on the headless backend, driven step by step from the test's thread. */
public class TestGame {
    static {
        HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
        // A negative rate keeps the backend loop from calling render, so only the tests' own
        // update calls move screens forward.
        config.updatesPerSecond = -1;
        // Preferences are external files, under the home folder: the path leads from there to the build folder.
        config.preferencesDirectory = Paths.get(System.getProperty("user.home"))
                .relativize(Paths.get("target", "prefs").toAbsolutePath()).toString();
        // The backend's listener does nothing. The backend is built so that Gdx.app, files and
        // preferences exist for the program.
        new HeadlessApplication(new ApplicationAdapter() {
        }, config);
        GlStandIn.install();
        // This is set after the backend is built, since its constructor assigns its own audio to
        // Gdx.audio. Each newSound call gets a separate counter.
        Gdx.audio = new MockAudio() {
            @Override
            public Sound newSound(FileHandle file) {
                return new CountingSound();
            }
        };
    }

    /** A headless sound that counts its plays. */
    public static class CountingSound extends MockSound {
        /**
         * Plays of this one sound object, starting at 0.
         */
        public int plays;

        @Override
        public long play(float volume) {
            // The new count doubles as the play ID, so the first play returns 1. Only this
            // overload counts, and the other play methods stay as MockSound has them.
            return ++plays;
        }
    }

    /** Starts the headless backend, for tests that use libGDX's graphics alone. */
    public static void headless() {
    }

    /** Clears the stored values and the paths loading localizes, as on a fresh install. */
    public static void reset() {
        // clear empties the values in memory, and flush writes the empty set to its file under
        // target/prefs.
        Gdx.app.getPreferences("wordconnect").clear();
        Gdx.app.getPreferences("wordconnect").flush();
        // Every atlas slot and every font slot goes back to one default path, undoing paths that
        // loading set in an earlier test.
        AssetPaths.atlasPath1 = AssetPaths.atlasPath2 = AssetPaths.atlasPath3 = AssetPaths.atlasPath4 = "atlas/ui.atlas";
        AssetPaths.fontPath1 = AssetPaths.fontPath2 = AssetPaths.fontPath3 = AssetPaths.fontPath4 = "font/main.fnt";
    }

    /** A fresh install with the language saved, run from the start to the main menu. */
    public static MainMenuScreen menu(String language) {
        reset();
        // The language is stored and flushed before start, so the new game finds it when it
        // starts.
        Gdx.app.getPreferences("wordconnect").putString("language", language).flush();
        return start();
    }

    /** Runs the program from the start with what is stored, until the main menu opens. */
    public static MainMenuScreen start() {
        // A new context is made on each call, so no screen carries over from an earlier start.
        GameContext context = new GameContext();
        context.create();
        // The limit is 10 seconds of wall time. getScreen is read again on each step because
        // update may switch screens. If the menu never opens, the cast below throws
        // ClassCastException.
        long end = System.currentTimeMillis() + 10000;
        while (!(context.getScreen() instanceof MainMenuScreen) && System.currentTimeMillis() < end) context.getScreen().update(0.05f);
        return (MainMenuScreen) context.getScreen();
    }

    /** Runs the screen for the given seconds in small steps. */
    public static void run(app.loading.BaseScreen screen, float seconds) {
        // Takes steps of 0.05 seconds while t is below the given time. For example, 0.3 gives six
        // steps, or seven if float rounding leaves t just under 0.3.
        for (float t = 0; t < seconds; t += 0.05f) screen.update(0.05f);
    }

    /** A tap reaches an actor that takes touch and is not a disabled button. */
    public static void tap(Actor actor) {
        // Any actor on the path from this one up to the root that is set to disabled stops the
        // tap. childrenOnly does not stop it here.
        for (Actor target = actor; target != null; target = target.getParent()) {
            if (target.getTouchable() == Touchable.disabled) return;
        }
        if (actor instanceof Button && ((Button) actor).isDisabled()) return;
        // Fires a change event straight at the actor, so ChangeListeners on it and on its parents
        // run, but click and input listeners never see it. touch sends those events instead.
        actor.fire(new ChangeListener.ChangeEvent());
    }

    public static int stored(String key) {
        // A key that was never stored reads as 0.
        return Gdx.app.getPreferences("wordconnect").getInteger(key, 0);
    }

    public static void store(String key, int value) {
        // Flushed at once, so the file matches what was put.
        Gdx.app.getPreferences("wordconnect").putInteger(key, value).flush();
    }

    /** A private field of the program's object, read as a person reads the screen. */
    @SuppressWarnings("unchecked")
    public static <T> T field(Object owner, String name) {
        // Searches the declared fields of the class first and then each superclass, so inherited
        // private fields are found too.
        for (Class<?> type = owner.getClass(); type != null; type = type.getSuperclass()) {
            try {
                java.lang.reflect.Field field = type.getDeclaredField(name);
                field.setAccessible(true);
                return (T) field.get(owner);
            } catch (NoSuchFieldException e) {
                // When the field is not declared on this class, the search goes on to the
                // superclass. A field found lower down hides one of the same name above it.
                continue;
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("no field " + name);
    }

    public static void touch(Actor actor) {
        // Sends touchDown and then touchUp, each as a new event, with the stage position and
        // pointer left at their default values.
        for (InputEvent.Type type : new InputEvent.Type[]{InputEvent.Type.touchDown, InputEvent.Type.touchUp}) {
            InputEvent event = new InputEvent();
            event.setType(type);
            actor.fire(event);
        }
    }

    /**
     * Searches only direct children. The first child of the type wins, and null means none
     * matched.
     */
    public static <T> T find(Group group, Class<T> type) {
        for (Actor child : group.getChildren()) {
            if (type.isInstance(child)) return type.cast(child);
        }
        return null;
    }
}
