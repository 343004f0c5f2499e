/*
 * An immutable Serializable value of 23 String fields, all final and set by the one constructor in
 * declaration order. Nothing here validates or parses them: crNo, age, weight and height stay
 * text, and any field may be null. Some fields pack several values; e.g. department code "12",
 * name "Medicine" and unit "3" travel in departmentDetails as "12@Medicine@3", and covidAnswers
 * carries five Y or N answers in one string.
 */
package model;

import java.io.Serializable;

/**
 * A teleconsultation booking as ScreeningActivity builds it and SlotSelectionActivity receives it
 * (extra "registeredPatientDetails"): who books, the patient, the problem and history, and the
 * chosen hospital and department.
 */
public class PatientRegistration implements Serializable {
    /** "H" for a health worker's booking, "P" for a patient's. */
    public final String moduleType;
    /** "0" for a new patient. */
    public final String crNo;
    /** The five COVID answers, Y or N each (sent in the hospital address field). */
    public final String covidAnswers;
    public final String departmentCode;
    public final String unitName;
    /** The mobile number of the session. */
    public final String mobileNo;
    public final String patientName;
    public final String age;
    public final String gender;
    public final String email;
    public final String problemDescription;
    public final String weight;
    public final String height;
    public final String medications;
    public final String diagnosedConditions;
    public final String allergies;
    public final String state;
    public final String district;
    /** Department code, name and unit code joined by "@". */
    public final String departmentDetails;
    public final String guardianName;
    public final String fcmToken;
    public final String hospitalCode;
    public final String hospitalName;

    /**
     * Twenty-three positional String parameters: a swapped pair, such as state and district,
     * compiles and serialises without complaint, so the arguments must follow the declaration
     * order exactly.
     */
    public PatientRegistration(String moduleType, String crNo, String covidAnswers, String departmentCode, String unitName, String mobileNo, String patientName, String age, String gender, String email, String problemDescription, String weight, String height, String medications, String diagnosedConditions, String allergies, String state, String district, String departmentDetails, String guardianName, String fcmToken, String hospitalCode, String hospitalName) {
        this.moduleType = moduleType;
        this.crNo = crNo;
        this.covidAnswers = covidAnswers;
        this.departmentCode = departmentCode;
        this.unitName = unitName;
        this.mobileNo = mobileNo;
        this.patientName = patientName;
        this.age = age;
        this.gender = gender;
        this.email = email;
        this.problemDescription = problemDescription;
        this.weight = weight;
        this.height = height;
        this.medications = medications;
        this.diagnosedConditions = diagnosedConditions;
        this.allergies = allergies;
        this.state = state;
        this.district = district;
        this.departmentDetails = departmentDetails;
        this.guardianName = guardianName;
        this.fcmToken = fcmToken;
        this.hospitalCode = hospitalCode;
        this.hospitalName = hospitalName;
    }
}
