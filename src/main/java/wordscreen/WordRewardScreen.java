/*
 * Reward dialog built on BaseDialog. The constructor lays out a progress bar, a count label, a
 * claim button, a banner, a decoration and five inactive effect actors, and a delayed action
 * switches the effects on. onOpen records the completion in stats, adds 10 to the stored balance
 * and fills the bar. Claiming moves the level's counter actor into the dialog and animates it to
 * the banner. After a fade, finishAction puts the counter back into the level view and closes the
 * dialog. onBack takes the same finishing path once claiming has begun.
 */
package wordscreen;

import app.loading.LoadingScreen;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Pools;

import dialogs.BaseDialog;

import game.ui.BoardRules;
import game.ui.ThemeColors;

import gfx.ButtonAssets;
import items.ItemAssets;

import level.LevelView;

import resources.AssetPaths;
import resources.LocaleUtils;

import stats.GameStats;

import storage.Prefs;

import widgets.EffectActor;
import widgets.ProgressBar;

/**
 * Dialog shown when the extra words are complete.
 * Claiming the reward adds 10 to the balance shown by the level's counter.
 */
public class WordRewardScreen extends BaseDialog {
	
	private ProgressBar countBar;
	private Label countLabel;
	private TextButton claimButton;
	Image banner;
	private Image shineImage;
	Image decoration;
	/**
	 * Counter position in the level view, saved by claimReward and restored by finishAction.
	 */
	private float savedX, savedY;
	/**
	 * Level view that owns the counter actor the claim animation borrows.
	 */
	private LevelView game;
	/**
	 * Creates a new reward screen.
	 * 
	 * @param w the base width
	 * @param h the base height
	 * @param loading the loading screen reference
	 * @param game the level view whose counter receives the reward
	 */
	public WordRewardScreen(final float w, final float h, final LoadingScreen loading, final LevelView game) {
		super(w, h, loading);
		this.game = game;
		
		// The dialog spans 80% of the base width and half the base height, so 480x800 gives
		// 384x400.
		final float dialogWidth = w * 0.8f;
		final float dialogHeight = h * 0.5f;

		dialog.setSize(dialogWidth, dialogHeight);
		initBackground();
		setDialogGradient(ThemeColors.colorDivider2);

		final BitmapFont listFont = loading.game.assets.get(AssetPaths.fontPath1, BitmapFont.class);
		Label.LabelStyle listFontSmallStyle = new Label.LabelStyle(listFont,
				ThemeColors.colorPanel);
		
		String title = LocaleUtils.get("extra_words_complete");
		
		initTitle(title);
		
		initExitButton();
		// The exit button is created but hidden, so closing normally happens through finishAction.
		exitButton.setVisible(false);
		exitButton.addListener(new ChangeListener() {
			@Override
			public void changed(ChangeListener.ChangeEvent event, Actor actor) {
				playClickSound();
				// Blocks all stage input until onClosed enables it again.
				getStage().getRoot().setTouchable(Touchable.disabled);
				close();
			}
		});

		
		countBar = new ProgressBar(ItemAssets.progressBackground, ItemAssets.progressFill);
		
		// set properties of bar
		countBar.setOrigin(Align.center);
		countBar.setX((dialog.getWidth() - countBar.getWidth()) * 0.5f);
		
		// The bar sits 1.5 bar heights below the title's y.
		countBar.setY(titleLabel.getY() - countBar.getHeight() * 1.5f);
		
		// add bar to dialog
		dialog.addActor(countBar);
		
		// create count label and add to dialog
		countLabel = new Label(LocaleUtils.get("extra_words_collected"), listFontSmallStyle);
		// Scales the font so the label's initial text spans exactly the bar width. updateWordCount
		// later replaces this scale with 0.9.
		countLabel.setFontScale(countBar.getWidth() / countLabel.getWidth());
		
		// Places the label 40% of the way into the leftover height. Bar y 200, bar height 40 and
		// label height 20 give y 200 + 20*0.4 = 208.
		countLabel.setY(countBar.getY() + (countBar.getHeight() - countLabel.getHeight()) * 0.4f);
		dialog.addActor(countLabel);
		
		TextButton.TextButtonStyle claimBtnStyle = new TextButton.TextButtonStyle();
		claimBtnStyle.font = loading.game.assets.get(AssetPaths.fontPath1, BitmapFont.class);
		claimBtnStyle.up = new NinePatchDrawable(ButtonAssets.buttonUp);
		claimBtnStyle.down = new NinePatchDrawable(ButtonAssets.buttonDown);
		claimBtnStyle.disabled = new NinePatchDrawable(ButtonAssets.buttonDisabled);
		claimButton = new TextButton(LocaleUtils.get("claim"), claimBtnStyle);
		claimButton.setWidth(countBar.getWidth());
		claimButton.setOrigin(Align.center);
		claimButton.setX((dialog.getWidth() - claimButton.getWidth()) * 0.5f);
		// getHeight() is this screen's height, not the dialog's.
		claimButton.setY(getHeight() * 0.03f);
		
		claimButton.addListener(new ChangeListener() {
			@Override
			public void changed(ChangeListener.ChangeEvent event, Actor actor) {
				claimReward();
			}
		});
		dialog.addActor(claimButton);
		
		// add info banner
		banner = new Image(ItemAssets.bannerImage);
		
		// set properties of banner
		banner.setOrigin(Align.center);
		banner.setX((dialog.getWidth() - banner.getWidth()) * 0.5f);
		float buttonTop = claimButton.getY() + claimButton.getHeight();
		float labelGap = countLabel.getY() - buttonTop;
		// The banner sits 80% of the way up the free gap. Button top 100, label y 300 and banner
		// height 50 give 100 + (200-50)*0.8 = 220.
		banner.setY(buttonTop + (labelGap - banner.getHeight()) * 0.8f);
		// add banner to dialog
		dialog.addActor(banner);
		
		// rotating image; positioned but not added to the dialog
		shineImage = new Image(ItemAssets.shineImage);
		shineImage.setOrigin(Align.center);
		shineImage.setX((dialog.getWidth() - shineImage.getWidth()) * 0.4f);
		
		float barTop = countBar.getY() + countBar.getHeight();
		float titleGap = titleLabel.getY() - barTop;
		shineImage.setY(buttonTop + (titleGap - shineImage.getHeight()) * 0.03f);
		
		decoration = new Image(ItemAssets.decorationImage);
		decoration.setOrigin(Align.center);
		// Width is the dialog width minus the image's own width, times 1.3. A 400 dialog and a 100
		// image give 390.
		decoration.setWidth((dialog.getWidth() - decoration.getWidth()) * 1.3f);
		// Height is 55% of the bar's y, so bar y 200 gives 110.
		decoration.setHeight(countBar.getY() * 0.55f);
		decoration.setX((dialog.getWidth() - decoration.getWidth()) * 0.5f);
		// titleGap is the space between the bar top and the title, computed above for the shine
		// image.
		decoration.setY(countBar.getY() + (titleGap - decoration.getHeight()) * 1.2f);
		dialog.addActor(decoration);
		
		// effect actors over the decoration, named "s" and inactive at first
		float effectX = dialog.getX() + decoration.getX();
		// Both coordinates add the dialog's position, as it is at construction, to the
		// decoration's offset.
		float effectY = dialog.getY() + decoration.getY();
		for (int i = 0; i < 5; i++) {
			EffectActor effect = new EffectActor(effectX, effectY, decoration.getWidth(), decoration.getHeight());
			// setParticlesVisible uses the name "s" to find these actors among the dialog's
			// children.
			effect.setName("s");
			dialog.addActor(effect);
			
			effect.active = false;
		}
		
		// and start them by a delayed action
		claimButton.addAction(Actions.sequence(Actions.delay(1f),
				Actions.run(new Runnable() {
					@Override
					public void run() {
						// The one-second delay counts from when the claim button starts acting,
						// because scene2d advances actions only in act(), not from construction.
						setParticlesVisible(true);
					}
				})));
	}
	
