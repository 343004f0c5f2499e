// Stands in for materialdatetimepicker's DatePickerDialog state (shrunk name wo.g_2).
package wo;

import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

/**
 * The picker state the month list reads: p1 the selectable range (l_2), U0 the first weekday
 * (-1 for the calendar's own), n1 the locale, the time zone and the selected day.
 */
public class g_2 implements a_2 {
    public Object p1;
    public int U0 = -1;
    public Locale n1 = Locale.getDefault();
    public TimeZone timeZone = TimeZone.getDefault();
    public final m_2 selectedDay = new m_2();

    public g_2(l_2 range) {
        this.p1 = range;
        selectedDay.e = timeZone;
        selectedDay.a(System.currentTimeMillis());
    }

    /** The first year of the range. */
    public int n0() {
        return ((l_2) p1).b().get(Calendar.YEAR);
    }

    /** The selected day. */
    public m_2 o0() {
        return selectedDay;
    }

    /** The picker's time zone. */
    public TimeZone p0() {
        return timeZone;
    }
}
