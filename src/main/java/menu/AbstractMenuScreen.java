package menu;

import app.loading.MenuContext;

import game.ui.ThemeColors;

import items.ItemAssets;

import resources.AssetPaths;

/**
 * A menu window: a content group with a header and a back button. Opening loads its progress and
 * calls onExit once shown; closing calls onEnter once hidden.
 */
public abstract class AbstractMenuScreen extends b2.e_2 {
    protected final MenuContext context;
    protected final b2.e_2 contentGroup = new b2.e_2();
    protected final d2.g_2 header;
    public final d2.e_2 backButton;

    public AbstractMenuScreen(float width, float height, MenuContext context) {
        this.context = context;
        e1(width, height);
        header = new d2.g_2(" ", new d2.g_2.a_2(context.app.assets.p(AssetPaths.atlasPath1, k1.c_2.class), ThemeColors.colorBannerText));
        backButton = gfx.ButtonAssets.newCloseButton();
    }

    protected void setTitle(String title) {
        header.A1(title);
        header.e1(header.p(), header.v());
    }

    protected void initLayout() {
        header.X0((contentGroup.t0() - header.t0()) * 0.5f, contentGroup.j0() - header.j0());
        contentGroup.o1(header);
        backButton.X0(contentGroup.t0() - backButton.t0(), contentGroup.j0() - backButton.j0());
        contentGroup.o1(backButton);
        contentGroup.X0((t0() - contentGroup.t0()) * 0.5f, (j0() - contentGroup.j0()) * 0.5f);
        o1(contentGroup);
    }

    public void open() {
        loadProgress();
        M().d = 0;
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
