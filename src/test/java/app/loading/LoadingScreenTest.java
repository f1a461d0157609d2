/*
 * Covers start-up. A fresh GameContext shows the loading screen, whose bar widens with asset
 * progress until a language picker appears. Picking a language then opens the main menu with that
 * language's texts and atlas. A saved language, or a saved language plus a stored background,
 * skips the picker.
 */
package app.loading;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import dialogs.LanguagePicker;

import game.GameContext;

import org.junit.Test;

import resources.AssetPaths;
import resources.LocaleUtils;

import storage.Store;

import support.TestGame;

public class LoadingScreenTest {
    @Test
    public void firstRunLoadsEverythingThenThePickedLanguageOpensTheMenu() {
        TestGame.reset();
        GameContext context = new GameContext();
        context.create();
        LoadingScreen loading = (LoadingScreen) context.getScreen();
        // The intro background is already loaded right after create, before any render, and the
        // bar starts at width 0.
        assertTrue(context.assets.isLoaded(AssetPaths.introBackground));
        Group frame = TestGame.find(loading.director.getRoot(), Group.class);
        Actor bar = frame.getChildren().get(1);
        assertEquals(0, bar.getWidth(), 0);

        float last = 0;
        LanguagePicker picker = null;
        // Renders until the picker appears or ten seconds pass, and requires the bar width never
        // to shrink between frames.
        for (long end = System.currentTimeMillis() + 10000; picker == null && System.currentTimeMillis() < end; ) {
            context.render();
            assertTrue(bar.getWidth() >= last);
            last = bar.getWidth();
            picker = TestGame.find(loading.director.getRoot(), LanguagePicker.class);
        }
        assertNotNull(picker);
        assertEquals(1, context.assets.getProgress(), 0);
        // Once loading is complete, the bar fills the frame except for a margin equal to its x
        // offset on each side.
        assertEquals(frame.getWidth() - 2 * bar.getX(), last, 0.01f);
        assertEquals("atlas/en/ui.atlas", AssetPaths.atlasPath1);
        assertEquals(3, picker.buttons.size);

        // The third button picks ru: the choice is saved and the menu is built with Russian texts.
        TestGame.tap(picker.buttons.get(2));
        MainMenuScreen menu = (MainMenuScreen) context.getScreen();
        assertEquals("ru", LocaleUtils.savedLanguage());
        assertEquals("Магазин", menu.shopButton.getLabel().getText().toString());
        assertEquals(menu, context.screens.mainMenu);
    }

    @Test
    public void savedLanguageGoesStraightToTheMenuWithItsTexts() {
        MainMenuScreen menu = TestGame.menu("ua");
        assertEquals("atlas/ua/ui.atlas", AssetPaths.atlasPath1);
        assertEquals("Магазин", menu.shopButton.getLabel().getText().toString());
        assertEquals("Щоденне колесо", menu.wheelButton.getLabel().getText().toString());
    }

    @Test
    public void aStoredBackgroundLoadsItsImageAndOpensTheMenu() {
        TestGame.reset();
        // Background index 47 maps to game_2.jpg, and the saved language lets start return the
        // menu directly.
        TestGame.store("background", 47);
        Store.putString("language", "en");
        MainMenuScreen menu = TestGame.start();
        assertTrue(menu.game.assets.isLoaded("background/game/game_2.jpg"));
    }
}
