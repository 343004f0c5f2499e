/*
 * Plain mutable holder for one visit row; callers fill the public String fields one by one, and
 * any field left unfilled stays null.
 */
package app.model;

/**
 * One earlier OPD visit of a patient (from "old_Visits"): department and unit, visit number and
 * date, the reason, whether a new visit is allowed ("0" when not, with the reason why), the
 * tariff and charges of a renewal, and the episode code.
 */
public class VisitRecord {
    public String deptCode;
    public String deptName;
    public String unitCode;
    public String unitName;
    public String visitNo;
    public String visitDate;
    public String visitReason;
    /**
     * Kept as a String, not a boolean, so callers test it against "0" as text.
     */
    public String visitAllowed;
    public String reasonNotAllowed;
    public String tariffId;
    public String charges;
    public String episodeCode;
}
