/*
 * Checks how TextBox turns text into pooled LetterActors and sizes its panel image around them. It
 * covers letters scaling out when removed, a delayed clear that fades the box, and the reuse of
 * pooled letters.
 */
package app.ui.text;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import static org.junit.Assert.assertEquals;

import app.loading.LevelScreen;

import assets.UiAssets;

import org.junit.Test;

import pools.ActorPools;

import resources.AssetPaths;

import support.TestGame;

public class TextBoxTest {
    @Test
    public void showsTheTypedLettersInAFittedPanel() {
        LevelScreen level = new LevelScreen(TestGame.menu("en").game);
        TextBox box = new TextBox(level);
        level.getDirector().addActor(box);
        box.setColor(game.ui.ThemeColors.colorIceBlue);
        Image panel = TestGame.field(box, "panel");
        float padding = UiAssets.textPanel.getLeftWidth();

        // Typing one letter at a time must keep the earlier letters and end with three letters at
        // full scale.
        box.setText("C");
        box.setText("CA");
        box.setText("CAT");
        TestGame.run(level, 0.3f);
        assertEquals(3, box.letters.size);
        String shown = "";
        for (LetterActor letter : box.letters) {
            shown += letter.letter;
            assertEquals(1, letter.getScaleX(), 0);
        }
        assertEquals("CAT", shown);
        GlyphLayout layout = new GlyphLayout();
        layout.setText(level.game.assets.get(AssetPaths.fontPath3, BitmapFont.class), "CAT");
        // The panel width is the text measured in the third font, scaled by 0.7, plus padding on
        // each side.
        assertEquals(layout.width * 0.7f + 2 * padding, panel.getWidth(), 0.01f);

        LetterActor last = box.letters.get(2);
        box.setText("CA");
        TestGame.run(level, 0.3f);
        assertEquals(2, box.letters.size);
        // Removing the last letter drops it from letters and scales it to 0. The panel then ends
        // at the new last letter plus padding.
        assertEquals(0, last.getScaleX(), 0);
        LetterActor a = box.letters.get(1);
        assertEquals(a.getX() + a.getWidth() + padding, panel.getWidth(), 0.01f);

        box.scheduleClear();
        // The clear is delayed: just under 2 * padding seconds in, the box is still opaque, and
        // one second later it has faded to 0.
        TestGame.run(level, 2 * padding - 0.5f);
        assertEquals(1, box.getColor().a, 0);
        TestGame.run(level, 1);
        assertEquals(0, box.getColor().a, 0);
        int free = ActorPools.letters.getFree();
        box.setText("D");
        assertEquals(1, box.letters.size);
        // Typing after the clear raises the pool's free count by one.
        assertEquals(free + 1, ActorPools.letters.getFree());

        box.fadeOut();
        // setText right after fadeOut must still replace the content with the new letter.
        box.setText("O");
        assertEquals(1, box.letters.size);
        assertEquals('O', box.letters.get(0).letter);

        LetterActor only = box.letters.get(0);
        // Empty text scales the last letter out and empties the list; a second empty text leaves
        // it empty.
        box.setText("");
        TestGame.run(level, 0.3f);
        assertEquals(0, box.letters.size);
        assertEquals(0, only.getScaleX(), 0);
        box.setText("");
        assertEquals(0, box.letters.size);
    }
}
