/*
 * Group whose background is the atlas pixel region stretched to its size, so ItemAssets.load must
 * run first; the group's own size matches the background for layout.
 */
package widgets;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import items.ItemAssets;

/** A plain panel of the given size. */
public class Panel extends Group {
    public Panel(float width, float height) {
        Image background = new Image(ItemAssets.pixel);
        background.setSize(width, height);
        addActor(background);
        setSize(width, height);
    }
}
