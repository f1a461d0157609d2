package app.game.tasks;

import b2.e_2;
import b2.i_2;

import c2.j_2;
import c2.o_2;
import c2.p_2;
import c2.q_2;

import game.ui.BoardRules;

import d2.g_2;

import e2.c_2;
import e2.l_2;

import f2.c0_2;

import game.GameScreen;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import platform.BackHandler;
import util.DeviceInfo;

import resources.AssetPaths;
import resources.LocaleUtils;

import app.loading.LevelScreen;
import screens.ScreenManager;

import shop.ShopItem;

import storage.Prefs;

import items.ItemAssets;
import textures.PanelAssets;

import widgets.Board;
import widgets.Panel;
import widgets.ProgressBar;

public class TaskDayScreen extends e_2 implements BackHandler {
    private g_2.a_2 buttonFrame;
    private g_2.a_2 countFrame;
    private ProgressBar extraWordsBar;
    private ProgressBar stepLevelBar;
    private ProgressBar foxFoodBar;
    private ProgressBar busterBar;
    private ProgressBar wordCountBar;
    private g_2 extraWordsLabel;
    private g_2 stepLevelLabel;
    private g_2 foxFoodLabel;
    private g_2 busterLabel;
    private g_2 wordCountLabel;
    private Board pendingBoard;
    private g_2 levelStepTitle;
    private g_2 extraWordTitle;
    private g_2 foxFoodTitle;
    private g_2 busterTitle;
    private g_2 wordCountTitle;
    private g_2.a_2 headerStyle;
    private g_2.a_2 labelFrame;
    private g_2.a_2 headerFrame;
    private g_2.a_2 taskFrame;
    private g_2.a_2 heading;
    private g_2 titleLabel;
    d2.q_2.a_2 extraWordBonusButtonFrame;
    d2.q_2.a_2 stepLevelBonusButtonFrame;
    d2.q_2.a_2 foxFoodButtonFrame;
    d2.q_2.a_2 busterTaskButtonFrame;
    d2.q_2.a_2 wordBonusButtonFrame;
    public d2.q_2 levelStepButton;
    public d2.q_2 extraWordButton;
    public d2.q_2 foxFoodButton;
    public d2.q_2 busterButton;
    public d2.q_2 wordCountButton;
    private d1.AssetManager assetManager;
    private Panel panel1;
    private e_2 itemCollection;
    private e_2 table;
    private GameScreen gameScreen1;
    private float originalX;
    private float originalY;
    private float padding;
    private e_2 firstRowContainer;
    private e_2 secondRowContainer;
    private e_2 thirdRowContainer;
    private e_2 forthRowContainer;
    private e_2 lastRowContainer;
    private e_2 titleContainer;
    private f2.a_2<e_2> tasks;
    private ScreenManager screenManager;
    private float itemW;
    private float textSpacing = 0.75F;
    /**
     * This text is shown on every claim button; each handler grants a literal 20 that matches it.
     */
    private final Integer pricePuckValue = 20;

    /**
     * These counts are reloaded from Prefs on every update and hold the clamped value that is
     * displayed.
     */
    int currentExtraWord;
    int currentStepLevel;
    int currentFoxFood;
    int currentBusterCount;
    int currentWordCount;
    /**
     * These maxima are both the divisors for the bars and the values shown as the target. None of
     * them may be zero.
     */
    int maxExtraWords = 40;
    int maxStepLevel = 15;
    int maxFoxFood = 20;
    int maxBusterCount = 5;
    int maxWordCount = 50;

    // Reward state of each task; 2 means the reward was already claimed
    int foxFoodState;
    int extraWordState;
    int levelStepState;
    int busterState;
    int wordCountState;

    String lastDate;
    String currentDate;
    int status;
    private boolean closing;

    public TaskDayScreen(float w, float h, ScreenManager screenManager, GameScreen gameScreen1) {
        // A LevelScreen is paused before anything is built.
        if (screenManager instanceof LevelScreen) {
            ((LevelScreen) screenManager).pauseLevel();
        }
        e1(w, h);
        this.screenManager = screenManager;
        assetManager = screenManager.game.assets;
        this.gameScreen1 = gameScreen1;
        register(screenManager);

        panel1 = new Panel(t0(), j0());
        panel1.M().d = 0.95f;
        o1(panel1);

        itemCollection = new e_2();
        initialize();
    }

    public void register(ScreenManager screenManager) {
        // Pushing onto backHandlers lets onBackPressed route the back key into the animated close.
        screenManager.backHandlers.push(this);
    }

    private void hideRow(e_2 timelineRow, float i, boolean needLastAnimation) {
        c2.d_2 alphaActionRow1 = c2.a_2.g(i);
        p_2 scaleAnimation = c2.a_2.y(1.05f, 1.05f, 0.08f, y1.e_2.j);
        p_2 scaleBackAnimation = c2.a_2.y(0f, 0f, 0.16f, y1.e_2.h);
        j_2 sequenceBox = new q_2();
        sequenceBox.h(alphaActionRow1);
        sequenceBox.h(scaleAnimation);
        sequenceBox.h(scaleBackAnimation);

        // Only one row may pass true; a second one would run closeAnimation and onTaskDone twice.
        if (needLastAnimation) {
            o_2 runnableAction = new o_2();
            runnableAction.i(closeAnimation);
            sequenceBox.h(runnableAction);
        }

        timelineRow.W(new q_2(c2.a_2.g(i), c2.a_2.i(0.24f)));
        timelineRow.W(sequenceBox);
    }

