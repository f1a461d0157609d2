package app.shop;

import app.loading.MenuContext;

import b2.i_2;

import common.Wallet;

import d2.d_2;
import d2.g_2;
import d2.q_2;

import e2.l_2;

import k1.m_2;

import menu.AbstractMenuScreen;

import game.GameContext;

import items.ItemAssets;

import profile.Profile;

import resources.AssetPaths;
import resources.LocaleUtils;

import shop.ShopItem;

import storage.SaveData;

import game.ui.BoardRules;
import game.ui.GameConfig;
import game.ui.ThemeColors;

/**
 * Shop screen that sells two bundles, sheriff and cowboy, each paid in coins. Each purchase adds
 * to the stored food count and passes a ShopItem to the context.
 */
public class ShopScreen extends AbstractMenuScreen {

    int bombCount;
    int foodCount;
    d_2 sheriffIcon;  // Иконка для шерифа
    d_2 cowboyIcon;  // Иконка для ковбоя
    // Кнопки для шерифа и ковбоя и метки
    public q_2 sheriffBuyButton;
    public q_2 cowboyBuyButton;
    private g_2 sheriffTitle; //Текст для шерифа
    private g_2 cowboyTitle; //Текст для ковбоя

    private float scaleFactor = 0.08f;
    private float smoothing = 0.9f;
    float layoutRatio = 0.7f;
    private float damping = 0.96f;
    GameContext game;
    private final Integer sheriffPrice = 400; //Цена для шерифа
    private final Integer cowboyPrice = 600; //Цена для ковбоя

    private f2.a_2<b2.b_2> actorPool = new f2.a_2<>();
    private m_2 prefs;
    // Стили для меток и цен
    private g_2.a_2 labelStyle;
    q_2.a_2 priceStyle;
    private float buttonWidth;   // базовый размер
    private float buttonSpacing; // десятая часть базового размера

    public ShopScreen(float worldWidth, float worldHeight, MenuContext assets, GameContext game) {
        super(worldWidth, worldHeight, assets);
        this.game = game;
        // Стиль меток
        labelStyle = new g_2.a_2(assets.app.assets.p(AssetPaths.atlasPath1, k1.c_2.class), ThemeColors.colorRaised);

        // Вычисляем размеры
        computeButtonWidth();
        // This must be assigned before computeSpacing runs, because computeSpacing reads
        // buttonWidth. Called earlier, spacing would come out as 0.
        buttonWidth = computeUnitSize();
        buttonSpacing = computeSpacing();
        Profile profile = assets.app.profile;
        BoardRules.countFlags(profile != null && profile.isActive(), GameConfig.limitsByLocale.size() > 1);

        // вычисляем новый макет для группы
        float groupWidth  = worldWidth  * 0.9f;
        // The group takes 90% of the width and layoutRatio of the height. For example, a 1000x1600
        // world gives a 900x1120 group.
        float groupHeight = worldHeight * layoutRatio;
        contentGroup.e1(groupWidth, groupHeight);

        prefs = assets.app.assets.p(AssetPaths.fontPath1, m_2.class);

        // Инициализация заголовка
        setTitle(LocaleUtils.get("shop_buster_title"));

        // Стиль кнопок Купить
        priceStyle = new q_2.a_2();
        priceStyle.o = assets.app.assets.p(AssetPaths.atlasPath1, k1.c_2.class);
        priceStyle.a = new l_2(ItemAssets.buttonUp);
        priceStyle.b = new l_2(ItemAssets.buttonDown);
        initLayout();

        // Обработчик кнопки "Назад"
        backButton.Y(new e2.c_2() {
            @Override
            public void b(e2.c_2.a_2 event, b2.b_2 actor) {
                playClickSound();
                r0().j0().g1(i_2.disabled);
                close(); // Возвращаемся назад
            }
        });

        // Масштабируем
        scaleFactor *= contentGroup.t0();

        // Создаем новые предметы
        createShopItems();
    }

    /**
     * Width is (countFlags + 1) units plus 5%. For example, 2 flags and an 80 unit give 3 * 80 *
     * 1.05 = 252.
     */
    private float computeButtonWidth() {
        return (BoardRules.countFlags(context.app.profile != null && context.app.profile.isActive(), GameConfig.limitsByLocale.size() > 1) + 1)
            * computeUnitSize()
            * 1.05f;
    }

