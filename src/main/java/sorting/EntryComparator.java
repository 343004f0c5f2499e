/*
 * Each comparison parses both labels afresh and compares the resulting dates. The parse helper
 * maps any failure to the earliest possible Date, so sorting never throws on a bad label.
 */
package sorting;

import com.lanrano.aiimsgeneric.LabReports.Trends.model.TrendSelection;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;
import java.util.Locale;

/**
 * Orders the readings of a test history by their report date ("dd-MMM-yyyy HH:mm"), oldest first,
 * so the bars run from left to right in time. A date that cannot be read sorts first.
 */
public final class EntryComparator implements Comparator<TrendSelection> {
    public final Object owner;
    public final int kind;

    public EntryComparator(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    private static Date parse(String label) {
        try {
            // A new formatter is built on every call, with Locale.ENGLISH so that month
            // abbreviations such as "Jan" parse whatever the device language.
            return new SimpleDateFormat("dd-MMM-yyyy HH:mm", Locale.ENGLISH).parse(label);
        } catch (ParseException | NullPointerException e) {
            // Long.MIN_VALUE is the earliest Date, so an unreadable or null label orders before
            // every real date, and two unreadable labels compare equal.
            return new Date(Long.MIN_VALUE);
        }
    }

    @Override
    public int compare(TrendSelection first, TrendSelection second) {
        return parse(first.label).compareTo(parse(second.label));
    }
}
