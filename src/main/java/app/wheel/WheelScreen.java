/*
 * Runs a daily prize wheel in a window over the board. The spin button spends one of up to five
 * daily spins: the first spin of the day is free, and later ones play a rewarded video when one is
 * loaded. finishSpin decrements and stores the count and the spin time, then hands over to the
 * WheelView. The spinRunnable given to that view opens a dimmed overlay where a chain of scene2d
 * actions plays out the pointer, light rays, glow, particles and the reward icon with its label. A
 * tap on the overlay grants the revealed reward and resets the window, switching to a
 * come-back-tomorrow message at zero spins. Stage input stays off while these animations run, and
 * overlay actors are built once and reused on later spins.
 */
package app.wheel;

import app.loading.AppScreen;
import app.loading.LevelScreen;

import app.easing.Easing;

import assets.ButtonImages;
import assets.ItemAssets;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener.ChangeEvent;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Pools;
import com.badlogic.gdx.utils.TimeUtils;

import effects.Sparkle;

import game.ui.BoardRules;
import game.ui.ThemeColors;

import screens.BaseScreen;

import resources.AssetPaths;
import resources.LocaleUtils;

import shop.ShopItem;

import storage.SpinStore;

import util.AdListener;
import util.Animations;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.alpha;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.delay;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.fadeIn;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.fadeOut;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.forever;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.moveTo;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.parallel;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.run;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.scaleTo;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence;

public class WheelScreen extends BaseScreen {
    private WheelView wheel;
    /**
     * Remaining spins for the day: onNewDay sets 5, each finished spin takes one, and 5 also marks
     * that no spin has been used yet, which makes the next spin free.
     */
    private int spinsLeft;
    private Image tomorrowImage;
    private Label spinLabel;
    private TextButton spinButton;
    private Image rewardIcon;
    private Label.LabelStyle labelStyle;
    private Group wheelGroup;
    private Color tintColor;
    private Group wheelRoot;
    private Image glow;
    private Array<Image> sparkles;
    private Array<Sparkle> particles;
    private Image wheelBackground;
    private Image pointer;
    private Group tapHintGroup;
    private Label tapLabel;
    /**
     * Fraction of the wheel background height used as the resting height of the pointer, the glow,
     * the reward icon and the base of the light rays.
     */
    float iconRatio = 0.4f;
    private Image adIcon;
    long lastSpinTime;

    /**
     * Called once the rewarded video ends; the spin is only spent when the video reports success,
     * so a failed or skipped video leaves the count unchanged.
     */
    private AdListener adListener = new AdListener() {///слушатель видео рекламы
        @Override
        public void onResult(boolean success) {///результат
            if (success)
                finishSpin();
        }
    };

    /**
     * Handed to WheelView as its only callback from this class; running it opens or reopens the
     * dimmed reward overlay and starts the intro animation once the fade-in ends.
     */
    private Runnable spinRunnable = new Runnable() {
        @Override
        public void run() {
            if (wheelGroup == null) {
                ///затемняющий слой поверх экрана
                wheelGroup = new Group();
                wheelGroup.setSize(getWidth(), getHeight());
                // Because the group fills the screen before scaling, the offsets below place the
                // enlarged group. With width 1000, x = (1000 - 1300) * 0.5 = -150, so it stays
                // centred horizontally; with height 1000, y = (1000 - 1300) * 0.3 = -90, so it
                // sits slightly low.
                wheelGroup.setScale(1.3f); /// увелечение
                wheelGroup.setX((getWidth() - wheelGroup.getWidth() * wheelGroup.getScaleX()) * 0.5f); /// сдвиг по центру
                wheelGroup.setY((getHeight() - wheelGroup.getHeight() * wheelGroup.getScaleY()) * 0.3f);
                wheelGroup.getColor().a = 0; /// alfa
                addActor(wheelGroup);

                Image image = new Image(ItemAssets.overlay); //подложка фона
                image.setWidth(wheelGroup.getWidth());
                image.setHeight(wheelGroup.getHeight());
                tintColor = Pools.obtain(Color.class);
                tintColor.set(0, 0, 0, 0.8f); /// полупрозрачный чёрный (тень)
                image.setColor(tintColor);
                wheelGroup.addActor(image);

            } else {
                // showTapToCollect adds tapListener again on every spin, so it is removed here
                // first; otherwise one tap would award the prize more than once.
                wheelGroup.removeListener(tapListener);
            }
            ///группа дейстий
            wheelGroup.addAction(new SequenceAction(fadeIn(0.2f), Actions.run(new Runnable() {
                @Override
                public void run() {
                    showWheelIntro();
                }
            })));
        }
    };

