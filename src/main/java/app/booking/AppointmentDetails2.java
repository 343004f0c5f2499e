/*
 * A mutable booking record shared across the appointment flow: screens write the public fields
 * directly, and the whole object is serialized into an Intent extra between screens. Every String
 * field starts as "" and feesPaid starts as "0", so a new booking holds no nulls until a
 * constructor or caller assigns one. The long constructor builds an entry from a server list,
 * filling only the fields that list carries, and the overload with kind delegates to it.
 */
package app.booking;

import java.io.Serializable;

/**
 * The OPD appointment being booked. The department row (ActionClickListener) fills the patient and
 * department, the slot screen the date, shift and slot; the booking request sends it all. It
 * travels between screens as the "appointmentDetails" extra.
 */
public final class AppointmentDetails2 implements Serializable {
    // patient
    public String crNo = "";
    public String firstName = "";
    public String middleName = "";
    public String lastName = "";
    public String guardianName = "";
    public String spouseName = "";
    public String age = "";
    public String ageUnit = "";
    public String gender = "";
    /**
     * gender and genderCode are separate fields, and the list constructor fills only genderCode.
     */
    public String genderCode = "";
    public String emailId = "";
    public String mobileNo = "";
    public String remarks = "";
    public String ward = "";
    public String doctor = "";
    public String dischargeDate = "";
    public String admissionNo = "";
    public String address = "";
    /** The reference the payment screen books under. */
    public String bookingRef = "";
    // department
    public String deptUnitCode = "";
    public String deptUnitName = "";
    public String deptLocation = "";
    public String deptType = "";
    public String departmentLabel = "";
    public String tariffId = "";
    /** The department's fee. */
    public String paymentFee = "";
    /** "1" once the fee is paid, else "0". */
    public String feesPaid = "0";
    // slot
    public String appointmentDate = "";
    public String appointmentTime = "";
    public String slotEndTime = "";
    public String shiftId = "";
    public String shiftStart = "";
    public String shiftEnd = "";
    // a booked appointment, as the appointment lists read it
    public String appointmentNumber = "";
    /**
     * appointmentNumber and queueNo are filled only by the list constructor; a new booking leaves
     * them empty until a caller sets them.
     */
    public String queueNo = "";
    /** "0" cancelled, "1" booked, "2" rescheduled, "3" completed. */
    public String status = "";

    /**
     * Starts a new booking with every field at its default, for the screens to fill step by step.
     */
    public AppointmentDetails2() {
    }

    /**
     * A booked appointment from the server's list: unitCode and unitName are its ACTUALPARAID1 and
     * ACTUALPARANAME1, feesPaid its IS_FEES_PAID.
     */
    public AppointmentDetails2(String appointmentNumber, String crNo, String firstName, String middleName,
                               String lastName, String guardianName, String genderCode, String emailId,
                               String mobileNo, String queueNo, String appointmentTime, String status,
                               String remarks, String age, String spouseName, String appointmentDate,
                               String unitCode, String unitName, String feesPaid) {
        this.appointmentNumber = appointmentNumber;
        this.crNo = crNo;
        this.firstName = firstName;
        this.middleName = middleName;
        this.lastName = lastName;
        this.guardianName = guardianName;
        this.genderCode = genderCode;
        this.emailId = emailId;
        this.mobileNo = mobileNo;
        this.queueNo = queueNo;
        this.appointmentTime = appointmentTime;
        this.status = status;
        this.remarks = remarks;
        this.age = age;
        this.spouseName = spouseName;
        this.appointmentDate = appointmentDate;
        // unitCode and unitName fill the unit fields; in a list entry, location, type, tariff and
        // fee stay empty.
        this.deptUnitCode = unitCode;
        this.deptUnitName = unitName;
        // departmentLabel also gets unitName, so screens that read the label show the unit's name
        // without a separate lookup.
        this.departmentLabel = unitName;
        // feesPaid is taken as given, so a null from the server replaces the "0" default.
        this.feesPaid = feesPaid;
    }

    /** The same, with the list kind the shrinker's copy carried (unused). */
    public AppointmentDetails2(String appointmentNumber, String crNo, String firstName, String middleName,
                               String lastName, String guardianName, String genderCode, String emailId,
                               String mobileNo, String queueNo, String appointmentTime, String status,
                               String remarks, String age, String spouseName, String appointmentDate,
                               String unitCode, String unitName, String feesPaid, int kind) {
        // Delegating keeps one assignment path; kind is not stored, so both constructors build the
        // same object.
        this(appointmentNumber, crNo, firstName, middleName, lastName, guardianName, genderCode, emailId, mobileNo,
                queueNo, appointmentTime, status, remarks, age, spouseName, appointmentDate, unitCode, unitName, feesPaid);
    }
}
