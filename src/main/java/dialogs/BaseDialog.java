/*
 * Serves as the base for dialogs shown over a BaseScreen: subclasses size dialog, then call
 * initBackground, initTitle and initExitButton, which lay out against that size. initBackground
 * also centres dialog in this group, and setDialogGradient needs it to have run, since it tints
 * that background. open runs onOpen, fades in from alpha 0 over 0.2 s and then calls onOpened.
 * close fades out and then calls onClosed, without removing the dialog.
 */
package dialogs;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

import app.loading.BaseScreen;

import game.ui.ThemeColors;

import items.ItemAssets;

import resources.AssetPaths;

/**
 * A dialog over a screen. Opening calls onOpen, then onOpened once shown (the exit button shows
 * then); closing calls onClosed once hidden. The back key closes it.
 */
public abstract class BaseDialog extends Group {
    protected final BaseScreen screen;
    protected final Group dialog = new Group();
    protected Label titleLabel;
    protected ImageButton exitButton;
    private Image background;

    public BaseDialog(float width, float height, BaseScreen screen) {
        this.screen = screen;
        setSize(width, height);
        addActor(dialog);
    }

    protected void initBackground() {
        // A stretched region from items.ItemAssets fills the dialog; it is added first, so later
        // children draw over it.
        background = new Image(ItemAssets.pixel);
        background.setSize(dialog.getWidth(), dialog.getHeight());
        dialog.addActor(background);
        dialog.setPosition((getWidth() - dialog.getWidth()) * 0.5f, (getHeight() - dialog.getHeight()) * 0.5f);
    }

    protected void setDialogGradient(Color color) {
        // background is null until initBackground runs.
        background.setColor(color);
    }

    protected void initTitle(String text) {
        titleLabel = new Label(text, new Label.LabelStyle(screen.game.assets.get(AssetPaths.fontPath1, BitmapFont.class), ThemeColors.colorBannerText));
        // The title is centred, with half a title height left above it.
        titleLabel.setPosition((dialog.getWidth() - titleLabel.getWidth()) * 0.5f, dialog.getHeight() - titleLabel.getHeight() * 1.5f);
        dialog.addActor(titleLabel);
    }

    protected void initExitButton() {
        exitButton = gfx.ButtonAssets.newCloseButton();
        // The button sits in the top-right corner of the dialog.
        exitButton.setPosition(dialog.getWidth() - exitButton.getWidth(), dialog.getHeight() - exitButton.getHeight());
        dialog.addActor(exitButton);
    }

    public void open() {
        onOpen();
        getColor().a = 0;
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
        // The null check lets dialogs that have no exit button keep this default.
        if (exitButton != null) exitButton.setVisible(true);
    }

    /** After closing. */
    protected void onClosed() {
    }

    /**
     * Always reports the back key as handled, even while a close fade is already running.
     */
    public boolean onBack() {
        close();
        return true;
    }
}
