package hud;

import app.core.AppBase;

import common.Wallet;

import resources.AssetPaths;

/** The HUD over a screen: its coin panel, and the tints its bars use. */
public class HudView extends b2.e_2 {
    public static d2.g_2.a_2 topTint;
    public static d2.g_2.a_2 bottomTint;

    public final CoinPanel coinPanel;

    public HudView(AppBase game, float width) {
        coinPanel = new CoinPanel(game.assets.manager.p(AssetPaths.atlasPath1, k1.c_2.class), Wallet.getCoins());
        e1(width, coinPanel.j0());
        o1(coinPanel);
    }
}
