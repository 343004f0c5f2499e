/*
 * Supplies the year-month-day pattern for drug start dates; each call builds a new formatter,
 * which is immutable and can be shared between threads.
 */
package app.time;

import java.time.format.DateTimeFormatter;
import java.util.Locale;

/**
 * Date formats shared by the prescription forms.
 */
public final class DateFormats {

    private DateFormats() {
    }

    /**
     * The start date of a drug, as the server takes it: "2024-03-07".
     */
    public static DateTimeFormatter dateFormatter() {
        return DateTimeFormatter.ofPattern("yyyy-MM-dd", Locale.US);
    }
}
