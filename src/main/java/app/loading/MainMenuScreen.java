/*
 * Builds the main menu on the director stage: a GameScreen layer holding the HUD coin panel, plus
 * four buttons stacked one under another, each opening a window. The constructor registers the
 * menu in context.screens so that AppScreen.grant can update its coins. create must run before
 * updateCoins, since the HUD is made there. The shop, fox and tasks windows go on the director,
 * while the wheel goes on the upper window stage; every click builds a new window and keeps only
 * the latest one in its field.
 */
package app.loading;

import app.core.MainGame;
import app.cydafen.CydaFenScreen;
import app.game.tasks.TaskDayScreen;
import app.shop.ShopScreen;
import app.wheel.WheelScreen;

import calendar.CalendarDate;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;

import game.GameContext;
import game.GameScreen;

import gfx.ButtonAssets;

import hud.HudView;

import java.time.Instant;
import java.time.ZoneId;

import resources.AssetPaths;
import resources.LocaleUtils;

/** The main menu: the coins, and the buttons that open the shop, the daily wheel, the fox and the daily tasks. */
public class MainMenuScreen extends AppScreen {
    public final MenuContext menu;
    public final MainGame mainGame;
    public GameScreen gameScreen;
    public TextButton shopButton, wheelButton, foxButton, tasksButton;
    public ShopScreen shop;
    public WheelScreen wheel;
    public CydaFenScreen fox;
    public TaskDayScreen tasks;

    public MainMenuScreen(GameContext context) {
        super(context);
        // This happens in the constructor, so grant from any AppScreen can reach this menu as soon
        // as it exists.
        context.screens.mainMenu = this;
        menu = new MenuContext(context);
        mainGame = new MainGame(context);
    }

    @Override
    public void create() {
        super.create();
        // hud must exist before GameScreen is built, because GameScreen takes its coin panel.
        hud = new HudView(mainGame, director.getWidth());
        gameScreen = new GameScreen(hud.coinPanel);
        gameScreen.setSize(director.getWidth(), director.getHeight());
        // Places the panel 5 % from the left edge and one and a half panel heights below the top
        // edge.
        hud.coinPanel.setPosition(director.getWidth() * 0.05f, director.getHeight() - hud.coinPanel.getHeight() * 1.5f);
        director.addActor(gameScreen);

        // addButton needs gameScreen to be set already, since it adds each button to that layer.
        shopButton = addButton("menu_shop", 0, new Runnable() {
            public void run() {
                shop = new ShopScreen(director.getWidth(), director.getHeight(), menu, context);
                director.addActor(shop);
                shop.open();
            }
        });
        wheelButton = addButton("menu_wheel", 1, new Runnable() {
            public void run() {
                openWheel();
            }
        });
        foxButton = addButton("menu_fox", 2, new Runnable() {
            public void run() {
                fox = new CydaFenScreen(director.getWidth(), director.getHeight(), mainGame);
                director.addActor(fox);
                fox.open();
            }
        });
        tasksButton = addButton("menu_tasks", 3, new Runnable() {
            public void run() {
                // This window is added without an open call, so no fade-in runs, unlike the shop
                // and fox windows.
                tasks = new TaskDayScreen(director.getWidth(), director.getHeight(), MainMenuScreen.this, gameScreen);
                director.addActor(tasks);
            }
        });
    }

    private TextButton addButton(String key, int row, final Runnable open) {
        // The font is read from context.assets, not from the services manager that create loads.
        TextButton.TextButtonStyle style = ButtonAssets.newTextStyle(context.assets.get(AssetPaths.fontPath1, BitmapFont.class));
        TextButton button = new TextButton(LocaleUtils.get(key), style);
        // Rows stack downward by 1.5 button heights from 60 % of the stage height; on a 1280-tall
        // stage with 100-tall buttons, row 0 sits at 768 and row 3 at 318.
        button.setPosition((director.getWidth() - button.getWidth()) * 0.5f, director.getHeight() * 0.6f - row * button.getHeight() * 1.5f);
        button.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeListener.ChangeEvent event, Actor actor) {
                // ChangeListener fires when the button is clicked, which runs that window's
                // opener.
                open.run();
            }
        });
        gameScreen.addActor(button);
        return button;
    }

    /** Opens the wheel; on a day after the last stored spin it starts the day's spins first. */
    public void openWheel() {
        // The wheel goes on the window stage, which is drawn after director, so it covers the
        // menu.
        wheel = new WheelScreen(stage.getWidth(), stage.getHeight(), this);
        stage.addActor(wheel);
        // Zero is the default when no spin has been stored.
        long lastSpin = Gdx.app.getPreferences("wordconnect").getLong("KEY_LAST_WHEEL_SPIN_TIME", 0);
        // The stored milliseconds become a day in the device's time zone, e.g. a spin at 23:00
        // yesterday gives yesterday's date.
        CalendarDate lastDay = new CalendarDate(Instant.ofEpochMilli(lastSpin).atZone(ZoneId.systemDefault()).toLocalDate());
        // The zero check covers a player who has never spun. Otherwise a new day starts only when
        // the stored day is strictly before today on the context calendar, so a second open on the
        // same day skips onNewDay.
        if (lastSpin == 0 || lastDay.isBefore(context.calendar.today())) wheel.onNewDay();
        wheel.onWindowOpened();
    }

    public void updateCoins(int coins) {
        // hud is assigned in create, so this call needs create to have run.
        hud.coinPanel.setValue(coins);
    }
}
