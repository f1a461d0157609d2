/*
 * Holds the central color table and the per-level tuning for the UI. Many fields are assigned from
 * an earlier field, so long chains end on one shared Color object. Because libGDX Color has public
 * mutable components, changing any member of a chain changes them all. Static fields initialise
 * top to bottom and each alias names a field declared above it, so none reads null. The static
 * methods map a level or index to sizes, alpha, rates and background paths, and introBackgroundFor
 * consults BoardRules date checks.
 */
package game.ui;

import calendar.CalendarDate;
import game.GameContext;

import com.badlogic.gdx.graphics.Color;

import resources.LocaleUtils;

public class ThemeColors {
    /**
     * new Color(int) reads the int as packed RGBA8888, so 255 gives black with full alpha and -1
     * gives opaque white.
     */
    public static final Color colorPrimary = new Color(1705716223);
    public static final Color colorBlack = new Color(255);
    public static final Color colorWhite = new Color(-1);
    public static final Color colorDimOverlay = new Color(-1667794945);
    public static final Color colorTranslucentDark = new Color(-1001277185);
    public static final Color colorTransparent = Color.CLEAR;
    /**
     * This chain shares one instance: colorPanel, colorTabBorder, colorNavy, colorBannerTop,
     * colorPurple, colorDeep and colorInkDarkAlt all resolve to Color.CLEAR.
     */
    public static final Color colorNone = colorTransparent;
    /**
     * Color.valueOf builds a new Color on each call, so colorInkDark, parsed from the same hex
     * below, is a separate object from this one.
     */
    public static final Color colorAccentOrange = Color.valueOf("#A23900");
    public static final Color colorClear = colorNone;
    public static final Color colorBackdrop = colorClear;
    public static final Color colorSurface = colorBackdrop;
    /**
     * Float components range from 0 to 1, so this is black at 70% alpha.
     */
    public static final Color colorScrim = new Color(0.0f, 0.0f, 0.0f, 0.7f);
    public static final Color colorOverlayLight = colorSurface;
    public static final Color colorTranslucentWhite = new Color(-1421643009);
    public static final Color colorPanelFade = new Color(-539770369);
    public static final Color colorPanel = colorOverlayLight;
    public static final Color colorShadowSoft = new Color(-1466070017);
    public static final Color colorRaised = colorPanel;
    public static final Color colorTextPrimary = Color.TEAL;
    public static final Color colorShadowMid = new Color(-1466070017);
    public static final Color colorHighlightBlue = new Color(9678591);
    public static final Color colorHighlightTint = colorRaised;
    public static final Color colorBorderSoft = new Color(-1466070017);
    public static final Color colorGlowRed = new Color(-1061970433);
    public static final Color colorTextMuted = Color.GRAY;
    public static final Color colorIconTint = colorHighlightTint;
    public static final Color colorAccent = Color.ORANGE;
    public static final Color colorMuted = colorIconTint;
    public static final Color colorBadge = colorMuted;
    /**
     * colorTrack, colorDeepOrange and colorDeepAlt all resolve to Color.GRAY through
     * colorTextMuted.
     */
    public static final Color colorTrack = colorTextMuted;
    public static final Color colorHint = colorBadge;
    public static final Color colorLabel = colorHint;
    public static final Color colorFrame = new Color(-827485441);
    public static final Color colorWarnRed = new Color(-1451777);
    public static final Color colorGloss = new Color(749835263);
    public static final Color colorFadeBlue = new Color(947441663);
    public static final Color colorSelected = Color.SKY;
    public static final Color colorAlt = colorLabel;
    public static final Color colorAltDark = colorAlt;
    public static final Color colorCream = new Color(-1389313);
    public static final Color colorMuted2 = new Color(-541352193);
    public static final Color colorTabActive = colorAltDark;
    public static final Color colorTabIdle = colorTabActive;
    public static final Color colorTabIdleAlt = colorTabIdle;
    public static final Color colorTabBorder = colorTabIdleAlt;

    public static final Color colorStroke = new Color(Color.rgba8888(
            153.0f, 0, 0,
            2.0f
    ));
    public static final Color colorDivider = new Color(-353703169);
    public static final Color colorDivider2 = new Color(-1213292033);
    public static final Color colorNavy = colorTabBorder;
    public static final Color colorNavyDark = colorNavy;