    /**
     * One unit is the region's b() times 1.6. For example, 50 gives 80.
     */
    private float computeUnitSize() {
        return (ItemAssets.unitRegion.b() * 1.6f);
    }

    /**
     * Spacing is a tenth of buttonWidth. For example, 80 gives 8.
     */
    private float computeSpacing() {
        return buttonWidth * 0.1f;
    }

    /**
     * Each widget is built only while its field is null, so repeated calls add no duplicates.
     * Widgets stack top-down, each placed under the previous one: header, sheriff icon, sheriff
     * button, cowboy icon, cowboy button. This order must be kept because each position reads the
     * widget above it.
     */
    private void createShopItems() {
        // Инициализация изображений или текстов
        if (sheriffIcon == null) {
            sheriffIcon = new d_2(ItemAssets.sheriffPuck);
            // Centres horizontally. For example, a 900 group and a 200 icon give x = 350.
            sheriffIcon.j1((contentGroup.t0() - sheriffIcon.t0()) * 0.5f);
            sheriffIcon.k1(header.w0() - (sheriffIcon.j0() * 1.1f));
            contentGroup.o1(sheriffIcon);
        }
        // Инициализация "шериф"
        if (sheriffTitle == null) {
            sheriffTitle = new g_2(LocaleUtils.get("title_sherif_puck"), labelStyle);
            sheriffTitle.x1(1.1f);
            // The title is scaled by 1.1, so centring uses the scaled width. For example, 900 and
            // 300 * 1.1 give x = 285.
            sheriffTitle.j1((contentGroup.t0() - sheriffTitle.t0() * sheriffTitle.q1()) * 0.5f);
            sheriffTitle.k1(header.w0() - (sheriffTitle.j0() * 2.48f));
            contentGroup.o1(sheriffTitle);
        }

        // Кнопка "Купить" для шерифа
        if (sheriffBuyButton == null) {
            sheriffBuyButton = new q_2(LocaleUtils.format("price_puck", sheriffPrice), priceStyle);
            sheriffBuyButton.T0(1);
            sheriffBuyButton.n2().x1(1.3f);
            sheriffBuyButton.o2().i(100f);
            sheriffBuyButton.j1((contentGroup.t0() - sheriffBuyButton.t0()) * 0.5f);
            sheriffBuyButton.k1(sheriffIcon.w0() - (sheriffBuyButton.j0() * 0.1f));
            contentGroup.o1(sheriffBuyButton);
            sheriffBuyButton.Y(new e2.c_2() {
                @Override
                public void b(e2.c_2.a_2 event, b2.b_2 actor) {
                    // Логика покупки
                    // Проверяем наличие денег
                    int currentCoins = Wallet.getCoins();
                    // This check uses the literal 400, while the button text shows sheriffPrice.
                    // The two must be changed together.
                    if (currentCoins >= 400) {
                        // Coins are saved first, then the main menu counter is refreshed with the
                        // same value.
                        currentCoins -= 400;
                        Wallet.setCoins(currentCoins);
                        game.screens.mainMenu.updateCoins(currentCoins);
                        bombCount = 3;
                        // Food adds to the value read in loadProgress. For example, 5 becomes 8.
                        // If loadProgress has not run yet, the count starts at 0.
                        foodCount = foodCount + 3;
                        SaveData.saveFood(foodCount);
                        final ShopItem shopItem = new ShopItem();
                        shopItem.bombs = 1;
                        shopItem.bottles = 2;
                        shopItem.lightnings = 2;
                        context.addReward(shopItem);
                        // Вывод в консоль
                        System.out.println("Сохраненная еда  " + foodCount);
                        System.out.println("Сохраненная бомбы  " + shopItem.bombs);
                        System.out.println("Сохраненная бутылки  " + shopItem.bottles);
                        System.out.println("Сохраненная молнии  " + shopItem.lightnings);
                        if (BoardRules.musicEnabled) {
                        } else {
                            context.app.assets.p("sfx/\u0441ash.mp3", f1.b_2.class).u(0.5f);
                        }
                    } else {
                        // Недостаточно средств для покупки
                        if (BoardRules.musicEnabled) {
                        } else {
                            context.app.assets.p("sfx/found_before.mp3", f1.b_2.class).u(0.5f);
                        }
                    }
                }
            });
        }

        if (cowboyIcon == null) {
            // Иконка для ковбоя
            cowboyIcon = new d_2(ItemAssets.cowboyPuck);
            cowboyIcon.j1((contentGroup.t0() - cowboyIcon.t0()) * 0.5f);
            cowboyIcon.k1(sheriffBuyButton.w0() - (cowboyIcon.j0() * 1.1f));
            contentGroup.o1(cowboyIcon);
        }
        if (cowboyTitle == null) {
            // Текст для ковбоя
            cowboyTitle = new g_2(LocaleUtils.get("title_cowboy_puck"), labelStyle);
            cowboyTitle.x1(1.1f);
            cowboyTitle.j1((contentGroup.t0() - cowboyTitle.t0() * cowboyTitle.q1()) * 0.5f);
            cowboyTitle.k1(sheriffBuyButton.w0() - (cowboyTitle.j0() * 2.48f));
            contentGroup.o1(cowboyTitle);
        }

        // Кнопка "Купить" для ковбоя
        if (cowboyBuyButton == null) {
            cowboyBuyButton = new q_2(LocaleUtils.format("price_puck", cowboyPrice), priceStyle);
            cowboyBuyButton.T0(1);
            cowboyBuyButton.n2().x1(1.3f);
            cowboyBuyButton.o2().i(100f);
            cowboyBuyButton.j1((contentGroup.t0() - cowboyBuyButton.t0()) * 0.5f);
            cowboyBuyButton.k1(cowboyIcon.w0() - (cowboyBuyButton.j0() * 0.1f));
            contentGroup.o1(cowboyBuyButton);
            cowboyBuyButton.Y(new e2.c_2() {
                @Override
                public void b(e2.c_2.a_2 event, b2.b_2 actor) {
                    // Логика покупки
                    // Проверяем наличие денег
                    int currentCoins = Wallet.getCoins();
                    // This check uses the literal 600, while the button text shows cowboyPrice.
                    // The two must be changed together.
                    if (currentCoins >= 600) {
                        currentCoins -= 600;
                        Wallet.setCoins(currentCoins);
                        game.screens.mainMenu.updateCoins(currentCoins);
                        bombCount = 4;
                        // Food grows by 4 here. For example, 5 becomes 9.
                        foodCount = foodCount + 4;
                        SaveData.saveFood(foodCount);
                        final ShopItem shopItem = new ShopItem();
                        shopItem.bombs = 2;
                        shopItem.bottles = 2;
                        shopItem.lightnings = 3;
                        context.addReward(shopItem);
                        // Вывод в консоль
                        System.out.println("Сохраненная еда  " + foodCount);
                        System.out.println("Сохраненная бомбы  " + shopItem.bombs);
                        System.out.println("Сохраненная бутылки  " + shopItem.bottles);
                        System.out.println("Сохраненная молнии  " + shopItem.lightnings);
                        if (BoardRules.musicEnabled) {
                        } else {
                            context.app.assets.p("sfx/\u0441ash.mp3", f1.b_2.class).u(0.5f);
                        }
                    } else {
                        // Недостаточно средств для покупки
                        if (BoardRules.musicEnabled) {
                        } else {
                            context.app.assets.p("sfx/found_before.mp3", f1.b_2.class).u(0.5f);
                        }
                    }
                }
            });
        }
    }

    @Override
    protected void onEnter() {
        super.onEnter();
        r0().j0().g1(i_2.enabled);
        K0();
    }

    @Override
    protected void onExit() {
        super.onExit();
        r0().j0().g1(i_2.enabled);
    }

    @Override
    public void loadProgress() {
        super.loadProgress();
        // Restores the stored food count so purchases add to it rather than overwrite it.
        foodCount = SaveData.loadFood();
        System.out.println("Загруженая еда  " + foodCount);
    }

    /**
     * The click sound plays at volume 0.5, and only while BoardRules.musicEnabled is false. The
     * purchase sounds follow the same rule.
     */
    public void playClickSound() {
        if (BoardRules.musicEnabled) {
        } else {
            context.app.assets.p("sfx/button_click.mp3", f1.b_2.class).u(0.5f);
        }
    }
}
