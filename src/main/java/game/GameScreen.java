/*
 * Wraps the coin panel it receives as its first child, so anything added later draws above the
 * panel.
 */
package game;

import com.badlogic.gdx.scenes.scene2d.Group;

import hud.CoinPanel;

/** A screen's own layer, holding its coin panel. */
public class GameScreen extends Group {
    public final CoinPanel coinPanel;

    public GameScreen(CoinPanel coinPanel) {
        this.coinPanel = coinPanel;
        addActor(coinPanel);
    }
}