    public WheelScreen(float width, float height, AppScreen game) {
        super(width, height, game);
        // The board underneath stops taking input while this window exists.
        if (game instanceof LevelScreen)
            ((LevelScreen) game).disableInput();
        // The window is tall enough for the button's nine-patch plus one and a half frame heights.
        root.setSize(width * 0.8f, ButtonImages.up.getTotalHeight() + ItemAssets.frame.getRegionHeight() * 1.5f); ///размер основного окна
        buildContent();

        closeButton.setScale(1.0f);
        closeButton.addListener(new ChangeListener() {///слушатель кнопки закрыть
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                playButtonSound(); /// звук
                // Input stays off from here until whatever onHide leads to turns the stage root
                // touchable again.
                getStage().getRoot().setTouchable(Touchable.disabled);
                onHide();
            }
        });




        wheel = new WheelView(spinRunnable, game.services.assets); ///колесо
        wheel.setX((root.getWidth() - wheel.getWidth()) * 0.5f); /// по центру
        wheel.setY((root.getHeight() - wheel.getHeight()) * 0.5f);
        wheel.setOrigin(Align.center);
        root.addActor(wheel); ///// место расположения колеса
        ////свойства кнопки
        TextButton.TextButtonStyle style = new TextButton.TextButtonStyle();
        style.font = game.services.assets.get(AssetPaths.fontPath1, BitmapFont.class);
        style.fontColor = ThemeColors.colorButtonText;
        style.up = new NinePatchDrawable(ButtonImages.up); /// состояния кнопки
        style.down = new NinePatchDrawable(ButtonImages.down);
        style.disabled = new NinePatchDrawable(ButtonImages.disabled);