    public static final Color colorNavyMid = colorNavyDark;
    public static final Color colorPanelShade = new Color(-1466070017);
    public static final Color colorPanelFadeDark = new Color(-539770369);
    public static final Color colorBannerTop = colorNavyMid;
    public static final Color colorBannerBottom = colorBannerTop;
    public static final Color colorBannerEdge = colorBannerBottom;
    public static final Color colorDisabledAlpha = new Color(144);
    public static final Color colorGhost = colorBannerEdge;
    public static final Color colorBannerLight = colorGhost;
    public static final Color colorBannerText = new Color(-560385);
    public static final Color colorSnow = new Color(2144749055);
    public static final Color colorIceBlue = colorBannerLight;
    public static final Color colorIceDark = colorIceBlue;
    public static final Color colorBlueGrey = Color.SLATE;
    public static final Color colorSlate = new Color(-489602049);
    public static final Color colorSlateDark = new Color(-222091265);

    /**
     * colorSlateMid and colorSlateLight are Color.ORANGE through colorAccent.
     */
    public static final Color colorSlateMid = colorAccent;
    public static final Color colorSlateLight = colorSlateMid;

    public static final Color colorYellow = Color.YELLOW;

    public static final Color colorPurple = colorIceDark;

    public static final Color colorGreen = Color.GREEN;

    public static final Color colorMint = new Color(816363263);
    public static final Color colorBrown = new Color(-1205788161);


    public static final Color colorPurpleLight = colorPurple;

    /**
     * colorTeal is Color.TEAL through colorTextPrimary, and it also appears in colorPalette.
     */
    public static final Color colorTeal = colorTextPrimary;

    public static final Color colorGold = Color.valueOf("#FFD807");

    /**
     * BoardRules.colorAt reads this array by index modulo its length of 11. The array reference is
     * final, but its slots can still be reassigned.
     */
    public static final Color[] colorPalette = new Color[]{
            Color.BLUE, Color.CYAN, colorGreen, Color.LIME, Color.GOLD, Color.BROWN,
            colorBlueGrey, Color.RED, Color.PINK, colorTeal, Color.PURPLE
    };
    public static final Color colorSoftRed = new Color(-343297);

    public static final Color colorDeepOrange = colorTrack;
    public static final Color colorDeep = colorPurpleLight;
    public static final Color colorInkDark = Color.valueOf("#A23900");
    public static final Color colorMuted3 = new Color(149);
    public static final Color colorPanelBlue = new Color(-20031489);
    public static final Color colorDeepAlt = colorDeepOrange;
    public static final Color colorInkDarkAlt = colorDeep;
    public static final Color colorButtonText = Color.valueOf("#FFFFFF");



    public static float sizeFactorForLevel(int level) {
        // Levels 2 and below (negatives included) and levels 9 and above get 1.0. Level 3 gives
        // 0.6, 4 gives 0.7, 5 and 6 give 0.75, 7 gives 0.8 and 8 gives 0.85.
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


    public static float alphaForLevel(int level) {
        // Alpha falls by 0.05 per level, from 0.80 at level 4 to 0.60 at level 8. Levels 3 and
        // below and 9 and above stay fully opaque.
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

    public static final float rateForLevel(int level) {
        // Level 2 has the lowest rate, 0.005, and each level up to 6 adds 0.0005 or 0.001. Levels
        // 1 and below and 7 and above share 0.008.
        if (level <= 1) return 0.008f;
        if (level == 2) return 0.005f;
        if (level == 3) return 0.006f;
        if (level == 4) return 0.0065f;
        if (level == 5) return 0.007f;
        if (level == 6) return 0.0075f;
        return 0.008f;
    }

    public static final float cellSizeFor(int level) {
        // Levels up to 5 use 10-unit cells, and higher levels use 8.
        return (level <= 5) ? 10.0f : 8.0f;
    }

    public static String introBackgroundFor(GameContext ctx) {
        // ctx and its calendar are dereferenced on every call, and a null language is handled like
        // "en".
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
        // Points into background/game, unlike introBackgroundFor, which returns a path under
        // background/intro.
        return "background/game/intro.jpg";
    }

    public static String backgroundPathForIndex(int index) {
        // Each run of 20 indices shares a picture, and the five pictures repeat: 45 gives 2 % 5 =
        // 2 and game_2.jpg, while 100 gives 5 % 5 = 0. Integer division truncates toward zero, so
        // -19 to 19 all land on game_0, and -25 yields game_-1.jpg.
        int bucket = (index / 20) % 5;
        return "background/game/game_" + bucket + ".jpg";
    }

    public static Color accentForIndex(int index) {
        // Returns the shared Color.GRAY for every index, so callers must copy it before changing
        // it.
        return Color.GRAY;
    }


    public static Color defaultColor(int level) {
        // Returns the shared Color.CLEAR for every level, so change a copy rather than the result.
        return Color.CLEAR;
    }

    public static Color defaultBackgroundColor(int level) {
        // Parses a fresh white Color on each call, so the caller may modify the result.
        return Color.valueOf("#ffffff");
    }
}
