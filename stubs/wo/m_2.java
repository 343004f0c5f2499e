// Stands in for materialdatetimepicker's MonthAdapter.CalendarDay (shrunk name wo.m_2).
package wo;

import java.util.Calendar;
import java.util.TimeZone;

/** One day: b year, c month (0-based), d day of month, in time zone e. */
public final class m_2 {
    public int b;
    public int c;
    public int d;
    public TimeZone e = TimeZone.getDefault();

    /** Sets year, month and day from a time in milliseconds, read in time zone e. */
    public void a(long timeMillis) {
        Calendar calendar = Calendar.getInstance(e);
        calendar.setTimeInMillis(timeMillis);
        b = calendar.get(Calendar.YEAR);
        c = calendar.get(Calendar.MONTH);
        d = calendar.get(Calendar.DAY_OF_MONTH);
    }
}
