/*
 * Builds a full-screen overlay of five daily tasks. Each task is a row with a progress bar, a
 * count label and a claim button worth pricePuckValue coins, and its count and claim state live in
 * Prefs. The constructor pauses a LevelScreen, registers for back presses and calls initialize,
 * which moves the game's coin panel into a header that slides down. When that slide ends,
 * buildTasks lays out the rows and updateTasks reads Prefs, calling resetIfNewDay first. Closing
 * hides the rows bottom to top, slides the header and coin panel away, then onTaskDone puts the
 * coin panel back, removes this group and resumes the level.
 */
package app.game.tasks;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.DelayAction;
import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction;
import com.badlogic.gdx.scenes.scene2d.actions.ParallelAction;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Pools;

import game.ui.BoardRules;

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

/**
 * A Group added over an existing stage rather than a screen of its own; it removes itself in
 * onTaskDone, and as a BackHandler it sends back presses down the same guarded close path as its
 * close button.
 */
public class TaskDayScreen extends Group implements BackHandler {
    private Label.LabelStyle buttonFrame;
    private Label.LabelStyle countFrame;
    /**
     * Bars and count labels are created in initialize, placed into rows by buildTasks, and filled
     * by the update methods that updateTasks calls, so all three steps must have run before a bar
     * shows a real value.
     */
    private ProgressBar extraWordsBar;
    private ProgressBar stepLevelBar;
    private ProgressBar foxFoodBar;
    private ProgressBar busterBar;
    private ProgressBar wordCountBar;
    private Label extraWordsLabel;
    private Label stepLevelLabel;
    private Label foxFoodLabel;
    private Label busterLabel;
    private Label wordCountLabel;
    private Board pendingBoard;
    private Label levelStepTitle;
    private Label extraWordTitle;
    private Label foxFoodTitle;
    private Label busterTitle;
    private Label wordCountTitle;
    private Label.LabelStyle headerStyle;
    private Label.LabelStyle labelFrame;
    private Label.LabelStyle headerFrame;
    private Label.LabelStyle taskFrame;
    private Label.LabelStyle heading;
    private Label titleLabel;
    /**
     * Each claim button has its own style object, because a claim replaces that style's up
     * drawable with the claimed frame; with one shared style, claiming any task would change the
     * frame of every button.
     */
    TextButton.TextButtonStyle extraWordBonusButtonFrame;
    TextButton.TextButtonStyle stepLevelBonusButtonFrame;
    TextButton.TextButtonStyle foxFoodButtonFrame;
    TextButton.TextButtonStyle busterTaskButtonFrame;
    TextButton.TextButtonStyle wordBonusButtonFrame;
    /**
     * Buttons start untouchable in buildTasks; only updateTasks turns one on, when its count has
     * reached the target and its state is not 2, and its claim listener turns it off again.
     */
    public TextButton levelStepButton;
    public TextButton extraWordButton;
    public TextButton foxFoodButton;
    public TextButton busterButton;
    public TextButton wordCountButton;
    private AssetManager assetManager;
    private Panel panel;
    private Group itemCollection;
    private Group header;
    private GameScreen gameScreen;
    /**
     * Coin panel position inside gameScreen before initialize moved it into the header; onTaskDone
     * puts the panel back at these coordinates.
     */
    private float originalX;
    private float originalY;
    /**
     * Three percent of itemCollection's width, used as the gap between rows, as the bottom margin
     * of the list and to keep the scroll pane below the header.
     */
    private float padding;
    private Group firstRowContainer;
    private Group secondRowContainer;
    private Group thirdRowContainer;
    private Group forthRowContainer;
    private Group lastRowContainer;
    private Group titleContainer;
    /**
     * Holds the five rows and then the title, in the order buildTasks creates them (bottom row
     * first), which is the order the reveal loop walks backwards.
     */
    private Array<Group> tasks;
    private ScreenManager screenManager;
    private float itemW;
    private float textSpacing = 0.75F;
    /**
     * This text is shown on every claim button, and each handler grants it.
     */
    private final Integer pricePuckValue = 20;

    /**
     * Counts shown on the bars, read from Prefs in updateTasks and clamped to the target once it
     * is reached or the task is claimed.
     */
    int currentExtraWord;
    int currentStepLevel;
    int currentFoxFood;
    int currentBusterCount;
    int currentWordCount;
    /**
     * Targets for each task. A stored count at or above its target enables that claim button, and
     * the bar shows count / target, so 10 of 40 extra words fills a quarter of the bar.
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

    /**
     * Both are dd/MM/yy strings and only hold meaningful values after resetIfNewDay has run;
     * between its two reads lastDate briefly holds today as well.
     */
    String lastDate;
    String currentDate;
    /**
     * Copy of the stored date status: 1 makes the next resetIfNewDay store today as the saved date
     * and switch to 2, and a new-day reset sets it back to 1.
     */
    int status;
    /**
     * Set by closeAction so that further back presses or close taps return at once instead of
     * stacking a second hide animation on the rows.
     */
    private boolean closing;

    /**
     * The level is paused here and resumed only in onTaskDone, so a close has to run all the way
     * to that runnable for play to continue.
     */
    public TaskDayScreen(float w, float h, ScreenManager screenManager, GameScreen gameScreen) {
        if (screenManager instanceof LevelScreen) {
            ((LevelScreen) screenManager).pauseLevel();
        }
        setSize(w, h);
        this.screenManager = screenManager;
        assetManager = screenManager.game.assets;
        this.gameScreen = gameScreen;
        // Pushing onto backHandlers is what routes the device back button to onBackPressed.
        register(screenManager);

        // Added first, so it draws behind the header and the scroll pane added later, covering the
        // whole group at 95% opacity.
        panel = new Panel(getWidth(), getHeight());
        panel.getColor().a = 0.95f;
        addActor(panel);

        // Must exist before initialize, which sets its width from this group's width and derives
        // padding from it.
        itemCollection = new Group();
        initialize();
    }

    public void register(ScreenManager screenManager) {
        screenManager.backHandlers.push(this);
    }