    private c_2 closeAction = new c_2() {
        @Override
        public void b(c_2.a_2 event, b2.b_2 actor) {
            // A close starts once, and only after buildTasks has made the rows it hides.
            if (closing || titleContainer == null) {
                return;
            }
            closing = true;
            // This is set to disabled here and back to enabled only in onTaskDone, so it covers
            // the whole close sequence.
            TaskDayScreen.this.r0().j0().g1(i_2.disabled);
            // Rows close from the bottom up, 0.1 to 0.5, with the title at 0.6. Only the top row
            // carries closeAnimation, which runs after its 0.5 offset plus the 0.08 and 0.16 scale
            // steps.
            TaskDayScreen.this.hideRow(titleContainer, 0.6f, false);
            TaskDayScreen.this.hideRow(lastRowContainer, 0.1f, false);
            TaskDayScreen.this.hideRow(forthRowContainer, 0.2f, false);
            TaskDayScreen.this.hideRow(thirdRowContainer, 0.3f, false);
            TaskDayScreen.this.hideRow(secondRowContainer, 0.4f, false);
            TaskDayScreen.this.hideRow(firstRowContainer, 0.5f, true);
        }
    };

    private void showRow(e_2 timelineRow, float i) {
        timelineRow.M().d = 0f;
        c2.d_2 alphaAction = c2.a_2.g(i);
        p_2 scaleAnimation = c2.a_2.y(1.05f, 1.05f, 0.2f, y1.e_2.j);
        p_2 scaleBackAnimation = c2.a_2.y(1f, 1f, 0.1f, y1.e_2.h);
        timelineRow.W(new q_2(alphaAction, scaleAnimation, scaleBackAnimation));
        timelineRow.W(new q_2(c2.a_2.g(i), c2.a_2.h(0.2f)));
    }

    private Runnable closeAnimation = new Runnable() {
        @Override
        public void run() {
            table.W(c2.a_2.k(0f, table.j0(), 0.2f));

            panel1.W(c2.a_2.i(0.2f));

            // onTaskDone is chained after this move, so the screen is removed only when the coin
            // panel's 0.2 move ends.
            c2.i_2 moveActionClose = c2.a_2.n(gameScreen1.coinPanel.u0(), j0() + titleLabel.j0(), 0.2f);
            o_2 r = new o_2();
            r.i(onTaskDone);

            gameScreen1.coinPanel.W(new q_2(moveActionClose, r));
        }
    };

    // Puts the coin panel back where it was and removes the screen
    private Runnable onTaskDone = new Runnable() {
        @Override
        public void run() {
            gameScreen1.coinPanel.M().d = 0f;
            gameScreen1.coinPanel.K0();
            gameScreen1.o1(gameScreen1.coinPanel);
            // Restores the coordinates captured in initialize before the panel was borrowed for
            // the header.
            gameScreen1.coinPanel.X0(originalX, originalY);
            gameScreen1.coinPanel.W(c2.a_2.h(0.1f));
            r0().j0().g1(i_2.enabled);
            K0();
            if (screenManager instanceof LevelScreen) {
                ((LevelScreen) screenManager).resumeLevel();
            }
        }
    };

    private e_2 createRow() {
        e_2 timeline = new e_2();
        // Each row joins tasks in creation order, and the reversed loop in buildTasks depends on
        // that order.
        tasks.d(timeline);

        timeline.a1(0.5f);

        timeline.i1(itemCollection.t0());

        b2.b_2 btn = new d2.d_2(ItemAssets.extraWordTaskBackground);
        btn.i1(timeline.t0());
        timeline.Q0(btn.j0());

        timeline.T0(2);
        return timeline;
    }

    private e_2 createTitle(j1.b_2 color, String txt) {

        k1.f_2 buttonStyle = PanelAssets.titlePlate;
        b2.b_2 button = new d2.d_2(buttonStyle);
        button.P(color);
        e_2 container = new e_2();
        container.o1(button);
        g_2 label = new g_2(txt, labelFrame);
        // A label wider than 60% of the collection is scaled down. A t0() of 800 against a
        // collection of 1000 gives 600 / 800 = 0.75.
        if (label.t0() > itemCollection.t0() * 0.6f) {
            label.x1(itemCollection.t0() * 0.6f / label.t0());
        }
        // The plate width is the scaled label width plus the style's e() and j(); the container
        // then copies the plate's size.
        button.i1((label.t0() * label.q1()) + (buttonStyle.e() + buttonStyle.j()));
        container.e1(button.t0(), button.j0());
        // The scaled label is centred across; vertically it sits 30% into the spare height rather
        // than halfway.
        label.j1((container.t0() - (label.t0() * label.q1())) * 0.5f);
        label.k1((container.j0() - label.j0()) * 0.3f);
        container.o1(label);
        container.M().d = 0f;

        container.T0(2);
        container.a1(0.5f);
        // The title joins tasks after every row, so it is always the last entry.
        tasks.d(container);
        return container;
    }

