/*
 * A level group holding a coin counter that reads the stored balance once, at construction; later
 * balance changes show only when setValue is called.
 */
package level;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Group;

import hud.CoinPanel;

import storage.Prefs;

/** A level's view, with its coin counter showing the stored balance. */
public class LevelView extends Group {
    public final CoinPanel counter;

    public LevelView(BitmapFont font) {
        counter = new CoinPanel(font, Prefs.getBalance());
        addActor(counter);
    }
}
