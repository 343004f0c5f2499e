/*
 * Holds the text sections of a prescription, and Gson serializes each one under the key named on
 * its field.
 */
package app.model3;

import com.google.gson.annotations.SerializedName;

public class PrescriptionData {
    @SerializedName("pres_history")
    private String history;
    @SerializedName("isattended")
    private String attended;
    @SerializedName("pres_vitals")
    private String vitals;
    @SerializedName("pres_treatment")
    private String treatment;
    @SerializedName("pres_examination")
    private String examination;
    @SerializedName("pres_procedure")
    private String procedure;
    @SerializedName("pres_test")
    private String test;
    @SerializedName("pres_diagnosis_type")
    private String diagnosisType;
    @SerializedName("pres_drug")
    private String drug;
    @SerializedName("pres_complaint")
    private String complaint;
    @SerializedName("pres_diagnosis")
    private String diagnosis;

    /**
     * The constructor takes nine of the eleven values. attended and drug are always set to the
     * empty string, so they serialize as "" rather than being left out, as Gson does by default
     * with null fields.
     */
    public PrescriptionData(String history, String vitals, String treatment, String examination, String procedure, String test, String diagnosisType, String complaint, String diagnosis) {
        this.history = history;
        this.attended = "";
        this.vitals = vitals;
        this.treatment = treatment;
        this.examination = examination;
        this.procedure = procedure;
        this.test = test;
        this.diagnosisType = diagnosisType;
        this.drug = "";
        this.complaint = complaint;
        this.diagnosis = diagnosis;
    }
}
