/*
 * Draws the daily wheel as a rotating dial with the primary prizes' icons evenly spaced around a
 * circle, and spins it onto a weighted pick. The constructor reads assets.ItemAssets, so
 * AppScreen.create must have loaded those regions first. resetAfterSpin sets currentReveal at once
 * and then animates; the click sound and onStopped run only when the 2 s spin ends.
 */
package app.wheel;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;

import assets.ItemAssets;

import game.ui.BoardRules;
import game.ui.GameConfig;

import java.util.EnumMap;
import java.util.Map;

/**
 * The daily wheel: one sector per primary prize. resetAfterSpin rolls a prize by weight, turns the
 * wheel to its sector, then runs the runnable it was given.
 */
public class WheelView extends Group {
    public final Map<RevealKind, Drawable> regions = new EnumMap<>(RevealKind.class);
    public RevealEntry currentReveal;
    private final Runnable onStopped;
    private final AssetManager assets;
    /**
     * Holds the face and icons so that one rotation turns them together; the WheelView itself does
     * not rotate.
     */
    private final Group dial = new Group();

    public WheelView(Runnable onStopped, AssetManager assets) {
        this.onStopped = onStopped;
        this.assets = assets;
        for (RevealKind kind : RevealKind.values()) regions.put(kind, new TextureRegionDrawable(ItemAssets.prizeIcons.get(kind)));
        Image face = new Image(ItemAssets.wheelBackground);
        // The face's size fixes both the view's size and the dial's size.
        setSize(face.getWidth(), face.getHeight());
        dial.setSize(face.getWidth(), face.getHeight());
        // Rotation pivots on the dial's centre.
        dial.setOrigin(Align.center);
        dial.addActor(face);
        RevealEntry[] entries = GameConfig.revealsPrimary;
        for (int i = 0; i < entries.length; i++) {
            Image icon = new Image(regions.get(entries[i].kind));
            // Entry 0 sits at 90° (the top) and later entries step counter-clockwise; with 8
            // entries, entry 2 lands at 180°, on the left side.
            float angle = (90 + i * 360f / entries.length) * MathUtils.degreesToRadians;
            // Icon centres lie on a circle whose radius is 0.6 times the half-size, around the
            // view's centre.
            icon.setPosition(getWidth() / 2 * (1 + 0.6f * MathUtils.cos(angle)) - icon.getWidth() / 2,
                    getHeight() / 2 * (1 + 0.6f * MathUtils.sin(angle)) - icon.getHeight() / 2);
            dial.addActor(icon);
        }
        addActor(dial);
    }

    /** The sector of entry i points up when the dial's rotation is this. */
    public float rotationFor(int index) {
        // Negative scene2d rotation turns clockwise, so -90 for entry 2 of 8 brings its icon at
        // 180° up to 90°.
        return -index * 360f / GameConfig.revealsPrimary.length;
    }

    public void resetAfterSpin() {
        RevealEntry[] entries = GameConfig.revealsPrimary;
        currentReveal = RevealEntry.pick(entries, MathUtils.random());
        // indexOf finds the exact object that pick returned from this same array.
        int index = java.util.Arrays.asList(entries).indexOf(currentReveal);
        // Keeps the start within one turn, so rotation accumulated over past spins does not add
        // extra turns to the animation.
        dial.setRotation(dial.getRotation() % 360);
        // The target is three full clockwise turns past the sector, eased out over 2 s, so the
        // wheel always spins visibly before it stops on the sector.
        dial.addAction(Actions.sequence(Actions.rotateTo(rotationFor(index) - 360 * 3, 2f, Interpolation.pow2Out), Actions.run(new Runnable() {
            @Override
            public void run() {
                // The sound plays only when BoardRules.musicEnabled is false, at half volume, and
                // it must be loaded in the manager passed to the constructor.
                if (!BoardRules.musicEnabled) assets.get("sfx/spin_click.mp3", Sound.class).play(0.5f);
                onStopped.run();
            }
        })));
    }

    public float getDialRotation() {
        return dial.getRotation();
    }
}
