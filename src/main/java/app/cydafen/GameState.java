package app.cydafen;

import app.wheel.RevealEntry;
import app.wheel.RevealKind;

import game.ui.GameConfig;

import java.util.EnumMap;
import java.util.Map;

/** The fox's prize round: one icon per prize kind, and the prize rolled by weight. */
public class GameState {
    public final Map<RevealKind, e2.f_2> prizeIcons = new EnumMap<>(RevealKind.class);
    public RevealEntry prize;

    public GameState(d1.AssetManager manager) {
        k1.m_2 atlas = manager.p(resources.AssetPaths.fontPath1, k1.m_2.class);
        for (RevealKind kind : RevealKind.values()) prizeIcons.put(kind, new e2.l_2(atlas.findRegion("prize_" + kind.name().toLowerCase())));
    }

    public void rollPrize() {
        prize = RevealEntry.pick(GameConfig.revealsSecondary, y1.f_2.k());
    }
}
