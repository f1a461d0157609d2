/*
 * Holds the button nine-patches that ItemSetup.setup cuts from the atlas, and builds button styles
 * from them and from ItemAssets regions. Both factories read these statics at call time, so
 * ItemSetup.setup and ItemAssets.load must run before either is called. Every call makes a fresh
 * style and fresh drawables, so editing one style leaves other buttons alone.
 */
package gfx;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

/** The buttons' nine-patches, set up at loading. */
public class ButtonAssets {
    /**
     * Null until ItemSetup.setup assigns it; newTextStyle wraps it as the up drawable.
     */
    public static NinePatch buttonUp;
    public static NinePatch buttonDown;
    public static NinePatch buttonDisabled;
    public static NinePatch buttonChecked;

    /** The style of a text button with the given font. */
    public static TextButton.TextButtonStyle newTextStyle(BitmapFont font) {
        TextButton.TextButtonStyle style = new TextButton.TextButtonStyle();
        style.font = font;
        style.fontColor = game.ui.ThemeColors.colorButtonText;
        style.up = new NinePatchDrawable(buttonUp);
        style.down = new NinePatchDrawable(buttonDown);
        return style;
    }

    /** A window's close button. */
    public static ImageButton newCloseButton() {
        // Uses the ItemAssets close regions rather than the nine-patches above, so ItemAssets.load
        // must have run.
        ImageButton.ImageButtonStyle style = new ImageButton.ImageButtonStyle();
        style.up = new TextureRegionDrawable(items.ItemAssets.closeButtonUp);
        style.down = new TextureRegionDrawable(items.ItemAssets.closeButtonDown);
        return new ImageButton(style);
    }
}
