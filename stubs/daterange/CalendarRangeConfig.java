// Stands in for MaterialDateTimePicker's DefaultDateRangeLimiter (com.wdullaer, renamed by the
// shrinker; not used by the app's screens): the years, dates and days a date picker allows.
package daterange;

import java.util.Calendar;
import java.util.HashSet;
import java.util.TreeSet;

/**
 * Unlike DefaultDateRangeLimiter, checks no date against these limits, and the constructor ignores
 * its argument.
 */
public final class CalendarRangeConfig {
    public int minYear = 1900;
    public int maxYear = 2100;
    public Calendar minDate;
    public Calendar maxDate;
    /** When not empty, only these days can be picked. */
    public TreeSet<Calendar> selectableDays = new TreeSet<Calendar>();
    /** Days that cannot be picked. */
    public HashSet<Calendar> disabledDays = new HashSet<Calendar>();

    public CalendarRangeConfig(int unused) {
    }
}
