/*
 * An immutable pair of strings for one day: the value sent in requests and the text displayed.
 */
package booking;

/**
 * One day of a date strip (DateAdapter kind 0): the date sent to the server and the text shown.
 */
public final class DateItem {
    public final String date;
    public final String label;

    public DateItem(String date, String label) {
        this.date = date;
        this.label = label;
    }
}
