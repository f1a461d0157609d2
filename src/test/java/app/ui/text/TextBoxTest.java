package app.ui.text;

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
        level.getDirector().S(box);
        box.P(game.ui.ThemeColors.colorIceBlue);
        d2.d_2 panel = TestGame.field(box, "panel");
        float padding = UiAssets.textPanel.e();

        box.setText("C");
        box.setText("CA");
        box.setText("CAT");
        TestGame.run(level, 0.3f);
        assertEquals(3, box.letters.m);
        String shown = "";
        for (LetterActor letter : box.letters) {
            shown += letter.letter;
            assertEquals(1, letter.p0(), 0);
        }
        assertEquals("CAT", shown);
        k1.e_2 layout = new k1.e_2();
        layout.c(level.game.assets.p(AssetPaths.atlasPath3, k1.c_2.class), "CAT");
        assertEquals(layout.m * 0.7f + 2 * padding, panel.t0(), 0.01f);

        LetterActor last = box.letters.get(2);
        box.setText("CA");
        TestGame.run(level, 0.3f);
        assertEquals(2, box.letters.m);
        assertEquals(0, last.p0(), 0);
        LetterActor a = box.letters.get(1);
        assertEquals(a.u0() + a.t0() + padding, panel.t0(), 0.01f);

        box.scheduleClear();
        TestGame.run(level, 2 * padding - 0.5f);
        assertEquals(1, box.M().d, 0);
        TestGame.run(level, 1);
        assertEquals(0, box.M().d, 0);
        int free = ActorPools.letters.getFree();
        box.setText("D");
        assertEquals(1, box.letters.m);
        assertEquals(free + 1, ActorPools.letters.getFree());

        box.fadeOut();
        box.setText("O");
        assertEquals(1, box.letters.m);
        assertEquals('O', box.letters.get(0).letter);

        LetterActor only = box.letters.get(0);
        box.setText("");
        TestGame.run(level, 0.3f);
        assertEquals(0, box.letters.m);
        assertEquals(0, only.p0(), 0);
        box.setText("");
        assertEquals(0, box.letters.m);
    }
}
