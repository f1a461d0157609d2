/*
 * Holds two static label styles that stay null until they are assigned elsewhere.
 */
package board;

import com.badlogic.gdx.scenes.scene2d.ui.Label;

/** The level board's backdrops, set up at loading. */
public class BoardView {
    public static Label.LabelStyle leftBackdrop;
    public static Label.LabelStyle rightBackdrop;
}
