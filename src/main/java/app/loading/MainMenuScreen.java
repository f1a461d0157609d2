package app.loading;

import app.core.MainGame;
import app.cydafen.CydaFenScreen;
import app.game.tasks.TaskDayScreen;
import app.shop.ShopScreen;
import app.wheel.WheelScreen;

import calendar.CalendarDate;

import com.badlogic.gdx.Gdx;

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
    public d2.q_2 shopButton, wheelButton, foxButton, tasksButton;
    public ShopScreen shop;
    public WheelScreen wheel;
    public CydaFenScreen fox;
    public TaskDayScreen tasks;

    public MainMenuScreen(GameContext context) {
        super(context);
        context.screens.mainMenu = this;
        menu = new MenuContext(context);
        mainGame = new MainGame(context);
    }

    @Override
    public void create() {
        super.create();
        hud = new HudView(mainGame, director.k0());
        gameScreen = new GameScreen(hud.coinPanel);
        gameScreen.e1(director.k0(), director.i0());
        hud.coinPanel.X0(director.k0() * 0.05f, director.i0() - hud.coinPanel.j0() * 1.5f);
        director.S(gameScreen);

        shopButton = addButton("menu_shop", 0, new Runnable() {
            public void run() {
                shop = new ShopScreen(director.k0(), director.i0(), menu, context);
                director.S(shop);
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
                fox = new CydaFenScreen(director.k0(), director.i0(), mainGame);
                director.S(fox);
                fox.open();
            }
        });
        tasksButton = addButton("menu_tasks", 3, new Runnable() {
            public void run() {
                tasks = new TaskDayScreen(director.k0(), director.i0(), MainMenuScreen.this, gameScreen);
                director.S(tasks);
            }
        });
    }

    private d2.q_2 addButton(String key, int row, final Runnable open) {
        d2.q_2.a_2 style = ButtonAssets.newTextStyle(context.assets.p(AssetPaths.atlasPath1, k1.c_2.class));
        d2.q_2 button = new d2.q_2(LocaleUtils.get(key), style);
        button.X0((director.k0() - button.t0()) * 0.5f, director.i0() * 0.6f - row * button.j0() * 1.5f);
        button.Y(new e2.c_2() {
            @Override
            public void b(e2.c_2.a_2 event, b2.b_2 actor) {
                open.run();
            }
        });
        gameScreen.o1(button);
        return button;
    }

    /** Opens the wheel; on a day after the last stored spin it starts the day's spins first. */
    public void openWheel() {
        wheel = new WheelScreen(stage.getWidth(), stage.getHeight(), this);
        stage.addActor(wheel);
        long lastSpin = Gdx.app.getPreferences("wordconnect").getLong("KEY_LAST_WHEEL_SPIN_TIME", 0);
        CalendarDate lastDay = new CalendarDate(Instant.ofEpochMilli(lastSpin).atZone(ZoneId.systemDefault()).toLocalDate());
        if (lastSpin == 0 || lastDay.isBefore(context.calendar.today())) wheel.onNewDay();
        wheel.onWindowOpened();
    }

    public void updateCoins(int coins) {
        hud.coinPanel.setValue(coins);
    }
}
