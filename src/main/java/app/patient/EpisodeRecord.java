package app.patient;

import serialization.JsonKey;

import java.io.Serializable;

public class EpisodeRecord implements Serializable {
    @JsonKey("PATCRNO")
    private String patientCrNo;
    @JsonKey("EPISODECODE")
    private String episodeCode;
    @JsonKey("VISITNO")
    private String visitNo;
    @JsonKey("VISITTYPE")
    private String visitType;
    @JsonKey("DEPTUNITCODE")
    private String deptUnitCode;
    /**
     * Kept as the raw payload string; nothing in this class reads it as a boolean.
     */
    @JsonKey("ISEPISODEOPEN")
    private String episodeOpen;
    @JsonKey("EPISODESTARTDATE")
    private String episodeStartDate;
    @JsonKey("EPISODETARIFF")
    private String episodeTariff;
    @JsonKey("HOSPNAME")
    private String hospitalName;
    @JsonKey("HOSPCODE")
    private String hospitalCode;
    @JsonKey("QUEUENO")
    private String queueNo;
    @JsonKey("ROOMNAME")
    private String roomName;
    @JsonKey("DEPTNAME")
    private String deptName;
    @JsonKey("DEPTUNITNAME")
    private String deptUnitName;
    @JsonKey("PRINTEDON")
    private String printedOn;
    @JsonKey("UMID")
    private String umid;
    @JsonKey("PATNAME")
    private String patientName;
    @JsonKey("AGE")
    private String age;
    @JsonKey("GENDERCODE")
    private String genderCode;

    /**
     * Arguments are assigned in field declaration order. All nineteen are Strings, so two swapped
     * arguments still compile and silently land in the wrong fields.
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
