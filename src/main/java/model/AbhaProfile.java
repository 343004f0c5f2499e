/*
 * A mutable Serializable profile. The constructor sets the name parts, address, number, gender,
 * birth parts and newUser, copies abhaAddress into phrAddress and leaves kycStatus null.
 * getFullName builds the display name from the three name parts, and fullName returns the same
 * string.
 */
package model;

import java.io.Serializable;

/**
 * The ABHA profile shown and passed between the ABHA screens (as the "ABHA_PROFILE" extra, so it
 * is Serializable). phrAddress is the ABHA address under the name the linking call reads.
 */
public class AbhaProfile implements Serializable {
    public String firstName;
    public String middleName;
    public String lastName;
    public String abhaAddress;
    public String phrAddress;
    public String abhaNumber;
    public String gender;
    public String dayOfBirth;
    public String monthOfBirth;
    public String yearOfBirth;
    public boolean newUser;
    /** KYC state of the account as the profile service reports it; the edit screen reads it. */
    public String kycStatus;

    public AbhaProfile(String firstName, String middleName, String lastName, String abhaAddress, String abhaNumber,
                       String gender, String dayOfBirth, String monthOfBirth, String yearOfBirth, boolean newUser) {
        this.firstName = firstName;
        this.middleName = middleName;
        this.lastName = lastName;
        this.abhaAddress = abhaAddress;
        // Copied only once, so later writes to abhaAddress or phrAddress do not update the other.
        this.phrAddress = abhaAddress;
        this.abhaNumber = abhaNumber;
        this.gender = gender;
        this.dayOfBirth = dayOfBirth;
        this.monthOfBirth = monthOfBirth;
        this.yearOfBirth = yearOfBirth;
        this.newUser = newUser;
    }

    /** First, middle and last name joined by single spaces, skipping the empty parts. */
    public String getFullName() {
        StringBuilder sb = new StringBuilder();
        for (String part : new String[]{firstName, middleName, lastName}) {
            // A part is skipped when it is null, blank or the text "null" in any case; e.g. "A",
            // "NULL", " B " gives "A B".
            if (part != null && !part.trim().isEmpty() && !part.equalsIgnoreCase("null")) {
                if (sb.length() > 0) {
                    sb.append(' ');
                }
                // Each kept part is trimmed, so exactly one space separates the parts.
                sb.append(part.trim());
            }
        }
        return sb.toString();
    }

    public String fullName() {
        return getFullName();
    }
}
