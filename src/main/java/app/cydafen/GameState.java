/*
 * Prepares the fox prize round: it builds a drawable for every prize kind from the shared atlas
 * and, on request, rolls one prize from the secondary table. The constructor needs the atlas
 * already loaded in the given manager, because manager.get fails for an unloaded asset. prize
 * stays null until rollPrize runs, and each later roll replaces it.
 */
package app.cydafen;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

import app.wheel.RevealEntry;
import app.wheel.RevealKind;

import game.ui.GameConfig;

import java.util.EnumMap;
import java.util.Map;

/** The fox's prize round: one icon per prize kind, and the prize rolled by weight. */
public class GameState {
    public final Map<RevealKind, Drawable> prizeIcons = new EnumMap<>(RevealKind.class);
    public RevealEntry prize;

    public GameState(AssetManager manager) {
        TextureAtlas atlas = manager.get(resources.AssetPaths.atlasPath1, TextureAtlas.class);
        // Region names are "prize_" plus the lower-cased kind, so ROCKET_REVEAL looks up
        // "prize_rocket_reveal".
        for (RevealKind kind : RevealKind.values()) prizeIcons.put(kind, new TextureRegionDrawable(atlas.findRegion("prize_" + kind.name().toLowerCase())));
    }

    public void rollPrize() {
        // MathUtils.random() yields a value in [0, 1), which is the roll range RevealEntry.pick
        // expects.
        prize = RevealEntry.pick(GameConfig.revealsSecondary, MathUtils.random());
    }
}
