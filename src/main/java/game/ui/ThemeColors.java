package game.ui;

import calendar.CalendarDate;
import game.GameContext;
import j1.b_2;
import resources.LocaleUtils;

/**
 * Static finals initialize top to bottom, so an alias can only name a field declared above it.
 */
public class ThemeColors {
    public static final b_2 colorPrimary = new b_2(1705716223);
    public static final b_2 colorBlack = new b_2(255);
    public static final b_2 colorWhite = new b_2(-1);
    public static final b_2 colorDimOverlay = new b_2(-1667794945);
    public static final b_2 colorTranslucentDark = new b_2(-1001277185);
    public static final b_2 colorTransparent = b_2.e;
    /**
     * This chain shares one instance: colorPanel, colorTabBorder, colorNavy, colorBannerTop,
     * colorPurple, colorDeep and colorInkDarkAlt all resolve to b_2.e.
     */
    public static final b_2 colorNone = colorTransparent;
    public static final b_2 colorAccentOrange = b_2.j("#A23900");
    public static final b_2 colorClear = colorNone;
    public static final b_2 colorBackdrop = colorClear;
    public static final b_2 colorSurface = colorBackdrop;
    public static final b_2 colorScrim = new b_2(0.0f, 0.0f, 0.0f, 0.7f);
    public static final b_2 colorOverlayLight = colorSurface;
    public static final b_2 colorTranslucentWhite = new b_2(-1421643009);
    public static final b_2 colorPanelFade = new b_2(-539770369);
    public static final b_2 colorPanel = colorOverlayLight;
    public static final b_2 colorShadowSoft = new b_2(-1466070017);
    public static final b_2 colorRaised = colorPanel;
    public static final b_2 colorTextPrimary = b_2.B;
    public static final b_2 colorShadowMid = new b_2(-1466070017);
    public static final b_2 colorHighlightBlue = new b_2(9678591);
    public static final b_2 colorHighlightTint = colorRaised;
    public static final b_2 colorBorderSoft = new b_2(-1466070017);
    public static final b_2 colorGlowRed = new b_2(-1061970433);
    public static final b_2 colorTextMuted = b_2.i;
    public static final b_2 colorIconTint = colorHighlightTint;
    public static final b_2 colorAccent = b_2.s;
    public static final b_2 colorMuted = colorIconTint;
    public static final b_2 colorBadge = colorMuted;
    /**
     * colorTrack, colorDeepOrange and colorDeepAlt all resolve to b_2.i through colorTextMuted.
     */
    public static final b_2 colorTrack = colorTextMuted;
    public static final b_2 colorHint = colorBadge;
    public static final b_2 colorLabel = colorHint;
    public static final b_2 colorFrame = new b_2(-827485441);
    public static final b_2 colorWarnRed = new b_2(-1451777);
    public static final b_2 colorGloss = new b_2(749835263);
    public static final b_2 colorFadeBlue = new b_2(947441663);
    public static final b_2 colorSelected = b_2.k;
    public static final b_2 colorAlt = colorLabel;
    public static final b_2 colorAltDark = colorAlt;
    public static final b_2 colorCream = new b_2(-1389313);
    public static final b_2 colorMuted2 = new b_2(-541352193);
    public static final b_2 colorTabActive = colorAltDark;
    public static final b_2 colorTabIdle = colorTabActive;
    public static final b_2 colorTabIdleAlt = colorTabIdle;
    public static final b_2 colorTabBorder = colorTabIdleAlt;

    public static final b_2 colorStroke = new b_2(b_2.c(
            153.0f, 0, 0,
            2.0f
    ));
    public static final b_2 colorDivider = new b_2(-353703169);
    public static final b_2 colorDivider2 = new b_2(-1213292033);
    public static final b_2 colorNavy = colorTabBorder;
    public static final b_2 colorNavyDark = colorNavy;

    public static final b_2 colorNavyMid = colorNavyDark;
    public static final b_2 colorPanelShade = new b_2(-1466070017);
    public static final b_2 colorPanelFadeDark = new b_2(-539770369);
    public static final b_2 colorBannerTop = colorNavyMid;
    public static final b_2 colorBannerBottom = colorBannerTop;
    public static final b_2 colorBannerEdge = colorBannerBottom;
    public static final b_2 colorDisabledAlpha = new b_2(144);
    public static final b_2 colorGhost = colorBannerEdge;
    public static final b_2 colorBannerLight = colorGhost;
    public static final b_2 colorBannerText = new b_2(-560385);
    public static final b_2 colorSnow = new b_2(2144749055);
    public static final b_2 colorIceBlue = colorBannerLight;
    public static final b_2 colorIceDark = colorIceBlue;
    public static final b_2 colorBlueGrey = b_2.g;
    public static final b_2 colorSlate = new b_2(-489602049);
    public static final b_2 colorSlateDark = new b_2(-222091265);

