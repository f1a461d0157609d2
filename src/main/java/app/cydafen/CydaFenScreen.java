/*
 * A popup where the player spends stored food on a fox and, on every tenth feeding, gets a
 * prize-wheel round. The feed button raises levelFood toward levelTarget and lowers foodLeft; both
 * are written to SaveData after each press, and each meal also goes through a date check that can
 * zero the daily counters. When levelFood is already 9, startSpinRound rolls a prize, fades in a
 * dimmed wheelRoot and chains showWheel, spinWheel, animateWheel, showPrize and showTapHint
 * through queued actions. After that, a tap grants the prize as a ShopItem and hideWheel hides the
 * wheel's parts so the next round can reuse them. Alongside this, an inner actor spawns and moves
 * glow particles from an emitter image on every draw.
 */
package app.cydafen;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RepeatAction;
import com.badlogic.gdx.scenes.scene2d.actions.RotateByAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Pools;

import game.ui.BoardRules;
import game.ui.ThemeColors;

import app.wheel.RevealEntry;
import app.wheel.RevealKind;

import app.anim.Animations;
import app.core.AppBase;
import app.core.MainGame;
import app.easing.Easing;
import app.effects.GlowParticle;
import app.pools.ParticlePools;
import app.popup.Popup;
import app.sprites.Particle;

import gfx.ButtonAssets;

import hud.HudView;

import items.ItemAssets;

import resources.AssetPaths;
import resources.LocaleUtils;

import shop.ShopItem;

import storage.SaveData;

import widgets.EffectActor;
import widgets.ProgressBar;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Iterator;

public class CydaFenScreen extends Popup {
    /**
     * Meals recorded for the current day; recordMeal increments it and checkDailyReset can zero it
     * in SaveData.
     */
    int savedFood;
    String todayDate;
    String savedDate;
    int launchCount;
    private Label wordList;
    public TextButton feedButton;
    /**
     * Feedings counted toward levelTarget; the tenth press starts a wheel round and resets it to 0
     * instead of reaching 10.
     */
    int levelFood;
    /**
     * Divisor for the progress fraction; refreshCounts sets it to 10, and until then it is 0.
     */
    int levelTarget;

    private GameState game;

    private Group wheelRoot;
    private Image leftRays;
    private Image rightRays;
    private RotateByAction leftSpin;

    private RotateByAction rightSpin;
    private RepeatAction leftSpinAction;
    private RepeatAction rightSpinAction;
    private ParticleLayer particles;
    private Group particleGroup;

    /**
     * Live glow particles; ParticleLayer adds one per draw until seven exist, then respawns
     * existing ones instead of adding more.
     */
    private Array<GlowParticle> particleList = new Array<>();

    private Image emitter;
    private Image foxImage;



    private MainGame gameHost;
    private Label collectedLabel;
    private Label foxTitle;
    private ProgressBar counterPlate;
    public HudView hud;
    private Label.LabelStyle labelStyle;
    private Image glow;
    private Group tapGroup;
    private Array<Image> sparkles;
    private Array<EffectActor> collectibles;
    private Label tapLabel;
    private Label rewardLabel;
    private Image prizeImage;
    private Color dimOverlay;
    private Image wheelImage;

    /**
     * Fraction of the wheel's height used as the base height for the pointer, sparkles, glow and
     * prize icon.
     */
    float wheelOffset=0.4f;
    private Image pointerImage;
    private Group wheelGroup;


    /**
     * Food units the player can still give; each successful press lowers it by one and
     * saveFoodLeft persists it.
     */
    int foodLeft;

