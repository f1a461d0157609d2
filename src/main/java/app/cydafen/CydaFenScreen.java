package app.cydafen;

import b2.e_2;
import b2.f_2;
import b2.g_2;

import c2.l_2;
import c2.m_2;

import d2.d_2;
import d2.q_2;

import f2.c0_2;
import f2.n0_2;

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

import k1.k_2;

/**
 * Popup where the fox is fed from a food stock. levelFood counts feedings toward levelTarget,
 * foodLeft is the remaining stock, and savedFood holds the feedings recorded for the current day.
 * The tenth feeding of a level starts a prize wheel round.
 */
public class CydaFenScreen extends Popup {
    int savedFood;
    String todayDate;
    String savedDate;
    int launchCount;
    private d2.g_2 wordList;
    public q_2 feedButton;
    int levelFood;
    int levelTarget;

    private GameState game;

    private e_2 wheelRoot;
    private d_2 leftAnchor;
    private d_2 rightAnchor;
    private m_2 leftSpin;

    private m_2 rightSpin;
    private l_2 leftSpinAction;
    private l_2 rightSpinAction;
    private ParticleLayer particles;
    private e_2 particleGroup;

    private f2.a_2<GlowParticle> particleList = new f2.a_2<>();

    private d_2 emitter;
    private d_2 foxImage;



    private MainGame gameHost;
    private d2.g_2 collectedLabel;
    private d2.g_2 foxTitle;
    private ProgressBar counterPlate;
    public HudView hud;
    private d2.g_2.a_2 labelStyle;
    private d_2 pointer;
    private e_2 tapGroup;
    private f2.a_2<d_2> sparkles;
    private f2.a_2<EffectActor> collectibles;
    private d2.g_2 tapLabel;
    private d2.g_2 rewardLabel;
    private d_2 prizeImage;
    private j1.b_2 dimOverlay;
    private d_2 wheelImage;

    float wheelOffset=0.4f;
    private d_2 pointerImage;
    private e_2 wheelGroup;


    int foodLeft;

    /**
     * Build order matters. counterPlate is placed first because the labels, banners and scene are
     * positioned from it. foxTitle must exist before buildScene uses it, and buildScene creates
     * foxImage, which createFeedButton reads.
     */
    public CydaFenScreen(float width, float height, AppBase game) {
        super(width, height, game);
        gameHost = (MainGame) game;

        content.e1(width * 0.8f, height * 0.7f);

        hud = new HudView(game, this.t0());

        final String p = AssetPaths.atlasPath1; // font path
        final d2.g_2.a_2 fontStyle = new d2.g_2.a_2(game.assets.manager.p(p, k1.c_2.class), ThemeColors.colorPanel);

        setTitle(LocaleUtils.get("text_fox_zaglav"));

        createCloseButton();
        closeButton.Y(new e2.c_2() {
            @Override
            public void b(e2.c_2.a_2 event, b2.b_2 target) {
                    playClickSound();
                    // Input is switched to disabled before closing; onShow and onHide switch it
                    // back to enabled.
                    r0().j0().g1(b2.i_2.disabled);
                    close();

            }
        });

        //zaglav for counter platform
        counterPlate = new ProgressBar(ItemAssets.progressBackground, ItemAssets.progressFill);
        counterPlate.T0(1);
        counterPlate.j1((content.t0() - counterPlate.t0()) * 0.5f);
        counterPlate.k1(title.w0()-(counterPlate.j0()*1.5f));
        content.o1(counterPlate);

        //plate for words
        collectedLabel = new d2.g_2(LocaleUtils.get("extra_words_collected"), fontStyle);
        collectedLabel.x1(counterPlate.t0() / collectedLabel.t0());
        collectedLabel.k1(counterPlate.w0() + (counterPlate.j0() - collectedLabel.j0()) * 0.5f);
        content.o1(collectedLabel);

        //banner of fox
        b2.b_2 foxRibbon = new d_2(ItemAssets.foxBanner);
        e_2 foxRoot = new e_2();

        foxRoot.e1(foxRibbon.t0(), foxRibbon.j0());
        foxRoot.T0(1);
        foxRoot.o1(foxRibbon);
        foxRoot.j1(3.4f * (counterPlate.u0() + foxRoot.t0()));
        foxRoot.k1(counterPlate.w0() + (counterPlate.j0() - foxRoot.j0()) * 0.2f);
        content.o1(foxRoot);

        //sticker lisa
        foxTitle = new d2.g_2(LocaleUtils.get("text_fox"), fontStyle);

        //banner of fox - new
        b2.b_2 img1 = new d_2(ItemAssets.foxFrame);
        e_2 foxGroup = new e_2();
        foxGroup.o1(img1);
        foxGroup.i1((content.t0() - foxGroup.t0()) *0.9f);
        foxGroup.Q0(counterPlate.w0());
        foxGroup.T0(1);
        foxGroup.j1((content.t0() - foxGroup.t0()) * 0.5f);
        foxGroup.k1(counterPlate.w0() - foxGroup.j0() * 1.04f); // start posit Y
        img1.e1(foxGroup.t0(), foxGroup.j0());

        d2.g_2.a_2 fLabelStyle = new d2.g_2.a_2();
        fLabelStyle.a = game.assets.manager.p(AssetPaths.atlasPath1, k1.c_2.class);
        fLabelStyle.b = ThemeColors.colorTabBorder;


        final d2.g_2 lFoodInLevel = new d2.g_2(LocaleUtils.get("extra_words_in_this_level"), fLabelStyle);
        lFoodInLevel.x1(0.9f);
        lFoodInLevel.v1(1);
        lFoodInLevel.i1(foxGroup.t0()*0.9f);
        lFoodInLevel.C1(true);


        //fox body - new
        buildScene();

        // feed button
        createFeedButton();
        // feedButton is added only after buildScene and createFeedButton have run, because its
        // position depends on foxImage.
        content.o1(feedButton);

    }


