/*
 * A Serializable record of one patient episode or visit, read through Gson. Each @SerializedName
 * ties a Java field to an upper-case JSON key, so the field names can differ from the wire names.
 * All nineteen values are kept as strings, including age, dates and the open flag, so no parsing
 * or validation happens here. The constructor sets every field, and there are no setters. Only ten
 * fields have getters; the rest are reachable only through serialization.
 */
package app.patient;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class EpisodeRecord implements Serializable {
    /**
     * Gson matches the key in the annotation, not the field name. Renaming a field is harmless,
     * but changing an annotation string stops that value from being read.
     */
    @SerializedName("PATCRNO")
    private String patientCrNo;
    @SerializedName("EPISODECODE")
    private String episodeCode;
    @SerializedName("VISITNO")
    private String visitNo;
    @SerializedName("VISITTYPE")
    private String visitType;
    @SerializedName("DEPTUNITCODE")
    private String deptUnitCode;
    /**
     * Kept as raw text rather than a boolean, so whatever flag value the server sends is stored
     * unchanged.
     */
    @SerializedName("ISEPISODEOPEN")
    private String episodeOpen;
    @SerializedName("EPISODESTARTDATE")
    private String episodeStartDate;
    @SerializedName("EPISODETARIFF")
    private String episodeTariff;
    @SerializedName("HOSPNAME")
    private String hospitalName;
    @SerializedName("HOSPCODE")
    private String hospitalCode;
    @SerializedName("QUEUENO")
    private String queueNo;
    @SerializedName("ROOMNAME")
    private String roomName;
    @SerializedName("DEPTNAME")
    private String deptName;
    @SerializedName("DEPTUNITNAME")
    private String deptUnitName;
    @SerializedName("PRINTEDON")
    private String printedOn;
    @SerializedName("UMID")
    private String umid;
    @SerializedName("PATNAME")
    private String patientName;
    /**
     * Stored as text, so any arithmetic on age needs an explicit parse by the caller.
     */
    @SerializedName("AGE")
    private String age;
    @SerializedName("GENDERCODE")
    private String genderCode;

    /**
     * Arguments follow field order exactly. Because every parameter is a String, swapping two of
     * them compiles without error and silently stores values in the wrong fields.
     */
    public EpisodeRecord(String patientCrNo, String episodeCode, String visitNo, String visitType, String deptUnitCode, String episodeOpen, String episodeStartDate, String episodeTariff, String hospitalName, String hospitalCode, String queueNo, String roomName, String deptName, String deptUnitName, String printedOn, String umid, String patientName, String age, String genderCode) {
        this.patientCrNo = patientCrNo;
        this.episodeCode = episodeCode;
        this.visitNo = visitNo;
        this.visitType = visitType;
        this.deptUnitCode = deptUnitCode;
        this.episodeOpen = episodeOpen;
        this.episodeStartDate = episodeStartDate;
        this.episodeTariff = episodeTariff;
        this.hospitalName = hospitalName;
        this.hospitalCode = hospitalCode;
        this.queueNo = queueNo;
        this.roomName = roomName;
        this.deptName = deptName;
        this.deptUnitName = deptUnitName;
        this.printedOn = printedOn;
        this.umid = umid;
        this.patientName = patientName;
        this.age = age;
        this.genderCode = genderCode;
    }

    /**
     * These getters simply return stored strings and may return null when the JSON omitted the
     * key.
     */
    public final String getDeptName() {
        return this.deptName;
    }

    public final String getDeptUnitName() {
        return this.deptUnitName;
    }

    public final String getEpisodeStartDate() {
        return this.episodeStartDate;
    }

    public final String getGenderCode() {
        return this.genderCode;
    }

    public final String getHospitalName() {
        return this.hospitalName;
    }

    public final String getPatientCrNo() {
        return this.patientCrNo;
    }

    public final String getPatientName() {
        return this.patientName;
    }

    public final String getPrintedOn() {
        return this.printedOn;
    }

    public final String getQueueNo() {
        return this.queueNo;
    }

    public final String getVisitNo() {
        return this.visitNo;
    }
}
