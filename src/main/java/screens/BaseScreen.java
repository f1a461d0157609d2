/*
 * Base for windows shown over an AppScreen: a root centred in the window, with a frame stretched
 * over it and a close button at its top-right corner. Subclasses size root before buildContent,
 * which computes positions once. onBack always handles the key by starting onHide, whose 0.2 s
 * fade ends by calling onShow.
 */
package screens;

import app.loading.AppScreen;

import assets.ItemAssets;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

/**
 * A window on its host's stage: a root with the content and a close button. Closing
 * (onHide) fades it out and then calls onShow.
 */
public abstract class BaseScreen extends Group {
    protected final AppScreen game;
    protected final Group root = new Group();
    protected final ImageButton closeButton;

    public BaseScreen(float width, float height, AppScreen game) {
        this.game = game;
        setSize(width, height);
        // Built here but placed only in buildContent, once the root's size is known.
        closeButton = new ImageButton(new TextureRegionDrawable(ItemAssets.closeUp), new TextureRegionDrawable(ItemAssets.closeDown));
    }

    /** Lays out the root, its frame and the close button. */
    protected void buildContent() {
        Image frame = new Image(ItemAssets.frame);
        // The frame takes root's size, so root must be sized before this call.
        frame.setSize(root.getWidth(), root.getHeight());
        root.addActor(frame);
        root.setPosition((getWidth() - root.getWidth()) * 0.5f, (getHeight() - root.getHeight()) * 0.5f);
        addActor(root);
        // The button goes on this group, not on root, at root's top-right corner: root at (100,
        // 100) sized 600x400 with a 60x60 button puts the button at (640, 440).
        closeButton.setPosition(root.getX() + root.getWidth() - closeButton.getWidth(), root.getY() + root.getHeight() - closeButton.getHeight());
        addActor(closeButton);
    }

    public void onHide() {
        addAction(Actions.sequence(Actions.fadeOut(0.2f), Actions.run(new Runnable() {
            @Override
            public void run() {
                onShow();
            }
        })));
    }

    /** After closing. */
    protected void onShow() {
    }

    public boolean onBack() {
        onHide();
        // Always true, so the back key never passes beyond this window.
        return true;
    }

    /**
     * Returns the host as an app.loading.BaseScreen, a different type from this class.
     */
    public app.loading.BaseScreen getNextScreen() {
        return game;
    }
}
