/*
 * Base for menu windows: a content group centred in the window, holding a header centred at its
 * top and a back button in its top-right corner. Subclasses must size contentGroup and call
 * setTitle before initLayout, because positions are computed once from those sizes. Opening sets
 * alpha to zero and fades to full; closing fades back to zero.
 */
package menu;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

import app.loading.MenuContext;

import game.ui.ThemeColors;

import items.ItemAssets;

import resources.AssetPaths;

/**
 * A menu window: a content group with a header and a back button. Opening loads its progress and
 * calls onExit once shown; closing calls onEnter once hidden.
 */
public abstract class AbstractMenuScreen extends Group {
    protected final MenuContext context;
    protected final Group contentGroup = new Group();
    protected final Label header;
    public final ImageButton backButton;

    public AbstractMenuScreen(float width, float height, MenuContext context) {
        this.context = context;
        setSize(width, height);
        // A starting text of a single space gives the header a line height before setTitle is
        // called.
        header = new Label(" ", new Label.LabelStyle(context.app.assets.get(AssetPaths.fontPath1, BitmapFont.class), ThemeColors.colorBannerText));
        backButton = gfx.ButtonAssets.newCloseButton();
    }

    protected void setTitle(String title) {
        header.setText(title);
        // initLayout centres the header using this preferred size.
        header.setSize(header.getPrefWidth(), header.getPrefHeight());
    }

    protected void initLayout() {
        // Centred horizontally on the top edge: content of 600x400 with a 200x40 header puts the
        // header at (200, 360).
        header.setPosition((contentGroup.getWidth() - header.getWidth()) * 0.5f, contentGroup.getHeight() - header.getHeight());
        contentGroup.addActor(header);
        backButton.setPosition(contentGroup.getWidth() - backButton.getWidth(), contentGroup.getHeight() - backButton.getHeight());
        contentGroup.addActor(backButton);
        // With the window at 800x600 and content at 600x400, the content lands at (100, 100).
        contentGroup.setPosition((getWidth() - contentGroup.getWidth()) * 0.5f, (getHeight() - contentGroup.getHeight()) * 0.5f);
        addActor(contentGroup);
    }

    public void open() {
        loadProgress();
        // Alpha starts at zero, so the fade always runs from invisible, even on reopening.
        getColor().a = 0;
        app.anim.Animations.fade(this, 1, this::onExit);
    }

    protected void close() {
        app.anim.Animations.fade(this, 0, this::onEnter);
    }

    /** After closing. */
    protected void onEnter() {
    }

    /** After opening. */
    protected void onExit() {
    }

    /** On opening. */
    public void loadProgress() {
    }
}
