/*
 * Builds a shop menu screen that sells two bundles, sheriff and cowboy, for coins. The constructor
 * loads fonts and the atlas from the asset manager, sizes the content group and builds label and
 * button styles. It then calls createShopItems, which stacks an icon, a title and a buy button for
 * each bundle below the header; the cowboy block is placed relative to the sheriff button. Each
 * buy listener checks the Wallet balance, deducts the price, refreshes the main menu coins, adds
 * food and saves it, and passes a ShopItem reward to the context. foodCount is shared between
 * loadProgress and these handlers, so purchases add to the value loadProgress loaded.
 */
package app.shop;

import app.loading.MenuContext;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;

import common.Wallet;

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

public class ShopScreen extends AbstractMenuScreen {

    /**
     * Each purchase overwrites this rather than adding to it: 3 after a sheriff purchase, 4 after
     * a cowboy purchase.
     */
    int bombCount;
    /**
     * Read from SaveData in loadProgress; each purchase adds 3 or 4 and saves the new total at
     * once.
     */
    int foodCount;
    Image sheriffIcon;  // Иконка для шерифа
    Image cowboyIcon;  // Иконка для ковбоя
    // Кнопки для шерифа и ковбоя и метки
    public TextButton sheriffBuyButton;
    public TextButton cowboyBuyButton;
    private Label sheriffTitle; //Текст для шерифа
    private Label cowboyTitle; //Текст для ковбоя

    /**
     * Multiplied by the content group width in the constructor, so it ends as 8% of that width,
     * e.g. 0.08 × 500 = 40.
     */
    private float scaleFactor = 0.08f;
    private float smoothing = 0.9f;
    /**
     * Fraction of the world height given to the content group, e.g. 0.7 × 800 = 560.
     */
    float layoutRatio = 0.7f;
    private float damping = 0.96f;
    GameContext game;
    /**
     * The price text and the amount deducted both read this field, so they always match; it is
     * unboxed when compared with the int balance.
     */
    private final Integer sheriffPrice = 400; //Цена для шерифа
    private final Integer cowboyPrice = 600; //Цена для ковбоя

    private Array<Actor> actorPool = new Array<>();
    private TextureAtlas atlas;
    // Стили для меток и цен
    private Label.LabelStyle labelStyle;
    TextButton.TextButtonStyle priceStyle;
    private float buttonWidth;   // базовый размер
    private float buttonSpacing; // десятая часть базового размера

