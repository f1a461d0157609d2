/*
 * Shows a coin icon with a number label beside it, and animates changes to the coin count.
 * setValue keeps value and the label text in step. moveTo animates the whole panel by an offset
 * and adds the amount only on arrival, while showCoinsAdded adds at once and floats a temporary
 * label. The flight action is kept in a field so that setBusy(false) can cancel it before its run
 * step.
 */
package hud;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

import game.ui.ThemeColors;

import items.ItemAssets;

/**
 * The coin counter: shows a value, can show "+N" at a point, and can fly to a point. It is busy
 * while it flies.
 */
public class CoinPanel extends Group {
    public int value;
    public boolean busy;
    public Button button;
    private final Label.LabelStyle style;
    private final Label label;
    private Action flight;

    public CoinPanel(BitmapFont font, int value) {
        style = new Label.LabelStyle(font, ThemeColors.colorBannerText);
        Image icon = new Image(ItemAssets.unitRegion);
        addActor(icon);
        // Starting with a single space gives the label a one-line height before any number is set,
        // which the centring on the next line needs.
        label = new Label(" ", style);
        // Places the label a fifth of an icon width to the right of the icon and centres it
        // vertically; with a 40x40 icon and a 20-high label it sits at (48, 10).
        label.setPosition(icon.getWidth() * 1.2f, (icon.getHeight() - label.getHeight()) * 0.5f);
        addActor(label);
        setValue(value);
        // The panel claims three icon widths whatever the label's actual width.
        setSize(icon.getWidth() * 3, icon.getHeight());
    }

    public Label getLabel() {
        return label;
    }

    public void setValue(int value) {
        this.value = value;
        label.setText(String.valueOf(value));
    }

    /** No longer busy: a flight still under way ends where it is, and its then does not run. */
    public void setBusy(boolean busy) {
        this.busy = busy;
        // removeValue compares by identity, so only the last flight started by moveTo is
        // cancelled, and value keeps its old amount.
        if (!busy) getActions().removeValue(flight, true);
    }

    /** Flies to (x, y), a point in its own coordinates, then adds amount to the value and runs then. */
    public void moveTo(final int amount, float x, float y, final Runnable then) {
        busy = true;
        // The target is the current position plus (x, y): at (100, 50), moveTo(5, 20, -10, r) goes
        // to (120, 40) in 0.5 s. The run step leaves busy set to true.
        flight = Actions.sequence(Actions.moveTo(getX() + x, getY() + y, 0.5f), Actions.run(new Runnable() {
            public void run() {
                setValue(value + amount);
                // then is called without a null check, so moveTo needs a non-null Runnable, unlike
                // showCoinsAdded.
                then.run();
            }
        }));
        addAction(flight);
    }

    /** Adds amount to the value and shows "+amount" rising from (x, y) until it fades. */
    public void showCoinsAdded(int amount, float x, float y, final Runnable then) {
        setValue(value + amount);
        final Label added = new Label("+" + amount, style);
        added.setName("coins_added");
        added.setPosition(x, y);
        addActor(added);
        // The label rises by its own height in 0.6 s, fades in 0.3 s, then removes itself, so then
        // runs about 0.9 s after the call, long after value has changed.
        added.addAction(Actions.sequence(Actions.moveBy(0, added.getHeight(), 0.6f), Actions.fadeOut(0.3f), Actions.run(new Runnable() {
            public void run() {
                added.remove();
                if (then != null) then.run();
            }
        })));
    }
}
