/*
 * Keeps the star total and the sound and hint toggles as mutable statics, and exposes title and
 * task colors taken from ThemeColors. Its date checks use GameContext's calendar, with months
 * numbered 0 to 11: isBoundaryDay pairs month 11 with month 0 of the next year.
 */
package game.ui;

import calendar.CalendarDate;
import game.GameContext;

import com.badlogic.gdx.graphics.Color;

public class BoardRules {
    public static int totalStars;
    public static boolean musicEnabled;
    public static boolean effectsEnabled;
    public static boolean hintsEnabled;
    public static final Color titlePlateColor = ThemeColors.colorGold;
    public static final Color titleTextColor = ThemeColors.colorInkDark;
    public static final Color headingTextColor = ThemeColors.colorCream;
    public static final Color taskTitleColor = ThemeColors.colorBannerText;
    public static final Color buttonTextColor = ThemeColors.colorButtonText;
    public static final Color taskTextColor = ThemeColors.colorBrown;
    public static final Color headerTextColor = ThemeColors.colorButtonText;

    /**
     * The sum is 4, plus 1 for a, plus 2 for b, so it ranges from 4 to 7. For example, a false and
     * b true gives 2+0+1+1+1+1=6, and hasFlags is true for every input.
     */
    public static int countFlags(boolean a, boolean b) {
        int count = 0;

        count += 2;
        if (a) count += 1;
        if (b) count += 1;
        if (b) count += 1;

        count += 1;

        return count + 1;
    }


    public static Color colorAt(int index) {
        Color[] colors = ThemeColors.colorPalette;
        int len = colors.length;
        // Java's % keeps the sign of index, so a negative index falls back to Color.CLEAR. With 11
        // palette entries, index 13 maps to 2.
        int safeIndex = index % len;

        if (safeIndex < 0) {
            return Color.CLEAR;
        }

        return colors[safeIndex];
    }


    public static boolean isBoundaryDay(GameContext ctx, CalendarDate date) {
        int month = date.month();
        CalendarDate a = null;
        CalendarDate b = null;

        // Both ends are strict. In month 11, days 25 to 31 match (after the 24th, before the 6th
        // of next year). In month 0, days 1 to 4 match. Other months give false.
        if (month == 11) {
            a = ctx.calendar.dateOf(date.year(), 11, 24);
            b = ctx.calendar.dateOf(date.year() + 1, 0, 6);
        } else if (date.month() == 0) {
            a = ctx.calendar.dateOf(date.year() - 1, 11, 24);
            b = ctx.calendar.dateOf(date.year(), 0, 5);
        }

        if (a != null && b != null) {
            return date.isAfter(a) && date.isBefore(b);
        }

        return false;
    }

    public static boolean isEveDay(CalendarDate date) {
        return date.month() == 9 && date.dayOfMonth() == 31;
    }

    public static boolean hasFlags(boolean a, boolean b) {
        int flags = countFlags(a, b);
        return flags > 0;
    }

    public static boolean isMarkedDay(GameContext ctx, CalendarDate date) {
        CalendarDate october1st = ctx.calendar.dateOf(date.year(), 10, 1);
        int firstWeek = october1st.dayOfWeek();
        // If dayOfWeek returns 5, then (11 - 4) % 7 = 0, giving 1 and markedDay 22. If it returns
        // 1, then 1 + 11 % 7 = 5, giving markedDay 26.
        int firstFriday = 1 + (11 - (firstWeek - 1)) % 7;
        int markedDay = 21 + firstFriday;

        return date.month() == 10 && date.dayOfMonth() == markedDay;
    }
}
