package level;

import hud.CoinPanel;

import storage.Prefs;

/** A level's view, with its coin counter showing the stored balance. */
public class LevelView extends b2.e_2 {
    public final CoinPanel counter;

    public LevelView(k1.c_2 font) {
        counter = new CoinPanel(font, Prefs.getBalance());
        o1(counter);
    }
}
