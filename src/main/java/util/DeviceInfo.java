/*
 * Classifies the device by the screen's aspect ratio from Gdx.graphics.
 */
package util;

import com.badlogic.gdx.Gdx;

/** What kind of device this is. */
public class DeviceInfo {
    /** A screen less than 1.5 times as tall as wide is a tablet's. */
    public static boolean isTablet() {
        int width = Gdx.graphics.getWidth(), height = Gdx.graphics.getHeight();
        // 1536x2048 counts as a tablet since 2048 < 2304; 1080x1920 does not; a zero width gives
        // false.
        return width > 0 && height < width * 1.5f;
    }
}