    /**
     * Parts are created on the first round only and reused after that. wheelImage has to exist
     * before pointerImage, whose position is taken from it. The spin starts only when the action
     * queued on wheelGroup reaches its Runnable.
     */
    private void showWheel() {
        if (wheelGroup==null) {
            wheelGroup = new e_2();
            wheelRoot.o1(wheelGroup);
        } else{
            // Later rounds reuse the root that hideWheel hid, so its visibility and M().d are
            // restored here.
            wheelRoot.h1(true);
            wheelRoot.M().d = 1.0f;
        }
        if(wheelImage ==null) {
            wheelImage = new d_2(ItemAssets.wheel);
            wheelGroup.e1(wheelImage.t0(),wheelImage.j0());
            wheelGroup.j1((wheelRoot.t0()-wheelGroup.t0())*0.5f);
            wheelGroup.o1(wheelImage);
        }
        wheelGroup.k1(wheelRoot.j0()*0.3f);
        if (pointerImage == null) {
            pointerImage = new d_2(ItemAssets.wheelPointer);
            pointerImage.j1((wheelImage.t0() - pointerImage.t0()) * 0.5f);
            wheelGroup.o1(pointerImage);
        }
        pointerImage.k1(wheelImage.j0()*wheelOffset);
        wheelGroup.W(new c2.q_2(c2.a_2.p(),
                c2.a_2.w(new Runnable() {
                    @Override
                    public void run() {
                        spinWheel();
                    }
                })));

    }

    private void spinWheel() {

            animateWheel();

        // Sounds play only when BoardRules.musicEnabled is false; the same test guards every sound
        // in this class.
        if (!BoardRules.musicEnabled)
            host.assets.manager.p("sfx/wheel_spin.mp3", f1.b_2.class).u(1f);

    }