    /**
     * colorSlateMid and colorSlateLight are b_2.s through colorAccent.
     */
    public static final b_2 colorSlateMid = colorAccent;
    public static final b_2 colorSlateLight = colorSlateMid;

    public static final b_2 colorYellow = b_2.x;

    public static final b_2 colorPurple = colorIceDark;

    public static final b_2 colorGreen = b_2.A;

    public static final b_2 colorMint = new b_2(816363263);
    public static final b_2 colorBrown = new b_2(-1205788161);


    public static final b_2 colorPurpleLight = colorPurple;

    /**
     * colorTeal is b_2.B through colorTextPrimary, and it also appears in colorPalette.
     */
    public static final b_2 colorTeal = colorTextPrimary;

    public static final b_2 colorGold = b_2.j("#FFD807");

    /**
     * colorAt indexes this array by the remainder of its length (11), so adding or reordering
     * entries changes which color each index gets. It must stay below colorGreen, colorBlueGrey
     * and colorTeal, which it reads.
     */
    public static final b_2[] colorPalette = new b_2[]{
            b_2.n, b_2.v, colorGreen, b_2.D, b_2.F, b_2.L,
            colorBlueGrey, b_2.r, b_2.w, colorTeal, b_2.I
    };
    public static final b_2 colorSoftRed = new b_2(-343297);

    public static final b_2 colorDeepOrange = colorTrack;
    public static final b_2 colorDeep = colorPurpleLight;
    public static final b_2 colorInkDark = b_2.j("#A23900");
    public static final b_2 colorMuted3 = new b_2(149);
    public static final b_2 colorPanelBlue = new b_2(-20031489);
    public static final b_2 colorDeepAlt = colorDeepOrange;
    public static final b_2 colorInkDarkAlt = colorDeep;
    public static final b_2 colorButtonText = b_2.j("#FFFFFF");



    /**
     * Not monotonic: level 3 gives 0.6, rising to 0.85 at level 8. Levels 2 or below and 9 or
     * above give 1.0.
     */
    public static float sizeFactorForLevel(int level) {
        if (level <= 2) return 1.0f;
        if (level == 3) return 0.6f;
        if (level == 4) return 0.7f;
        if (level <= 6) return 0.75f;

        switch (level) {
            case 7:
                return 0.8f;
            case 8:
                return 0.85f;
            default:
                return 1.0f;
        }
    }


    /**
     * Drops by 0.05 per level, from 0.80 at level 4 to 0.60 at level 8. Levels 3 or below and 9 or
     * above stay at 1.0.
     */
    public static float alphaForLevel(int level) {
        if (level <= 3) return 1.0f;
        if (level == 4) return 0.80f;
        if (level == 5) return 0.75f;
        switch (level) {
            case 6:
                return 0.70f;
            case 7:
                return 0.65f;
            case 8:
                return 0.60f;
            default:
                return 1.0f;
        }
    }

    /**
     * Level 2 is the minimum at 0.005, rising by 0.0005 per level to 0.0075 at level 6. Levels 1
     * or below and 7 or above give 0.008.
     */
    public static final float rateForLevel(int level) {
        if (level <= 1) return 0.008f;
        if (level == 2) return 0.005f;
        if (level == 3) return 0.006f;
        if (level == 4) return 0.0065f;
        if (level == 5) return 0.007f;
        if (level == 6) return 0.0075f;
        return 0.008f;
    }

    public static final float cellSizeFor(int level) {
        // Level 5 still gets 10; levels 6 and up get 8.
        return (level <= 5) ? 10.0f : 8.0f;
    }

    public static String introBackgroundFor(GameContext ctx) {
        CalendarDate today = ctx.calendar.today();
        String locale = LocaleUtils.getLanguage();

        if (locale == null || locale.equals("en")) {
            if (BoardRules.isEveDay(today)) {
                return "background/intro/intro.jpg";
            }
            if (BoardRules.isMarkedDay(ctx, today)) {
                return "background/intro/intro.jpg";
            }
        }

        BoardRules.isBoundaryDay(ctx, today);

        return "background/intro/intro.jpg";
    }


    public static String introBackgroundPath() {
        return "background/game/intro.jpg";
    }

    public static String backgroundPathForIndex(int index) {
        // Every 20 indices share one image, and the 5 images repeat every 100. For example, 47
        // gives 47 / 20 = 2, then 2 % 5 = 2, so game_2. Index must be non-negative: -21 gives
        // bucket -1.
        int bucket = (index / 20) % 5;
        return "background/game/game_" + bucket + ".jpg";
    }

    public static b_2 accentForIndex(int index) {
        return b_2.i;
    }


    public static b_2 defaultColor(int level) {
        return b_2.e;
    }

    public static b_2 defaultBackgroundColor(int level) {
        return b_2.j("#ffffff");
    }
}