    /**
     * Runs two actions on a row at once. After delay i there is a 0.24 s fade, and in parallel a
     * 0.08 s swell to 1.05 followed by a 0.16 s shrink to 0, so both end together at i + 0.24 s.
     * Only with needLastAnimation does the scale sequence end by running closeAnimation.
     */
    private void hideRow(Group timelineRow, float i, boolean needLastAnimation) {
        DelayAction alphaActionRow1 = Actions.delay(i);
        ScaleToAction scaleAnimation = Actions.scaleTo(1.05f, 1.05f, 0.08f, Interpolation.fastSlow);
        ScaleToAction scaleBackAnimation = Actions.scaleTo(0f, 0f, 0.16f, Interpolation.slowFast);
        ParallelAction sequenceBox = new SequenceAction();
        sequenceBox.addAction(alphaActionRow1);
        sequenceBox.addAction(scaleAnimation);
        sequenceBox.addAction(scaleBackAnimation);

        if (needLastAnimation) {
            RunnableAction runnableAction = new RunnableAction();
            runnableAction.setRunnable(closeAnimation);
            sequenceBox.addAction(runnableAction);
        }

        timelineRow.addAction(new SequenceAction(Actions.delay(i), Actions.fadeOut(0.24f)));
        timelineRow.addAction(sequenceBox);
    }

    private ChangeListener closeAction = new ChangeListener() {
        @Override
        public void changed(ChangeListener.ChangeEvent event, Actor actor) {
            // A close starts once, and only after buildTasks has made the rows it hides.
            if (closing || titleContainer == null) {
                return;
            }
            closing = true;
            // Stage input stays off from here until onTaskDone turns it back on after the whole
            // exit has played.
            TaskDayScreen.this.getStage().getRoot().setTouchable(Touchable.disabled);
            // Delays run from 0.1 s for the bottom row up to 0.6 s for the title, so rows vanish
            // bottom to top. The top task row at 0.5 s carries closeAnimation, which fires at 0.74
            // s, while the title is still fading until 0.84 s.
            TaskDayScreen.this.hideRow(titleContainer, 0.6f, false);
            TaskDayScreen.this.hideRow(lastRowContainer, 0.1f, false);
            TaskDayScreen.this.hideRow(forthRowContainer, 0.2f, false);
            TaskDayScreen.this.hideRow(thirdRowContainer, 0.3f, false);
            TaskDayScreen.this.hideRow(secondRowContainer, 0.4f, false);
            TaskDayScreen.this.hideRow(firstRowContainer, 0.5f, true);
        }
    };

    /**
     * Reverse of hideRow. Alpha drops to 0 at once, then after delay i the row fades in over 0.2 s
     * while scaling to 1.05 and back to 1 over 0.3 s. Rows arrive at scale 0.5 from createRow or
     * createTitle, so the swell starts from half size.
     */
    private void showRow(Group timelineRow, float i) {
        timelineRow.getColor().a = 0f;
        DelayAction alphaAction = Actions.delay(i);
        ScaleToAction scaleAnimation = Actions.scaleTo(1.05f, 1.05f, 0.2f, Interpolation.fastSlow);
        ScaleToAction scaleBackAnimation = Actions.scaleTo(1f, 1f, 0.1f, Interpolation.slowFast);
        timelineRow.addAction(new SequenceAction(alphaAction, scaleAnimation, scaleBackAnimation));
        timelineRow.addAction(new SequenceAction(Actions.delay(i), Actions.fadeIn(0.2f)));
    }

    private Runnable closeAnimation = new Runnable() {
        @Override
        public void run() {
            // The header slides up by its own height while the panel fades out, both over 0.2 s.
            // The coin panel, still a child of the header, moves over 0.2 s to y = this group's
            // height plus the title label's height, and only when that move ends does onTaskDone
            // run.
            header.addAction(Actions.moveBy(0f, header.getHeight(), 0.2f));

            panel.addAction(Actions.fadeOut(0.2f));

            MoveToAction moveActionClose = Actions.moveTo(gameScreen.coinPanel.getX(), getHeight() + titleLabel.getHeight(), 0.2f);
            RunnableAction r = new RunnableAction();
            r.setRunnable(onTaskDone);

            gameScreen.coinPanel.addAction(new SequenceAction(moveActionClose, r));
        }
    };

    // Puts the coin panel back where it was and removes the screen
    private Runnable onTaskDone = new Runnable() {
        @Override
        public void run() {
            // The panel is hidden while it moves from the header back into gameScreen. It then
            // fades in over 0.1 s at the position saved in initialize.
            gameScreen.coinPanel.getColor().a = 0f;
            gameScreen.coinPanel.remove();
            gameScreen.addActor(gameScreen.coinPanel);
            gameScreen.coinPanel.setPosition(originalX, originalY);
            gameScreen.coinPanel.addAction(Actions.fadeIn(0.1f));
            // Re-enables the input that closeAction or the close button turned off, before
            // remove() detaches this group from the stage.
            getStage().getRoot().setTouchable(Touchable.enabled);
            remove();
            if (screenManager instanceof LevelScreen) {
                ((LevelScreen) screenManager).resumeLevel();
            }
        }
    };

    /**
     * A row takes the collection's width. Its height comes from an extraWordTaskBackground image
     * that is built only to be measured and is never added, so every row gets that height whatever
     * its own background is.
     */
    private Group createRow() {
        Group timeline = new Group();
        tasks.add(timeline);

        // Half scale around the top edge is the starting point for showRow's grow-in.
        timeline.setScale(0.5f);

        timeline.setWidth(itemCollection.getWidth());

        Actor background = new Image(ItemAssets.extraWordTaskBackground);
        background.setWidth(timeline.getWidth());
        timeline.setHeight(background.getHeight());

        timeline.setOrigin(Align.top);
        return timeline;
    }

    /**
     * Builds a tinted nine-patch plate with a centered label. The container starts invisible at
     * half scale and is registered in tasks, so the reveal loop animates it together with the
     * rows.
     */
    private Group createTitle(Color color, String txt) {

        NinePatch platePatch = PanelAssets.titlePlate;
        Actor plate = new Image(platePatch);
        plate.setColor(color);
        Group container = new Group();
        container.addActor(plate);
        Label label = new Label(txt, labelFrame);
        // A label wider than 60% of the collection is scaled down. A getWidth() of 800 against a
        // collection of 1000 gives 600 / 800 = 0.75.
        if (label.getWidth() > itemCollection.getWidth() * 0.6f) {
            label.setFontScale(itemCollection.getWidth() * 0.6f / label.getWidth());
        }
        // The plate width is the scaled label width plus the patch's getLeftWidth() and
        // getRightWidth(); the container then copies the plate's size.
        plate.setWidth((label.getWidth() * label.getFontScaleX()) + (platePatch.getLeftWidth() + platePatch.getRightWidth()));
        container.setSize(plate.getWidth(), plate.getHeight());
        // The scaled label is centered across the plate and set at 30% of the leftover height from
        // the plate's bottom.
        label.setX((container.getWidth() - (label.getWidth() * label.getFontScaleX())) * 0.5f);
        label.setY((container.getHeight() - label.getHeight()) * 0.3f);
        container.addActor(label);
        container.getColor().a = 0f;

        container.setOrigin(Align.top);
        container.setScale(0.5f);
        tasks.add(container);
        return container;
    }

