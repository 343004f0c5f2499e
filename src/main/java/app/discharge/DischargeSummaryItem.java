/*
 * A plain data holder for one encounter row, filled field by field with no checks. Every field is
 * a string, the discharge date included, and any field may be null.
 */
package app.discharge;

/**
 * One encounter of the discharge summary list: the patient's CR number, the department and unit,
 * the encounter type (IPD entries are listed), its status ("Discharged" rows offer the summary
 * PDF), the discharge date and the admission number the PDF is asked for by.
 */
public class DischargeSummaryItem {
    public String crNo;
    public String deptName;
    public String unitName;
    public String status;
    public String dischargeDate;
    public String admissionNo;
    public String encounterType;
}
