package hud;

import game.ui.ThemeColors;

import items.ItemAssets;

/**
 * The coin counter: shows a value, can show "+N" at a point, and can fly to a point. It is busy
 * while it flies.
 */
public class CoinPanel extends b2.e_2 {
    public int value;
    public boolean busy;
    public d2.a_2 button;
    private final d2.g_2.a_2 style;
    private final d2.g_2 label;
    private c2.Action flight;

    public CoinPanel(k1.c_2 font, int value) {
        style = new d2.g_2.a_2(font, ThemeColors.colorBannerText);
        d2.d_2 icon = new d2.d_2(ItemAssets.unitRegion);
        o1(icon);
        label = new d2.g_2(" ", style);
        label.X0(icon.t0() * 1.2f, (icon.j0() - label.j0()) * 0.5f);
        o1(label);
        setValue(value);
        e1(icon.t0() * 3, icon.j0());
    }

    public d2.g_2 getLabel() {
        return label;
    }

    public void setValue(int value) {
        this.value = value;
        label.A1(String.valueOf(value));
    }

    /** No longer busy: a flight still under way ends where it is, and its then does not run. */
    public void setBusy(boolean busy) {
        this.busy = busy;
        if (!busy) getActions().v(flight, true);
    }

    /** Flies to (x, y), a point in its own coordinates, then adds amount to the value and runs then. */
    public void moveTo(final int amount, float x, float y, final Runnable then) {
        busy = true;
        flight = c2.a_2.z(c2.a_2.n(u0() + x, w0() + y, 0.5f), c2.a_2.w(new Runnable() {
            public void run() {
                setValue(value + amount);
                then.run();
            }
        }));
        W(flight);
    }

    /** Adds amount to the value and shows "+amount" rising from (x, y) until it fades. */
    public void showCoinsAdded(int amount, float x, float y, final Runnable then) {
        setValue(value + amount);
        final d2.g_2 added = new d2.g_2("+" + amount, style);
        added.R0("coins_added");
        added.X0(x, y);
        o1(added);
        added.W(c2.a_2.A(c2.a_2.k(0, added.j0(), 0.6f), c2.a_2.i(0.3f), c2.a_2.w(new Runnable() {
            public void run() {
                added.K0();
                if (then != null) then.run();
            }
        })));
    }
}