    /**
     * The 25 sparkles and 10 EffectActor orbs are built on the first spin only. Each later spin
     * re-randomises the sparkles and reactivates the orbs that hideWheel deactivated.
     */
    private void animateWheel() {
        if (sparkles==null) {
            sparkles =new f2.a_2<d_2>();
            e2.l_2 region = new e2.l_2(ItemAssets.sparkle);
            for (int i = 0; i < 25; i++) {
                d_2 sparkle = new d_2(region);

                sparkle.T0(4);
                sparkle.j1(wheelImage.u0() + (wheelImage.t0() - sparkle.t0()) * 0.5f);
                sparkle.k1(wheelImage.w0() + wheelImage.j0() * wheelOffset * 1.2f);
                wheelGroup.o1(sparkle);

                sparkles.d(sparkle);
            }
        }
        for (int i = 0; i < sparkles.m; i++) {
            final d_2 sparkle = sparkles.get(i);
            // A random sign picks the swing direction. negDir and dirCopy are final copies for the
            // Runnable below, which swings from one side to the other.
            float dirValue = y1.f_2.p() ? 51f : -51f;

            final float negDir = -1f * dirValue;
            final float dirCopy = dirValue;

            sparkle.Z0(dirValue);
            sparkle.d1(y1.f_2.m(1.0f, 1.8f));
            sparkle.M().d = 0.0f;
            sparkle.h1(true);
            // Starts are staggered by index: 0.0 for the first sparkle and 2.4 for the 25th.
            sparkle.W(new c2.q_2(c2.a_2.g(i * 0.1f),
                c2.a_2.b(y1.f_2.m(0.4f, 0.8f)),
                c2.a_2.w(new Runnable() {
                    public void run() {
                        sparkle.W(c2.a_2.j(c2.a_2.z(
                            c2.a_2.u(negDir, y1.f_2.m(2.0f, 3.0f)),
                            c2.a_2.u(dirCopy, y1.f_2.m(2.0f, 3.0f))
                        )));
                        sparkle.W(c2.a_2.j(c2.a_2.B(
                            c2.a_2.g(y1.f_2.m(0.5f, 1.5f)),
                            c2.a_2.i(0.5f),
                            c2.a_2.g(y1.f_2.m(0.5f, 1.0f)),
                            c2.a_2.c(y1.f_2.m(0.4f, 0.8f), 0.5f)
                        )));
                    }
                })
            ));
        }

        if (pointer == null) {
            pointer = new d_2(ItemAssets.wheelGlow);
            wheelGroup.o1(pointer);
        } else {
            pointer.h1(true);
        }
        pointer.k1(wheelImage.w0()+wheelImage.j0()*wheelOffset);

        // showPrize reads game.prize, so rollPrize in startSpinRound must already have run.
        showPrize();
        if (collectibles == null) {
            collectibles = new f2.a_2<EffectActor>();
            for (int i = 0; i < 10; i++) {
                EffectActor orb = new EffectActor(0, wheelImage.w0(), wheelGroup.t0(), wheelGroup.j0() * 2);
                orb.R0("s");
                wheelGroup.o1(orb);
                collectibles.d(orb);
            }
        }
        for (EffectActor orb : collectibles) {
            orb.active = true;
            orb.h1(true);
        }
    }

