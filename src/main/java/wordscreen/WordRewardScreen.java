package wordscreen;

import app.loading.LoadingScreen;

import b2.i_2;

import c2.q_2;

import dialogs.BaseDialog;

import f2.c0_2;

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

import y1.l_2;

/**
 * Dialog shown when the extra words are complete.
 * Claiming the reward adds 10 to the balance shown by the level's counter.
 */
public class WordRewardScreen extends BaseDialog {
	
	private ProgressBar countIcon;
	private d2.g_2 countLabel;
	private d2.q_2 claimButton;
	d2.d_2 banner;
	private d2.d_2 infoLabel;
	d2.d_2 decoration;
	private float savedX, savedY;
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
		
		// The dialog is 80% of the base width and half the base height. A 1000 by 2000 base gives
		// 800 by 1000.
		final float dialogWidth = w * 0.8f;
		final float dialogHeight = h * 0.5f;

		dialog.e1(dialogWidth, dialogHeight);
		initBackground();
		setDialogGradient(ThemeColors.colorDivider2);

		final k1.c_2 listFont = loading.game.assets.p(AssetPaths.atlasPath1, k1.c_2.class);
		d2.g_2.a_2 listFontSmallStyle = new d2.g_2.a_2(listFont,
				ThemeColors.colorPanel);
		
		String title = LocaleUtils.get("extra_words_complete");
		
		initTitle(title);
		
		initExitButton();
		exitButton.h1(false);
		exitButton.Y(new e2.c_2() {
			@Override
			public void b(e2.c_2.a_2 event, b2.b_2 actor) {
				playClickSound();
				// Input stays off until onClosed turns it back on, so taps during the close are
				// ignored.
				r0().j0().g1(i_2.disabled);
				close();
			}
		});

		
		countIcon = new ProgressBar(ItemAssets.progressBackground, ItemAssets.progressFill);
		
		// set properties of icon
		countIcon.T0(1);
		countIcon.j1((dialog.t0() - countIcon.t0()) * 0.5f);
		
		countIcon.k1(titleLabel.w0() - countIcon.j0() * 1.5f);
		
		// add icon to dialog
		dialog.o1(countIcon);
		
		// create count label and add to dialog
		countLabel = new d2.g_2(LocaleUtils.get("extra_words_collected"), listFontSmallStyle);
		countLabel.x1(countIcon.t0() / countLabel.t0());
		
		countLabel.k1(countIcon.w0() + (countIcon.j0() - countLabel.j0()) * 0.4f);
		dialog.o1(countLabel);
		
		d2.q_2.a_2 claimBtnStyle = new d2.q_2.a_2();
		claimBtnStyle.o = loading.game.assets.p(AssetPaths.atlasPath1, k1.c_2.class);
		claimBtnStyle.a = new e2.i_2(ButtonAssets.buttonUp);
		claimBtnStyle.b = new e2.i_2(ButtonAssets.buttonDown);
		claimBtnStyle.h = new e2.i_2(ButtonAssets.buttonDisabled);
		claimButton = new d2.q_2(LocaleUtils.get("claim"), claimBtnStyle);
		claimButton.i1(countIcon.t0());
		claimButton.T0(1);
		claimButton.j1((dialog.t0() - claimButton.t0()) * 0.5f);
		claimButton.k1(j0() * 0.03f);
		
		claimButton.Y(new e2.c_2() {
			@Override
			public void b(e2.c_2.a_2 event, b2.b_2 actor) {
				claimReward();
			}
		});
		dialog.o1(claimButton);
		
		// add info banner
		banner = new d2.d_2(ItemAssets.bannerImage);
		
		// set properties of banner
		banner.T0(1);
		banner.j1((dialog.t0() - banner.t0()) * 0.5f);
		float aaa = claimButton.w0() + claimButton.j0();
		float bbb = countLabel.w0() - aaa;
		banner.k1(aaa + (bbb - banner.j0()) * 0.8f);
		// add banner to dialog
		dialog.o1(banner);
		
		// rotating image; positioned but not added to the dialog
		infoLabel = new d2.d_2(ItemAssets.shineImage);
		infoLabel.T0(1);
		infoLabel.j1((dialog.t0() - infoLabel.t0()) * 0.4f);
		
		float xxx = countIcon.w0() + countIcon.j0();
		float yyy = titleLabel.w0() - xxx;
		float aaa2 = claimButton.w0() + claimButton.j0();
		infoLabel.k1(aaa2 + (yyy - infoLabel.j0() * 1f) * 0.03f);
		
		decoration = new d2.d_2(ItemAssets.decorationImage);
		decoration.T0(1);
		decoration.i1((dialog.t0() - decoration.t0()) * 1.3f);
		decoration.Q0(countIcon.w0() * 0.55f);
		decoration.j1((dialog.t0() - decoration.t0()) * 0.5f);
		decoration.k1(countIcon.w0() + (yyy - decoration.j0()) * 1.2f);
		dialog.o1(decoration);
		