    /**
     * Runs once, from the end of initialize's header slide. All five rows follow the same steps:
     * background, title, bar, count label, claim button and listener. Only the assets, text keys,
     * Prefs setters and the title's x factor (0.76 or 0.82) differ between rows.
     */
    private void buildTasks() {
        tasks = new Array<>();
        // Rows are stacked from the bottom. This row's setY is padding, and each later row's setY
        // is the previous row's getY() + getHeight() + padding; with getY() 30, getHeight() 200 and
        // padding 30 that gives 260.
        lastRowContainer = createRow();
        lastRowContainer.setX(0);
        lastRowContainer.setY(padding);

        Actor wordCountBackground = new Image(ItemAssets.wordCountTaskBackground);
        wordCountBackground.setWidth(lastRowContainer.getWidth());
        lastRowContainer.addActor(wordCountBackground);

        wordCountTitle = new Label(LocaleUtils.get("task_day_word_count"), countFrame);

        wordCountTitle.setFontScale(0.9f);

        // The title's x uses 76% of the width left beside the scaled label. Its y is 4.58 label
        // heights above the background's bottom, and the bar and button are then stacked downward
        // from it.
        wordCountTitle.setX((itemCollection.getWidth() - (wordCountTitle.getWidth() * wordCountTitle.getFontScaleX())) * 0.76f);
        wordCountTitle.setY(wordCountBackground.getY() + wordCountTitle.getHeight() * 4.58f);
        lastRowContainer.addActor(wordCountTitle);
        wordCountBar.setOrigin(Align.center);
        // The bar sits at 86% of the spare width and 1.35 bar heights below the title.
        wordCountBar.setX((itemCollection.getWidth() - wordCountBar.getWidth()) * 0.86f);
        wordCountBar.setY(wordCountTitle.getY() - wordCountBar.getHeight() * 1.35f);
        lastRowContainer.addActor(wordCountBar);
        // This ratio stretches the label text to the bar's width. updateWordCount, run by
        // updateTasks straight after buildTasks, then sets the scale to 0.85 and recomputes x.
        wordCountLabel.setFontScale(wordCountBar.getWidth() / wordCountLabel.getWidth());
        // The label is lifted by 40% of the bar's leftover height, so the text sits over the bar.
        wordCountLabel.setY(wordCountBar.getY() + (wordCountBar.getHeight() - wordCountLabel.getHeight()) * 0.4f);
        lastRowContainer.addActor(wordCountLabel);
        // With a collection 900 wide and a button 200 wide, x is (900 - 200) × 0.73 = 511. The
        // button sits 1.25 button heights below the bar, and the label cell is fixed at 30 wide.
        wordCountButton = new TextButton(LocaleUtils.format("price_puck", pricePuckValue), wordBonusButtonFrame);
        wordCountButton.setOrigin(Align.center);
        wordCountButton.getLabel().setFontScale(1.1f);
        wordCountButton.getLabelCell().width(30);
        wordCountButton.setX((itemCollection.getWidth() - wordCountButton.getWidth()) * 0.73f);
        wordCountButton.setY(wordCountBar.getY() - wordCountButton.getHeight() * 1.25f);
        // Stays untouchable until updateTasks finds the count at its target and the state not 2.
        wordCountButton.setTouchable(Touchable.disabled);
        lastRowContainer.addActor(wordCountButton);
        wordCountButton.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeListener.ChangeEvent event, Actor actor) {

                playClickSound();

                // Grants pricePuckValue through addReward and shows it via addCoins, as on the
                // label. State 2 is saved to Prefs, so a reopened screen shows the claimed
                // frame from updateTasks. Disabling the button blocks a second claim now.
                ShopItem shopItem = new ShopItem();
                shopItem.coins = pricePuckValue;
                screenManager.addReward(shopItem);
                wordCountButton.setTouchable(Touchable.disabled);
                addCoins(pricePuckValue);
                wordCountState = 2;
                Prefs.setWordCountTaskState(2);
                wordBonusButtonFrame.up = new TextureRegionDrawable(ItemAssets.claimedButton);
            }
        });

        itemCollection.addActor(lastRowContainer);

        forthRowContainer = createRow();
        // The next row up sits one padding above the word-count row. Each row's background is
        // added before its labels, so it draws behind them.
        forthRowContainer.setY(lastRowContainer.getY() + lastRowContainer.getHeight() + padding);

        Actor busterBackground = new Image(ItemAssets.busterTaskBackground);
        busterBackground.setWidth(forthRowContainer.getWidth());
        forthRowContainer.addActor(busterBackground);
        busterTitle = new Label(LocaleUtils.get("task_day_buster_count"), countFrame);
        busterTitle.setFontScale(0.9f);
        busterTitle.setX((itemCollection.getWidth() - (busterTitle.getWidth() * busterTitle.getFontScaleX())) * 0.82f);
        busterTitle.setY(busterBackground.getY() + busterTitle.getHeight() * 4.58f);
        forthRowContainer.addActor(busterTitle);
        busterBar.setOrigin(Align.center);
        busterBar.setX((itemCollection.getWidth() - busterBar.getWidth()) * 0.86f);
        busterBar.setY(busterTitle.getY() - busterBar.getHeight() * 1.35f);
        forthRowContainer.addActor(busterBar);
        busterLabel.setFontScale(busterBar.getWidth() / busterLabel.getWidth());
        busterLabel.setY(busterBar.getY() + (busterBar.getHeight() - busterLabel.getHeight()) * 0.4f);
        forthRowContainer.addActor(busterLabel);
        busterButton = new TextButton(LocaleUtils.format("price_puck", pricePuckValue), busterTaskButtonFrame);
        busterButton.setOrigin(Align.center);
        busterButton.getLabel().setFontScale(1.1f);
        busterButton.getLabelCell().width(30);

        busterButton.setX((itemCollection.getWidth() - busterButton.getWidth()) * 0.73f);
        busterButton.setY(busterBar.getY() - busterButton.getHeight() * 1.25f);
        busterButton.setTouchable(Touchable.disabled);

        forthRowContainer.addActor(busterButton);
        busterButton.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeListener.ChangeEvent event, Actor actor) {

                playClickSound();

                // Same claim steps as the word-count button; the claimed state is stored through
                // setBusterTaskState.
                ShopItem shopItem = new ShopItem();
                shopItem.coins = pricePuckValue;
                screenManager.addReward(shopItem);
                busterButton.setTouchable(Touchable.disabled);
                addCoins(pricePuckValue);
                busterState = 2;
                Prefs.setBusterTaskState(2);
                busterTaskButtonFrame.up = new TextureRegionDrawable(ItemAssets.claimedButton);
            }
        });
        itemCollection.addActor(forthRowContainer);

        thirdRowContainer = createRow();
        thirdRowContainer.setY(forthRowContainer.getY() + forthRowContainer.getHeight() + padding);

        Actor foxFoodBackground = new Image(ItemAssets.foxFoodTaskBackground);
        foxFoodBackground.setWidth(thirdRowContainer.getWidth());
        thirdRowContainer.addActor(foxFoodBackground);
        foxFoodTitle = new Label(LocaleUtils.get("task_day_fox_food"), countFrame);
        foxFoodTitle.setFontScale(0.9f);
        foxFoodTitle.setX((itemCollection.getWidth() - (foxFoodTitle.getWidth() * foxFoodTitle.getFontScaleX())) * 0.82f);
        foxFoodTitle.setY(foxFoodBackground.getY() + foxFoodTitle.getHeight() * 4.58f);
        thirdRowContainer.addActor(foxFoodTitle);
        foxFoodBar.setOrigin(Align.center);
        foxFoodBar.setX((itemCollection.getWidth() - foxFoodBar.getWidth()) * 0.86f);
        foxFoodBar.setY(foxFoodTitle.getY() - foxFoodBar.getHeight() * 1.35f);
        thirdRowContainer.addActor(foxFoodBar);
        foxFoodLabel.setFontScale(foxFoodBar.getWidth() / foxFoodLabel.getWidth());
        foxFoodLabel.setY(foxFoodBar.getY() + (foxFoodBar.getHeight() - foxFoodLabel.getHeight()) * 0.4f);
        thirdRowContainer.addActor(foxFoodLabel);
        foxFoodButton = new TextButton(LocaleUtils.format("price_puck", pricePuckValue), foxFoodButtonFrame);
        foxFoodButton.setOrigin(Align.center);
        foxFoodButton.getLabel().setFontScale(1.1f);
        foxFoodButton.getLabelCell().width(30);

        foxFoodButton.setX((itemCollection.getWidth() - foxFoodButton.getWidth()) * 0.73f);
        foxFoodButton.setY(foxFoodBar.getY() - foxFoodButton.getHeight() * 1.25f);
        foxFoodButton.setTouchable(Touchable.disabled);

        thirdRowContainer.addActor(foxFoodButton);
        foxFoodButton.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeListener.ChangeEvent event, Actor actor) {

                playClickSound();

                // Same claim steps, stored through setFoxFoodTaskState.
                ShopItem shopItem = new ShopItem();
                shopItem.coins = pricePuckValue;
                screenManager.addReward(shopItem);
                foxFoodButton.setTouchable(Touchable.disabled);
                addCoins(pricePuckValue);
                foxFoodState = 2;
                Prefs.setFoxFoodTaskState(2);
                foxFoodButtonFrame.up = new TextureRegionDrawable(ItemAssets.claimedButton);
            }
        });
        itemCollection.addActor(thirdRowContainer);
        secondRowContainer = createRow();
        secondRowContainer.setY(thirdRowContainer.getY() + thirdRowContainer.getHeight() + padding);

        Actor levelStepBackground = new Image(ItemAssets.levelStepTaskBackground);
        levelStepBackground.setWidth(secondRowContainer.getWidth());
        secondRowContainer.addActor(levelStepBackground);
        levelStepTitle = new Label(LocaleUtils.get("task_day_level_step"), countFrame);
        levelStepTitle.setFontScale(0.9f);
        levelStepTitle.setX((itemCollection.getWidth() - (levelStepTitle.getWidth() * levelStepTitle.getFontScaleX())) * 0.76f);
        levelStepTitle.setY(levelStepBackground.getY() + levelStepTitle.getHeight() * 4.58f);
        secondRowContainer.addActor(levelStepTitle);
        stepLevelBar.setOrigin(Align.center);
        stepLevelBar.setX((itemCollection.getWidth() - stepLevelBar.getWidth()) * 0.86f);
        stepLevelBar.setY(levelStepTitle.getY() - stepLevelBar.getHeight() * 1.35f);
        secondRowContainer.addActor(stepLevelBar);
        stepLevelLabel.setFontScale(stepLevelBar.getWidth() / stepLevelLabel.getWidth());
        stepLevelLabel.setY(stepLevelBar.getY() + (stepLevelBar.getHeight() - stepLevelLabel.getHeight()) * 0.4f);
        secondRowContainer.addActor(stepLevelLabel);
        levelStepButton = new TextButton(LocaleUtils.format("price_puck", pricePuckValue), stepLevelBonusButtonFrame);
        levelStepButton.setOrigin(Align.center);
        levelStepButton.getLabel().setFontScale(1.1f);
        levelStepButton.getLabelCell().width(30);
        levelStepButton.setX((itemCollection.getWidth() - levelStepButton.getWidth()) * 0.73f);
        levelStepButton.setY(stepLevelBar.getY() - levelStepButton.getHeight() * 1.25f);

        levelStepButton.setTouchable(Touchable.disabled);

        secondRowContainer.addActor(levelStepButton);
        levelStepButton.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeListener.ChangeEvent event, Actor actor) {

                playClickSound();

                // Same claim steps, stored through setLevelStepTaskState.
                ShopItem shopItem = new ShopItem();
                shopItem.coins = pricePuckValue;
                screenManager.addReward(shopItem);
                levelStepButton.setTouchable(Touchable.disabled);
                addCoins(pricePuckValue);
                levelStepState = 2;
                Prefs.setLevelStepTaskState(2);
                stepLevelBonusButtonFrame.up = new TextureRegionDrawable(ItemAssets.claimedButton);
            }
        });
        itemCollection.addActor(secondRowContainer);
        firstRowContainer = createRow();
        firstRowContainer.setY(secondRowContainer.getY() + secondRowContainer.getHeight() + padding);

        Actor extraWordBackground = new Image(ItemAssets.extraWordTaskBackground);
        extraWordBackground.setWidth(firstRowContainer.getWidth());
        firstRowContainer.addActor(extraWordBackground);
        extraWordTitle = new Label(LocaleUtils.get("task_day_extra_word"), countFrame);
        extraWordTitle.setFontScale(0.9f);
        extraWordTitle.setX((itemCollection.getWidth() - (extraWordTitle.getWidth() * extraWordTitle.getFontScaleX())) * 0.82f);
        extraWordTitle.setY(extraWordBackground.getY() + extraWordTitle.getHeight() * 4.58f);
        firstRowContainer.addActor(extraWordTitle);
        extraWordsBar.setOrigin(Align.center);
        extraWordsBar.setX((itemCollection.getWidth() - extraWordsBar.getWidth()) * 0.86f);
        extraWordsBar.setY(extraWordTitle.getY() - extraWordsBar.getHeight() * 1.35f);
        firstRowContainer.addActor(extraWordsBar);
        extraWordsLabel.setFontScale(extraWordsBar.getWidth() / extraWordsLabel.getWidth());
        extraWordsLabel.setY(extraWordsBar.getY() + (extraWordsBar.getHeight() - extraWordsLabel.getHeight()) * 0.4f);
        firstRowContainer.addActor(extraWordsLabel);
        extraWordButton = new TextButton(LocaleUtils.format("price_puck", pricePuckValue), extraWordBonusButtonFrame);
        extraWordButton.setOrigin(Align.center);
        extraWordButton.getLabel().setFontScale(1.1f);
        extraWordButton.getLabelCell().width(30);
        extraWordButton.setX((itemCollection.getWidth() - extraWordButton.getWidth()) * 0.73f);
        extraWordButton.setY(extraWordsBar.getY() - extraWordButton.getHeight() * 1.25f);
        extraWordButton.setTouchable(Touchable.disabled);


        firstRowContainer.addActor(extraWordButton);
        extraWordButton.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeListener.ChangeEvent event, Actor actor) {

                playClickSound();

                // Same claim steps, stored through setExtraWordTaskState.
                ShopItem shopItem = new ShopItem();
                shopItem.coins = pricePuckValue;
                screenManager.addReward(shopItem);
                extraWordButton.setTouchable(Touchable.disabled);
                addCoins(pricePuckValue);
                extraWordState = 2;
                Prefs.setExtraWordTaskState(2);
                extraWordBonusButtonFrame.up = new TextureRegionDrawable(ItemAssets.claimedButton);
            }
        });
        itemCollection.addActor(firstRowContainer);


        // The title plate sits two paddings above the top row and is centered across the
        // collection.
        titleContainer = createTitle(BoardRules.titlePlateColor, LocaleUtils.get("task_day_title_two"));

        titleContainer.setX((itemCollection.getWidth() - titleContainer.getWidth()) * 0.5f);
        titleContainer.setY(firstRowContainer.getY() + firstRowContainer.getHeight() + (padding * 2));
        itemCollection.addActor(titleContainer);
        // setHeight takes the title's getY() + getHeight(), so the collection spans every row plus
        // the title.
        itemCollection.setHeight(titleContainer.getY() + titleContainer.getHeight());

        // The pane takes the collection's width and is centered in this group. An empty
        // ScrollPaneStyle gives it no background or bar drawables, so only the rows show.
        ScrollPane itemChest = new ScrollPane(itemCollection, new ScrollPane.ScrollPaneStyle());
        itemChest.setFadeScrollBars(false);
        // The height is the header's final getY() minus padding, so the list ends just below the
        // header.
        itemChest.setSize(itemCollection.getWidth(), header.getY() - padding);
        itemChest.setX((getWidth() - itemChest.getWidth()) * 0.5f);
        addActor(itemChest);
        // tasks holds the bottom row first and the title last. Index 5 (the title) gets delay 0,
        // the top row 0.1 and the bottom row 0.5, so the list appears from the top down.
        for (int i = tasks.size - 1; i >= 0; i--) {
            showRow(tasks.get(i), (tasks.size - 1 - i) * 0.1f);
        }
        // If a board is held in pendingBoard, it is taken off its parent now that the list exists.
        if (pendingBoard != null) {
            pendingBoard.remove();
        }
        // Input comes back here, even after a close tap that arrived before the list was built.
        // closeAction ignores such a tap, but the close button's listener has already turned input
        // off.
        getStage().getRoot().setTouchable(Touchable.enabled);
    }

    public void playClickSound() {
        // No click sound plays while BoardRules.musicEnabled is set.
        if (!BoardRules.musicEnabled) {
            // The sound is fetched by path from the game's AssetManager, which throws if that
            // asset was not loaded there.
            screenManager.game.assets.get("sfx/button_click.mp3", Sound.class).play(0.5f);
        }
    }

    /**
     * Runs the same guarded path as onBackPressed; closeAction does not read the null event or
     * actor.
     */
    public void close() {
        closeAction.changed(null, null);
    }

    /**
     * Shows the floating +value on the HUD coin panel. The coins themselves are granted through
     * screenManager.addReward in each claim listener.
     */
    protected void addCoins(int value) {
        Actor targetView = screenManager.hud.coinPanel;

        // The anchor is half the HUD coin panel's getWidth() across and its full getHeight() up,
        // converted through localToActorCoordinates before showCoinsAdded.
        Vector2 addMoneyLabelPos = targetView.localToActorCoordinates(targetView,
                new Vector2(screenManager.hud.coinPanel.getWidth() * 0.5f, screenManager.hud.coinPanel.getHeight()));

        screenManager.hud.coinPanel.showCoinsAdded(value, addMoneyLabelPos.x, addMoneyLabelPos.y, null);
    }

    public void initialize() {
        float widthFactor;
        if (DeviceInfo.isTablet()) {
            widthFactor = 0.75f;
        } else {
            widthFactor = 0.9f;
        }
        // Tablets use 75% of getWidth() and phones 90%. Padding is 3% of the result, so 1000 on a
        // phone gives 900 and 27.
        itemCollection.setWidth(getWidth() * widthFactor);


        padding = itemCollection.getWidth() * 0.03f;
        itemW = itemCollection.getWidth() * 0.03f;

        // labelFrame is the style createTitle uses for the title plate text.
        labelFrame = new Label.LabelStyle(assetManager.get(AssetPaths.fontPath2, BitmapFont.class), BoardRules.titleTextColor);
        headerFrame = new Label.LabelStyle(assetManager.get(AssetPaths.fontPath3, BitmapFont.class), BoardRules.headingTextColor);
        heading = new Label.LabelStyle(headerFrame);
        heading.background = new TextureRegionDrawable(ItemAssets.headingBackground);
        taskFrame = new Label.LabelStyle(assetManager.get(AssetPaths.fontPath2, BitmapFont.class), BoardRules.taskTitleColor);
        buttonFrame = new Label.LabelStyle(screenManager.game.assets.get(AssetPaths.fontPath3, BitmapFont.class), BoardRules.buttonTextColor);
        countFrame = new Label.LabelStyle(screenManager.game.assets.get(AssetPaths.fontPath3, BitmapFont.class), BoardRules.taskTextColor);
        Label.LabelStyle buttonLabel = new Label.LabelStyle(screenManager.game.assets.get(AssetPaths.fontPath3, BitmapFont.class), BoardRules.taskTextColor);
        // All five claim styles start with the same up and down regions and the same font. Only a
        // claim or updateTasks later swaps one style's up drawable.
        extraWordBonusButtonFrame = new TextButton.TextButtonStyle();
        extraWordBonusButtonFrame.font = screenManager.game.assets.get(AssetPaths.fontPath3, BitmapFont.class);
        extraWordBonusButtonFrame.up = new TextureRegionDrawable(ItemAssets.claimButtonUp);
        extraWordBonusButtonFrame.down = new TextureRegionDrawable(ItemAssets.claimButtonDown);

        stepLevelBonusButtonFrame = new TextButton.TextButtonStyle();
        stepLevelBonusButtonFrame.font = screenManager.game.assets.get(AssetPaths.fontPath3, BitmapFont.class);
        stepLevelBonusButtonFrame.up = new TextureRegionDrawable(ItemAssets.claimButtonUp);
        stepLevelBonusButtonFrame.down = new TextureRegionDrawable(ItemAssets.claimButtonDown);

        foxFoodButtonFrame = new TextButton.TextButtonStyle();
        foxFoodButtonFrame.font = screenManager.game.assets.get(AssetPaths.fontPath3, BitmapFont.class);
        foxFoodButtonFrame.up = new TextureRegionDrawable(ItemAssets.claimButtonUp);
        foxFoodButtonFrame.down = new TextureRegionDrawable(ItemAssets.claimButtonDown);

        busterTaskButtonFrame = new TextButton.TextButtonStyle();
        busterTaskButtonFrame.font = screenManager.game.assets.get(AssetPaths.fontPath3, BitmapFont.class);
        busterTaskButtonFrame.up = new TextureRegionDrawable(ItemAssets.claimButtonUp);
        busterTaskButtonFrame.down = new TextureRegionDrawable(ItemAssets.claimButtonDown);

        wordBonusButtonFrame = new TextButton.TextButtonStyle();
        wordBonusButtonFrame.font = screenManager.game.assets.get(AssetPaths.fontPath3, BitmapFont.class);
        wordBonusButtonFrame.up = new TextureRegionDrawable(ItemAssets.claimButtonUp);
        wordBonusButtonFrame.down = new TextureRegionDrawable(ItemAssets.claimButtonDown);


        // All five bars share the same background and fill regions.
        extraWordsBar = new ProgressBar(ItemAssets.progressBackground, ItemAssets.progressFill);
        stepLevelBar = new ProgressBar(ItemAssets.progressBackground, ItemAssets.progressFill);
        foxFoodBar = new ProgressBar(ItemAssets.progressBackground, ItemAssets.progressFill);
        busterBar = new ProgressBar(ItemAssets.progressBackground, ItemAssets.progressFill);
        wordCountBar = new ProgressBar(ItemAssets.progressBackground, ItemAssets.progressFill);

        // Every count label starts with the unformatted extra_words_collected text, which the
        // update methods replace with the formatted count.
        extraWordsLabel = new Label(LocaleUtils.get("extra_words_collected"), buttonLabel);
        stepLevelLabel = new Label(LocaleUtils.get("extra_words_collected"), buttonLabel);
        foxFoodLabel = new Label(LocaleUtils.get("extra_words_collected"), buttonLabel);
        busterLabel = new Label(LocaleUtils.get("extra_words_collected"), buttonLabel);
        wordCountLabel = new Label(LocaleUtils.get("extra_words_collected"), buttonLabel);

        header = new Group();
        addActor(header);

        // The header starts just above the top edge, at y = this group's height. The action built
        // at the end of this method slides it down into view over 0.15 s.
        header.setY(getHeight());
        Actor background = new Image(PanelAssets.headerBackground);
        background.setWidth(getWidth());
        // The header height is 1.5 times the coin panel's getHeight().
        background.setHeight(gameScreen.coinPanel.getHeight() * 1.5f);
        header.setSize(background.getWidth(), background.getHeight());

        header.addActor(background);

        // These are read before the panel is changed and added to the header below; onTaskDone
        // passes them back through setPosition.
        originalX = gameScreen.coinPanel.getX();
        originalY = gameScreen.coinPanel.getY();

        gameScreen.coinPanel.remove();
        // boardPadding is 10% of the coin panel's width, 30 for a panel 300 wide. It is the
        // panel's left inset, and the close button uses the same inset from the right.
        float boardPadding = gameScreen.coinPanel.getWidth() * 0.1f;
        gameScreen.coinPanel.setX(boardPadding);
        // The y offset is half the header height left over after the panel's getHeight() scaled by
        // getScaleY().
        gameScreen.coinPanel.setY((header.getHeight() - gameScreen.coinPanel.getHeight() * gameScreen.coinPanel.getScaleY()) * 0.5f);

        header.addActor(gameScreen.coinPanel);

        ImageButton.ImageButtonStyle buttonStyle = new ImageButton.ImageButtonStyle();

        buttonStyle.up = new TextureRegionDrawable(ItemAssets.closeButtonUp);
        buttonStyle.down = new TextureRegionDrawable(ItemAssets.closeButtonDown);
        ImageButton closeButton = new ImageButton(buttonStyle);
        closeButton.setTransform(true);
        // The right edge mirrors the coin panel's inset: header width minus boardPadding minus the
        // button's scaled width.
        closeButton.setX(header.getWidth() - boardPadding - closeButton.getWidth() * closeButton.getScaleX());
        closeButton.setY((header.getHeight() - closeButton.getHeight() * closeButton.getScaleY()) * 0.5f);
        header.addActor(closeButton);
        closeButton.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeListener.ChangeEvent event, Actor actor) {
                playClickSound();
                // Input goes off before close so no further taps land during the hide. If the list
                // is not built yet, close returns early and buildTasks turns input back on at its
                // end.
                TaskDayScreen.this.getStage().getRoot().setTouchable(Touchable.disabled);
                close();
            }
        });

        headerStyle = new Label.LabelStyle(assetManager.get(AssetPaths.fontPath2, BitmapFont.class), BoardRules.headerTextColor);
        titleLabel = new Label(LocaleUtils.get("task_day_title"), headerStyle);
        titleLabel.setFontScale(1.4f);
        // The same kind of cap as the task titles, but at 40% of the header's getWidth(), applied
        // after the 1.4 scale.
        if (titleLabel.getWidth() > header.getWidth() * 0.4f) {
            titleLabel.setFontScale(header.getWidth() * 0.4f / titleLabel.getWidth());
        }
        titleLabel.setAlignment(Align.center);
        // Centered on this group's width, which the header shares because its background was sized
        // to getWidth().
        titleLabel.setX((getWidth() - titleLabel.getWidth()) * 0.5f);
        header.addActor(titleLabel);
        titleLabel.setY((header.getHeight() - titleLabel.getHeight()) * 0.5f);

        MoveToAction action = Actions.moveTo(header.getX(), getHeight() - header.getHeight(), 0.15f, Interpolation.fastSlow);
        RunnableAction r = new RunnableAction();
        r.setRunnable(new Runnable() {
            @Override
            public void run() {
                // buildTasks must run first, because updateTasks enables buttons that buildTasks
                // creates. Both run only after the header's action finishes, so header.getY() is
                // final when the list is sized.
                buildTasks();
                updateTasks();
            }
        });
        // The header's own action sequence drives the build, so no row, bar label or claim button
        // is placed until the 0.15 s slide ends.
        header.addAction(new SequenceAction(action, r));

    }

    /**
     * Reads each task's count and state from Prefs after any daily reset, decides the button, then
     * draws every bar as count / target. A stored fox food count of 12 with state 0 leaves the
     * button off and shows 12 of 20 at 0.6. A count of 23 with state 0 enables it and shows 20 of
     * 20.
     */
    public void updateTasks() {

        resetIfNewDay();

        currentFoxFood = Prefs.getFoxFoodCount();
        foxFoodState = Prefs.getFoxFoodTaskState();
        // Reaching maxFoxFood with the reward unclaimed enables the button and clamps the shown
        // count to it. Once claimed (state 2) the bar stays full with the claimed frame whatever
        // the stored count is. Below it and unclaimed, the button keeps the disabled state set in
        // buildTasks.
        if (currentFoxFood >= maxFoxFood && foxFoodState != 2) {
            foxFoodButton.setTouchable(Touchable.enabled);
            System.out.println("currentFoxFood ==20  " + currentFoxFood);
            currentFoxFood = maxFoxFood;
        } else if (foxFoodState == 2) {
            foxFoodButton.setTouchable(Touchable.disabled);
            currentFoxFood = maxFoxFood;
            System.out.println("ЕСЛИ 2 ТО КНОПКА ОТКЛЮЧЕНА ЛИСЫ   " + foxFoodState);
            foxFoodButtonFrame.up = new TextureRegionDrawable(ItemAssets.claimedButton);
        }

        currentExtraWord = Prefs.getExtraWordCount();
        extraWordState = Prefs.getExtraWordTaskState();
        // Same rule with maxExtraWords.
        if (currentExtraWord >= maxExtraWords && extraWordState != 2) {
            extraWordButton.setTouchable(Touchable.enabled);
            System.out.println("currentExtraWord ==40  " + currentExtraWord);
            currentExtraWord = maxExtraWords;
        } else if (extraWordState == 2) {
            extraWordButton.setTouchable(Touchable.disabled);
            currentExtraWord = maxExtraWords;
            System.out.println("ЕСЛИ 2 ТО КНОПКА ОТКЛЮЧЕНА бонус слов   " + extraWordState);
            extraWordBonusButtonFrame.up = new TextureRegionDrawable(ItemAssets.claimedButton);
        }

        currentStepLevel = Prefs.getLevelStepCount();
        levelStepState = Prefs.getLevelStepTaskState();
        // Same rule with maxStepLevel.
        if (currentStepLevel >= maxStepLevel && levelStepState != 2) {
            levelStepButton.setTouchable(Touchable.enabled);
            System.out.println("currentStepLevel ==15  " + currentStepLevel);
            currentStepLevel = maxStepLevel;
        } else if (levelStepState == 2) {
            levelStepButton.setTouchable(Touchable.disabled);
            currentStepLevel = maxStepLevel;
            System.out.println("ЕСЛИ 2 ТО КНОПКА ОТКЛЮЧЕНА бонус слов   " + levelStepState);
            stepLevelBonusButtonFrame.up = new TextureRegionDrawable(ItemAssets.claimedButton);
        }

        currentBusterCount = Prefs.getBusterCount();
        busterState = Prefs.getBusterTaskState();
        // Same rule with maxBusterCount.
        if (currentBusterCount >= maxBusterCount && busterState != 2) {
            busterButton.setTouchable(Touchable.enabled);
            System.out.println("currentBusterCount ==5  " + currentBusterCount);
            currentBusterCount = maxBusterCount;
        } else if (busterState == 2) {
            busterButton.setTouchable(Touchable.disabled);
            currentBusterCount = maxBusterCount;
            System.out.println("ЕСЛИ 2 ТО КНОПКА ОТКЛЮЧЕНА бустер таск   " + busterState);
            busterTaskButtonFrame.up = new TextureRegionDrawable(ItemAssets.claimedButton);
        }

        currentWordCount = Prefs.getWordCount();
        wordCountState = Prefs.getWordCountTaskState();
        // Same rule with maxWordCount.
        if (currentWordCount >= maxWordCount && wordCountState != 2) {
            wordCountButton.setTouchable(Touchable.enabled);
            System.out.println("currentWordCount ==50  " + currentWordCount);
            currentWordCount = maxWordCount;
        } else if (wordCountState == 2) {
            wordCountButton.setTouchable(Touchable.disabled);
            currentWordCount = maxWordCount;
            System.out.println("ЕСЛИ 2 ТО КНОПКА ОТКЛЮЧЕНА бустер таск   " + wordCountState);
            wordBonusButtonFrame.up = new TextureRegionDrawable(ItemAssets.claimedButton);
        }

        // The division is done in float. Every branch above clamps a count that reached its target
        // or was claimed, so the fraction passed to a bar never exceeds 1.
        updateExtraWords((float) currentExtraWord / maxExtraWords, currentExtraWord, maxExtraWords);
        updateLevelSteps((float) currentStepLevel / maxStepLevel, currentStepLevel, maxStepLevel);
        updateFoxFood((float) currentFoxFood / maxFoxFood, currentFoxFood, maxFoxFood);
        updateBusters((float) currentBusterCount / maxBusterCount, currentBusterCount, maxBusterCount);
        updateWordCount((float) currentWordCount / maxWordCount, currentWordCount, maxWordCount);
    }

    // Resets all daily tasks once the saved date differs from today
    public void resetIfNewDay() {

        Calendar cal = Calendar.getInstance();
        // Only the day, month and two-digit year are compared. Any change of calendar day in the
        // device's default time zone therefore counts as a new day.
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yy");
        // Both fields start as today's text, so when status is 1 the block below stores today as
        // the saved date and moves status to 2.
        lastDate = sdf.format(cal.getTime());
        currentDate = sdf.format(cal.getTime());

        status = Prefs.getDateStatus().intValue();
        if (status == 1) {
            System.out.println("сохраненная дата   " + lastDate);
            Prefs.setSavedDate(lastDate);
            status = 2;
            Prefs.setDateStatus(2);
        }

        // From here lastDate holds the stored date while currentDate holds today.
        lastDate = Prefs.getSavedDate();
        System.out.println("дата этого дня  дата  " + currentDate);

        // A differing date zeroes every count and state, in the fields and in Prefs, and sets
        // status to 1. The saved date keeps its old value until the next call, which stores today
        // first, then finds the dates equal and resets nothing.
        if (!lastDate.equals(currentDate)) {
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

    /**
     * Sets the bar to value and the label to the formatted level and maxLevel text, then fixes the
     * font scale at 0.85. It places the label at 70% of the width left beside it: with a
     * collection 900 wide and a label 200 wide that is (900 - 170) × 0.7 = 511.
     */
    public void updateExtraWords(float value, int level, int maxLevel) {
        extraWordsBar.setProgress(value);
        String longText = LocaleUtils.format("extra_words_collected", level, maxLevel);
        extraWordsLabel.setText(longText);
        GlyphLayout layout = Pools.obtain(GlyphLayout.class);
        layout.setText(extraWordsLabel.getStyle().font, longText);
        extraWordsLabel.setFontScale(0.85f);
        Pools.free(layout);

        extraWordsLabel.setX((itemCollection.getWidth() - (extraWordsLabel.getWidth() * extraWordsLabel.getFontScaleX())) * 0.7f);
    }

    /**
     * Same steps as updateExtraWords, for the buster row's bar and label.
     */
    public void updateBusters(float value, int level, int maxLevel) {
        busterBar.setProgress(value);
        String longText = LocaleUtils.format("extra_words_collected", level, maxLevel);
        busterLabel.setText(longText);
        GlyphLayout layout = Pools.obtain(GlyphLayout.class);
        layout.setText(busterLabel.getStyle().font, longText);
        busterLabel.setFontScale(0.85f);
        Pools.free(layout);

        busterLabel.setX((itemCollection.getWidth() - (busterLabel.getWidth() * busterLabel.getFontScaleX())) * 0.7f);
    }

    /**
     * Same steps as updateExtraWords, for the fox food row.
     */
    public void updateFoxFood(float value, int level, int maxLevel) {
        foxFoodBar.setProgress(value);
        String longText = LocaleUtils.format("extra_words_collected", level, maxLevel);
        foxFoodLabel.setText(longText);
        GlyphLayout layout = Pools.obtain(GlyphLayout.class);
        layout.setText(foxFoodLabel.getStyle().font, longText);
        foxFoodLabel.setFontScale(0.85f);
        Pools.free(layout);

        foxFoodLabel.setX((itemCollection.getWidth() - (foxFoodLabel.getWidth() * foxFoodLabel.getFontScaleX())) * 0.7f);
    }

    /**
     * Same steps as updateExtraWords, for the level step row.
     */
    public void updateLevelSteps(float value, int level, int maxLevel) {
        stepLevelBar.setProgress(value);
        String longText = LocaleUtils.format("extra_words_collected", level, maxLevel);
        stepLevelLabel.setText(longText);
        GlyphLayout layout = Pools.obtain(GlyphLayout.class);
        layout.setText(stepLevelLabel.getStyle().font, longText);
        stepLevelLabel.setFontScale(0.85f);
        Pools.free(layout);

        stepLevelLabel.setX((itemCollection.getWidth() - (stepLevelLabel.getWidth() * stepLevelLabel.getFontScaleX())) * 0.7f);
    }

    /**
     * Same steps as updateExtraWords, for the word-count row.
     */
    public void updateWordCount(float value, int level, int maxLevel) {
        wordCountBar.setProgress(value);
        String longText = LocaleUtils.format("extra_words_collected", level, maxLevel);
        wordCountLabel.setText(longText);
        GlyphLayout layout = Pools.obtain(GlyphLayout.class);
        layout.setText(wordCountLabel.getStyle().font, longText);
        wordCountLabel.setFontScale(0.85f);
        Pools.free(layout);

        wordCountLabel.setX((itemCollection.getWidth() - (wordCountLabel.getWidth() * wordCountLabel.getFontScaleX())) * 0.7f);
    }

    @Override
    public boolean onBackPressed() {
        closeAction.changed(null, null);
        return true;
    }
}
