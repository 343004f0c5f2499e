/*
 * Carries one consultation request linking a patient, a consultant and a hospital as flat strings,
 * mapped to JSON keys by Gson SerializedName annotations and also marked Serializable. Every value
 * is set once by the constructor and read through final getters; no setters exist, so an instance
 * does not change after construction. The constructor fills four fields itself instead of from
 * arguments, a fixed patient category, visit number and room id plus an hcode copied from
 * hospCode, and it replaces an empty consultant id with "0".
 */
package app.consult2;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

/**
 * Every field is a String, so default Java serialization covers all of them.
 */
public class ConsultRequest implements Serializable {

    public final String getPatMedication() {
        return patMedication;
    }

    public final String getPatMobileNo() {
        return patMobileNo;
    }

    public final String getPatName() {
        return patName;
    }

    public final String getPatPastDiagnosis() {
        return patPastDiagnosis;
    }

    /**
     * Always "1", since the constructor takes no visit number argument and sets it itself.
     */
    public final String getPatVisitNo() {
        return patVisitNo;
    }

    public final String getPatWeight() {
        return patWeight;
    }

    public final String getPatientToken() {
        return patientToken;
    }


    /**
     * Backed by a field serialized under the JSON key "requestID", not "requestId".
     */
    public final String getRequestId() {
        return requestId;
    }

    public final String getRequestStatus() {
        return requestStatus;
    }

    public final String getRequestStatusCompleteDate() {
        return requestStatusCompleteDate;
    }

    public final String getRequestStatusCompleteMode() {
        return requestStatusCompleteMode;
    }

    public final String getRmrks() {
        return rmrks;
    }

    public final String getScrResponse() {
        return scrResponse;
    }


    public final String getPVisitdate() {
        return pVisitdate;
    }


    public final String getAppointmentNo() {
        return appointmentNo;
    }

    public final String getApptDate() {
        return apptDate;
    }

    public final String getApptEndTime() {
        return apptEndTime;
    }

    public final String getApptStartTime() {
        return apptStartTime;
    }

    /**
     * Backed by a field whose JSON key is "CRNo", not "crNo".
     */
    public final String getCrNo() {
        return crNo;
    }

    /**
     * Never the empty string, because the constructor turns "" into "0"; any other value,
     * including whitespace, passes through unchanged.
     */
    public final String getCnsltntId() {
        return cnsltntId;
    }

    public final String getConsMobileNo() {
        return consMobileNo;
    }

    public final String getConsName() {
        return consName;
    }

    public final String getDepartmentId() {
        return departmentId;
    }

    public final String getDepartmentName() {
        return departmentName;
    }

    public final String getDeptUnitCode() {
        return deptUnitCode;
    }

    public final String getDeptUnitName() {
        return deptUnitName;
    }

    public final String getDocMessage() {
        return docMessage;
    }

    public final String getDoctorToken() {
        return doctorToken;
    }

    public final String getEmail() {
        return email;
    }

    public final String getEpisodeCode() {
        return episodeCode;
    }

    public final String getEpisodeVisitNo() {
        return episodeVisitNo;
    }

    /**
     * The same value is serialized a second time under the JSON key "hcode".
     */
    public final String getHospCode() {
        return hospCode;
    }

    public final String getHospitalName() {
        return hospitalName;
    }

    /**
     * Holds whatever string the caller passed; the class does not interpret it as a boolean.
     */
    public final String getIsDocUploaded() {
        return isDocUploaded;
    }

    public final String getIsEpisodeExist() {
        return isEpisodeExist;
    }

    public final String getPatAge() {
        return patAge;
    }

    public final String getPatAllergies() {
        return patAllergies;
    }

    public final String getPatDocs() {
        return patDocs;
    }

    public final String getPatGender() {
        return patGender;
    }

    public final String getPatHeight() {
        return patHeight;
    }


    /**
     * Gson uses the annotation value, not the field name, as the JSON key, so a field can be
     * renamed while its annotation stays, but editing an annotation changes the JSON produced and
     * accepted.
     */
    @SerializedName("requestID")
    private String requestId;
    @SerializedName("CRNo")
    private String crNo;
    @SerializedName("scrResponse")
    private String scrResponse;
    @SerializedName("consName")
    private String consName;
    @SerializedName("deptUnitCode")
    private String deptUnitCode;
    @SerializedName("deptUnitName")
    private String deptUnitName;
    @SerializedName("hospCode")
    private String hospCode;
    @SerializedName("requestStatus")
    private String requestStatus;
    @SerializedName("patMobileNo")
    private String patMobileNo;
    @SerializedName("consMobileNo")
    private String consMobileNo;
    @SerializedName("patDocs")
    private String patDocs;
    @SerializedName("docMessage")
    private String docMessage;
    @SerializedName("cnsltntId")
    private String cnsltntId;
    @SerializedName("patName")
    private String patName;
    @SerializedName("patAge")
    private String patAge;
    @SerializedName("patGender")
    private String patGender;
    @SerializedName("rmrks")
    private String rmrks;
    @SerializedName("email")
    private String email;
    @SerializedName("departmentId")
    private String departmentId;
    /**
     * Not a constructor argument and has no getter; every instance serializes it as "General".
     */
    @SerializedName("patientCategory")
    private String patientCategory;
    @SerializedName("pVisitdate")
    private String pVisitdate;
    /**
     * Mirrors hospCode, so the hospital code appears under both "hospCode" and "hcode" in the
     * JSON; it has no getter.
     */
    @SerializedName("hcode")
    private String hcode;
    @SerializedName("patVisitNo")
    private String patVisitNo;
    /**
     * Always "0" and without a getter, so it is visible only in the serialized forms.
     */
    @SerializedName("roomId")
    private String roomId;
    @SerializedName("patWeight")
    private String patWeight;
    @SerializedName("patHeight")
    private String patHeight;
    @SerializedName("patMedication")
    private String patMedication;
    @SerializedName("patPastDiagnosis")
    private String patPastDiagnosis;
    @SerializedName("patAllergies")
    private String patAllergies;
    @SerializedName("departmentName")
    private String departmentName;
    @SerializedName("isDocUploaded")
    private String isDocUploaded;
    @SerializedName("patientToken")
    private String patientToken;
    @SerializedName("doctorToken")
    private String doctorToken;