    private void buildTasks() {
        tasks = new f2.a_2<>();
        // Rows are stacked from the bottom. This row's k1 is padding, and each later row's k1 is
        // the previous row's w0() + j0() + padding; with w0() 30, j0() 200 and padding 30 that
        // gives 260.
        lastRowContainer = createRow();
        lastRowContainer.j1(0);
        lastRowContainer.k1(padding);

        b2.b_2 headingButton = new d2.d_2(ItemAssets.wordCountTaskBackground);
        headingButton.i1(lastRowContainer.t0());
        lastRowContainer.o1(headingButton);

        wordCountTitle = new g_2(LocaleUtils.get("task_day_word_count"), countFrame);

        wordCountTitle.x1(0.9f);

        wordCountTitle.j1((itemCollection.t0() - (wordCountTitle.t0() * wordCountTitle.q1())) * 0.76f);
        wordCountTitle.k1(headingButton.w0() + wordCountTitle.j0() * 4.58f);
        lastRowContainer.o1(wordCountTitle);
        wordCountBar.T0(1);
        wordCountBar.j1((itemCollection.t0() - wordCountBar.t0()) * 0.86f);
        wordCountBar.k1(wordCountTitle.w0() - wordCountBar.j0() * 1.35f);
        lastRowContainer.o1(wordCountBar);
        wordCountLabel.x1(wordCountBar.t0() / wordCountLabel.t0());
        wordCountLabel.k1(wordCountBar.w0() + (wordCountBar.j0() - wordCountLabel.j0()) * 0.4f);
        lastRowContainer.o1(wordCountLabel);
        wordCountButton = new d2.q_2(LocaleUtils.format("price_puck", pricePuckValue), wordBonusButtonFrame);
        wordCountButton.T0(1);
        wordCountButton.n2().x1(1.1f);
        wordCountButton.o2().i(30);
        wordCountButton.j1((itemCollection.t0() - wordCountButton.t0()) * 0.73f);
        wordCountButton.k1(wordCountBar.w0() - wordCountButton.j0() * 1.25f);
        wordCountButton.g1(i_2.disabled);
        lastRowContainer.o1(wordCountButton);
        wordCountButton.Y(new c_2() {
            @Override
            public void b(c_2.a_2 event, b2.b_2 actor) {

                playClickSound();

                // Grants 20 through addReward and shows 20 via addCoins, matching pricePuckValue
                // on the label. State 2 is saved to Prefs, so a reopened screen shows the claimed
                // frame from updateTasks. Disabling the button blocks a second claim now.
                ShopItem shopItem = new ShopItem();
                shopItem.coins = 20;
                screenManager.addReward(shopItem);
                wordCountButton.g1(i_2.disabled);
                addCoins(20);
                wordCountState = 2;
                Prefs.setWordCountTaskState(2);
                wordBonusButtonFrame.a = new l_2(ItemAssets.claimedButton);
            }
        });

        itemCollection.o1(lastRowContainer);

        forthRowContainer = createRow();
        forthRowContainer.k1(lastRowContainer.w0() + lastRowContainer.j0() + padding);

        b2.b_2 button = new d2.d_2(ItemAssets.busterTaskBackground);
        button.i1(forthRowContainer.t0());
        forthRowContainer.o1(button);
        busterTitle = new g_2(LocaleUtils.get("task_day_buster_count"), countFrame);
        busterTitle.x1(0.9f);
        busterTitle.j1((itemCollection.t0() - (busterTitle.t0() * busterTitle.q1())) * 0.82f);
        busterTitle.k1(button.w0() + busterTitle.j0() * 4.58f);
        forthRowContainer.o1(busterTitle);
        busterBar.T0(1);
        busterBar.j1((itemCollection.t0() - busterBar.t0()) * 0.86f);
        busterBar.k1(busterTitle.w0() - busterBar.j0() * 1.35f);
        forthRowContainer.o1(busterBar);
        busterLabel.x1(busterBar.t0() / busterLabel.t0());
        busterLabel.k1(busterBar.w0() + (busterBar.j0() - busterLabel.j0()) * 0.4f);
        forthRowContainer.o1(busterLabel);
        busterButton = new d2.q_2(LocaleUtils.format("price_puck", pricePuckValue), busterTaskButtonFrame);
        busterButton.T0(1);
        busterButton.n2().x1(1.1f);
        busterButton.o2().i(30);

        busterButton.j1((itemCollection.t0() - busterButton.t0()) * 0.73f);
        busterButton.k1(busterBar.w0() - busterButton.j0() * 1.25f);
        busterButton.g1(i_2.disabled);

        forthRowContainer.o1(busterButton);
        busterButton.Y(new c_2() {
            @Override
            public void b(c_2.a_2 event, b2.b_2 actor) {

                playClickSound();

                // Same claim steps as the word-count row, for the buster task.
                ShopItem shopItem = new ShopItem();
                shopItem.coins = 20;
                screenManager.addReward(shopItem);
                busterButton.g1(i_2.disabled);
                addCoins(20);
                busterState = 2;
                Prefs.setBusterTaskState(2);
                busterTaskButtonFrame.a = new l_2(ItemAssets.claimedButton);
            }
        });
        itemCollection.o1(forthRowContainer);

        thirdRowContainer = createRow();
        thirdRowContainer.k1(forthRowContainer.w0() + forthRowContainer.j0() + padding);

        b2.b_2 button3 = new d2.d_2(ItemAssets.foxFoodTaskBackground);
        button3.i1(thirdRowContainer.t0());
        thirdRowContainer.o1(button3);
        foxFoodTitle = new g_2(LocaleUtils.get("task_day_fox_food"), countFrame);
        foxFoodTitle.x1(0.9f);
        foxFoodTitle.j1((itemCollection.t0() - (foxFoodTitle.t0() * foxFoodTitle.q1())) * 0.82f);
        foxFoodTitle.k1(button3.w0() + foxFoodTitle.j0() * 4.58f);
        thirdRowContainer.o1(foxFoodTitle);
        foxFoodBar.T0(1);
        foxFoodBar.j1((itemCollection.t0() - foxFoodBar.t0()) * 0.86f);
        foxFoodBar.k1(foxFoodTitle.w0() - foxFoodBar.j0() * 1.35f);
        thirdRowContainer.o1(foxFoodBar);
        foxFoodLabel.x1(foxFoodBar.t0() / foxFoodLabel.t0());
        foxFoodLabel.k1(foxFoodBar.w0() + (foxFoodBar.j0() - foxFoodLabel.j0()) * 0.4f);
        thirdRowContainer.o1(foxFoodLabel);
        foxFoodButton = new d2.q_2(LocaleUtils.format("price_puck", pricePuckValue), foxFoodButtonFrame);
        foxFoodButton.T0(1);
        foxFoodButton.n2().x1(1.1f);
        foxFoodButton.o2().i(30);

        foxFoodButton.j1((itemCollection.t0() - foxFoodButton.t0()) * 0.73f);
        foxFoodButton.k1(foxFoodBar.w0() - foxFoodButton.j0() * 1.25f);
        foxFoodButton.g1(i_2.disabled);

        thirdRowContainer.o1(foxFoodButton);
        foxFoodButton.Y(new c_2() {
            @Override
            public void b(c_2.a_2 event, b2.b_2 actor) {

                playClickSound();

                // Same claim steps as the word-count row, for the fox-food task.
                ShopItem shopItem = new ShopItem();
                shopItem.coins = 20;
                screenManager.addReward(shopItem);
                foxFoodButton.g1(i_2.disabled);
                addCoins(20);
                foxFoodState = 2;
                Prefs.setFoxFoodTaskState(2);
                foxFoodButtonFrame.a = new l_2(ItemAssets.claimedButton);
            }
        });
        itemCollection.o1(thirdRowContainer);
        secondRowContainer = createRow();
        secondRowContainer.k1(thirdRowContainer.w0() + thirdRowContainer.j0() + padding);

        b2.b_2 button4 = new d2.d_2(ItemAssets.levelStepTaskBackground);
        button4.i1(secondRowContainer.t0());
        secondRowContainer.o1(button4);
        levelStepTitle = new g_2(LocaleUtils.get("task_day_level_step"), countFrame);
        levelStepTitle.x1(0.9f);
        levelStepTitle.j1((itemCollection.t0() - (levelStepTitle.t0() * levelStepTitle.q1())) * 0.76f);
        levelStepTitle.k1(button4.w0() + levelStepTitle.j0() * 4.58f);
        secondRowContainer.o1(levelStepTitle);
        stepLevelBar.T0(1);
        stepLevelBar.j1((itemCollection.t0() - stepLevelBar.t0()) * 0.86f);
        stepLevelBar.k1(levelStepTitle.w0() - stepLevelBar.j0() * 1.35f);
        secondRowContainer.o1(stepLevelBar);
        stepLevelLabel.x1(stepLevelBar.t0() / stepLevelLabel.t0());
        stepLevelLabel.k1(stepLevelBar.w0() + (stepLevelBar.j0() - stepLevelLabel.j0()) * 0.4f);
        secondRowContainer.o1(stepLevelLabel);
        levelStepButton = new d2.q_2(LocaleUtils.format("price_puck", pricePuckValue), stepLevelBonusButtonFrame);
        levelStepButton.T0(1);
        levelStepButton.n2().x1(1.1f);
        levelStepButton.o2().i(30);
        levelStepButton.j1((itemCollection.t0() - levelStepButton.t0()) * 0.73f);
        levelStepButton.k1(stepLevelBar.w0() - levelStepButton.j0() * 1.25f);

        levelStepButton.g1(i_2.disabled);

        secondRowContainer.o1(levelStepButton);
        levelStepButton.Y(new c_2() {
            @Override
            public void b(c_2.a_2 event, b2.b_2 actor) {

                playClickSound();

                // Same claim steps as the word-count row, for the level-step task.
                ShopItem shopItem = new ShopItem();
                shopItem.coins = 20;
                screenManager.addReward(shopItem);
                levelStepButton.g1(i_2.disabled);
                addCoins(20);
                levelStepState = 2;
                Prefs.setLevelStepTaskState(2);
                stepLevelBonusButtonFrame.a = new l_2(ItemAssets.claimedButton);
            }
        });
        itemCollection.o1(secondRowContainer);
        firstRowContainer = createRow();
        firstRowContainer.k1(secondRowContainer.w0() + secondRowContainer.j0() + padding);

        b2.b_2 button5 = new d2.d_2(ItemAssets.extraWordTaskBackground);
        button5.i1(firstRowContainer.t0());
        firstRowContainer.o1(button5);
        extraWordTitle = new g_2(LocaleUtils.get("task_day_extra_word"), countFrame);
        extraWordTitle.x1(0.9f);
        extraWordTitle.j1((itemCollection.t0() - (extraWordTitle.t0() * extraWordTitle.q1())) * 0.82f);
        extraWordTitle.k1(button5.w0() + extraWordTitle.j0() * 4.58f);
        firstRowContainer.o1(extraWordTitle);
        extraWordsBar.T0(1);
        extraWordsBar.j1((itemCollection.t0() - extraWordsBar.t0()) * 0.86f);
        extraWordsBar.k1(extraWordTitle.w0() - extraWordsBar.j0() * 1.35f);
        firstRowContainer.o1(extraWordsBar);
        extraWordsLabel.x1(extraWordsBar.t0() / extraWordsLabel.t0());
        extraWordsLabel.k1(extraWordsBar.w0() + (extraWordsBar.j0() - extraWordsLabel.j0()) * 0.4f);
        firstRowContainer.o1(extraWordsLabel);
        extraWordButton = new d2.q_2(LocaleUtils.format("price_puck", pricePuckValue), extraWordBonusButtonFrame);
        extraWordButton.T0(1);
        extraWordButton.n2().x1(1.1f);
        extraWordButton.o2().i(30);
        extraWordButton.j1((itemCollection.t0() - extraWordButton.t0()) * 0.73f);
        extraWordButton.k1(extraWordsBar.w0() - extraWordButton.j0() * 1.25f);
        extraWordButton.g1(i_2.disabled);


        firstRowContainer.o1(extraWordButton);
        extraWordButton.Y(new c_2() {
            @Override
            public void b(c_2.a_2 event, b2.b_2 actor) {

                playClickSound();

                // Same claim steps as the word-count row, for the extra-word task.
                ShopItem shopItem = new ShopItem();
                shopItem.coins = 20;
                screenManager.addReward(shopItem);
                extraWordButton.g1(i_2.disabled);
                addCoins(20);
                extraWordState = 2;
                Prefs.setExtraWordTaskState(2);
                extraWordBonusButtonFrame.a = new l_2(ItemAssets.claimedButton);
            }
        });
        itemCollection.o1(firstRowContainer);


        titleContainer = createTitle(BoardRules.titlePlateColor, LocaleUtils.get("task_day_title_two"));

        titleContainer.j1((itemCollection.t0() - titleContainer.t0()) * 0.5f);
        // The title gets twice the padding above the top row.
        titleContainer.k1(firstRowContainer.w0() + firstRowContainer.j0() + (padding * 2));
        itemCollection.o1(titleContainer);
        // Q0 takes the title's w0() + j0(), so the collection spans every row plus the title.
        itemCollection.Q0(titleContainer.w0() + titleContainer.j0());

        d2.j_2 itemChest = new d2.j_2(itemCollection, new d2.j_2.d_2());
        itemChest.c2(false);
        // The height is the header's final w0() minus padding, so the list ends just below the
        // header.
        itemChest.e1(itemCollection.t0(), table.w0() - padding);
        itemChest.j1((t0() - itemChest.t0()) * 0.5f);
        o1(itemChest);
        // tasks holds the rows bottom-up with the title last. Walking backwards gives the title 0,
        // the top row 0.1 and so on down to 0.5 for the bottom row, so rows appear from the top
        // down.
        for (int i = tasks.m - 1; i >= 0; i--) {
            showRow(tasks.get(i), (tasks.m - 1 - i) * 0.1f);
        }
        if (pendingBoard != null) {
            pendingBoard.K0();
        }
        r0().j0().g1(i_2.enabled);
    }

