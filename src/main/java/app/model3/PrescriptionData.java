package app.model3;

import app.json.JsonKey;

/**
 * Holds each prescription section as a string under the JSON key above it; attended uses
 * isattended rather than a pres_ key.
 */
public class PrescriptionData {
    @JsonKey("pres_history")
    private String history;
    @JsonKey("isattended")
    private String attended;
    @JsonKey("pres_vitals")
    private String vitals;
    @JsonKey("pres_treatment")
    private String treatment;
    @JsonKey("pres_examination")
    private String examination;
    @JsonKey("pres_procedure")
    private String procedure;
    @JsonKey("pres_test")
    private String test;
    @JsonKey("pres_diagnosis_type")
    private String diagnosisType;
    @JsonKey("pres_drug")
    private String drug;
    @JsonKey("pres_complaint")
    private String complaint;
    @JsonKey("pres_diagnosis")
    private String diagnosis;

    /**
     * There is no argument for attended or drug. This constructor always sets both to empty
     * strings, so isattended and pres_drug serialise as "".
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
