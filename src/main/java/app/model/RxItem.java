/*
 * Plain mutable holder of a past visit's episode, date, unit and visit number.
 */
package app.model;

/**
 * A recent prescription (visit) shown on the patient details screen.
 */
public class RxItem {
    public String episodeCode;
    public String visitDate;
    public String unitName;
    public String visitNo;
}