        spinButton = new TextButton(LocaleUtils.get("spin_btn_label"), style);
        spinButton.getLabel().setFontScale(0.9f);///маштаб панели текста
        // The button is 70% of the wheel's width and sits 2% of the screen height above the
        // window's bottom edge.
        spinButton.setWidth(wheel.getWidth() * 0.7f);
        spinButton.setX((root.getWidth() - spinButton.getWidth()) * 0.5f);
        spinButton.setY(getHeight() * 0.02f);///сдвиг кнопки с центра
        spinButton.setOrigin(Align.center);///центр кнопки
        root.addActor(spinButton);
        spinButton.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                playButtonSound();
                onSpinButtonClicked();
            }
        });
    }


    ///анимация стрелки колеса
    private void startWheelSpin() {

        pointer.addAction(moveTo(pointer.getX(), wheelGroup.getHeight(), 0.3f, Interpolation.sineIn));  ///конечное положение стрелы
        wheelRoot.addAction(scaleTo(1.0f, 1.0f, 0.1f, Interpolation.sineIn));
        setupLights();
        if (!BoardRules.musicEnabled)
            game.services.assets.get("sfx/wheel_spin.mp3", Sound.class).play(1); //звук вращения


    }
    ///анимация вспышки
    private void setupLights() {
        if (sparkles == null) {
            sparkles = new Array<Image>();
            TextureRegionDrawable region = new TextureRegionDrawable(ItemAssets.lightRay);
            for (int i = 0; i < 25; i++) {
                final Image image = new Image(region);
                image.setOrigin(Align.bottom);
                image.setX(wheelBackground.getX() + (wheelBackground.getWidth() - image.getWidth()) * 0.5f);
                image.setY(wheelBackground.getY() + wheelBackground.getHeight() * iconRatio * 1.3f);
                wheelRoot.addActor(image);
                sparkles.add(image);
            }
        }
        for (int i = 0; i < sparkles.size; i++) {
            final Image image = sparkles.get(i);
            // Each ray starts tilted by +51 or -51 degrees. The endless rotation first turns by
            // the opposite amount and then back, so a ray starting at 51 swings 51 to 0 to 51,
            // never crossing to the other side.
            final float n = MathUtils.randomBoolean() ? 51f : -51f;
            final float negAngle = -1f * n;
            image.setRotation(n);
            image.setScaleY(MathUtils.random(1.0f, 1.8f));
            image.getColor().a = 0;
            image.setVisible(true);
            // Rays appear one after another, 0.1 s apart, so the last of the 25 shows after 2.4 s.
            // The endless rotate and flicker actions are only added once a ray is visible, and
            // resetAfterSpin clears them so they do not stack up across spins.
            image.addAction(new SequenceAction(delay(i * 0.1f), alpha(MathUtils.random(0.4f, 0.8f)), run(new Runnable() {
                @Override
                public void run() {
                    image.addAction(forever(sequence(Actions.rotateBy(negAngle, MathUtils.random(2.0f, 3.0f)), Actions.rotateBy(n, MathUtils.random(2.0f, 3.0f)))));
                    image.addAction(forever(sequence(delay(MathUtils.random(0.5f, 1.5f)), fadeOut(0.5f), delay(MathUtils.random(0.5f, 1.0f)), alpha(MathUtils.random(0.4f, 0.8f), 0.5f))));
                }
            })));
        }
        if (glow == null) {///свечение
            glow = new Image(ItemAssets.glow);
            wheelRoot.addActor(glow);
        } else
            glow.setVisible(true);
        glow.setY(wheelBackground.getY() + wheelBackground.getHeight() * iconRatio);
        setupRewardIcon();
        if (particles == null) {
            particles = new Array<Sparkle>();
            for (int i = 0; i < 10; i++) {
                // Each particle covers the full width of wheelRoot and twice its height, starting
                // at the background's bottom edge.
                final Sparkle particle = new Sparkle(0, wheelBackground.getY(), wheelRoot.getWidth(), wheelRoot.getHeight() * 2);
                particle.setName("s");
                wheelRoot.addActor(particle);
                particles.add(particle);
            }
        }
        for (Sparkle particle : particles) {
            particle.active = true;
            particle.setVisible(true);
        }
    }
    ///анимация иконки награды
    private void setupRewardIcon() {
        if (rewardIcon == null) {
            rewardIcon = new Image(wheel.regions.get(wheel.currentReveal.kind));
            wheelRoot.addActor(rewardIcon);
        } else {
            final Drawable region = wheel.regions.get(wheel.currentReveal.kind);
            rewardIcon.setDrawable(region);
            // On reuse, the icon is resized to the new drawable's minimum size, so rewards with
            // images of different sizes still centre correctly below.
            rewardIcon.setSize(region.getMinWidth(), region.getMinHeight());
            rewardIcon.setVisible(true);
        }

        rewardIcon.setOrigin(Align.bottom);
        rewardIcon.setScale(0);
        rewardIcon.setX((wheelRoot.getWidth() - rewardIcon.getWidth()) * 0.5f);
        rewardIcon.setY(wheelRoot.getHeight() * iconRatio);


        // moveTo has no duration here, so the icon jumps to 80% of the group height at once after
        // the 0.3 s delay. Scaling from the bottom origin then grows it from 0 to full size over
        // 0.5 s.
        rewardIcon.addAction(new SequenceAction(delay(0.3f), parallel(moveTo(rewardIcon.getX(), wheelRoot.getHeight() * 0.8f), scaleTo(1, 1, 0.5f, Easing.popIn))));
        // Same lazy setup as in showSpinTomorrow; whichever runs first creates spinLabel and the
        // shared labelStyle.
        if (spinLabel == null) {
            labelStyle = new Label.LabelStyle();
            labelStyle.font = game.services.assets.get(AssetPaths.fontPath2, BitmapFont.class);
            Sprite sprite = new Sprite(ItemAssets.labelBackground);
            sprite.setColor(ThemeColors.colorTrack);
            labelStyle.background = new SpriteDrawable(sprite);
            labelStyle.fontColor = ThemeColors.colorTrack;
            spinLabel = new Label(" ", labelStyle);
            spinLabel.setAlignment(Align.center);
            wheelRoot.addActor(spinLabel);
        } else
            spinLabel.setVisible(true);
        spinLabel.setX((wheelRoot.getWidth() - spinLabel.getWidth()) * 0.5f);
        spinLabel.setY(rewardIcon.getY());
        spinLabel.setText(wheel.currentReveal.label);
        spinLabel.setVisible(true);
        // The label starts at the icon's height and bounces down to 20% of the group height below
        // wheelRoot's bottom over one second.
        spinLabel.addAction(moveTo(spinLabel.getX(), -wheelRoot.getHeight() * 0.2f, 1, Interpolation.bounceOut));
        showTapToCollect();
    }
    ///надпись «нажмите, чтобы забрать»
    private void showTapToCollect() {
        // The prompt waits a second so the icon and label animations have begun. This is where the
        // tap listener is attached and stage input comes back, after finishSpin turned it off.
        wheelGroup.addAction(sequence(delay(1), run(new Runnable() {
            @Override
            public void run() {
                if (tapLabel == null) {
                    Label.LabelStyle style = new Label.LabelStyle();
                    style.fontColor = ThemeColors.colorBadge;
                    style.font = game.services.assets.get(AssetPaths.fontPath2, BitmapFont.class);
                    tapLabel = new Label(LocaleUtils.get("tap_to_collect"), style);
                    tapHintGroup = new Group();
                    tapHintGroup.addActor(tapLabel);
                    tapHintGroup.setSize(tapLabel.getWidth(), tapLabel.getHeight());
                    tapHintGroup.setOrigin(Align.center);
                    tapHintGroup.setX((wheelGroup.getWidth() - tapHintGroup.getWidth()) * 0.5f);
                    tapHintGroup.setY(wheelGroup.getHeight() * 0.15f); ///расстояние от края обводки
                    wheelGroup.addActor(tapHintGroup);
                    // The pulse is attached only when the group is created; later spins just make
                    // the label visible again.
                    Animations.pulse(tapHintGroup);
                } else {
                    tapLabel.setVisible(true);
                }
                wheelGroup.addListener(tapListener);
                getStage().getRoot().setTouchable(Touchable.enabled);
            }
        })));
    }
    /**
     * Attached to the whole dimmed overlay, so a tap anywhere on it collects the prize.
     */
    InputListener tapListener = new InputListener() {  ///слушатель нажатия в виджете наград
        @Override
        public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) { //когда палец прикоснулся к сенсорному экрану устройства
            // Returning true claims the touch, which scene2d requires before it delivers the
            // matching touchUp.
            return true;
        }

        @Override
        public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
            // Input is switched off before awarding, so a second tap cannot grant the reward
            // twice; resetAfterSpin turns it back on.
            getStage().getRoot().setTouchable(Touchable.disabled);
            awardPrize(); /// выдача награды
        }
    };
