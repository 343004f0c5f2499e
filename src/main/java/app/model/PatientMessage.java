/*
 * Serializable record of one e-consultation request, built in a single constructor call from
 * twenty-two strings and a flag. The constructor stores the strings as given, narrows the pending
 * flag by the request status and sets pathSegment to an empty string. All fields stay public and
 * mutable afterwards. Being Serializable, the whole object can be put into an Intent extra or
 * Bundle as one value.
 */
package app.model;

import java.io.Serializable;

/**
 * One of the patient's own e-consultation requests, as the request status list gives it
 * (app.response.ResponseHandler): the request, the patient, the consultant and department, the
 * screening answers, and the OPD episode the consultation was attended in.
 */
public class PatientMessage implements Serializable {
    public String requestId;
    public String crNo;
    /** The answers of the screening form. */
    public String scrResponse;
    public String consultantName;
    public String deptUnitName;
    public String hospCode;
    public String requestStatus;
    /** The consultant's message to the patient. */
    public String docMessage;
    public String patName;
    public String remarks;
    public String requestDate;
    public String patWeight;
    public String patHeight;
    public String patMedication;
    public String patPastDiagnosis;
    public String patAllergies;
    public String deptName;
    public String statusDate;
    public String hospitalName;
    public String episodeCode;
    public String episodeVisitNo;
    /** "1" when the request was completed in a department visit, whose prescription is fetched directly. */
    public String requestStatusCompleteMode;
    /**
     * True while the request is open: the status list passes true for each request it keeps (those
     * with no appointment date), and a request whose status is neither "Pending" nor "Approved"
     * (completed or rejected) is past.
     */
    public boolean pending;
    /**
     * The prescription's file path in the download URL. The status list carries none: the server
     * finds the prescription by uhid and requestId, as the doctor's list (consult.ConsultRequestList)
     * asks it.
     */
    public String pathSegment;

    /**
     * Arguments follow the field order above, and all except pending are stored unchanged; because
     * they are all strings, a swapped pair compiles and lands in the wrong fields.
     */
    public PatientMessage(String requestId, String crNo, String scrResponse, String consultantName,
            String deptUnitName, String hospCode, String requestStatus, String docMessage, String patName,
            String remarks, String requestDate, String patWeight, String patHeight, String patMedication,
            String patPastDiagnosis, String patAllergies, String deptName, String statusDate,
            String hospitalName, String episodeCode, String episodeVisitNo, String requestStatusCompleteMode,
            boolean pending) {
        this.requestId = requestId;
        this.crNo = crNo;
        this.scrResponse = scrResponse;
        this.consultantName = consultantName;
        this.deptUnitName = deptUnitName;
        this.hospCode = hospCode;
        this.requestStatus = requestStatus;
        this.docMessage = docMessage;
        this.patName = patName;
        this.remarks = remarks;
        this.requestDate = requestDate;
        this.patWeight = patWeight;
        this.patHeight = patHeight;
        this.patMedication = patMedication;
        this.patPastDiagnosis = patPastDiagnosis;
        this.patAllergies = patAllergies;
        this.deptName = deptName;
        this.statusDate = statusDate;
        this.hospitalName = hospitalName;
        this.episodeCode = episodeCode;
        this.episodeVisitNo = episodeVisitNo;
        this.requestStatusCompleteMode = requestStatusCompleteMode;
        // Stays true only when the caller passed true and the status is Pending or Approved in any
        // letter case. True with approved gives true, true with Rejected gives false, and a null
        // status gives false because equalsIgnoreCase(null) is false.
        this.pending = pending && ("Pending".equalsIgnoreCase(requestStatus) || "Approved".equalsIgnoreCase(requestStatus));
        // Starts empty and never null; any other value must be assigned after construction.
        this.pathSegment = "";
    }
}