    /**
     * On reuse the region is swapped and e1 is given the new region's g() and f(), so the image
     * follows the icon of the newly rolled prize kind.
     */
    private void showPrize() {
        if (prizeImage == null) {
            prizeImage = new d_2(game.prizeIcons.get(game.prize.kind));
            wheelGroup.o1(prizeImage);
        } else {
            e2.f_2 region = game.prizeIcons.get(game.prize.kind);
            prizeImage.q1(region);
            prizeImage.e1(region.g(), region.f());
            prizeImage.h1(true);
        }

        prizeImage.T0(4);
        prizeImage.a1(0);
        prizeImage.j1((wheelGroup.t0() - prizeImage.t0()) * 0.5f);
        prizeImage.k1(wheelGroup.j0() * wheelOffset);
        prizeImage.W(new c2.q_2(
            c2.a_2.g(0.3f),
            c2.a_2.q(
                c2.a_2.m(prizeImage.u0(), wheelGroup.j0() * 0.8f),
                c2.a_2.y(1.0f, 1.0f, 0.5f, Easing.popIn)
            )
        ));

        // The label style and its background are built once, together with the first reward label.
        if (rewardLabel == null) {
            labelStyle = new d2.g_2.a_2();
            labelStyle.a = host.assets.manager.p(AssetPaths.atlasPath1, k1.c_2.class);
            k_2 smallFont = new k_2(ItemAssets.labelBackground);
            smallFont.F(ThemeColors.colorTrack);
            labelStyle.c = new e2.k_2(smallFont);
            labelStyle.b = ThemeColors.colorTrack;
            rewardLabel = new d2.g_2(" ", labelStyle);
            rewardLabel.v1(1);
            wheelGroup.o1(rewardLabel);
        } else {
            rewardLabel.h1(true);
        }
        rewardLabel.j1((wheelGroup.t0() - rewardLabel.t0()) * 0.5f);
        rewardLabel.k1(prizeImage.w0());
        rewardLabel.A1(game.prize.label);
        rewardLabel.h1(true);
        rewardLabel.W(c2.a_2.o(rewardLabel.u0(), -wheelGroup.j0() * 0.2f, 1.0f, y1.e_2.R));

        showTapHint();
    }

    /**
     * After a 1.0 delay the hint appears, and only then is touchListener attached, so the reward
     * can't be collected while the prize is still animating in. Input is also enabled here because
     * touchListener disables it on tap.
     */
    private void showTapHint() {
        wheelRoot.W(c2.a_2.z(
            c2.a_2.g(1.0f),
            c2.a_2.w(new Runnable() {
                public void run() {
                    if (tapLabel == null) {
                        final d2.g_2.a_2 hintStyle = new d2.g_2.a_2();
                        hintStyle.b = ThemeColors.colorBadge;
                        hintStyle.a = host.assets.manager.p(AssetPaths.atlasPath1, k1.c_2.class);
                        tapLabel = new d2.g_2(LocaleUtils.get("tap_to_collect"), hintStyle);
                        tapGroup = new e_2();
                        tapGroup.o1(tapLabel);
                        tapGroup.e1(tapLabel.t0(), tapLabel.j0());
                        tapGroup.T0(1);
                        tapGroup.j1((wheelRoot.t0() - tapGroup.t0()) * 0.5f);
                        tapGroup.k1(wheelRoot.j0() * 0.15f);
                        wheelRoot.o1(tapGroup);

                        Animations.pulse(tapGroup);
                    } else {
                        tapLabel.h1(true);
                    }

                    wheelRoot.Y(touchListener);
                    r0().j0().g1(b2.i_2.enabled);
                }
            })
        ));
    }

    /**
     * Runs only after collectReward, so collectibles, sparkles, prizeImage, rewardLabel and
     * pointer were all built by animateWheel and showPrize. tapLabel is still checked for null.
     * Input is enabled again at the end, since the tap disabled it.
     */
    private void hideWheel() {
        wheelRoot.W(c2.a_2.z(
            c2.a_2.i(0.3f),
            c2.a_2.w(new Runnable() {
                public void run() {
                    for (EffectActor orb : collectibles) {
                        orb.active = false;
                        orb.a0();
                        orb.h1(false);
                    }
                    for (b2.b_2 sparkle : sparkles) {
                        sparkle.a0();
                        sparkle.h1(false);
                    }
                    if (tapLabel != null) {
                        tapLabel.a0();
                        tapLabel.h1(false);
                    }
                    prizeImage.h1(false);
                    rewardLabel.h1(false);
                    pointer.h1(false);
                    closeButton.l2(false);
                    wheelRoot.h1(false);
                    r0().j0().g1(b2.i_2.enabled);
                }
            })
        ));
    }

    /**
     * Only the ShopItem field matching the prize kind is set to entry.amount. A kind not listed
     * here grants an item with no field set. The wheel is hidden after the grant.
     */
    private void collectReward() {
        RevealEntry entry = game.prize;
        ShopItem shopItem = new ShopItem();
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
        host.grantReward(shopItem);
        hideWheel();
    }