    public void playClickSound() {
        // No click sound plays while BoardRules.musicEnabled is set.
        if (!BoardRules.musicEnabled) {
            screenManager.game.assets.p("sfx/button_click.mp3", f1.b_2.class).u(0.5f);
        }
    }

    public void close() {
        // Passing null for the event and actor is fine because that handler uses neither.
        closeAction.b(null, null);
    }

    protected void addCoins(int value) {
        b2.b_2 targetView = screenManager.hud.coinPanel;

        // The anchor is half the HUD coin panel's t0() across and its full j0() up, converted
        // through C0 before showCoinsAdded.
        y1.l_2 addMoneyLabelPos = targetView.C0(targetView,
                new y1.l_2(screenManager.hud.coinPanel.t0() * 0.5f, screenManager.hud.coinPanel.j0()));

        screenManager.hud.coinPanel.showCoinsAdded(value, addMoneyLabelPos.l, addMoneyLabelPos.m, null);
    }

    public void initialize() {
        float widthFactor;
        if (DeviceInfo.isTablet()) {
            widthFactor = 0.75f;
        } else {
            widthFactor = 0.9f;
        }
        // Tablets use 75% of t0() and phones 90%. Padding is 3% of the result, so 1000 on a phone
        // gives 900 and 27.
        itemCollection.i1(t0() * widthFactor);


        padding = itemCollection.t0() * 0.03f;
        itemW = itemCollection.t0() * 0.03f;

        labelFrame = new g_2.a_2(assetManager.p(AssetPaths.atlasPath2, k1.c_2.class), BoardRules.titleTextColor);
        headerFrame = new g_2.a_2(assetManager.p(AssetPaths.atlasPath3, k1.c_2.class), BoardRules.headingTextColor);
        heading = new g_2.a_2(headerFrame);
        heading.c = new l_2(ItemAssets.headingBackground);
        taskFrame = new g_2.a_2(assetManager.p(AssetPaths.atlasPath2, k1.c_2.class), BoardRules.taskTitleColor);
        buttonFrame = new g_2.a_2(screenManager.game.assets.p(AssetPaths.atlasPath3, k1.c_2.class), BoardRules.buttonTextColor);
        countFrame = new g_2.a_2(screenManager.game.assets.p(AssetPaths.atlasPath3, k1.c_2.class), BoardRules.taskTextColor);
        g_2.a_2 buttonLabel = new g_2.a_2(screenManager.game.assets.p(AssetPaths.atlasPath3, k1.c_2.class), BoardRules.taskTextColor);
        extraWordBonusButtonFrame = new d2.q_2.a_2();
        extraWordBonusButtonFrame.o = screenManager.game.assets.p(AssetPaths.atlasPath3, k1.c_2.class);
        extraWordBonusButtonFrame.a = new l_2(ItemAssets.claimButtonUp);
        extraWordBonusButtonFrame.b = new l_2(ItemAssets.claimButtonDown);

        stepLevelBonusButtonFrame = new d2.q_2.a_2();
        stepLevelBonusButtonFrame.o = screenManager.game.assets.p(AssetPaths.atlasPath3, k1.c_2.class);
        stepLevelBonusButtonFrame.a = new l_2(ItemAssets.claimButtonUp);
        stepLevelBonusButtonFrame.b = new l_2(ItemAssets.claimButtonDown);

        foxFoodButtonFrame = new d2.q_2.a_2();
        foxFoodButtonFrame.o = screenManager.game.assets.p(AssetPaths.atlasPath3, k1.c_2.class);
        foxFoodButtonFrame.a = new l_2(ItemAssets.claimButtonUp);
        foxFoodButtonFrame.b = new l_2(ItemAssets.claimButtonDown);

        busterTaskButtonFrame = new d2.q_2.a_2();
        busterTaskButtonFrame.o = screenManager.game.assets.p(AssetPaths.atlasPath3, k1.c_2.class);
        busterTaskButtonFrame.a = new l_2(ItemAssets.claimButtonUp);
        busterTaskButtonFrame.b = new l_2(ItemAssets.claimButtonDown);

        wordBonusButtonFrame = new d2.q_2.a_2();
        wordBonusButtonFrame.o = screenManager.game.assets.p(AssetPaths.atlasPath3, k1.c_2.class);
        wordBonusButtonFrame.a = new l_2(ItemAssets.claimButtonUp);
        wordBonusButtonFrame.b = new l_2(ItemAssets.claimButtonDown);


        extraWordsBar = new ProgressBar(ItemAssets.progressBackground, ItemAssets.progressFill);
        stepLevelBar = new ProgressBar(ItemAssets.progressBackground, ItemAssets.progressFill);
        foxFoodBar = new ProgressBar(ItemAssets.progressBackground, ItemAssets.progressFill);
        busterBar = new ProgressBar(ItemAssets.progressBackground, ItemAssets.progressFill);
        wordCountBar = new ProgressBar(ItemAssets.progressBackground, ItemAssets.progressFill);

        // All five labels start with the raw key text and receive formatted values in updateTasks.
        extraWordsLabel = new g_2(LocaleUtils.get("extra_words_collected"), buttonLabel);
        stepLevelLabel = new g_2(LocaleUtils.get("extra_words_collected"), buttonLabel);
        foxFoodLabel = new g_2(LocaleUtils.get("extra_words_collected"), buttonLabel);
        busterLabel = new g_2(LocaleUtils.get("extra_words_collected"), buttonLabel);
        wordCountLabel = new g_2(LocaleUtils.get("extra_words_collected"), buttonLabel);

        table = new e_2();
        o1(table);

        table.k1(j0());
        b2.b_2 background = new d2.d_2(PanelAssets.headerBackground);
        background.i1(t0());
        // The header height is 1.5 times the coin panel's j0().
        background.Q0(gameScreen1.coinPanel.j0() * 1.5f);
        table.e1(background.t0(), background.j0());

        table.o1(background);

        // These are read before the panel is changed and added to table below; onTaskDone passes
        // them back through X0.
        originalX = gameScreen1.coinPanel.u0();
        originalY = gameScreen1.coinPanel.w0();

        gameScreen1.coinPanel.K0();
        float boardPadding = gameScreen1.coinPanel.t0() * 0.1f;
        gameScreen1.coinPanel.j1(boardPadding);
        // The y offset is half the header height left over after the panel's j0() scaled by q0().
        gameScreen1.coinPanel.k1((table.j0() - gameScreen1.coinPanel.j0() * gameScreen1.coinPanel.q0()) * 0.5f);

        table.o1(gameScreen1.coinPanel);

        d2.e_2.a_2 buttonStyle = new d2.e_2.a_2();

        buttonStyle.a = new l_2(ItemAssets.closeButtonUp);
        buttonStyle.b = new l_2(ItemAssets.closeButtonDown);
        d2.e_2 ok = new d2.e_2(buttonStyle);
        ok.H1(true);
        // The close button sits boardPadding in from the header's right end, and its y uses the
        // same half-leftover rule as the coin panel.
        ok.j1(table.t0() - boardPadding - ok.t0() * ok.p0());
        ok.k1((table.j0() - ok.j0() * ok.q0()) * 0.5f);
        table.o1(ok);
        ok.Y(new c_2() {
            @Override
            public void b(c_2.a_2 event, b2.b_2 actor) {
                playClickSound();
                // The button is disabled here before close; closeAction then sets the same state
                // again.
                TaskDayScreen.this.r0().j0().g1(i_2.disabled);
                close();
            }
        });

        headerStyle = new g_2.a_2(assetManager.p(AssetPaths.atlasPath2, k1.c_2.class), BoardRules.headerTextColor);
        titleLabel = new g_2(LocaleUtils.get("task_day_title"), headerStyle);
        titleLabel.x1(1.4f);
        // The same kind of cap as the task titles, but at 40% of the header's t0(), applied after
        // the 1.4 scale.
        if (titleLabel.t0() > table.t0() * 0.4f) {
            titleLabel.x1(table.t0() * 0.4f / titleLabel.t0());
        }
        titleLabel.v1(1);
        titleLabel.j1((t0() - titleLabel.t0()) * 0.5f);
        table.o1(titleLabel);
        titleLabel.k1((table.j0() - titleLabel.j0()) * 0.5f);

        c2.i_2 action = c2.a_2.o(table.u0(), j0() - table.j0(), 0.15f, y1.e_2.j);
        o_2 r = new o_2();
        r.i(new Runnable() {
            @Override
            public void run() {
                // buildTasks must run first, because updateTasks enables buttons that buildTasks
                // creates. Both run only after the header's action finishes, so table.w0() is
                // final when the list is sized.
                buildTasks();
                updateTasks();
            }
        });
        table.W(new q_2(action, r));

    }