///надпись «крутите завтра»
    private void showSpinTomorrow() {
        tomorrowImage = new Image(ItemAssets.spinTomorrow);

        if (wheelRoot == null) {
            wheelRoot = new Group();
        }
        if (spinLabel == null) {
            labelStyle = new Label.LabelStyle();
            labelStyle.font = game.services.assets.get(AssetPaths.fontPath2, BitmapFont.class);
            Sprite sprite = new Sprite(ItemAssets.labelBackground);
            sprite.setColor(ThemeColors.colorTrack);
            labelStyle.background = new SpriteDrawable(sprite);
            labelStyle.fontColor = ThemeColors.colorTrack;
            spinLabel = new Label(" ", labelStyle);
            spinLabel.setAlignment(Align.center);
            wheelRoot.addActor(spinLabel);
        } else
            spinLabel.setVisible(true);
        wheel.setVisible(false);
        spinButton.setVisible(false);
        // The label may still belong to wheelRoot from the reward animation; it is detached here
        // and re-added to root below with a plain style without a background.
        spinLabel.remove();
        labelStyle.background = null;
        Label.LabelStyle style = new Label.LabelStyle();
        style.font = game.services.assets.get(AssetPaths.fontPath1, BitmapFont.class);
        style.fontColor = ThemeColors.colorLabel;
        spinLabel.setStyle(style);
        spinLabel.setText(LocaleUtils.get("spin_tomorrow"));
        spinLabel.setWidth(root.getWidth() * 0.8f);
        spinLabel.setWrap(true);
        spinLabel.setAlignment(Align.center);
        spinLabel.setX((root.getWidth() - spinLabel.getWidth()) * 0.5f);
        spinLabel.setY((root.getHeight() - spinLabel.getHeight()) * 0.49f); ///коэфициент положения текстового лейбла
        // Alpha is zeroed before the 0.3 s fade-in so the message does not flash at full opacity
        // first.
        spinLabel.getColor().a = 0;
        spinLabel.setVisible(true);
        spinLabel.addAction(fadeIn(0.3f));


        lastSpinTime = Gdx.app.getPreferences("wordconnect").getLong("KEY_LAST_WHEEL_SPIN_TIME", 0); //загружаем время вращения
        tomorrowImage.setX((root.getWidth() - tomorrowImage.getWidth()) * 0.5f);
        tomorrowImage.setY((root.getHeight() - tomorrowImage.getHeight()) * 0.5f);
        root.addActor(tomorrowImage);
        root.addActor(spinLabel);
    }
    ///использование попытки вращения
    private void finishSpin() {
        getStage().getRoot().setTouchable(Touchable.disabled);
        spinsLeft--;
        saveLastSpinTime();
        saveSpinCount();
        // While the close button is disabled, onBack swallows the back key, so the window cannot be
        // left in the middle of a spin.
        closeButton.setDisabled(true);
        spinButton.setDisabled(true); ///кнопка недоступна
        // Hands control to the WheelView; spinRunnable is what brings the overlay back into this
        // class.
        wheel.resetAfterSpin();

    }

    /**
     * Stores the current wall-clock time in milliseconds under KEY_LAST_WHEEL_SPIN_TIME. flush
     * writes the preferences out right away.
     */
    private void saveLastSpinTime() {
        Preferences prefs = Gdx.app.getPreferences("wordconnect");
        prefs.putLong("KEY_LAST_WHEEL_SPIN_TIME", TimeUtils.millis());
        prefs.flush();
    }
