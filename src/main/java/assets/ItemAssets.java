/*
 * Caches the wheel's atlas regions in static fields and a per-kind icon map. load must run before
 * a WheelView is built, and each call replaces the earlier regions. findRegion returns null for a
 * missing name, so a missing region only shows up where it is used.
 */
package assets;

import app.wheel.RevealKind;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import java.util.EnumMap;
import java.util.Map;

/** The daily wheel's regions, from the game's atlas on real libGDX. */
public class ItemAssets {
    public static TextureRegion overlay, frame, lightRay, glow, labelBackground, spinTomorrow, wheelBackground, pointer, videoIcon, closeUp, closeDown;
    public static final Map<RevealKind, TextureRegion> prizeIcons = new EnumMap<>(RevealKind.class);

    public static void load(TextureAtlas atlas) {
        overlay = atlas.findRegion("pixel");
        frame = atlas.findRegion("frame");
        lightRay = atlas.findRegion("sparkle");
        glow = atlas.findRegion("wheel_glow");
        labelBackground = atlas.findRegion("label_background");
        spinTomorrow = atlas.findRegion("spin_tomorrow");
        wheelBackground = atlas.findRegion("wheel");
        pointer = atlas.findRegion("wheel_pointer");
        videoIcon = atlas.findRegion("video_icon");
        closeUp = atlas.findRegion("close_up");
        closeDown = atlas.findRegion("close_down");
        // MULTI_RANDOM_REVEAL, for example, maps to "prize_multi_random_reveal"; after load the
        // map holds every kind.
        for (RevealKind kind : RevealKind.values()) prizeIcons.put(kind, atlas.findRegion("prize_" + kind.name().toLowerCase()));
    }
}