    /**
     * Input is disabled before collecting, so a second tap cannot grant the reward twice;
     * hideWheel enables it again once the wheel is hidden. i returns true for every press.
     */
    g_2 touchListener = new g_2() {
        @Override
        public boolean i(f_2 event, float x, float y, int pointer, int button) {
            return true;
        }

        @Override
        public void k(f_2 event, float x, float y, int pointer, int button) {
            r0().j0().g1(b2.i_2.disabled);
            collectReward();
        }
    };

    /**
     * Joins the found words with newlines, with none before the first word or after the last. Two
     * words "A" and "B" give "A\nB"; an empty list gives an empty string.
     */
    private String buildWordList() {
        f2.a_2 wordsInLevel = SaveData.getFoundWords();
        n0_2 output = new n0_2();
        String prefix = "";
        for (int i = 0; i < wordsInLevel.m; i++) {
            output.n(prefix);
            output.n((String) wordsInLevel.get(i));
            if (prefix.isEmpty())
                prefix = "\n";
        }
        return output.toString();
    }

    /**
     * Applies only to direct children of content that R0 tagged "s", which are the Shimmers from
     * buildScene. The wheel's orbs sit in wheelGroup and are not reached. Null tags are skipped
     * before equals, and the cast relies on nothing else in content carrying "s".
     */
    public void setCollectiblesVisible(boolean visible) {
        f2.a_2<b2.b_2> children = content.z1();
        Iterator<b2.b_2> iterator = children.iterator();
        while(iterator.hasNext()) {
            b2.b_2 child = iterator.next();
            if (child.k0() == null)
                continue;
            if (child.k0().equals("s")) {
                EffectActor collectible = (EffectActor) child;
                collectible.active = visible;
            }
        }

    }
    public void saveFoodCount(){
        SaveData.setLevelFood(levelFood);
    }

    public void saveFoodLeft(){SaveData.setFoodLeft(foodLeft); }

    /**
     * checkDailyReset runs first, so the first meal of a new day counts from 0. After a reset
     * savedFood becomes 1, not the previous day's total plus one.
     */
    public void recordMeal(){
        checkDailyReset();
        savedFood++;
        SaveData.setSavedFood(savedFood);
        System.out.println("Сохраненная еда TASK " + savedFood);
    }

