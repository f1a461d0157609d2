package app.popup;

import app.core.AppBase;

import game.ui.ThemeColors;

import items.ItemAssets;

import resources.AssetPaths;

/**
 * A popup window: content with a title and a close button. Opening refreshes its counts and calls
 * onHide once shown; closing calls onShow once hidden.
 */
public abstract class Popup extends b2.e_2 {
    protected final AppBase host;
    protected final b2.e_2 content = new b2.e_2();
    protected d2.g_2 title;
    protected d2.e_2 closeButton;

    public Popup(float width, float height, AppBase host) {
        this.host = host;
        e1(width, height);
        o1(content);
    }

    protected void setTitle(String text) {
        title = new d2.g_2(text, new d2.g_2.a_2(host.assets.manager.p(AssetPaths.atlasPath1, k1.c_2.class), ThemeColors.colorBannerText));
        title.X0((content.t0() - title.t0()) * 0.5f, content.j0() - title.j0());
        content.o1(title);
    }

    protected void createCloseButton() {
        closeButton = gfx.ButtonAssets.newCloseButton();
        closeButton.X0(content.t0() - closeButton.t0(), content.j0() - closeButton.j0());
        content.o1(closeButton);
    }

    public void open() {
        content.X0((t0() - content.t0()) * 0.5f, (j0() - content.j0()) * 0.5f);
        refreshCounts();
        M().d = 0;
        app.anim.Animations.fade(this, 1, this::onHide);
    }

    protected void close() {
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