		// effect actors over the decoration, named "s" and inactive at first
		float sw = dialog.u0() + decoration.u0();
		float sh = dialog.w0() + decoration.w0();
		// Five effect actors share the name "s"; setParticlesVisible finds them by that name.
		for (int i = 0; i < 5; i++) {
			EffectActor pe = new EffectActor(sw, sh, decoration.t0(), decoration.j0());
			pe.R0("s");
			dialog.o1(pe);
			
			pe.active = false;
		}
		
		// and start them by a delayed action
		claimButton.W(c2.a_2.z(c2.a_2.g(1f),
				c2.a_2.w(new java.lang.Runnable() {
					@Override
					public void run() {
						setParticlesVisible(true);
					}
				})));
	}
	
	private void claimReward() {
		if (!claimButton.B0()) {
			return;
		}
		// Input stays disabled through the counter animation until onOpened or onClosed re-enables
		// it.
		r0().j0().g1(i_2.disabled);
		claimButton.l2(true);
		
		// remember the counter's current position
		savedX = game.counter.u0();
		savedY = game.counter.w0();
		
		l_2 p = game.counter.C0(dialog, new l_2());
		
		// move the counter into dialog coordinates
		game.counter.K0();
		game.counter.X0(p.l, p.m);
		
		d2.a_2 p2 = game.counter.button;
		if (p2 != null) {
			p2.l2(true);
		}
		// The counter is taken from the level view for the animation. finishAction puts it back,
		// also when onBack ends the animation early.
		dialog.o1(game.counter);
		
		// animate the counter towards the banner's origin, then run moveAction
		l_2 p1 = new l_2(banner.l0(), banner.m0());
		p1 = banner.C0(game.counter, p1);
		
		game.counter.moveTo(10, p1.l, p1.m, moveAction);
	}
	
	private java.lang.Runnable moveAction = new java.lang.Runnable() {
		@Override
		public void run() {
			// finishAction runs as the final step of this sequence.
			game.counter.W(new q_2(
					c2.a_2.i(0.1f),
					c2.a_2.w(finishAction)
					));
		}
	};	
	
	private void setParticlesVisible(boolean state) {
		for (b2.b_2 b : dialog.z1()) {
			// Every child named "s" is cast to EffectActor, so no other kind of actor in the
			// dialog may use that name.
			if (b.k0() != null && b.k0().equals("s")) {
				((EffectActor)b).active = state;
			}
		}
	}
	
	@Override
	protected void onClosed() {
		super.onClosed();
		r0().j0().g1(i_2.enabled);
		this.K0();
	}
	
	@Override
	protected void onOpened() {
		super.onOpened();
		r0().j0().g1(i_2.enabled);
	}
	
	@Override
	public void onOpen() {
		super.onOpen();
		GameStats.extraWordsCompleted();
		GameStats.flush();
		// The reward goes into the stored balance when the dialog opens, before claim is pressed.
		// A balance of 40 becomes 50.
		Prefs.setBalance(Prefs.getBalance() + 10);
		// Shows full progress and 10 of 10 collected.
		updateWordCount(1, 10, 10);
	}
	
	@Override
	public void e0(k1.b_2 x, float y) {
		super.e0(x, y);
		
		if (B0() ) {
			if (infoLabel != null && infoLabel.B0() ) {
				infoLabel.Z0(infoLabel.o0() + 0.5f);
			}
		}
	}
	
	private java.lang.Runnable finishAction = new java.lang.Runnable() {
		@Override
		public void run() {
			// counter back to its saved position
			game.counter.K0();
			// The position is restored before the counter is added back to the level view.
			game.counter.X0(savedX, savedY);
			if (game.counter.button != null)
				game.counter.button.l2(true);
			
			game.counter.M().d = 1f;
			
			// return the counter to the level view
			game.o1(game.counter);
			
			// Busy is cleared only after the counter is back in the level view.
			game.counter.setBusy(false);
			// close the dialog
			close();
		}
	};
	
	@Override
	public boolean onBack() {
		// Skips the animation: the counter is set straight to the stored balance and returned at
		// once. The back press is consumed.
		if (claimButton.h2()) {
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
		screen.game.assets.p("sfx/button_click.mp3", f1.b_2.class).u(0.5f);
		}
	}
	
	public void updateWordCount(final float percent, final int found, final int total) {
		// icon
		countIcon.setProgress(percent);
		
		// label
		final String collected = LocaleUtils.format("extra_words_collected", found, total);
		countLabel.A1(collected);
		k1.e_2 layout = c0_2.e(k1.e_2.class);
		layout.c(countLabel.s1().a, collected);
		countLabel.x1(0.9f);
		c0_2.a(layout);
		countLabel.j1((dialog.t0() - countLabel.t0() * countLabel.q1()) * 0.5f);
		
		claimButton.l2(false);
	}
}