    public CydaFenScreen(float width, float height, AppBase game) {
        super(width, height, game);
        gameHost = (MainGame) game;

        // The inner content area is 80% of the popup's width and 70% of its height, and every
        // child below is laid out against it.
        content.setSize(width * 0.8f, height * 0.7f);

        hud = new HudView(game, this.getWidth());

        final Label.LabelStyle fontStyle = new Label.LabelStyle(game.assets.manager.get(AssetPaths.fontPath1, BitmapFont.class), ThemeColors.colorPanel);

        setTitle(LocaleUtils.get("text_fox_zaglav"));

        createCloseButton();
        closeButton.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeListener.ChangeEvent event, Actor target) {
                    playClickSound();
                    // Input for the whole stage is switched off while the popup closes so nothing
                    // else is tapped meanwhile; onShow and onHide switch it back on.
                    getStage().getRoot().setTouchable(Touchable.disabled);
                    close();

            }
        });

        //zaglav for counter platform
        counterPlate = new ProgressBar(ItemAssets.progressBackground, ItemAssets.progressFill);
        counterPlate.setOrigin(Align.center);
        // Centres the plate horizontally and puts it 1.5 plate heights below the title's y.
        counterPlate.setX((content.getWidth() - counterPlate.getWidth()) * 0.5f);
        counterPlate.setY(title.getY()-(counterPlate.getHeight()*1.5f));
        content.addActor(counterPlate);

        //plate for words
        collectedLabel = new Label(LocaleUtils.get("extra_words_collected"), fontStyle);
        // Scales the font so the label's width matches the plate's width; with a 300-wide plate
        // and a 200-wide label the scale is 1.5.
        collectedLabel.setFontScale(counterPlate.getWidth() / collectedLabel.getWidth());
        collectedLabel.setY(counterPlate.getY() + (counterPlate.getHeight() - collectedLabel.getHeight()) * 0.5f);
        content.addActor(collectedLabel);

        //banner of fox
        Actor foxRibbon = new Image(ItemAssets.foxBanner);
        Group foxRoot = new Group();

        foxRoot.setSize(foxRibbon.getWidth(), foxRibbon.getHeight());
        foxRoot.setOrigin(Align.center);
        foxRoot.addActor(foxRibbon);
        // The banner's x is 3.4 times the sum of the plate's x and the banner's own width.
        foxRoot.setX(3.4f * (counterPlate.getX() + foxRoot.getWidth()));
        foxRoot.setY(counterPlate.getY() + (counterPlate.getHeight() - foxRoot.getHeight()) * 0.2f);
        content.addActor(foxRoot);

        //sticker lisa
        foxTitle = new Label(LocaleUtils.get("text_fox"), fontStyle);

        //banner of fox - new
        Actor foxFrame = new Image(ItemAssets.foxFrame);
        Group foxGroup = new Group();
        foxGroup.addActor(foxFrame);
        foxGroup.setWidth((content.getWidth() - foxGroup.getWidth()) *0.9f);
        foxGroup.setHeight(counterPlate.getY());
        foxGroup.setOrigin(Align.center);
        foxGroup.setX((content.getWidth() - foxGroup.getWidth()) * 0.5f);
        foxGroup.setY(counterPlate.getY() - foxGroup.getHeight() * 1.04f); // start posit Y
        foxFrame.setSize(foxGroup.getWidth(), foxGroup.getHeight());

        Label.LabelStyle fLabelStyle = new Label.LabelStyle();
        fLabelStyle.font = game.assets.manager.get(AssetPaths.fontPath1, BitmapFont.class);
        fLabelStyle.fontColor = ThemeColors.colorTabBorder;


        final Label lFoodInLevel = new Label(LocaleUtils.get("extra_words_in_this_level"), fLabelStyle);
        lFoodInLevel.setFontScale(0.9f);
        lFoodInLevel.setAlignment(Align.center);
        lFoodInLevel.setWidth(foxGroup.getWidth()*0.9f);
        lFoodInLevel.setWrap(true);


        //fox body - new
        buildScene();

        // feed button
        createFeedButton();
        // The button is placed relative to foxImage, so buildScene has to run before
        // createFeedButton.
        content.addActor(feedButton);

    }


    private void showWheel() {
        // The first round creates wheelGroup inside wheelRoot; later rounds only make the hidden
        // root visible and opaque again.
        if (wheelGroup==null) {
            wheelGroup = new Group();
            wheelRoot.addActor(wheelGroup);
        } else{
            // Later rounds reuse the root that hideWheel hid, so its visibility and getColor().a
            // are restored here.
            wheelRoot.setVisible(true);
            wheelRoot.getColor().a = 1.0f;
        }
        if(wheelImage ==null) {
            wheelImage = new Image(ItemAssets.wheel);
            // The group takes the wheel image's size and is centred horizontally in wheelRoot;
            // this happens only once.
            wheelGroup.setSize(wheelImage.getWidth(),wheelImage.getHeight());
            wheelGroup.setX((wheelRoot.getWidth()-wheelGroup.getWidth())*0.5f);
            wheelGroup.addActor(wheelImage);
        }
        // Vertical placement is reapplied each round at 30% of wheelRoot's height.
        wheelGroup.setY(wheelRoot.getHeight()*0.3f);
        if (pointerImage == null) {
            pointerImage = new Image(ItemAssets.wheelPointer);
            pointerImage.setX((wheelImage.getWidth() - pointerImage.getWidth()) * 0.5f);
            wheelGroup.addActor(pointerImage);
        }
        // The pointer sits at wheelOffset of the wheel's height, so 0.4 of a 500-high wheel puts
        // it at y 200.
        pointerImage.setY(wheelImage.getHeight()*wheelOffset);
        // The empty parallel finishes on its first act, so spinWheel runs on a later frame through
        // the action queue rather than inside this call.
        wheelGroup.addAction(new SequenceAction(Actions.parallel(),
                Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        spinWheel();
                    }
                })));

    }

    private void spinWheel() {

            animateWheel();

        // The spin sound plays only while BoardRules.musicEnabled is false, the same test every
        // sound in this class uses.
        if (!BoardRules.musicEnabled)
            host.assets.manager.get("sfx/wheel_spin.mp3", Sound.class).play(1f);

    }

    /**
     * The 25 sparkles and 10 EffectActor orbs are built on the first spin only. Each later spin
     * re-randomises the sparkles and reactivates the orbs that hideWheel deactivated.
     */
    private void animateWheel() {
        if (sparkles==null) {
            sparkles =new Array<Image>();
            TextureRegionDrawable region = new TextureRegionDrawable(ItemAssets.sparkle);
            for (int i = 0; i < 25; i++) {
                Image sparkle = new Image(region);

                sparkle.setOrigin(Align.bottom);
                // Each sparkle is centred on the wheel and, with its origin at the bottom, rotates
                // around a point 1.2 times wheelOffset up the wheel.
                sparkle.setX(wheelImage.getX() + (wheelImage.getWidth() - sparkle.getWidth()) * 0.5f);
                sparkle.setY(wheelImage.getY() + wheelImage.getHeight() * wheelOffset * 1.2f);
                wheelGroup.addActor(sparkle);

                sparkles.add(sparkle);
            }
        }
        for (int i = 0; i < sparkles.size; i++) {
            final Image sparkle = sparkles.get(i);
            // A random sign picks the swing direction. The Runnable below swings from one side to
            // the other.
            final float dirValue = MathUtils.randomBoolean() ? 51f : -51f;

            // With a start of +51, rotating by -51 reaches 0 and rotating by +51 returns to 51, so
            // each sparkle swings between upright and its starting tilt.
            final float negDir = -1f * dirValue;

            sparkle.setRotation(dirValue);
            // The random vertical stretch of 1.0 to 1.8 gives each sparkle a different length.
            sparkle.setScaleY(MathUtils.random(1.0f, 1.8f));
            sparkle.getColor().a = 0.0f;
            sparkle.setVisible(true);
            // Sparkle i waits i times 0.1 s, so the 25 appear over 2.4 s; Actions.alpha without a
            // duration sets the opacity at once.
            sparkle.addAction(new SequenceAction(Actions.delay(i * 0.1f),
                Actions.alpha(MathUtils.random(0.4f, 0.8f)),
                Actions.run(new Runnable() {
                    public void run() {
                        sparkle.addAction(Actions.forever(Actions.sequence(
                            Actions.rotateBy(negDir, MathUtils.random(2.0f, 3.0f)),
                            Actions.rotateBy(dirValue, MathUtils.random(2.0f, 3.0f))
                        )));
                        // A second endless sequence makes each sparkle blink on its own: it waits,
                        // fades out in 0.5 s, waits again and fades back to a random 0.4 to 0.8.
                        sparkle.addAction(Actions.forever(Actions.sequence(
                            Actions.delay(MathUtils.random(0.5f, 1.5f)),
                            Actions.fadeOut(0.5f),
                            Actions.delay(MathUtils.random(0.5f, 1.0f)),
                            Actions.alpha(MathUtils.random(0.4f, 0.8f), 0.5f)
                        )));
                    }
                })
            ));
        }

        if (glow == null) {
            glow = new Image(ItemAssets.wheelGlow);
            wheelGroup.addActor(glow);
        } else {
            glow.setVisible(true);
        }
        // The glow sits at the same height as the pointer.
        glow.setY(wheelImage.getY()+wheelImage.getHeight()*wheelOffset);

        // showPrize chains on to showTapHint, so the prize, its label and the tap hint follow the
        // sparkles.
        showPrize();
        if (collectibles == null) {
            collectibles = new Array<EffectActor>();
            for (int i = 0; i < 10; i++) {
                // Each orb covers the wheel group's width and twice its height, starting at the
                // wheel's y.
                EffectActor orb = new EffectActor(0, wheelImage.getY(), wheelGroup.getWidth(), wheelGroup.getHeight() * 2);
                orb.setName("s");
                wheelGroup.addActor(orb);
                collectibles.add(orb);
            }
        }
        // Orbs from earlier rounds were deactivated and hidden by hideWheel, so each round turns
        // every one back on.
        for (EffectActor orb : collectibles) {
            orb.active = true;
            orb.setVisible(true);
        }
    }

    /**
     * On reuse the region is swapped and setSize is given the new region's getMinWidth() and
     * getMinHeight(), so the image follows the icon of the newly rolled prize kind.
     */
    private void showPrize() {
        if (prizeImage == null) {
            // The icon comes from game.prizeIcons for the kind that rollPrize just chose.
            prizeImage = new Image(game.prizeIcons.get(game.prize.kind));
            wheelGroup.addActor(prizeImage);
        } else {
            Drawable region = game.prizeIcons.get(game.prize.kind);
            prizeImage.setDrawable(region);
            prizeImage.setSize(region.getMinWidth(), region.getMinHeight());
            prizeImage.setVisible(true);
        }

        prizeImage.setOrigin(Align.bottom);
        // The icon starts at scale 0 and grows from its bottom origin.
        prizeImage.setScale(0);
        prizeImage.setX((wheelGroup.getWidth() - prizeImage.getWidth()) * 0.5f);
        prizeImage.setY(wheelGroup.getHeight() * wheelOffset);
        // After 0.3 s, moveTo with no duration jumps the icon to 80% of the group's height while
        // it scales to full size over 0.5 s with Easing.popIn.
        prizeImage.addAction(new SequenceAction(
            Actions.delay(0.3f),
            Actions.parallel(
                Actions.moveTo(prizeImage.getX(), wheelGroup.getHeight() * 0.8f),
                Actions.scaleTo(1.0f, 1.0f, 0.5f, Easing.popIn)
            )
        ));

        if (rewardLabel == null) {
            // Label style, background sprite and label are built once and reused on every later
            // round.
            labelStyle = new Label.LabelStyle();
            labelStyle.font = host.assets.manager.get(AssetPaths.fontPath1, BitmapFont.class);
            Sprite background = new Sprite(ItemAssets.labelBackground);
            background.setColor(ThemeColors.colorTrack);
            labelStyle.background = new SpriteDrawable(background);
            labelStyle.fontColor = ThemeColors.colorTrack;
            rewardLabel = new Label(" ", labelStyle);
            rewardLabel.setAlignment(Align.center);
            wheelGroup.addActor(rewardLabel);
        } else {
            rewardLabel.setVisible(true);
        }
        // The label starts at the icon's y and then drops with a bounce over 1 s to 20% of the
        // group's height below the group.
        rewardLabel.setX((wheelGroup.getWidth() - rewardLabel.getWidth()) * 0.5f);
        rewardLabel.setY(prizeImage.getY());
        rewardLabel.setText(game.prize.label);
        rewardLabel.setVisible(true);
        rewardLabel.addAction(Actions.moveTo(rewardLabel.getX(), -wheelGroup.getHeight() * 0.2f, 1.0f, Interpolation.bounceOut));

        showTapHint();
    }

    private void showTapHint() {
        // The hint appears 1 s after the reveal starts, so taps during the first part of the
        // animation do nothing.
        wheelRoot.addAction(Actions.sequence(
            Actions.delay(1.0f),
            Actions.run(new Runnable() {
                public void run() {
                    if (tapLabel == null) {
                        final Label.LabelStyle hintStyle = new Label.LabelStyle();
                        hintStyle.fontColor = ThemeColors.colorBadge;
                        hintStyle.font = host.assets.manager.get(AssetPaths.fontPath1, BitmapFont.class);
                        tapLabel = new Label(LocaleUtils.get("tap_to_collect"), hintStyle);
                        tapGroup = new Group();
                        tapGroup.addActor(tapLabel);
                        tapGroup.setSize(tapLabel.getWidth(), tapLabel.getHeight());
                        tapGroup.setOrigin(Align.center);
                        tapGroup.setX((wheelRoot.getWidth() - tapGroup.getWidth()) * 0.5f);
                        tapGroup.setY(wheelRoot.getHeight() * 0.15f);
                        wheelRoot.addActor(tapGroup);

                        // Animations.pulse is applied only when the hint group is first built;
                        // later rounds only show the label again.
                        Animations.pulse(tapGroup);
                    } else {
                        tapLabel.setVisible(true);
                    }

                    // Attaching touchListener to wheelRoot here makes a tap on the wheel area the
                    // only way to collect, and startSpinRound removes it again before the next
                    // round.
                    wheelRoot.addListener(touchListener);
                    getStage().getRoot().setTouchable(Touchable.enabled);
                }
            })
        ));
    }

    /**
     * Runs only after collectReward, so collectibles, sparkles, prizeImage, rewardLabel and
     * glow were all built by animateWheel and showPrize. tapLabel is still checked for null.
     * Input is enabled again at the end, since the tap disabled it.
     */
    private void hideWheel() {
        // The root fades out over 0.3 s first, and only then does the Runnable clear actions and
        // hide each part.
        wheelRoot.addAction(Actions.sequence(
            Actions.fadeOut(0.3f),
            Actions.run(new Runnable() {
                public void run() {
                    for (EffectActor orb : collectibles) {
                        orb.active = false;
                        orb.clearActions();
                        orb.setVisible(false);
                    }
                    for (Actor sparkle : sparkles) {
                        sparkle.clearActions();
                        sparkle.setVisible(false);
                    }
                    if (tapLabel != null) {
                        tapLabel.clearActions();
                        tapLabel.setVisible(false);
                    }
                    prizeImage.setVisible(false);
                    rewardLabel.setVisible(false);
                    glow.setVisible(false);
                    // The close button is enabled again before input for the whole stage is
                    // switched back on.
                    closeButton.setDisabled(false);
                    wheelRoot.setVisible(false);
                    getStage().getRoot().setTouchable(Touchable.enabled);
                }
            })
        ));
    }

    private void collectReward() {
        RevealEntry entry = game.prize;
        ShopItem shopItem = new ShopItem();
        // Only the one ShopItem field that matches the rolled kind receives the amount; a kind not
        // in this chain sets no field.
        if (entry.kind == RevealKind.COINS) {
            shopItem.coins = entry.amount;
        } else if (entry.kind == RevealKind.SINGLE_RANDOM_REVEAL) {
            shopItem.singleRandomReveals = entry.amount;
        } else if (entry.kind == RevealKind.FINGER_REVEAL) {
            shopItem.fingerReveals = entry.amount;
        } else if (entry.kind == RevealKind.MULTI_RANDOM_REVEAL) {
            shopItem.multiRandomReveals = entry.amount;
        } else if (entry.kind == RevealKind.ROCKET_REVEAL) {
            shopItem.rocketReveals = entry.amount;
        }
        // The reward is granted before the wheel starts hiding, so it is already applied when the
        // fade-out begins.
        host.grantReward(shopItem);
        hideWheel();
    }

    /**
     * Input is disabled before collecting, so a second tap cannot grant the reward twice;
     * hideWheel enables it again once the wheel is hidden. touchDown returns true for every press.
     */
    InputListener touchListener = new InputListener() {
        @Override
        public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
            // Returning true makes scene2d deliver the matching touchUp to this listener, and the
            // reward is collected there.
            return true;
        }

        @Override
        public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
            getStage().getRoot().setTouchable(Touchable.disabled);
            collectReward();
        }
    };

    private String buildWordList() {
        Array<String> wordsInLevel = SaveData.getFoundWords();
        StringBuilder output = new StringBuilder();
        String prefix = "";
        // The prefix is blank for the first word and a newline afterwards, so ["cat","dog"]
        // becomes "cat\ndog"; with no words the result is empty.
        for (int i = 0; i < wordsInLevel.size; i++) {
            output.append(prefix);
            output.append(wordsInLevel.get(i));
            if (prefix.isEmpty())
                prefix = "\n";
        }
        return output.toString();
    }

    /**
     * Applies only to direct children of content that setName tagged "s", which are the Shimmers
     * from buildScene. The wheel's orbs sit in wheelGroup and are not reached. Null tags are
     * skipped before equals, and the cast relies on nothing else in content carrying "s".
     */
    public void setCollectiblesVisible(boolean visible) {
        Array<Actor> children = content.getChildren();
        Iterator<Actor> iterator = children.iterator();
        while(iterator.hasNext()) {
            Actor child = iterator.next();
            if (child.getName() == null)
                continue;
            if (child.getName().equals("s")) {
                EffectActor collectible = (EffectActor) child;
                collectible.active = visible;
            }
        }

    }
    public void saveFoodCount(){
        SaveData.setLevelFood(levelFood);
    }

    /**
     * Persists foodLeft so the remaining food count survives a restart.
     */
    public void saveFoodLeft(){SaveData.setFoodLeft(foodLeft); }

    public void recordMeal(){
        // The date check runs first, so on a new day savedFood is zeroed before the increment and
        // the first meal of that day stores 1.
        checkDailyReset();
        savedFood++;
        SaveData.setSavedFood(savedFood);
        System.out.println("Сохраненная еда TASK " + savedFood);
    }

    public void checkDailyReset(){
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat formatForDate = new SimpleDateFormat("dd/MM/yy");
        // Both strings are today's date in dd/MM/yy form; savedDate is replaced from SaveData
        // further down.
        savedDate = formatForDate.format(calendar.getTime());
        todayDate = formatForDate.format(calendar.getTime());
        //first launch - if Date  in storage not exist - first launch
        launchCount = SaveData.getLaunchCount().intValue();
        // A launch count of 1 stores today as the saved date and moves the count to 2, so later
        // calls on the same day keep that date.
        if (launchCount == 1){  //save first launch date
            System.out.println("сохраненная дата   " + savedDate);
            SaveData.setSavedDate(savedDate);      //save date
            launchCount=2;
            SaveData.setLaunchCount(launchCount);  //launch count
        }

        savedDate = SaveData.getSavedDate();

        //if date changed
        System.out.println("дата этого дня  дата  " + todayDate);
        // If the stored date is, for example, yesterday's, every daily counter is zeroed and the
        // launch count goes back to 1, so the next call stores the new date.
        if (!savedDate.equals(todayDate)) {
            System.out.println("зашли в обнуление  " + todayDate);

            // reset the daily counters
            SaveData.setDailyWordsFound(0);
            SaveData.setSavedFood(0);
            savedFood=SaveData.getSavedFood();
            SaveData.setDailyLevelsPassed(0);
            SaveData.setDailyCoinsEarned(0);
            SaveData.setDailyHintsUsed(0);
            SaveData.setDailyBonusWords(0);
            SaveData.setDailyRevealsUsed(0);
            SaveData.setDailyAdsWatched(0);
            SaveData.setDailySpins(0);
            SaveData.setDailyRewardsClaimed(0);
            launchCount=1;
            SaveData.setLaunchCount(launchCount);
        }

    }

    public void updateProgress(float normalizedValue, int current, int target) {
        // normalizedValue is the filled fraction of the plate; callers pass levelFood divided by
        // levelTarget.
        counterPlate.setProgress(normalizedValue);

        final String text = LocaleUtils.format("extra_words_collected", current, target);
        collectedLabel.setText(text);

        final GlyphLayout layout = Pools.obtain(GlyphLayout.class);
        layout.setText(collectedLabel.getStyle().font, text);
        collectedLabel.setFontScale(0.9f);
        Pools.free(layout);

        // The label's scaled width is used for x; with content 800 wide and a 200-wide label at
        // scale 0.9 the x is (800 - 180) * 0.53 = 328.6.
        collectedLabel.setX((content.getWidth() - collectedLabel.getWidth() * collectedLabel.getFontScaleX()) * 0.53f);
        if (wordList != null) {
            wordList.setText(buildWordList());
        }
    }

    @Override
    protected void onShow() {
        super.onShow();

        // Input for the whole stage is switched on again, since closing the popup switched it off.
        getStage().getRoot().setTouchable(Touchable.enabled);
        remove();
    }

    @Override
    protected void onHide() {
        super.onHide();

        getStage().getRoot().setTouchable(Touchable.enabled);
    }



    /**
     * levelTarget is fixed at 10 and the fraction divides by it, so 7 feedings give
     * 0.7. feedButton must already exist because its text is rewritten here.
     */
    @Override
    public void refreshCounts() {
        super.refreshCounts();

        // levelFood and foodLeft are read back from SaveData, so the bar and button show the saved
        // state each time the counts refresh.
        levelFood = SaveData.getLevelFood();
        levelTarget = 10;
        float p=   ((float) levelFood / levelTarget);
        updateProgress(p, levelFood,levelTarget);
        foodLeft=SaveData.getFoodLeft();
        feedButton.setText(" " + LocaleUtils.format("feed_fox",foodLeft));
        savedFood=SaveData.getSavedFood();//сохраненная еда
    }

    public void createFeedButton(){

        // The disabled state uses the checked patch; up and down use their own nine-patches.
        final TextButton.TextButtonStyle smallButtonStyle = new TextButton.TextButtonStyle();
        smallButtonStyle.font = host.assets.manager.get(AssetPaths.fontPath1, BitmapFont.class);
        smallButtonStyle.up = new NinePatchDrawable(ButtonAssets.buttonUp);
        smallButtonStyle.down = new NinePatchDrawable(ButtonAssets.buttonDown);
        smallButtonStyle.disabled = new NinePatchDrawable(ButtonAssets.buttonChecked);

        // At construction foodLeft is still 0, so the label shows 0 until refreshCounts rewrites
        // it.
        final String buttonText = LocaleUtils.format("feed_fox",foodLeft);
        feedButton = new TextButton(buttonText, smallButtonStyle);
        // The button matches the counter plate's width and sits 1.4 button heights below the fox
        // image.
        feedButton.setWidth(counterPlate.getWidth());

        feedButton.setOrigin(Align.center);

        feedButton.setX((content.getWidth() - feedButton.getWidth()) * 0.5f);
        feedButton.setY(foxImage.getY() - feedButton.getHeight()*1.4f);
        feedButton.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeListener.ChangeEvent event, Actor target) {
                        // With levelFood 8 and foodLeft 3, a press takes the else branch and gives
                        // levelFood 9, foodLeft 2 and a bar at 0.9. The next press enters this
                        // branch, where startSpinRound resets levelFood to 0 and foodLeft drops to
                        // 1.
                        if (levelFood == 9 && foodLeft != 0) {
                            startSpinRound();
                            foodLeft--;
                            feedButton.setText(" " + LocaleUtils.format("feed_fox",foodLeft));

                            recordMeal();

                            if (!BoardRules.musicEnabled) {
                                Sound  food = host.assets.manager.get("sfx/fox_food.mp3", Sound.class);
                                food.play(0.5f);
                            }

                        }else {
                                // With no food left, levelFood is unchanged and only the
                                // found_before sound plays, when sounds are on.
                                if (foodLeft > 0) {
                                    if (foodLeft != 0) {
                                            levelFood++;
                                            foodLeft--;
                                            feedButton.setText(" " + LocaleUtils.format("feed_fox",foodLeft));
                                            float p = ((float) levelFood / levelTarget);
                                            updateProgress(p, levelFood, levelTarget);

                                            if (!BoardRules.musicEnabled) {
                                                host.assets.manager.get("sfx/fox_food.mp3", Sound.class).play(0.5f);
                                            }

                                            recordMeal();
                                    }
                                } else if (!BoardRules.musicEnabled) {
                                        Sound found = host.assets.manager.get("sfx/found_before.mp3", Sound.class);
                                        found.play(0.5f);
                                }
                        }

                    // Both counts are saved after every press, including a press that changed
                    // nothing.
                    saveFoodCount();
                    saveFoodLeft();

            }
        });
    }

    public void playClickSound() {
        if (!BoardRules.musicEnabled) {
            host.assets.manager.get("sfx/button_click.mp3", Sound.class).play(0.5f);
        }
    }


    /**
     * Rays, emitter, particle layer and foxImage are created only when null, and the two spin
     * actions are reset and reused. foxTitle and five new Shimmers are added on every call. The
     * Shimmers start inactive, and setCollectiblesVisible(true) then turns on every "s" child of
     * content.
     */
    public void buildScene() {

        // Two copies of the rays image are stacked at the same spot and spin in opposite
        // directions.
        if (leftRays == null) {
            leftRays = new Image(ItemAssets.rays);
            leftRays.setOrigin(Align.center);
            leftRays.setX((content.getWidth() - leftRays.getWidth()) * 0.5f);
            leftRays.setY(counterPlate.getY() - leftRays.getHeight() * 0.99f);
            content.addActor(leftRays);
        }

        if (rightRays == null) {
            rightRays = new Image(ItemAssets.rays);
            rightRays.setOrigin(Align.center);
            rightRays.setX((content.getWidth() - rightRays.getWidth()) * 0.5f);
            rightRays.setY(counterPlate.getY() - rightRays.getHeight() * 0.99f);
            content.addActor(rightRays);
        }

        // On a later call the existing actions are restarted and given the same settings, not
        // created again.
        if (leftSpin == null) {
            leftSpin = new RotateByAction();
        } else {
            leftSpin.restart();
        }
        // One full turn every 20 s, repeated forever.
        leftSpin.setAmount(360f);
        leftSpin.setDuration(20f);
        if (leftSpinAction == null) {
            leftSpinAction = new RepeatAction();
        } else {
            leftSpinAction.restart();
        }
        leftSpinAction.setCount(RepeatAction.FOREVER);
        leftSpinAction.setAction(leftSpin);
        leftRays.addAction(leftSpinAction);

        if (rightSpin == null) {
            rightSpin = new RotateByAction();
        } else {
            rightSpin.restart();
        }
        // The negative amount turns the second rays image the other way at the same rate.
        rightSpin.setAmount(-360f);
        rightSpin.setDuration(20f);
        if (rightSpinAction == null) {
            rightSpinAction = new RepeatAction();
        } else {
            rightSpinAction.restart();
        }
        rightSpinAction.setCount(RepeatAction.FOREVER);
        rightSpinAction.setAction(rightSpin);
        rightRays.addAction(rightSpinAction);

        if (emitter == null) {
            // The emitter is a second foxFrame image, and its centre is where every particle
            // spawns.
            emitter = new Image(ItemAssets.foxFrame);
            emitter.setX((content.getWidth() - emitter.getWidth()) * 0.5f);
            emitter.setY(counterPlate.getY() - emitter.getHeight() * 1.19f);
            content.addActor(emitter);
        }
        // Setting particleGroup to content is what lets ParticleLayer.draw start drawing
        // particles.
        if (particles == null) {
            particles = new ParticleLayer();
            content.addActor(particles);
            particleGroup = content;
        }

        //Ribbon with fox
        foxTitle.setFontScale(counterPlate.getWidth() / foxTitle.getWidth());
        foxTitle.setX((content.getWidth() - foxTitle.getWidth() * foxTitle.getFontScaleX()) * 0.5f);
        foxTitle.setY(rightRays.getY() - foxTitle.getHeight() * 0.5f); //fox position

        content.addActor(foxTitle);

        // foxbody

        if (foxImage == null) {
            // The fox is built once, 1.4 of its own heights below the ribbon label's y.
            foxImage = new Image(ItemAssets.fox);
            foxImage.setX((content.getWidth() - foxImage.getWidth()) * 0.5f);
            foxImage.setY(foxTitle.getY() - foxImage.getHeight() * 1.4f);
            content.addActor(foxImage);
        }

        // shimmer over the fox
        final float cX=content.getX()+ foxImage.getX();
        final float cY=content.getY()+ foxImage.getY();
        for (int i = 0; i < 5; i++) {
            EffectActor orb = new EffectActor(cX, cY, foxImage.getWidth(), foxImage.getHeight());
            orb.setName("s");
            content.addActor(orb);
            orb.active = false;
        }
        setCollectiblesVisible(true);
    }


    /**
     * levelFood and the bar go back to 0, and the prize is rolled before anything is shown because
     * showPrize reads it. On the first round wheelRoot is built with its getColor().a at 0 and a
     * full-size overlay tinted (0, 0, 0, 0.8). The wheel appears once the queued action reaches
     * showWheel.
     */
    public void startSpinRound() {
        levelFood = 0;
        float p=  ((float) 0 / (float)  levelTarget);
        updateProgress(p, 0,   levelTarget);

        // The GameState is created on the first round only and is given the asset manager.
        if (game==null) {
            game = new GameState(host.assets.manager);
        }
        game.rollPrize();
        // On later rounds the tap listener is removed, so no tap collects during the fade-in
        // before showTapHint attaches it again.
        if(wheelRoot==null){
            wheelRoot = new Group();
            wheelRoot.setSize(getWidth(), getHeight());
            // Scaled to 1.3 and shifted to stay centred; for a 1000-wide popup the x is (1000 -
            // 1300) * 0.5 = -150, and the y uses a 0.3 factor instead of 0.5.
            wheelRoot.setScale(1.3f);
            wheelRoot.setX((getWidth() - wheelRoot.getWidth() * wheelRoot.getScaleX()) * 0.5f);
            wheelRoot.setY((getHeight() - wheelRoot.getHeight() * wheelRoot.getScaleY()) * 0.3f);
            wheelRoot.getColor().a=0;
            addActor(wheelRoot);

            // dimmed background
            Actor overlay = new Image(ItemAssets.pixel);
            overlay.setWidth(wheelRoot.getWidth());
            overlay.setHeight(wheelRoot.getHeight());
            // The overlay colour is a Color obtained from Pools.
            dimOverlay = Pools.obtain(Color.class);
            dimOverlay.set(0, 0, 0, 0.8f);
            overlay.setColor(dimOverlay);
            wheelRoot.addActor(overlay);

        }else
            wheelRoot.removeListener(touchListener);

       wheelRoot.addAction(new SequenceAction(
           Actions.fadeIn(0.2f),
           Actions.run(new Runnable() {
               public void run() {
                   showWheel();
               }
           })
       ));


    }
    /**
     * An actor placed in content that draws the glow particles itself in its draw call, once
     * buildScene has set particleGroup.
     */
    class ParticleLayer extends Actor {
        @Override
        public void draw(Batch batch, float parentAlpha) {
            super.draw(batch, parentAlpha);
            // Nothing is drawn until buildScene has set particleGroup.
            if (particleGroup == null)
                return;
            drawParticles(batch);
        }

        private void drawParticles(Batch batch) {
            // At most one particle is added per frame, so the pool of seven fills over the first
            // seven frames.
            if (particleList.size < 7) {
                GlowParticle p = ParticlePools.glow.obtain();
                p.setColor(ThemeColors.colorBannerText);
                spawnParticle(p);
                particleList.add(p);
            }

            for (int i = 0; i < particleList.size; i++) {
                Particle p = particleList.get(i);
                // Velocity is added once per draw, so particle speed is in pixels per frame and
                // does not depend on delta time.
                p.posX += p.velocityX; p.posY += p.velocityY;
                p.distance = (float) Math.sqrt(
                    (p.posX-p.startX)*(p.posX-p.startX) + (p.posY-p.startY)*(p.posY-p.startY)
                );
                // fade and scale shrink by fixed factors each frame: 0.98 for fade and 0.995 for
                // scale, so scale halves after about 138 frames.
                p.fade *= p.fadeFactor;
                p.scale *= 0.995f;
                p.setPosition(p.posX, p.posY);
                p.setScale(p.scale);
                p.setRotation(p.angle);
                // Alpha is set to 0.7 on every frame, whatever fade holds.
                p.setAlpha(0.7f);

                p.draw(batch);

                // respawn once it drifts far enough from the emitter
                if (p.distance > getStage().getWidth()*0.4f) {
                    spawnParticle(p);
                }
            }
        }

        /**
         * Every field is reset because particles come back from the pool and from respawns.
         * The angle is MathUtils.random() times a full turn, converted to degrees. All particles
         * start at the emitter's centre, and startX and startY are kept for the distance test.
         */
        private void spawnParticle(Particle p) {
            // The angle in radians gives the direction of travel, and its degree value turns the
            // sprite to face that way.
            float angle = MathUtils.random() * MathUtils.PI2;
            float cos = MathUtils.cos(angle);
            float sin = MathUtils.sin(angle);

            p.angle = angle * MathUtils.radiansToDegrees;
            p.posX = p.startX = emitter.getX() + emitter.getWidth()*0.5f;
            p.posY = p.startY = emitter.getY() + emitter.getHeight()*0.5f;

            // Each spawn picks a new random size between 0.6 and 1.2.
            p.scale = MathUtils.random(0.6f, 1.2f);
            p.spinAngle = MathUtils.random() * 360f;
            p.fadeFactor = 0.98f;
            p.distance = 0;

                // Speed is 0.1% to 0.3% of the stage width per frame, so 1 to 3 pixels on a
                // 1000-wide stage.
                float spd = MathUtils.random(getStage().getWidth()*0.001f, getStage().getWidth()*0.003f);
                p.velocityX = cos*spd;
                p.velocityY = sin*spd;

            p.setColor(ThemeColors.colorBannerText);
        }
    }


}
