/*
 * Pooled scene2d group that shows one character as a child Label and scales it in through a
 * reusable action. setLetter builds the label once and only relabels it later, sizes the group to
 * the label and leaves the scale at zero. reset restores that state for the pool and expects
 * scaleAction to be assigned already.
 */
package app.ui.text;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Pool;

public class LetterActor extends Group implements Pool.Poolable {
	public Label glyph;

	public char letter;

	public Vector2 layout;

	// Animation to change scale
	ScaleToAction scaleAction;

	public static Label createGlyph (char c, Label.LabelStyle style) {
		return new Label(c + "", style);
	}

	public Vector2 getLayout() {
		if (layout == null) {
			layout = new Vector2();
		}

		// Cleared on every call, so the one reused vector never carries old values.
		layout.x = layout.y = 0;
		return layout;
	}

	public void setLetter (char c, Label.LabelStyle style) {
		if (glyph == null) {
			this.glyph = createGlyph(c, style);
			this.glyph.setAlignment(Align.bottomLeft);
			this.glyph.setFontScale(0.7f);
			addActor(this.glyph);
		} else {
			glyph.setText(c + "");
		}
		this.letter = c;
		setSize(this.glyph.getPrefWidth(), this.glyph.getPrefHeight());

		setOrigin(Align.right);
		setScale(0);
	}

	@Override
	public void reset () {
		setScale(0);

		setPosition(0, 0);

		scaleAction.restart();
	}
}
