/*
 * Plain public holder for one department unit's codes, names, tariff and visit permission, all as
 * text.
 */
package app.model;

/**
 * One department unit the nurse can open a new visit in (newDepartmentVisit), as the department
 * list sends it: codes, names, tariff and charges, and whether a visit is allowed there now.
 */
public class DepartmentInfo {
    public String deptCode;
    public String deptName;
    public String unitCode;
    public String unitName;
    public String tariffId;
    /**
     * Kept as the server's text, so parse it before any arithmetic.
     */
    public String charges;
    /** "0" when no visit may be opened; reasonNotAllowed then says why. */
    public String visitAllowed;
    public String reasonNotAllowed;
}
