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
    public String genderCode = "";
    public String emailId = "";
    public String mobileNo = "";
    public String remarks = "";
    public String ward = "";
    public String doctor = "";
    public String dischargeDate = "";
    public String admissionNo = "";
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
}
