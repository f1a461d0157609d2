/*
 * Builds the HUD group around a CoinPanel that starts at the Wallet balance, sized to the given
 * width and the panel's height. The font at AssetPaths.fontPath1 must already be loaded in the
 * asset manager.
 */
package hud;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

import app.core.AppBase;

import common.Wallet;

import resources.AssetPaths;

/** The HUD over a screen: its coin panel, and the tints its bars use. */
public class HudView extends Group {
    /**
     * Shared static styles, null until some code assigns them.
     */
    public static Label.LabelStyle topTint;
    public static Label.LabelStyle bottomTint;

    public final CoinPanel coinPanel;

    public HudView(AppBase game, float width) {
        coinPanel = new CoinPanel(game.assets.manager.get(AssetPaths.fontPath1, BitmapFont.class), Wallet.getCoins());
        setSize(width, coinPanel.getHeight());
        addActor(coinPanel);
    }
}