    public void updateTasks() {

        // This must run before the Prefs reads below, so that a new day shows zero progress
        // instead of the previous day's counts.
        resetIfNewDay();

        currentFoxFood = Prefs.getFoxFoodCount();
        foxFoodState = Prefs.getFoxFoodTaskState();
        // Reaching 20 with the reward unclaimed enables the button and clamps the shown count to
        // 20. Once claimed (state 2) the bar stays full with the claimed frame whatever the stored
        // count is. Below 20 and unclaimed, the button keeps the disabled state set in buildTasks.
        if (currentFoxFood >= 20 && foxFoodState != 2) {
            foxFoodButton.g1(i_2.enabled);
            System.out.println("currentFoxFood ==20  " + currentFoxFood);
            currentFoxFood = 20;
        } else if (foxFoodState == 2) {
            foxFoodButton.g1(i_2.disabled);
            currentFoxFood = 20;
            System.out.println("ЕСЛИ 2 ТО КНОПКА ОТКЛЮЧЕНА ЛИСЫ   " + foxFoodState);
            foxFoodButtonFrame.a = new l_2(ItemAssets.claimedButton);
        }

        currentExtraWord = Prefs.getExtraWordCount();
        extraWordState = Prefs.getExtraWordTaskState();
        // Same rule with a threshold of 40, equal to maxExtraWords.
        if (currentExtraWord >= 40 && extraWordState != 2) {
            extraWordButton.g1(i_2.enabled);
            System.out.println("currentExtraWord ==40  " + currentExtraWord);
            currentExtraWord = 40;
        } else if (extraWordState == 2) {
            extraWordButton.g1(i_2.disabled);
            currentExtraWord = 40;
            System.out.println("ЕСЛИ 2 ТО КНОПКА ОТКЛЮЧЕНА бонус слов   " + extraWordState);
            extraWordBonusButtonFrame.a = new l_2(ItemAssets.claimedButton);
        }

        currentStepLevel = Prefs.getLevelStepCount();
        levelStepState = Prefs.getLevelStepTaskState();
        // Same rule with a threshold of 15, equal to maxStepLevel.
        if (currentStepLevel >= 15 && levelStepState != 2) {
            levelStepButton.g1(i_2.enabled);
            System.out.println("currentStepLevel ==15  " + currentStepLevel);
            currentStepLevel = 15;
        } else if (levelStepState == 2) {
            levelStepButton.g1(i_2.disabled);
            currentStepLevel = 15;
            System.out.println("ЕСЛИ 2 ТО КНОПКА ОТКЛЮЧЕНА бонус слов   " + levelStepState);
            stepLevelBonusButtonFrame.a = new l_2(ItemAssets.claimedButton);
        }

        currentBusterCount = Prefs.getBusterCount();
        busterState = Prefs.getBusterTaskState();
        // Same rule with a threshold of 5, equal to maxBusterCount.
        if (currentBusterCount >= 5 && busterState != 2) {
            busterButton.g1(i_2.enabled);
            System.out.println("currentBusterCount ==5  " + currentBusterCount);
            currentBusterCount = 5;
        } else if (busterState == 2) {
            busterButton.g1(i_2.disabled);
            currentBusterCount = 5;
            System.out.println("ЕСЛИ 2 ТО КНОПКА ОТКЛЮЧЕНА бустер таск   " + busterState);
            busterTaskButtonFrame.a = new l_2(ItemAssets.claimedButton);
        }

        currentWordCount = Prefs.getWordCount();
        wordCountState = Prefs.getWordCountTaskState();
        // Same rule with a threshold of 50, equal to maxWordCount.
        if (currentWordCount >= 50 && wordCountState != 2) {
            wordCountButton.g1(i_2.enabled);
            System.out.println("currentWordCount ==50  " + currentWordCount);
            currentWordCount = 50;
        } else if (wordCountState == 2) {
            wordCountButton.g1(i_2.disabled);
            currentWordCount = 50;
            System.out.println("ЕСЛИ 2 ТО КНОПКА ОТКЛЮЧЕНА бустер таск   " + wordCountState);
            wordBonusButtonFrame.a = new l_2(ItemAssets.claimedButton);
        }

        // Any count at or above its maximum was clamped above, so each ratio is at most 1. For
        // example, 10 of 40 extra words gives 0.25.
        updateExtraWords((float) currentExtraWord / maxExtraWords, currentExtraWord, maxExtraWords);
        updateLevelSteps((float) currentStepLevel / maxStepLevel, currentStepLevel, maxStepLevel);
        updateFoxFood((float) currentFoxFood / maxFoxFood, currentFoxFood, maxFoxFood);
        updateBusters((float) currentBusterCount / maxBusterCount, currentBusterCount, maxBusterCount);
        updateWordCount((float) currentWordCount / maxWordCount, currentWordCount, maxWordCount);
    }