    @SerializedName("appointmentNo")
    private String appointmentNo;
    @SerializedName("apptStartTime")
    private String apptStartTime;
    @SerializedName("apptEndTime")
    private String apptEndTime;
    @SerializedName("apptDate")
    private String apptDate;


    @SerializedName("hospitalName")
    private String hospitalName;


    /**
     * Like isDocUploaded, a flag kept as a string, so Gson writes it as a JSON string rather than
     * a boolean.
     */
    @SerializedName("isEpisodeExist")
    private String isEpisodeExist;
    @SerializedName("episodeCode")
    private String episodeCode;
    @SerializedName("episodeVisitNo")
    private String episodeVisitNo;

    @SerializedName("requestStatusCompleteDate")
    private String requestStatusCompleteDate;
    @SerializedName("requestStatusCompleteMode")
    private String requestStatusCompleteMode;

    /**
     * Every parameter is a String, so callers must pass arguments in exactly this order; swapping
     * two of them still compiles and silently stores values in the wrong fields. The list has no
     * patientCategory, hcode, patVisitNo or roomId parameter, because those are derived below.
     * Null arguments are stored as given, except cnsltntId, which must not be null.
     */
    public ConsultRequest(
            String requestId,
            String crNo,
            String scrResponse,
            String consName,
            String deptUnitCode,
            String deptUnitName,
            String hospCode,
            String requestStatus,
            String patMobileNo,
            String consMobileNo,
            String patDocs,
            String docMessage,
            String cnsltntId,
            String patName,
            String patAge,
            String patGender,
            String rmrks,
            String email,
            String pVisitdate,
            String patWeight,
            String patHeight,
            String patMedication,
            String patPastDiagnosis,
            String patAllergies,
            String departmentId,
            String departmentName,
            String isDocUploaded,
            String patientToken,
            String doctorToken,
            String appointmentNo,
            String apptStartTime,
            String apptEndTime,
            String apptDate,
            String hospitalName,
            String isEpisodeExist,
            String episodeCode,
            String episodeVisitNo,
            String requestStatusCompleteDate,
            String requestStatusCompleteMode
            ) {
        this.requestId = requestId;
        this.crNo = crNo;
        this.scrResponse = scrResponse;
        this.consName = consName;
        this.deptUnitCode =deptUnitCode;
        this.deptUnitName = deptUnitName;
        this.hospCode = hospCode;
        this.requestStatus = requestStatus;
        this.patMobileNo = patMobileNo;
        this.consMobileNo =consMobileNo;
        this.patDocs= patDocs;
        this.docMessage = docMessage;
        this.cnsltntId = cnsltntId;
        this.patName= patName;
        this.patAge = patAge;
        this.patGender= patGender;
        this.rmrks= rmrks ;
        this.email = email;
        this.departmentId= departmentId;
        // Fixed category regardless of the patient's data.
        this.patientCategory= "General";
        this.pVisitdate= pVisitdate;
        // Copied from the hospCode argument, so the two fields always hold the same value.
        this.hcode= hospCode;
        // Every request is sent as visit number "1".
        this.patVisitNo = "1";
        this.roomId = "0";
        this.patWeight=patWeight;
        this.patHeight=patHeight;
        this.patMedication=patMedication;
        this.patPastDiagnosis=patPastDiagnosis;
        this.patAllergies=patAllergies;
        this.departmentName=departmentName;
        this.isDocUploaded=isDocUploaded;
        // Overrides the assignment above: cnsltntId "" becomes "0", while "12" stays "12". A null
        // cnsltntId throws NullPointerException here and the constructor fails.
        if(cnsltntId.equalsIgnoreCase("")){
            this.cnsltntId = "0" ;
        }
        this.patientToken =patientToken;
        this.doctorToken=doctorToken;

        this.appointmentNo=appointmentNo;
        this.apptStartTime=apptStartTime;
        this.apptEndTime=apptEndTime;
        this.apptDate=apptDate;

        this.hospitalName=hospitalName;

        this.isEpisodeExist=isEpisodeExist;
        this.episodeCode=episodeCode;
        this.episodeVisitNo=episodeVisitNo;

        // Completion date and mode are stored as given, with no check against requestStatus.
        this.requestStatusCompleteDate=requestStatusCompleteDate;
        this.requestStatusCompleteMode=requestStatusCompleteMode;


    }


}
