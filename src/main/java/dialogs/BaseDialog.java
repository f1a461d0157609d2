package dialogs;

import app.loading.BaseScreen;

import game.ui.ThemeColors;

import items.ItemAssets;

import resources.AssetPaths;

/**
 * A dialog over a screen. Opening calls onOpen, then onOpened once shown (the exit button shows
 * then); closing calls onClosed once hidden. The back key closes it.
 */
public abstract class BaseDialog extends b2.e_2 {
    protected final BaseScreen screen;
    protected final b2.e_2 dialog = new b2.e_2();
    protected d2.g_2 titleLabel;
    protected d2.e_2 exitButton;
    private d2.d_2 background;

    public BaseDialog(float width, float height, BaseScreen screen) {
        this.screen = screen;
        e1(width, height);
        o1(dialog);
    }

    protected void initBackground() {
        background = new d2.d_2(ItemAssets.pixel);
        background.e1(dialog.t0(), dialog.j0());
        dialog.o1(background);
        dialog.X0((t0() - dialog.t0()) * 0.5f, (j0() - dialog.j0()) * 0.5f);
    }

    protected void setDialogGradient(j1.b_2 color) {
        background.P(color);
    }

    protected void initTitle(String text) {
        titleLabel = new d2.g_2(text, new d2.g_2.a_2(screen.game.assets.p(AssetPaths.atlasPath1, k1.c_2.class), ThemeColors.colorBannerText));
        titleLabel.X0((dialog.t0() - titleLabel.t0()) * 0.5f, dialog.j0() - titleLabel.j0() * 1.5f);
        dialog.o1(titleLabel);
    }

    protected void initExitButton() {
        exitButton = gfx.ButtonAssets.newCloseButton();
        exitButton.X0(dialog.t0() - exitButton.t0(), dialog.j0() - exitButton.j0());
        dialog.o1(exitButton);
    }

    public void open() {
        onOpen();
        M().d = 0;
        app.anim.Animations.fade(this, 1, this::onOpened);
    }

    protected void close() {
        app.anim.Animations.fade(this, 0, this::onClosed);
    }

    /** On opening. */
    public void onOpen() {
    }

    /** After opening. */
    protected void onOpened() {
        if (exitButton != null) exitButton.h1(true);
    }

    /** After closing. */
    protected void onClosed() {
    }

    public boolean onBack() {
        close();
        return true;
    }
}
