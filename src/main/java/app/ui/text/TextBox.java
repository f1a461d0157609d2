package app.ui.text;

import assets.UiAssets;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.AlphaAction;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.badlogic.gdx.scenes.scene2d.actions.SizeToAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Pools;

import resources.AssetPaths;

import app.loading.LevelScreen;

import pools.ActorPools;

import game.ui.ThemeColors;

import util.ActorTasks;

public class TextBox extends Group {

	private AlphaAction fadeAction;
	private SizeToAction moveAction;

	private Label.LabelStyle style;
	private Image panel;
	private float padding;

	private float speed = 0.2f;

	private Runnable hideTask = new Runnable() {
		@Override
		public void run () {
			fadeTo(0);
		}
	};
	BitmapFont skin;
	private boolean cleared;
	private Color inputStage;
	public Array<LetterActor> letters = new Array<>();
	private boolean hidden;

	public TextBox (LevelScreen s) {
		getColor().a = 0f;
		NinePatch font = UiAssets.textPanel;
		this.padding = font.getLeftWidth();
		Image panel = this.panel = new Image(font);
		panel.setWidth(this.padding * 2f);
		addActor(panel);
		skin = s.game.assets.get(AssetPaths.fontPath3, BitmapFont.class);
		style = new Label.LabelStyle(skin, ThemeColors.colorIceBlue);
		setHeight(panel.getHeight());
	}

	private void showText (String text) {
		// setText calls this only when text is longer than the shown letters, so text is never
		// empty here.
		char lastChar = text.charAt(text.length() - 1);
		LetterActor letter = ActorPools.letters.obtain();
		letter.setLetter(lastChar, style);
		hidden = false;

		// Action objects are reused; they are reset before being added again.
		if (moveAction == null)
			moveAction = new SizeToAction();
		else
			moveAction.restart();

		float p = padding;
		float x = measureText(text, letter);
		x += p;
		float panelHeight = panel.getHeight();
		float h = letter.getWidth() + x + p;

		moveAction.setWidth(h);
		moveAction.setHeight(panelHeight);
		moveAction.setDuration(speed);

		panel.addAction(moveAction);

		addActor(letter);
		letters.add(letter);
		letter.setX(x);
		letter.setY(0.6f * (panelHeight - letter.getHeight()));

		if (letter.fadeAction == null)
			letter.fadeAction = new ScaleToAction();
		else
			letter.fadeAction.restart();
		letter.fadeAction.setScale(1f);
		letter.fadeAction.setDuration(speed);
		letter.addAction(letter.fadeAction);
	}

	private void fadeTo (float i) {
		if (fadeAction == null)
			fadeAction = new AlphaAction();
		else
			fadeAction.restart();
		fadeAction.setAlpha(i);
		fadeAction.setDuration(0.2f);
		addAction(fadeAction);
	}

	private float measureText (String text, LetterActor t) {
		GlyphLayout layout = Pools.obtain(GlyphLayout.class);
		layout.setText(skin, text);
		// Uses the 0.7 glyph scale. For example, text width 100 gives 70, and a new letter 10 wide
		// starts at 60, before padding.
		float w = layout.width * 0.7f - t.getWidth();
		// Frees the pooled layout only after its width is read.
		Pools.free(layout);
		return w;
	}

	private void layoutSingle () {
		if (letters.isEmpty()) {
			return;
		}
		final LetterActor t = letters.pop();

		// Fade out the removed letter, then detach it and return it to the pool
		t.fadeAction.restart();
		t.fadeAction.setScale(0);
		t.fadeAction.setDuration(speed * 0.5f);
		t.addAction(Actions.sequence(t.fadeAction, Actions.run(new Runnable() {
			@Override
			public void run () {
				t.remove();
				ActorPools.letters.free(t);
			}
		})));

		// Fit the panel to the remaining letters
		if (letters.isEmpty()) {
			return;
		}
		LetterActor lastLetter = letters.get(letters.size - 1);

		float padding = this.padding;
		float h = lastLetter.getX() + lastLetter.getWidth() + padding;
		float panelHeight = panel.getHeight();

		moveAction.restart();
		moveAction.setWidth(h);
		moveAction.setHeight(panelHeight);
		moveAction.setDuration(speed);

		panel.addAction(moveAction);
	}

	public void fadeOut () {
		cleared = true;
		fadeTo(0);
	}

	@Override
	public void setColor(Color color) {
		inputStage = color;
	}

	public void setText (String text) {
		// A cleared box drops old letters before new text appears.
		if (cleared)
			reset();

		panel.setColor(inputStage);

		fadeTo(1);

		// Only a text longer than the shown letters adds a letter; any other length goes to
		// layoutSingle.
		if (text.length() > letters.size) {
			showText(text);
		} else {
			layoutSingle();
		}

		// Centre actor on the container
		panel.setX(0.5f * (getWidth() - panel.getWidth()));
		setWidth(panel.getWidth());
		setX(0.5f * (getStage().getWidth() - getWidth()));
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
	public void draw (Batch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		// While hidden, position is left alone so the fade-out is not re-centred on each draw call.
		if (!hidden) {
			setWidth(panel.getWidth());
			// A single letter keeps the panel at x 0.
			panel.setX(letters.size <= 1 ? 0 : 0.5f * (getWidth() - panel.getWidth()));
			setX(0.5f * (getStage().getWidth() - getWidth()));
		}
	}

	public void reset () {
		// Letters return to the pool; the list is cleared only after the loop.
		for (LetterActor t : letters) {
			t.clearActions();
			t.remove();
			ActorPools.letters.free(t);
		}
		letters.clear();
		panel.clearActions();
		clearActions();
		// Same panel setting as the constructor.
		panel.setWidth(padding * 2f);
		cleared = false;
	}
}
