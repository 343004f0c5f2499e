/*
 * A plain mutable holder with every field public; the constructor copies its arguments in order
 * and stores reqDNo as requestNo. testResults keeps the very list object passed in, so later
 * changes to that list show in this item.
 */
package app.labreport;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One lab test of a patient's report list: the test name, the requisition number (reqDNo, possibly
 * several separated by commas), the report date, the fasting note, the status and its parameter
 * rows. Serializable because it is passed in Intent extras.
 */
public class LabReportItem implements Serializable {
    public String testName;
    public String requestNo;
    public String reportDate;
    public String fasting;
    public String status;
    public ArrayList<TestResultItem> testResults;

    public LabReportItem(String testName, String reqDNo, String reportDate, String fasting, String status, ArrayList<TestResultItem> testResults) {
        this.testName = testName;
        this.requestNo = reqDNo;
        this.reportDate = reportDate;
        this.fasting = fasting;
        this.status = status;
        this.testResults = testResults;
    }
}