	private void claimReward() {
		// Claims are ignored while the button is hidden.
		if (!claimButton.isVisible()) {
			return;
		}
		// Input is blocked and the button disabled so the claim runs once. onBack reads that
		// disabled state to tell that a claim is under way.
		getStage().getRoot().setTouchable(Touchable.disabled);
		claimButton.setDisabled(true);
		
		// remember the counter's current position
		savedX = game.counter.getX();
		savedY = game.counter.getY();
		
		// The counter's local origin is converted to dialog coordinates before the counter is
		// reparented, so it stays at the same spot on screen.
		Vector2 position = game.counter.localToActorCoordinates(dialog, new Vector2());
		
		// move the counter into dialog coordinates
		game.counter.remove();
		game.counter.setPosition(position.x, position.y);
		
		Button button = game.counter.button;
		if (button != null) {
			button.setDisabled(true);
		}
		dialog.addActor(game.counter);
		
		// animate the counter towards the banner's origin, then run moveAction
		Vector2 target = new Vector2(banner.getOriginX(), banner.getOriginY());
		// The banner's origin is expressed relative to the counter and used as the moveTo target.
		target = banner.localToActorCoordinates(game.counter, target);
		
		game.counter.moveTo(10, target.x, target.y, moveAction);
	}
	
	/**
	 * Fades the counter over 0.1 s, then runs finishAction in the same sequence, so the counter is
	 * restored only after the fade.
	 */
	private Runnable moveAction = new Runnable() {
		@Override
		public void run() {
			game.counter.addAction(new SequenceAction(
					Actions.fadeOut(0.1f),
					Actions.run(finishAction)
					));
		}
	};	
	
