/*
 * Parses both reportDate strings on each call and compares the resulting Date values. A string
 * that fails to parse makes the pair compare as equal.
 */
package app.callbacks;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;
import java.util.Locale;

import app.model.InvestigationItem;

/**
 * Orders InvestigationItem objects by their reportDate text, oldest first unless descending is set.
 */
public final class DateSortComparator implements Comparator {
    public final boolean descending;

    public DateSortComparator(boolean descending) {
        this.descending = descending;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        InvestigationItem investigationItem = (InvestigationItem) obj;
        InvestigationItem investigationItem2 = (InvestigationItem) obj2;
        int i = 0;
        // A new formatter is built on every call. The pattern expects a day, a full English month
        // name, a four-digit year and a 24-hour time, and Locale.ENGLISH lets the month names
        // parse whatever the device language.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MMMM-yyyy HH:mm", Locale.ENGLISH);
        try {
            Date parse = simpleDateFormat.parse(investigationItem.reportDate);
            Date parse2 = simpleDateFormat.parse(investigationItem2.reportDate);
            // Descending order swaps the operands instead of negating the result.
            if (descending) {
                i = parse2.compareTo(parse);
            } else {
                i = parse.compareTo(parse2);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return i;
    }
}
