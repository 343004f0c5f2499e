/*
 * Mutable holder for one smart report entry; the constructor stores the three strings unchecked,
 * and testNames stays one comma-separated string, with splitting into chips left to the view.
 */
package app.models;

/**
 * One entry of the smart report view: the report date (RD), the patient's CR number the report
 * belongs to (RU, sent back when the report PDF is asked for) and its comma-separated test names
 * (TC), shown as chips.
 */
public class PatientInfoModel {
    public String reportDate;
    public String crNo;
    public String testNames;

    public PatientInfoModel(String reportDate, String crNo, String testNames) {
        this.reportDate = reportDate;
        this.crNo = crNo;
        this.testNames = testNames;
    }
}
