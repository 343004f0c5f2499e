// Stands in for materialdatetimepicker's DefaultDateRangeLimiter (shrunk name wo.l_2).
package wo;

import java.util.Calendar;

/** The first and last selectable day of a date picker. */
public final class l_2 {
    public final Calendar start;
    public final Calendar end;

    public l_2(Calendar start, Calendar end) {
        this.start = start;
        this.end = end;
    }

    /** The end of the range. */
    public Calendar a() {
        return end;
    }

    /** The start of the range. */
    public Calendar b() {
        return start;
    }
}
