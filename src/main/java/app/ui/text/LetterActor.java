package app.ui.text;

import b2.e_2;

import c2.p_2;

import d2.g_2;

import f2.b0_2;

import y1.l_2;

public class LetterActor extends e_2 implements b0_2.a_2 {
	public g_2 glyph;

	public char letter;

	public l_2 layout;

	// Animation to change opacity
	p_2 fadeAction;

	public static g_2 createGlyph (char c, g_2.a_2 style) {
		return new g_2(c + "", style);
	}

	public l_2 getLayout() {
		if (layout == null) {
			layout = new l_2();
		}

		// The cached layout is reused, so these fields are reset on every call.
		layout.l = layout.m = 0;
		return layout;
	}

	public void setLetter (char c, g_2.a_2 style) {
		final g_2 glyph = this.glyph;
		if (glyph == null) {
			this.glyph = createGlyph(c, style);
			final g_2 layedOutGlyph = this.glyph;
			layedOutGlyph.v1(12);
			layedOutGlyph.x1(0.7f);
			o1(this.glyph);
		} else {
			// Reuses the existing glyph child, avoiding a second glyph on a pooled actor.
			glyph.A1(c + "");
		}
		this.letter = c;
		e1(this.glyph.p(), this.glyph.v());

		T0(16);
		a1(0);
	}

	@Override
	public void l () {
		a1(0);

		X0(0, 0);

		fadeAction.l();
	}
}