    // Resets all daily tasks once the saved date differs from today
    public void resetIfNewDay() {

        // Both strings start as today's "dd/MM/yy" text in the default time zone, so the check
        // below is per calendar day and two calls on the same day never reset.
        Calendar cal = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yy");
        currentDate = sdf.format(cal.getTime());
        lastDate = sdf.format(cal.getTime());

        status = Prefs.getDateStatus().intValue();
        // Status 1 means this call stores today as the saved date and moves status to 2. After
        // that the saved date is left alone until a reset sets status back to 1.
        if (status == 1) {
            System.out.println("сохраненная дата   " + currentDate);
            Prefs.setSavedDate(currentDate);
            status = 2;
            Prefs.setDateStatus(2);
        }

        // From here currentDate holds the stored date while lastDate holds today, the reverse of
        // what the names suggest.
        currentDate = Prefs.getSavedDate();
        System.out.println("дата этого дня  дата  " + lastDate);

        // A stored date different from today zeroes every count and every claim state in Prefs.
        // Status goes back to 1, so today is stored on the next call, which then finds the dates
        // equal and does not reset.
        if (!currentDate.equals(lastDate)) {
            foxFoodState = 0;
            currentFoxFood = 0;
            Prefs.setFoxFoodTaskState(0);
            Prefs.setFoxFoodCount(currentFoxFood);
            extraWordState = 0;
            currentExtraWord = 0;
            Prefs.setExtraWordTaskState(0);
            Prefs.setExtraWordCount(currentExtraWord);
            levelStepState = 0;
            currentStepLevel = 0;
            Prefs.setLevelStepTaskState(0);
            Prefs.setLevelStepCount(currentStepLevel);
            busterState = 0;
            currentBusterCount = 0;
            Prefs.setBusterTaskState(0);
            Prefs.setBusterCount(currentBusterCount);
            wordCountState = 0;
            currentWordCount = 0;
            Prefs.setWordCountTaskState(0);
            Prefs.setWordCount(currentWordCount);
            status = 1;
            Prefs.setDateStatus(1);
        }
    }

