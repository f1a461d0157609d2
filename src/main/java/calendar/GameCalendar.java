/*
 * Derives dates from an injected Clock, so a fixed clock fixes today.
 */
package calendar;

import java.time.Clock;
import java.time.LocalDate;

/** Makes the game's dates, today's from its clock. */
public class GameCalendar {
    private final Clock clock;

    public GameCalendar(Clock clock) {
        this.clock = clock;
    }

    public CalendarDate today() {
        return new CalendarDate(LocalDate.now(clock));
    }

    /** month counts from 0 */
    public CalendarDate dateOf(int year, int month, int day) {
        // LocalDate.of throws DateTimeException for invalid values, e.g. a month of 12 becomes 13
        // here.
        return new CalendarDate(LocalDate.of(year, month + 1, day));
    }
}
