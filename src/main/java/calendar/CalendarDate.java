/*
 * Wraps a LocalDate behind month and weekday numbering that differs from java.time's.
 */
package calendar;

import java.time.LocalDate;

/**
 * A calendar day. Months count from 0 (January) and dayOfWeek from 1 (Sunday) to 7 (Saturday).
 */
public class CalendarDate {
    private final LocalDate date;

    public CalendarDate(LocalDate date) {
        this.date = date;
    }

    public int year() {
        return date.getYear();
    }

    public int month() {
        // March gives 2.
        return date.getMonthValue() - 1;
    }

    public int dayOfMonth() {
        return date.getDayOfMonth();
    }

    public int dayOfWeek() {
        // DayOfWeek runs from Monday 1 to Sunday 7; % 7 + 1 maps Sunday to 1, Monday to 2 and
        // Saturday to 7.
        return date.getDayOfWeek().getValue() % 7 + 1;
    }

    public boolean isAfter(CalendarDate other) {
        return date.isAfter(other.date);
    }

    public boolean isBefore(CalendarDate other) {
        // The comparison is strict, so the same day is neither before nor after.
        return date.isBefore(other.date);
    }
}
