/*
 * Immutable pair of a day's server date string and its display label.
 */
package app.model;

/**
 * One day of a date strip (DateAdapter's other kinds): the date sent to the server and the text
 * shown.
 */
public final class DateModel {
    public final String date;
    public final String label;

    public DateModel(String date, String label) {
        this.date = date;
        this.label = label;
    }
}
