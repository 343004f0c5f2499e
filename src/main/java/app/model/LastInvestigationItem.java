/*
 * Three public text fields describing one report, all null until set.
 */
package app.model;

/**
 * A recent investigation report shown on the patient details screen.
 */
public class LastInvestigationItem {
    public String testName;
    public String reportDate;
    public String requisitionNo;
}