    public void updateExtraWords(float value, int level, int maxLevel) {
        extraWordsBar.setProgress(value);
        // Every progress label uses the extra_words_collected format with the current count and
        // the maximum, for example 12 and 40.
        String longText = LocaleUtils.format("extra_words_collected", level, maxLevel);
        extraWordsLabel.A1(longText);
        k1.e_2 tweenKit = c0_2.e(k1.e_2.class);
        tweenKit.c(extraWordsLabel.s1().a, longText);
        extraWordsLabel.x1(0.85f);
        c0_2.a(tweenKit);

        // x is 70% of the collection width left over beside the 0.85-scaled label.
        extraWordsLabel.j1((itemCollection.t0() - (extraWordsLabel.t0() * extraWordsLabel.q1())) * 0.7f);
    }

    public void updateBusters(float value, int level, int maxLevel) {
        busterBar.setProgress(value);
        String longText = LocaleUtils.format("extra_words_collected", level, maxLevel);
        busterLabel.A1(longText);
        k1.e_2 tweenKit = c0_2.e(k1.e_2.class);
        tweenKit.c(busterLabel.s1().a, longText);
        busterLabel.x1(0.85f);
        c0_2.a(tweenKit);

        busterLabel.j1((itemCollection.t0() - (busterLabel.t0() * busterLabel.q1())) * 0.7f);
    }

