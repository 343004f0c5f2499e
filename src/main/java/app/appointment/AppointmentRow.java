/*
 * Both strings are final and set once in the constructor, so a row cannot change after it is
 * built; neither is checked for null or format.
 */
package app.appointment;

/**
 * One day offered on the reschedule screen: date is the value compared with the booked date and
 * sent for the slots (dd-MMM-yyyy), displayText what the date list shows.
 */
public final class AppointmentRow {
    public final String date;
    public final String displayText;

    public AppointmentRow(String date, String displayText) {
        this.date = date;
        this.displayText = displayText;
    }
}