///сброс камней и стрелки после оборота
    private void resetAfterSpin() {
        wheelGroup.addAction(sequence(fadeOut(0.3f), run(new Runnable() {
            @Override
            public void run() {
                for (Sparkle particle : particles) {
                    particle.active = false;
                    // clear removes the endless actions set up in setupLights, which would
                    // otherwise keep running on hidden actors and pile up on the next spin.
                    particle.clear();
                    particle.setVisible(false);
                }

                for (Image image : sparkles) {
                    image.clear();
                    image.setVisible(false);
                }
                if (tapLabel != null) {
                    tapLabel.clear();
                    tapLabel.setVisible(false);
                }

                rewardIcon.setVisible(false);
                spinLabel.setVisible(false);
                glow.setVisible(false);
                closeButton.setDisabled(false);
                // The spin button stays disabled from finishSpin unless spins remain, because
                // updateSpinAgainLabel only re-enables it when spinsLeft is above zero.
                updateSpinAgainLabel();
                if (spinsLeft == 0)
                    showSpinTomorrow();
                wheelGroup.setVisible(false);
                getStage().getRoot().setTouchable(Touchable.enabled);
            }
        })));
    }
//награды
    private void awardPrize() {
        final RevealEntry currentReveal = wheel.currentReveal;
        final ShopItem item = new ShopItem();
        if (currentReveal.kind == RevealKind.COINS) {
            item.coins = currentReveal.amount;
        } else if (currentReveal.kind == RevealKind.SINGLE_RANDOM_REVEAL) {
            item.singleRandomReveals = currentReveal.amount;
        } else if (currentReveal.kind == RevealKind.FINGER_REVEAL) {
            item.fingerReveals = currentReveal.amount;
        } else if (currentReveal.kind == RevealKind.MULTI_RANDOM_REVEAL) {
            item.multiRandomReveals = currentReveal.amount;
        } else if (currentReveal.kind == RevealKind.ROCKET_REVEAL) {
            item.rocketReveals = currentReveal.amount;
        }
        game.grant(item);
        resetAfterSpin();
    }