    /**
     * Order matters: the label style, the group size and the price style must all exist before
     * createShopItems runs, because it reads them for text and for centering.
     */
    public ShopScreen(float worldWidth, float worldHeight, MenuContext context, GameContext game) {
        super(worldWidth, worldHeight, context);
        this.game = game;
        // Стиль меток
        labelStyle = new Label.LabelStyle(context.app.assets.get(AssetPaths.fontPath1, BitmapFont.class), ThemeColors.colorRaised);

        // Вычисляем размеры
        computeButtonWidth();
        // buttonWidth must be assigned before computeSpacing, which reads it; e.g. a unit of 80
        // gives a spacing of 8.
        buttonWidth = computeUnitSize();
        buttonSpacing = computeSpacing();
        Profile profile = context.app.profile;
        BoardRules.countFlags(profile != null && profile.isActive(), GameConfig.limitsByLocale.size() > 1);

        // вычисляем новый макет для группы
        float groupWidth  = worldWidth  * 0.9f;
        float groupHeight = worldHeight * layoutRatio;
        // The group is sized before any child is added, because createShopItems centers each child
        // on this width.
        contentGroup.setSize(groupWidth, groupHeight);

        // AssetManager.get throws if the atlas has not finished loading, so this screen must be
        // built after loading.
        atlas = context.app.assets.get(AssetPaths.atlasPath1, TextureAtlas.class);

        // Инициализация заголовка
        setTitle(LocaleUtils.get("shop_buster_title"));

        // Стиль кнопок Купить
        priceStyle = new TextButton.TextButtonStyle();
        priceStyle.font = context.app.assets.get(AssetPaths.fontPath1, BitmapFont.class);
        priceStyle.up = new TextureRegionDrawable(ItemAssets.buttonUp);
        priceStyle.down = new TextureRegionDrawable(ItemAssets.buttonDown);
        initLayout();

        // Обработчик кнопки "Назад"
        backButton.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeListener.ChangeEvent event, Actor actor) {
                playClickSound();
                // Disabling touch on the root blocks further taps while the screen closes; onEnter
                // and onExit enable it again.
                getStage().getRoot().setTouchable(Touchable.disabled);
                close(); // Возвращаемся назад
            }
        });

        // Масштабируем
        scaleFactor *= contentGroup.getWidth();

        // Создаем новые предметы
        createShopItems();
    }

    /**
     * Computes (countFlags + 1) units times 1.05; e.g. countFlags 2 with a unit of 80 gives 3 × 80
     * × 1.05 = 252.
     */
    private float computeButtonWidth() {
        return (BoardRules.countFlags(context.app.profile != null && context.app.profile.isActive(), GameConfig.limitsByLocale.size() > 1) + 1)
            * computeUnitSize()
            * 1.05f;
    }

    /**
     * One unit is the region's getRegionHeight() times 1.6. For example, 50 gives 80.
     */
    private float computeUnitSize() {
        return (ItemAssets.unitRegion.getRegionHeight() * 1.6f);
    }

    /**
     * Reads the buttonWidth field, so it gives 0 if called before that field is set; a width of 80
     * gives 8.
     */
    private float computeSpacing() {
        return buttonWidth * 0.1f;
    }

    /**
     * Each widget is created only while its field is null, so a repeated call keeps the existing
     * actors. Every widget is centered horizontally at (groupWidth − actorWidth) × 0.5, and its
     * vertical position is chained from the header or from the widget above it.
     */
    private void createShopItems() {
        // Инициализация изображений или текстов
        if (sheriffIcon == null) {
            sheriffIcon = new Image(ItemAssets.sheriffPuck);
            // For example, a group 500 wide and an icon 100 wide give x = 200.
            sheriffIcon.setX((contentGroup.getWidth() - sheriffIcon.getWidth()) * 0.5f);
            sheriffIcon.setY(header.getY() - (sheriffIcon.getHeight() * 1.1f));
            contentGroup.addActor(sheriffIcon);
        }
        // Инициализация "шериф"
        if (sheriffTitle == null) {
            sheriffTitle = new Label(LocaleUtils.get("title_sherif_puck"), labelStyle);
            sheriffTitle.setFontScale(1.1f);
            // Centers on the width times the font scale; a width of 120 at scale 1.1 gives 132, so
            // in a 500-wide group x = 184.
            sheriffTitle.setX((contentGroup.getWidth() - sheriffTitle.getWidth() * sheriffTitle.getFontScaleX()) * 0.5f);
            // Placed 2.48 label heights below the header, which puts it below the icon's top edge.
            sheriffTitle.setY(header.getY() - (sheriffTitle.getHeight() * 2.48f));
            contentGroup.addActor(sheriffTitle);
        }

        // Кнопка "Купить" для шерифа
        if (sheriffBuyButton == null) {
            sheriffBuyButton = new TextButton(LocaleUtils.format("price_puck", sheriffPrice), priceStyle);
            sheriffBuyButton.setOrigin(Align.center);
            sheriffBuyButton.getLabel().setFontScale(1.3f);
            sheriffBuyButton.getLabelCell().width(100f);
            sheriffBuyButton.setX((contentGroup.getWidth() - sheriffBuyButton.getWidth()) * 0.5f);
            // The button's bottom sits 10% of its height below the icon's bottom; e.g. icon y 300
            // and button height 60 give y 294.
            sheriffBuyButton.setY(sheriffIcon.getY() - (sheriffBuyButton.getHeight() * 0.1f));
            contentGroup.addActor(sheriffBuyButton);
            sheriffBuyButton.addListener(new ChangeListener() {
                @Override
                public void changed(ChangeListener.ChangeEvent event, Actor actor) {
                    // Логика покупки
                    // Проверяем наличие денег
                    int currentCoins = Wallet.getCoins();
                    // An exact balance is enough: 400 coins buys the bundle and leaves 0.
                    if (currentCoins >= sheriffPrice) {
                        currentCoins -= sheriffPrice;
                        Wallet.setCoins(currentCoins);
                        // The main menu shows the new balance without having to read the Wallet
                        // again.
                        game.screens.mainMenu.updateCoins(currentCoins);
                        bombCount = 3;
                        // The food total is saved right away, so it survives even if loadProgress
                        // reloads it later.
                        foodCount = foodCount + 3;
                        SaveData.saveFood(foodCount);
                        // The reward is 1 bomb, 2 bottles and 2 lightnings; it is handed to the
                        // context separately from the food counter.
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
                        // The sound plays only while BoardRules.musicEnabled is false, the same
                        // test used by playClickSound.
                        if (!BoardRules.musicEnabled) {
                            context.app.assets.get("sfx/\u0441ash.mp3", Sound.class).play(0.5f);
                        }
                    } else {
                        // Недостаточно средств для покупки
                        if (!BoardRules.musicEnabled) {
                            context.app.assets.get("sfx/found_before.mp3", Sound.class).play(0.5f);
                        }
                    }
                }
            });
        }

        if (cowboyIcon == null) {
            // Иконка для ковбоя
            cowboyIcon = new Image(ItemAssets.cowboyPuck);
            cowboyIcon.setX((contentGroup.getWidth() - cowboyIcon.getWidth()) * 0.5f);
            // Positioned from the sheriff button's Y, so moving the sheriff block moves the cowboy
            // block too.
            cowboyIcon.setY(sheriffBuyButton.getY() - (cowboyIcon.getHeight() * 1.1f));
            contentGroup.addActor(cowboyIcon);
        }
        if (cowboyTitle == null) {
            // Текст для ковбоя
            cowboyTitle = new Label(LocaleUtils.get("title_cowboy_puck"), labelStyle);
            cowboyTitle.setFontScale(1.1f);
            cowboyTitle.setX((contentGroup.getWidth() - cowboyTitle.getWidth() * cowboyTitle.getFontScaleX()) * 0.5f);
            // Uses the same 2.48 offset as the sheriff title, measured from the sheriff button
            // instead of the header.
            cowboyTitle.setY(sheriffBuyButton.getY() - (cowboyTitle.getHeight() * 2.48f));
            contentGroup.addActor(cowboyTitle);
        }

        // Кнопка "Купить" для ковбоя
        if (cowboyBuyButton == null) {
            cowboyBuyButton = new TextButton(LocaleUtils.format("price_puck", cowboyPrice), priceStyle);
            cowboyBuyButton.setOrigin(Align.center);
            cowboyBuyButton.getLabel().setFontScale(1.3f);
            cowboyBuyButton.getLabelCell().width(100f);
            cowboyBuyButton.setX((contentGroup.getWidth() - cowboyBuyButton.getWidth()) * 0.5f);
            cowboyBuyButton.setY(cowboyIcon.getY() - (cowboyBuyButton.getHeight() * 0.1f));
            contentGroup.addActor(cowboyBuyButton);
            cowboyBuyButton.addListener(new ChangeListener() {
                @Override
                public void changed(ChangeListener.ChangeEvent event, Actor actor) {
                    // Логика покупки
                    // Проверяем наличие денег
                    int currentCoins = Wallet.getCoins();
                    // Needs at least 600 coins; e.g. 650 leaves 50.
                    if (currentCoins >= cowboyPrice) {
                        currentCoins -= cowboyPrice;
                        Wallet.setCoins(currentCoins);
                        game.screens.mainMenu.updateCoins(currentCoins);
                        // The cowboy bundle gives 4 food and a reward of 2 bombs, 2 bottles and 3
                        // lightnings.
                        bombCount = 4;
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
                        if (!BoardRules.musicEnabled) {
                            context.app.assets.get("sfx/\u0441ash.mp3", Sound.class).play(0.5f);
                        }
                    } else {
                        // Недостаточно средств для покупки
                        if (!BoardRules.musicEnabled) {
                            context.app.assets.get("sfx/found_before.mp3", Sound.class).play(0.5f);
                        }
                    }
                }
            });
        }
    }

    @Override
    protected void onEnter() {
        super.onEnter();
        getStage().getRoot().setTouchable(Touchable.enabled);
        remove();
    }

    @Override
    protected void onExit() {
        super.onExit();
        getStage().getRoot().setTouchable(Touchable.enabled);
    }

    @Override
    public void loadProgress() {
        super.loadProgress();
        foodCount = SaveData.loadFood();
        System.out.println("Загруженая еда  " + foodCount);
    }

    /**
     * Public so that other code can play the same click; the back button listener uses it before
     * closing.
     */
    public void playClickSound() {
        if (!BoardRules.musicEnabled) {
            context.app.assets.get("sfx/button_click.mp3", Sound.class).play(0.5f);
        }
    }
}