    /**
     * Today's date, formatted from the default Calendar as day/month/two-digit year, is compared
     * as a string with the stored one. launchCount 1 means no date is stored for the current
     * period. In that case today's date is stored and launchCount is set to 2 before the stored
     * date is read back, so that call never resets. Any mismatch, including a clock moved
     * backwards, clears the daily counters and sets launchCount to 1, so the next call stores the
     * new day.
     */
    public void checkDailyReset(){
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat formatForDate = new SimpleDateFormat("dd/MM/yy");
        savedDate = formatForDate.format(calendar.getTime());
        todayDate = formatForDate.format(calendar.getTime());
        //first launch - if Date  in storage not exist - first launch
        launchCount = SaveData.getLaunchCount().intValue();
        if (launchCount == 1){  //save first launch date
            System.out.println("сохраненная дата   " + savedDate);
            SaveData.setSavedDate(savedDate);      //save date
            launchCount=2;
            SaveData.setLaunchCount(launchCount);  //launch count
        }

        savedDate = SaveData.getSavedDate();

        //if date changed
        System.out.println("дата этого дня  дата  " + todayDate);
        if (!(savedDate).equals(todayDate)) {
            System.out.println("зашли в обнуление  " + todayDate);

            // reset the daily counters
            SaveData.setDailyWordsFound(0);
            SaveData.setSavedFood(0);
            // savedFood is reread so the field matches the cleared value before recordMeal
            // increments it.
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

    /**
     * normalizedValue is the bar fraction, while current and target fill the
     * "extra_words_collected" text. The word list is rebuilt only once wordList exists.
     */
    public void updateProgress(float normalizedValue, int current, int target) {
        counterPlate.setProgress(normalizedValue);

        final String text = LocaleUtils.format("extra_words_collected", current, target);
        collectedLabel.A1(text);

        final k1.e_2 layout = c0_2.e(k1.e_2.class);
        layout.c(collectedLabel.s1().a, text);
        collectedLabel.x1((float) 0.9 );
        c0_2.a(layout);

        collectedLabel.j1((content.t0() - collectedLabel.t0() * collectedLabel.q1()) * 0.53f);
        if (wordList != null) {
            wordList.A1(buildWordList());
        }
    }

    @Override
    protected void onShow() {
        super.onShow();

        r0().j0().g1(b2.i_2.enabled);
        K0();
    }

    @Override
    protected void onHide() {
        super.onHide();

        r0().j0().g1(b2.i_2.enabled);
    }



    /**
     * levelTarget is fixed at 10 and the fraction divides by the literal 10, so 7 feedings give
     * 0.7. feedButton must already exist because its text is rewritten here.
     */
    @Override
    public void refreshCounts() {
        super.refreshCounts();

        levelFood = SaveData.getLevelFood();
        levelTarget = 10;
        float p=   ((float) levelFood / (float) 10);
        updateProgress(p, levelFood,levelTarget);
        foodLeft=SaveData.getFoodLeft();
        feedButton.p2(" " + LocaleUtils.format("feed_fox",foodLeft));
        savedFood=SaveData.getSavedFood();//сохраненная еда
    }

    /**
     * Uses counterPlate and foxImage for size and position, so buildScene must have run first.
     */
    public void createFeedButton(){

        final q_2.a_2 smallButtonStyle = new q_2.a_2();
        smallButtonStyle.o = host.assets.manager.p(AssetPaths.atlasPath1, k1.c_2.class);
        smallButtonStyle.a = new e2.i_2(ButtonAssets.buttonUp);
        smallButtonStyle.b = new e2.i_2(ButtonAssets.buttonDown);
        smallButtonStyle.h = new e2.i_2(ButtonAssets.buttonChecked);

        final String buttonText = LocaleUtils.format("feed_fox",foodLeft);
        feedButton = new q_2(buttonText, smallButtonStyle);
        feedButton.i1(counterPlate.t0());

        feedButton.T0(1);

        feedButton.j1((content.t0() - feedButton.t0()) * 0.5f);
        feedButton.k1(foxImage.w0() - feedButton.j0()*1.4f);
        // With levelFood at 9 and food left, a click spends one food and starts a spin round,
        // which sets levelFood back to 0 instead of 10. Otherwise each click spends one food and
        // adds one to levelFood, so 4 of 10 shows 0.4. With no food left only the found_before
        // sound plays, and levelFood 9 with no food falls into that branch too. Both counts are
        // saved after every click, changed or not.
        feedButton.Y(new e2.c_2() {
            @Override
            public void b(e2.c_2.a_2 event, b2.b_2 target) {
                        if (levelFood == 9 && foodLeft != 0) {
                            startSpinRound();
                            foodLeft--;
                            feedButton.p2(" " + LocaleUtils.format("feed_fox",foodLeft));

                            recordMeal();

                            if (!BoardRules.musicEnabled) {
                                f1.b_2  food = host.assets.manager.p("sfx/fox_food.mp3", f1.b_2.class);
                                food.u(0.5f);
                            }

                        }else {
                                if (foodLeft > 0) {
                                    if (foodLeft != 0) {
                                            levelFood++;
                                            foodLeft--;
                                            feedButton.p2(" " + LocaleUtils.format("feed_fox",foodLeft));
                                            float p = ((float) levelFood / levelTarget);
                                            updateProgress(p, levelFood, levelTarget);

                                            if (!BoardRules.musicEnabled) {
                                                host.assets.manager.p("sfx/fox_food.mp3", f1.b_2.class).u(0.5f);
                                            }

                                            recordMeal();
                                    }
                                } else if (!BoardRules.musicEnabled) {
                                        f1.b_2 found = host.assets.manager.p("sfx/found_before.mp3", f1.b_2.class);
                                        found.u(0.5f);
                                }
                        }

                    saveFoodCount();
                    saveFoodLeft();

            }
        });
    }

    public void playClickSound() {
        if (!BoardRules.musicEnabled) {
            host.assets.manager.p("sfx/button_click.mp3", f1.b_2.class).u(0.5f);
        }
    }


    /**
     * Anchors, emitter, particle layer and foxImage are created only when null, and the two spin
     * actions are reset and reused. foxTitle and five new Shimmers are added on every call. The
     * Shimmers start inactive, and setCollectiblesVisible(true) then turns on every "s" child of
     * content.
     */
    public void buildScene() {

        if (leftAnchor == null) {
            leftAnchor = new d_2(ItemAssets.rays);
            leftAnchor.T0(1);
            leftAnchor.j1((content.t0() - leftAnchor.t0()) * 0.5f);
            leftAnchor.k1(counterPlate.w0() - leftAnchor.j0() * 0.99f);
            content.o1(leftAnchor);
        }

        if (rightAnchor == null) {
            rightAnchor = new d_2(ItemAssets.rays);
            rightAnchor.T0(1);
            rightAnchor.j1((content.t0() - rightAnchor.t0()) * 0.5f);
            rightAnchor.k1(counterPlate.w0() - rightAnchor.j0() * 0.99f);
            content.o1(rightAnchor);
        }

        if (leftSpin == null) {
            leftSpin = new m_2();
        } else {
            leftSpin.l();
        }
        leftSpin.o(360f);
        leftSpin.j(20f);
        if (leftSpinAction == null) {
            leftSpinAction = new l_2();
        } else {
            leftSpinAction.l();
        }
        leftSpinAction.j(-1);
        leftSpinAction.i(leftSpin);
        leftAnchor.W(leftSpinAction);

        if (rightSpin == null) {
            rightSpin = new m_2();
        } else {
            rightSpin.l();
        }
        rightSpin.o(-360f);
        rightSpin.j(20f);
        if (rightSpinAction == null) {
            rightSpinAction = new l_2();
        } else {
            rightSpinAction.l();
        }
        rightSpinAction.j(-1);
        rightSpinAction.i(rightSpin);
        rightAnchor.W(rightSpinAction);

        if (emitter == null) {
            emitter = new d_2(ItemAssets.foxFrame);
            emitter.j1((content.t0() - emitter.t0()) * 0.5f);
            emitter.k1(counterPlate.w0() - emitter.j0() * 1.19f);
            content.o1(emitter);
        }
        if (particles == null) {
            particles = new ParticleLayer();
            content.o1(particles);
            particleGroup = content;
        }

        //Ribbon with fox
        foxTitle.x1(counterPlate.t0() / foxTitle.t0());
        foxTitle.j1((content.t0() - foxTitle.t0() * foxTitle.q1()) * 0.5f);
        foxTitle.k1(rightAnchor.w0() - foxTitle.j0() * 0.5f); //fox position

        content.o1(foxTitle);

        // foxbody

        if (foxImage == null) {
            foxImage = new d_2(ItemAssets.fox);
            foxImage.j1((content.t0() - foxImage.t0()) * 0.5f);
            foxImage.k1(foxTitle.w0() - foxImage.j0() * 1.4f);
            content.o1(foxImage);
        }

        // shimmer over the fox
        final float cX=content.u0()+ foxImage.u0();
        final float cY=content.w0()+ foxImage.w0();
        for (int i = 0; i < 5; i++) {
            EffectActor orb = new EffectActor(cX, cY, foxImage.t0(), foxImage.j0());
            orb.R0("s");
            content.o1(orb);
            orb.active = false;
        }
        setCollectiblesVisible(true);
    }


    /**
     * levelFood and the bar go back to 0, and the prize is rolled before anything is shown because
     * showPrize reads it. On the first round wheelRoot is built with its M().d at 0 and a
     * full-size overlay tinted (0, 0, 0, 0.8). The wheel appears once the queued action reaches
     * showWheel.
     */
    public void startSpinRound() {
        levelFood = 0;
        float p=  ((float) 0 / (float)  levelTarget);
        updateProgress(p, 0,   levelTarget);

        if (game==null) {
            game = new GameState(host.assets.manager);
        }
        game.rollPrize();
        if(wheelRoot==null){
            wheelRoot = new e_2();
            wheelRoot.e1(t0(), j0());
            wheelRoot.a1(1.3f);
            wheelRoot.j1((t0() - wheelRoot.t0() * wheelRoot.p0()) * 0.5f);
            wheelRoot.k1((j0() - wheelRoot.j0() * wheelRoot.q0()) * 0.3f);
            wheelRoot.M().d=0;
            o1(wheelRoot);

            // dimmed background
            b2.b_2 overlay = new d_2(ItemAssets.pixel);
            overlay.i1(wheelRoot.t0());
            overlay.Q0(wheelRoot.j0());
            dimOverlay = c0_2.e(j1.b_2.class);
            dimOverlay.e(0, 0, 0, 0.8f);
            overlay.P(dimOverlay);
            wheelRoot.o1(overlay);

        }else
            wheelRoot.L0(touchListener);

       wheelRoot.W(new c2.q_2(
           c2.a_2.h(0.2f),
           c2.a_2.w(new Runnable() {
               public void run() {
                   showWheel();
               }
           })
       ));


    }
    /**
     * Draws glow particles after its own drawing, but only once particleGroup is set. One particle
     * is taken from ParticlePools.glow per draw until 7 exist; after that the same 7 are reused by
     * respawning.
     */
    class ParticleLayer extends b2.b_2 {
        @Override
        public void e0(k1.b_2 batch, float parentAlpha) {
            super.e0(batch, parentAlpha);
            if (particleGroup == null)
                return;
            drawParticles(batch);
        }

        private void drawParticles(k1.b_2 batch) {
            if (particleList.m < 7) {
                GlowParticle p = ParticlePools.glow.e();
                p.F(ThemeColors.colorBannerText);
                spawnParticle(p);
                particleList.d(p);
            }

            for (int i = 0; i < particleList.m; i++) {
                Particle p = (Particle) particleList.get(i);
                // On each draw the particle moves by its velocity, fade shrinks by fadeFactor and
                // scale by 0.995. After 50 draws fade is 0.98^50, about 0.36 of its start; after
                // 100 draws scale is about 0.61.
                p.posX += p.velocityX; p.posY += p.velocityY;
                p.distance = (float) Math.sqrt(
                    (p.posX-p.startX)*(p.posX-p.startX) + (p.posY-p.startY)*(p.posY-p.startY)
                );
                p.fade *= p.fadeFactor;
                p.scale *= 0.995f;
                p.H(p.posX, p.posY);
                p.J(p.scale);
                p.I(p.angle);
                p.C(0.7f);

                p.p(batch);

                // respawn once it drifts far enough from the emitter
                if (p.distance > r0().k0()*0.4f) {
                    spawnParticle(p);
                }
            }
        }

        /**
         * Every field is reset because particles come back from the pool and from respawns.
         * 6.283185 is 2π, so angle is y1.f_2.k() times a full turn, and 57.295776 is 180/π, which
         * converts it to degrees. All particles start at the emitter's centre, and startX and
         * startY are kept for the distance test.
         */
        private void spawnParticle(Particle p) {
            float angle = y1.f_2.k() * 6.283185f;
            float cos = y1.f_2.c(angle);
            float sin = y1.f_2.q(angle);

            p.angle = angle * 57.295776f;
            p.posX = p.startX = emitter.u0() + emitter.t0()*0.5f;
            p.posY = p.startY = emitter.w0() + emitter.j0()*0.5f;

            p.scale = y1.f_2.m(0.6f, 1.2f);
            p.spinAngle = y1.f_2.k() * 360f;
            p.fadeFactor = 0.98f;
            p.distance = 0;

                float spd = y1.f_2.m(r0().k0()*0.001f, r0().k0()*0.003f);
                p.velocityX = cos*spd;
                p.velocityY = sin*spd;

            p.F(ThemeColors.colorBannerText);
        }
    }


}
