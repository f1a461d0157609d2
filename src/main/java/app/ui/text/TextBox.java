package app.ui.text;

import assets.UiAssets;

import b2.e_2;

import c2.p_2;
import c2.r_2;

import d2.d_2;
import d2.g_2;

import f2.c0_2;

import resources.AssetPaths;

import k1.c_2;
import k1.f_2;

import app.loading.LevelScreen;

import pools.ActorPools;

import game.ui.ThemeColors;

import util.ActorTasks;

public class TextBox extends e_2 {

	private c2.b_2 fadeAction;
	private r_2 moveAction;

	private g_2.a_2 style;
	private d_2 panel;
	private float padding;

	private float speed = 0.2f;

	private Runnable hideTask = new Runnable() {
		@Override
		public void run () {
			fadeTo(0);
		}
	};
	c_2 skin;
	private boolean cleared;
	private j1.b_2 inputStage;
	public f2.a_2<LetterActor> letters = new f2.a_2<>();
	private boolean hidden;

	public TextBox (LevelScreen s) {
		M().d = 0f;
		f_2 font = UiAssets.textPanel;
		this.padding = font.e();
		d_2 panel = this.panel = new d_2(font);
		panel.i1(this.padding * 2f);
		o1(panel);
		skin = s.game.assets.p(AssetPaths.atlasPath3, c_2.class);
		style = new g_2.a_2(skin, ThemeColors.colorIceBlue);
		Q0(panel.j0());
	}

	private void showText (String text) {
		// setText calls this only when text is longer than the shown letters, so text is never
		// empty here.
		char lastChar = text.charAt(text.length() - 1);
		LetterActor letter = ActorPools.letters.e();
		letter.setLetter(lastChar, style);
		hidden = false;

		// Action objects are reused; they are reset before being added again.
		if (moveAction == null)
			moveAction = new r_2();
		else
			moveAction.l();

		float p = padding;
		float x = measureText(text, letter);
		x += p;
		float panelHeight = panel.j0();
		float h = letter.t0() + x + p;

		moveAction.o(h);
		moveAction.n(panelHeight);
		moveAction.j(speed);

		panel.W(moveAction);

		o1(letter);
		letters.d(letter);
		letter.j1(x);
		letter.k1(0.6f * (panelHeight - letter.j0()));

		if (letter.fadeAction == null)
			letter.fadeAction = new p_2();
		else
			letter.fadeAction.l();
		letter.fadeAction.n(1f);
		letter.fadeAction.j(speed);
		letter.W(letter.fadeAction);
	}

	private void fadeTo (float i) {
		if (fadeAction == null)
			fadeAction = new c2.b_2();
		else
			fadeAction.l();
		fadeAction.n(i);
		fadeAction.j(0.2f);
		W(fadeAction);
	}

	private float measureText (String text, LetterActor t) {
		k1.e_2 layout = c0_2.e(k1.e_2.class);
		layout.c(skin, text);
		// Uses the 0.7 glyph scale. For example, text width 100 gives 70, and a new letter 10 wide
		// starts at 60, before padding.
		float w = layout.m * 0.7f - t.t0();
		// Frees the pooled layout only after its width is read.
		c0_2.a(layout);
		return w;
	}

	private void layoutSingle () {
		if (letters.isEmpty()) {
			return;
		}
		final LetterActor t = letters.r();

		// Fade out the removed letter, then detach it and return it to the pool
		t.fadeAction.l();
		t.fadeAction.n(0);
		t.fadeAction.j(speed * 0.5f);
		t.W(c2.a_2.z(t.fadeAction, c2.a_2.w(new Runnable() {
			@Override
			public void run () {
				t.K0();
				ActorPools.letters.b(t);
			}
		})));

		// Fit the panel to the remaining letters
		if (letters.isEmpty()) {
			return;
		}
		LetterActor lastLetter = letters.get(letters.m - 1);

		float padding = this.padding;
		float h = lastLetter.u0() + lastLetter.t0() + padding;
		float panelHeight = panel.j0();

		moveAction.l();
		moveAction.o(h);
		moveAction.n(panelHeight);
		moveAction.j(speed);

		panel.W(moveAction);
	}

	public void fadeOut () {
		cleared = true;
		fadeTo(0);
	}

	@Override
	public void P(j1.b_2 color) {
		inputStage = color;
	}

	public void setText (String text) {
		// A cleared box drops old letters before new text appears.
		if (cleared)
			reset();

		panel.P(inputStage);

		fadeTo(1);

		// Only a text longer than the shown letters adds a letter; any other length goes to
		// layoutSingle.
		if (text.length() > letters.m) {
			showText(text);
		} else {
			layoutSingle();
		}

		// Centre actor on the container
		panel.j1(0.5f * (t0() - panel.t0()));
		i1(panel.t0());
		j1(0.5f * (r0().k0() - t0()));
	}

	public void markDirty () {
		cleared = true;
	}

	public void scheduleClear () {
		cleared = true;
		hidden = true;
		// The delay scales with padding, so padding 10 gives 20.
		ActorTasks.runLater(this, true, 2f * padding, hideTask);
	}

	@Override
	public void e0 (k1.b_2 batch, float parentAlpha) {
		super.e0(batch, parentAlpha);
		// While hidden, position is left alone so the fade-out is not re-centred on each e0 call.
		if (!hidden) {
			i1(panel.t0());
			// A single letter keeps the panel at x 0.
			panel.j1(letters.m <= 1 ? 0 : 0.5f * (t0() - panel.t0()));
			j1(0.5f * (r0().k0() - t0()));
		}
	}

	public void reset () {
		// Letters return to the pool; the list is cleared only after the loop.
		for (LetterActor t : letters) {
			t.a0();
			t.K0();
			ActorPools.letters.b(t);
		}
		letters.clear();
		panel.a0();
		a0();
		// Same panel setting as the constructor.
		panel.i1(padding * 2f);
		cleared = false;
	}
}
