/*
 * Mutable text holder for one test report's name, date, status and requisition number.
 */
package app.model;

/**
 * One investigation of a patient: the test, the report date, the report status and the requisition number.
 */
public class InvestigationItem {
    public String testName;
    public String reportDate;
    public String status;
    public String reqDNo;
}
