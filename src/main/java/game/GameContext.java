/*
 * Runs the game as a libGDX ApplicationListener: create opens the loading screen, and each render
 * passes the frame delta to the current screen's update. setScreen swaps the current screen and
 * calls its create at once, without disposing of the old one. The calendar uses the clock given to
 * the constructor, which defaults to the system zone.
 */
package game;

import app.loading.BaseScreen;
import app.loading.LoadingScreen;
import app.loading.MainMenuScreen;

import calendar.GameCalendar;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;

import profile.Profile;

import java.time.Clock;

/** The program: holds the assets, calendar, profile and the current screen, and runs it. */
public class GameContext implements ApplicationListener {
    /**
     * This is the fixed world size that every stage's viewport uses.
     */
    public static final float WIDTH = 720, HEIGHT = 1280;

    public final AssetManager assets = new AssetManager();
    public final GameCalendar calendar;
    public final Profile profile = new Profile();
    public final Screens screens = new Screens();
    private BaseScreen screen;

    public GameContext() {
        this(Clock.systemDefaultZone());
    }

    public GameContext(Clock clock) {
        calendar = new GameCalendar(clock);
    }

    public BaseScreen getScreen() {
        return screen;
    }

    public void setScreen(BaseScreen next) {
        // The screen is assigned before create runs, so code inside create sees the new screen
        // through getScreen; a null next fails at getClass.
        screen = next;
        Gdx.app.log("game", "screen: " + next.getClass().getSimpleName());
        next.create();
    }

    @Override
    public void create() {
        setScreen(new LoadingScreen(this));
    }

    @Override
    public void render() {
        // This needs a current screen, which create sets before the first render.
        screen.update(Gdx.graphics.getDeltaTime());
    }

    @Override
    public void resize(int width, int height) {
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }

    @Override
    public void dispose() {
    }

    /** The screens others reach. */
    public static class Screens {
        public MainMenuScreen mainMenu;
    }
}
