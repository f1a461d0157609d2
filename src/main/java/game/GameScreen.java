package game;

import hud.CoinPanel;

/** A screen's own layer, holding its coin panel. */
public class GameScreen extends b2.e_2 {
    public final CoinPanel coinPanel;

    public GameScreen(CoinPanel coinPanel) {
        this.coinPanel = coinPanel;
        o1(coinPanel);
    }
}