///нажатие кнопки вращения
    private void onSpinButtonClicked() {
        // The spin goes ahead without an ad when it is the first of the day (count still 5), when
        // no ad service exists, or when no video is loaded. Otherwise a loaded video must finish
        // successfully first.
        if (spinsLeft == 5 || game.services.ads == null || !game.services.ads.isLoaded()) {
            finishSpin();
        } else {
            if (game.services.ads.isBusy()) {
                game.showToast(LocaleUtils.get("no_video"));
                // Nothing was disabled on this path, so the close button is just kept usable after
                // the toast.
                closeButton.setDisabled(false);
            } else {
                game.services.ads.show(adListener);
            }
        }

    }

    ///анимация появления колеса наград
    private void showWheelIntro() {
        if (wheelRoot == null) {
            wheelRoot = new Group();
            wheelGroup.addActor(wheelRoot);
        } else {
            wheelGroup.setVisible(true);
            // When the overlay is reused, the group is made visible again and its alpha forced to
            // 1, since resetAfterSpin left it hidden and faded out.
            wheelGroup.getColor().a = 1;
        }
        if (wheelBackground == null) {
            wheelBackground = new Image(ItemAssets.wheelBackground);
            wheelRoot.setSize(wheelBackground.getWidth(), wheelBackground.getHeight());
            wheelRoot.setX((wheelGroup.getWidth() - wheelRoot.getWidth()) * 0.5f);
            wheelRoot.addActor(wheelBackground);
        }
        // Reset on every spin because the previous intro moved wheelRoot away from this starting
        // height.
        wheelRoot.setY(wheelGroup.getHeight() * 0.3f); ///расположение анимируемого колеса относительно фона   0.3

        if (pointer == null) {
            pointer = new Image(ItemAssets.pointer);
            pointer.setX((wheelBackground.getWidth() - pointer.getWidth()) * 0.5f);
            wheelRoot.addActor(pointer);
        }
        pointer.setY(wheelBackground.getHeight() * iconRatio); //точка колеса  iconRatio
        wheelRoot.addAction(new SequenceAction(delay(0.3f), scaleTo(1, 0.7f, 0.2f),
                parallel(moveTo(wheelRoot.getX(), (wheelGroup.getHeight() - wheelRoot.getHeight()) * 0.4f, 0.15f, Interpolation.sineIn), scaleTo(1, 1.5f, 0.15f, Interpolation.sineIn)),
                delay(0.1f), run(new Runnable() {
                    @Override
                    public void run() {///вращение
                        startWheelSpin();
                    }
                })));
    }

    public void onWindowOpened() {
        // The stored count goes both to spinsLeft and to BoardRules.totalStars. Zero shows the
        // tomorrow message, and 1 to 4 show the spin-again text. At 5 the button keeps its initial
        // label, and a negative count changes nothing, since updateSpinAgainLabel needs a positive
        // value.
        spinsLeft = BoardRules.totalStars=SpinStore.load(); //загружаем количество вращений из памяти
        System.out.println("Загрузка спина после открытие окна  " + spinsLeft);
        if (spinsLeft == 0)
            showSpinTomorrow();
        else if (spinsLeft <= 4) {
            updateSpinAgainLabel();
        }
    }

    /**
     * Only resets and stores the count; labels already on screen are not refreshed here.
     */
    public void onNewDay() { // метод для сброса счетчика вращений на новый день
        spinsLeft = 5;
        System.out.println("попытки в начале дня  " + spinsLeft);
        SpinStore.save(spinsLeft);
        System.out.println("Сохранение спина первый запуск суток  " + spinsLeft);
    }

    /**
     * Writes spinsLeft through SpinStore. finishSpin calls this right after decrementing.
     */
    public void saveSpinCount() {
        SpinStore.save(spinsLeft);
        System.out.println("Сохранение спина после клика  " + spinsLeft);
    }

    @Override
    public void onHide() {
        // Closing with the full count still stores the current time as the last spin time, even
        // though no spin was used.
        if (spinsLeft == 5)
            saveLastSpinTime();
        super.onHide();
    }

    @Override
    protected void onShow() {
        super.onShow();
        // tintColor came from Pools in spinRunnable and is returned to the pool here; it is only
        // set once the overlay has been opened.
        if (tintColor != null)
            Pools.free(tintColor);
        getStage().getRoot().setTouchable(Touchable.enabled);
        setVisible(false);
        if (game instanceof LevelScreen) /// проверяет, является ли game экземпляром класса LevelScreen
        {
            ((LevelScreen) game).showBoard();
        }
        // This window hides itself and asks the game to switch to the screen given by
        // getNextScreen.
        game.setScreen(getNextScreen());

    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
        Color color = getColor();
        // After the window draws, the batch tint is reset to this actor's colour with alpha forced
        // to 1, so later draws on the same batch do not inherit the window's fade.
        batch.setColor(color.r, color.g, color.b, 1.0f);

    }

    //текст в кнопке Крутить
    public void updateSpinAgainLabel() {
        if (spinsLeft > 0) {
            if (adIcon == null && game.services.ads != null && game.services.ads.isLoaded()) {
                adIcon = new Image(ItemAssets.videoIcon);
                adIcon.setScale(0.9f);
                adIcon.setX(spinButton.getWidth() * 0.1f);
                adIcon.setY((spinButton.getHeight() - adIcon.getHeight()) * 0.5f);
                spinButton.addActor(adIcon);
            }
            spinButton.setText(" " + LocaleUtils.format("spin_again", spinsLeft));
            spinButton.setDisabled(false);
        }
    }

    @Override
    public boolean onBack() {
        // A disabled close button means a spin is in progress, so the key is reported as handled;
        // otherwise the base screen decides.
        if (closeButton.isDisabled())
        {
              return true;
        }
        return super.onBack();
    }

    /**
     * Plays the click sound at half volume, depending on BoardRules.musicEnabled.
     */
    public void playButtonSound() {
        if (!BoardRules.musicEnabled)
            game.services.assets.get("sfx/button_click.mp3", Sound.class).play(0.5f);
    }

}
