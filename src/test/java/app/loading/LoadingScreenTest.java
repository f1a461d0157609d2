package app.loading;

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
        assertTrue(context.assets.isLoaded(AssetPaths.introBackground));
        b2.e_2 frame = TestGame.find(loading.director.j0(), b2.e_2.class);
        b2.b_2 bar = frame.z1().get(1);
        assertEquals(0, bar.t0(), 0);

        float last = 0;
        LanguagePicker picker = null;
        for (int i = 0; i < 100 && picker == null; i++) {
            context.render();
            assertTrue(bar.t0() >= last);
            last = bar.t0();
            picker = TestGame.find(loading.director.j0(), LanguagePicker.class);
        }
        assertNotNull(picker);
        assertEquals(1, context.assets.r(), 0);
        assertEquals(frame.t0() - 2 * bar.u0(), last, 0.01f);
        assertEquals("atlas/en/ui.atlas", AssetPaths.fontPath1);
        assertEquals(3, picker.buttons.m);

        TestGame.tap(picker.buttons.get(2));
        MainMenuScreen menu = (MainMenuScreen) context.getScreen();
        assertEquals("ru", LocaleUtils.savedLanguage());
        assertEquals("Магазин", menu.shopButton.n2().getText().toString());
        assertEquals(menu, context.screens.mainMenu);
    }

    @Test
    public void savedLanguageGoesStraightToTheMenuWithItsTexts() {
        MainMenuScreen menu = TestGame.menu("ua");
        assertEquals("atlas/ua/ui.atlas", AssetPaths.fontPath1);
        assertEquals("Магазин", menu.shopButton.n2().getText().toString());
        assertEquals("Щоденне колесо", menu.wheelButton.n2().getText().toString());
    }

    @Test
    public void aStoredBackgroundLoadsItsImageAndOpensTheMenu() {
        TestGame.reset();
        TestGame.store("background", 47);
        Store.putString("language", "en");
        MainMenuScreen menu = TestGame.start();
        assertTrue(menu.game.assets.isLoaded("background/game/game_2.jpg"));
    }
}
