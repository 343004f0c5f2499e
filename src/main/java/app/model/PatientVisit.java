/*
 * Mutable text fields for one past visit, filled after construction; all start null.
 */
package app.model;

/**
 * One earlier visit of a patient, listed under View more Rx.
 */
public class PatientVisit {
    public String visitDate;
    public String deptName;
    public String unitName;
    public String visitNo;
    public String episodeCode;
}