	/**
	 * Switches only the children named "s". The cast holds as long as the EffectActors made in the
	 * constructor are the only children with that name.
	 */
	private void setParticlesVisible(boolean state) {
		for (Actor child : dialog.getChildren()) {
			if (child.getName() != null && child.getName().equals("s")) {
				((EffectActor)child).active = state;
			}
		}
	}
	
	@Override
	protected void onClosed() {
		super.onClosed();
		// Re-enables the input that the exit or claim paths disabled, then detaches this dialog
		// from its parent.
		getStage().getRoot().setTouchable(Touchable.enabled);
		this.remove();
	}
	
	@Override
	protected void onOpened() {
		super.onOpened();
		// Input comes back once opening has finished.
		getStage().getRoot().setTouchable(Touchable.enabled);
	}
	
	@Override
	public void onOpen() {
		super.onOpen();
		GameStats.extraWordsCompleted();
		GameStats.flush();
		// The balance is credited here when the dialog opens, so 25 becomes 35. claimReward
		// changes no stored balance.
		Prefs.setBalance(Prefs.getBalance() + 10);
		// Shows the 10-of-10 text and passes a progress of 1.
		updateWordCount(1, 10, 10);
	}
	
	@Override
	public void draw(Batch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		
		if (isVisible() ) {
			if (shineImage != null && shineImage.isVisible() ) {
				// Turns the shine half a degree per drawn frame, so the speed follows the frame
				// rate: 60 fps gives 30 degrees a second.
				shineImage.setRotation(shineImage.getRotation() + 0.5f);
			}
		}
	}
	
	/**
	 * Used by both the fade sequence and onBack. It puts the counter back into the level view at
	 * its saved position, clears busy and closes the dialog.
	 */
	private Runnable finishAction = new Runnable() {
		@Override
		public void run() {
			// counter back to its saved position
			game.counter.remove();
			game.counter.setPosition(savedX, savedY);
			if (game.counter.button != null)
				game.counter.button.setDisabled(true);
			
			// Undoes the fadeOut in moveAction, which left alpha at 0.
			game.counter.getColor().a = 1f;
			
			// return the counter to the level view
			game.addActor(game.counter);
			
			game.counter.setBusy(false);
			// close the dialog
			close();
		}
	};
	
	@Override
	public boolean onBack() {
		// A disabled claim button means claimReward has run. Back then skips the animation, shows
		// the stored balance on the counter and finishes at once. Before a claim, back is left to
		// BaseDialog.
		if (claimButton.isDisabled()) {
			game.counter.setBusy(true);
			game.counter.setValue(Prefs.getBalance());
			finishAction.run();
			return true;
		} else {
			return super.onBack();
		}
	}
	
	public void playClickSound() {
		if (!BoardRules.musicEnabled) {
		screen.game.assets.get("sfx/button_click.mp3", Sound.class).play(0.5f);
		}
	}
	
	public void updateWordCount(final float percent, final int found, final int total) {
		// bar
		countBar.setProgress(percent);
		
		// label
		final String collected = LocaleUtils.format("extra_words_collected", found, total);
		countLabel.setText(collected);
		GlyphLayout layout = Pools.obtain(GlyphLayout.class);
		layout.setText(countLabel.getStyle().font, collected);
		countLabel.setFontScale(0.9f);
		Pools.free(layout);
		// Centres the label using its width times the font scale. A 400 dialog with a 200 label at
		// 0.9 gives x = (400-180)/2 = 110.
		countLabel.setX((dialog.getWidth() - countLabel.getWidth() * countLabel.getFontScaleX()) * 0.5f);
		
		// Clears the disabled state that onBack checks, so a fresh update starts unclaimed.
		claimButton.setDisabled(false);
	}
}
