/*
 * Serves as the base for popup windows on an AppBase host: subclasses size content, then add a
 * title and a close button laid out against it. open centres content, refreshes counts and fades
 * the popup in from alpha 0 over 0.2 s before calling onHide. close fades it to 0 and then calls
 * onShow, leaving the popup attached to its parent.
 */
package app.popup;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

import app.core.AppBase;

import game.ui.ThemeColors;

import items.ItemAssets;

import resources.AssetPaths;

/**
 * A popup window: content with a title and a close button. Opening refreshes its counts and calls
 * onHide once shown; closing calls onShow once hidden.
 */
public abstract class Popup extends Group {
    protected final AppBase host;
    /**
     * Subclasses set its size; the title, the close button and the centring all read that size, so
     * it must be set before those calls.
     */
    protected final Group content = new Group();
    protected Label title;
    protected ImageButton closeButton;

    public Popup(float width, float height, AppBase host) {
        this.host = host;
        setSize(width, height);
        addActor(content);
    }

    protected void setTitle(String text) {
        // The font must already be loaded in the host's manager.
        title = new Label(text, new Label.LabelStyle(host.assets.manager.get(AssetPaths.fontPath1, BitmapFont.class), ThemeColors.colorBannerText));
        // The title is centred horizontally, with its top edge flush with the top of content.
        title.setPosition((content.getWidth() - title.getWidth()) * 0.5f, content.getHeight() - title.getHeight());
        content.addActor(title);
    }

    protected void createCloseButton() {
        closeButton = gfx.ButtonAssets.newCloseButton();
        // The button sits in the top-right corner of content.
        closeButton.setPosition(content.getWidth() - closeButton.getWidth(), content.getHeight() - closeButton.getHeight());
        content.addActor(closeButton);
    }

    public void open() {
        content.setPosition((getWidth() - content.getWidth()) * 0.5f, (getHeight() - content.getHeight()) * 0.5f);
        refreshCounts();
        // Alpha is reset to 0 before the fade, so reopening starts from transparent.
        getColor().a = 0;
        app.anim.Animations.fade(this, 1, this::onHide);
    }

    protected void close() {
        // This only fades the popup; it does not remove it from its parent.
        app.anim.Animations.fade(this, 0, this::onShow);
    }

    /** After closing. */
    protected void onShow() {
    }

    /** After opening. */
    protected void onHide() {
    }

    /** On opening. */
    public void refreshCounts() {
    }
}
