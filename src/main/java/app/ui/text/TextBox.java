/*
 * Animated panel that mirrors a string one character at a time. setText compares the text length
 * with the letters shown, then either appends the last character as a pooled LetterActor or drops
 * the last letter. A nine-patch Image is resized through one shared SizeToAction, and the group
 * fades through one shared AlphaAction. fadeOut, markDirty and scheduleClear set the cleared flag,
 * so the next setText resets first, and draw keeps the group centred on the stage unless hidden.
 */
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
	private SizeToAction sizeAction;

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
	BitmapFont font;
	private boolean cleared;
	private Color panelColor;
	public Array<LetterActor> letters = new Array<>();
	private boolean hidden;

	public TextBox (LevelScreen screen) {
		getColor().a = 0f;
		NinePatch patch = UiAssets.textPanel;
		// The patch's left border width serves as padding on each side, so an empty panel is two
		// paddings wide.
		this.padding = patch.getLeftWidth();
		Image panel = this.panel = new Image(patch);
		panel.setWidth(this.padding * 2f);
		addActor(panel);
		font = screen.game.assets.get(AssetPaths.fontPath3, BitmapFont.class);
		style = new Label.LabelStyle(font, ThemeColors.colorIceBlue);
		setHeight(panel.getHeight());
	}

	private void showText (String text) {
		char lastChar = text.charAt(text.length() - 1);
		LetterActor letter = ActorPools.letters.obtain();
		letter.setLetter(lastChar, style);
		hidden = false;

		if (sizeAction == null)
			sizeAction = new SizeToAction();
		else
			sizeAction.restart();

		// Example: a text measuring 100 unscaled with a 10-wide new letter gives x = 70 - 10 +
		// padding = 60 + padding, and a panel width of 70 + 2 * padding.
		float x = measureText(text, letter);
		x += padding;
		float panelHeight = panel.getHeight();
		float width = letter.getWidth() + x + padding;

		sizeAction.setWidth(width);
		sizeAction.setHeight(panelHeight);
		sizeAction.setDuration(speed);

		panel.addAction(sizeAction);

		addActor(letter);
		letters.add(letter);
		letter.setX(x);
		letter.setY(0.6f * (panelHeight - letter.getHeight()));

		if (letter.scaleAction == null)
			letter.scaleAction = new ScaleToAction();
		else
			letter.scaleAction.restart();
		letter.scaleAction.setScale(1f);
		letter.scaleAction.setDuration(speed);
		letter.addAction(letter.scaleAction);
	}

	private void fadeTo (float alpha) {
		if (fadeAction == null)
			fadeAction = new AlphaAction();
		else
			fadeAction.restart();
		fadeAction.setAlpha(alpha);
		fadeAction.setDuration(0.2f);
		addAction(fadeAction);
	}

	private float measureText (String text, LetterActor letter) {
		GlyphLayout layout = Pools.obtain(GlyphLayout.class);
		layout.setText(font, text);
		// 0.7 matches the glyph font scale set in LetterActor.setLetter; subtracting the new
		// letter leaves the width of the text before it.
		float w = layout.width * 0.7f - letter.getWidth();
		Pools.free(layout);
		return w;
	}

	private void layoutSingle () {
		if (letters.isEmpty()) {
			return;
		}
		// Only one letter goes per call, so text shortened by several characters, or of equal
		// length, still loses just the last letter.
		final LetterActor removed = letters.pop();

		// Shrink the removed letter away, then detach it and return it to the pool
		removed.scaleAction.restart();
		removed.scaleAction.setScale(0);
		removed.scaleAction.setDuration(speed * 0.5f);
		removed.addAction(Actions.sequence(removed.scaleAction, Actions.run(new Runnable() {
			@Override
			public void run () {
				removed.remove();
				ActorPools.letters.free(removed);
			}
		})));

		// Fit the panel to the remaining letters
		if (letters.isEmpty()) {
			return;
		}
		LetterActor lastLetter = letters.get(letters.size - 1);

		float width = lastLetter.getX() + lastLetter.getWidth() + padding;
		float panelHeight = panel.getHeight();

		// Relies on sizeAction having been created by showText, which runs before any letter is
		// added.
		sizeAction.restart();
		sizeAction.setWidth(width);
		sizeAction.setHeight(panelHeight);
		sizeAction.setDuration(speed);

		panel.addAction(sizeAction);
	}

	public void fadeOut () {
		cleared = true;
		fadeTo(0);
	}

	@Override
	public void setColor(Color color) {
		// Stores the tint for the panel only, applied in setText; the group colour, whose alpha
		// fades, is left untouched.
		panelColor = color;
	}

	public void setText (String text) {
		// A pending clear removes the old letters first, so the new text starts from an empty
		// panel.
		if (cleared)
			reset();

		panel.setColor(panelColor);

		fadeTo(1);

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
		// hideTask fades to zero after a delay of twice the padding.
		ActorTasks.runLater(this, true, 2f * padding, hideTask);
	}

	@Override
	public void draw (Batch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		// While hidden, position is left alone so the fade-out is not re-centred on each draw call.
		if (!hidden) {
			setWidth(panel.getWidth());
			panel.setX(letters.size <= 1 ? 0 : 0.5f * (getWidth() - panel.getWidth()));
			setX(0.5f * (getStage().getWidth() - getWidth()));
		}
	}

	public void reset () {
		for (LetterActor letter : letters) {
			// Running actions are cleared so a pooled letter carries no scale animation into its
			// next use.
			letter.clearActions();
			letter.remove();
			ActorPools.letters.free(letter);
		}
		letters.clear();
		panel.clearActions();
		clearActions();
		// The panel returns to its empty width, and cleared is lowered last so later setText calls
		// do not reset again.
		panel.setWidth(padding * 2f);
		cleared = false;
	}
}
