package app.model;

import app.util.ErrorHandler;

import com.horcrux.svg.h1_2;

import java.io.Serializable;

/**
 * All fields are strings. Only remarks is mutable, because toString fills it in.
 * <p>
 * The constructor takes the patient lookup's values in the order crNo, mobileNo, firstName,
 * lastName, age, gender, fatherName, motherName, spouseName, city, state, district, email,
 * ndhmHealthId and regcardExp (see PatientLookupCallback and HealthIdResponseHandler). The older
 * field names (remarks, admissionNo, ward, ...) and the names the patient screens read (crNo,
 * mobileNo, age, ...) are both kept, each holding the value of its constructor position; so crNo
 * is the CR number (like remarks) and gender the gender (like admissionNo).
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
    public final String crNumber;
    public final String mobileNo;
    public final String age;
    public final String genderCode;
    public final String fatherName;
    public final String motherName;
    public final String spouseName;
    /**
     * The lookup's "city", which the ABHA screens pass on as the address.
     */
    public final String city;
    public final String address;
    public final String state;
    public final String district;
    public final String email;
    /**
     * The ABHA (ndhmHealthId); empty when the patient has none.
     */
    public final String abhaId;
    public final String abhaNumber;
    /**
     * The CR number again, under the names the bill history (id) and the Galbera request
     * (userId) read: both build their URLs from it, as Billing and sysaVan do with the CR number.
     */
    public final String id;
    public final String userId;
    /**
     * The full name as formatName gives it.
     */
    public final String name;

    public PatientDetails(
            String crNo,
            String mobileNo,
            String firstName,
            String lastName,
            String age,
            String gender,
            String fatherName,
            String motherName,
            String spouseName,
            String city,
            String state,
            String district,
            String email,
            String ndhmHealthId,
            String regcardExp
    ) {
        this.remarks = crNo;
        this.crNo = crNo;
        this.crNumber = crNo;
        this.mobileNo = mobileNo;
        this.firstName = firstName;
        this.lastName = lastName;
        this.age = age;
        this.gender = gender;
        this.admissionNo = gender;
        this.genderCode = gender;
        this.ward = fatherName;
        this.fatherName = fatherName;
        this.bed = motherName;
        this.motherName = motherName;
        this.doctor = spouseName;
        this.spouseName = spouseName;
        this.dateOfBirth = city;
        this.city = city;
        this.address = city;
        this.status = state;
        this.state = state;
        this.admissionDate = district;
        this.district = district;
        this.dischargeDate = email;
        this.email = email;
        this.diagnosis = ndhmHealthId;
        this.abhaId = ndhmHealthId;
        this.abhaNumber = ndhmHealthId;
        this.encounterType = regcardExp;
        this.id = crNo;
        this.userId = crNo;
        this.name = formatName();
    }

    public final String getCrNo() {
        return crNo;
    }

    public final String getName() {
        return name;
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
