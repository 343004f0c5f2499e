package app.model;

import app.util.ErrorHandler;

import com.horcrux.svg.h1_2;

import java.io.Serializable;

/**
 * All fields are strings. Only remarks is mutable, because toString fills it in.
 */
public final class PatientDetails implements Serializable {
    public String remarks;
    public final String crNo;
    public final String firstName;
    public final String lastName;
    public final String gender;
    public final String admissionNo;
    public final String ward;
    public final String bed;
    public final String doctor;
    public final String dateOfBirth;
    public final String status;
    public final String admissionDate;
    public final String dischargeDate;
    public final String diagnosis;
    public final String encounterType;

    public PatientDetails(
            String remarks,
            String crNo,
            String firstName,
            String lastName,
            String gender,
            String admissionNo,
            String ward,
            String bed,
            String doctor,
            String dateOfBirth,
            String status,
            String admissionDate,
            String dischargeDate,
            String diagnosis,
            String encounterType
    ) {
        this.remarks = remarks;
        this.crNo = crNo;
        this.firstName = firstName;
        this.lastName = lastName;
        this.gender = gender;
        this.admissionNo = admissionNo;
        this.ward = ward;
        this.bed = bed;
        this.doctor = doctor;
        this.dateOfBirth = dateOfBirth;
        this.status = status;
        this.admissionDate = admissionDate;
        this.dischargeDate = dischargeDate;
        this.diagnosis = diagnosis;
        this.encounterType = encounterType;
    }

    /**
     * A null first or last name is concatenated as the text "null" before formatting.
     */
    public final String formatName() {
        String fullName = this.firstName + " " + this.lastName;
        return ErrorHandler.formatName(fullName);
    }

    @Override
    public final String toString() {
        String name = this.firstName + " " + this.lastName;
        String formattedName = ErrorHandler.formatName(name);
        // This mutates the object. After the first call remarks is never null, and the placeholder
        // sticks.
        if (remarks == null) {
            remarks = "tap to enter details";
        }
        // Only an empty string skips the suffix. Whitespace-only remarks are still passed to h1_2
        // with " (" and ")".
        if (!remarks.equalsIgnoreCase("")) {
            return h1_2.k(h1_2.o(formattedName, " ("), remarks, ")");
        }
        return formattedName;
    }
}