    public void updateFoxFood(float value, int level, int maxLevel) {
        foxFoodBar.setProgress(value);
        String longText = LocaleUtils.format("extra_words_collected", level, maxLevel);
        foxFoodLabel.A1(longText);
        k1.e_2 tweenKit = c0_2.e(k1.e_2.class);
        tweenKit.c(foxFoodLabel.s1().a, longText);
        foxFoodLabel.x1(0.85f);
        c0_2.a(tweenKit);

        foxFoodLabel.j1((itemCollection.t0() - (foxFoodLabel.t0() * foxFoodLabel.q1())) * 0.7f);
    }

    public void updateLevelSteps(float value, int level, int maxLevel) {
        stepLevelBar.setProgress(value);
        String longText = LocaleUtils.format("extra_words_collected", level, maxLevel);
        stepLevelLabel.A1(longText);
        k1.e_2 tweenKit = c0_2.e(k1.e_2.class);
        tweenKit.c(stepLevelLabel.s1().a, longText);
        stepLevelLabel.x1(0.85f);
        c0_2.a(tweenKit);

        stepLevelLabel.j1((itemCollection.t0() - (stepLevelLabel.t0() * stepLevelLabel.q1())) * 0.7f);
    }

    public void updateWordCount(float value, int level, int maxLevel) {
        wordCountBar.setProgress(value);
        String longText = LocaleUtils.format("extra_words_collected", level, maxLevel);
        wordCountLabel.A1(longText);
        k1.e_2 tweenKit = c0_2.e(k1.e_2.class);
        tweenKit.c(wordCountLabel.s1().a, longText);
        wordCountLabel.x1(0.85f);
        c0_2.a(tweenKit);

        wordCountLabel.j1((itemCollection.t0() - (wordCountLabel.t0() * wordCountLabel.q1())) * 0.7f);
    }

    @Override
    public boolean onBackPressed() {
        // Returning true reports the press as handled after starting the same close as the close
        // button.
        closeAction.b(null, null);
        return true;
    }
}
