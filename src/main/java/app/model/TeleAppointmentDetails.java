/*
 * Mutable carrier of one booking: every field is a public String that callers set directly, and
 * none is checked, so a field never set stays null. Being Serializable with only String fields,
 * the whole object can travel as an Intent extra between the booking screens.
 */
package app.model;

import java.io.Serializable;

/**
 * A teleconsultation appointment being booked for an admitted or discharged patient
 * (clinic.ui.ButtonActionClickListener kind 4 fills it and hands it to
 * TeleAppointmentSlotSelectionActivity as "teleappointmentDetails"): the patient, the consultant
 * chosen ("userId@deptId@roleId" in doctorKey), the visit and appointment type, the chosen slot,
 * and the booking's free-text and flag fields, sent as they are set.
 */
public class TeleAppointmentDetails implements Serializable {
    public String firstName;
    public String middleName;
    public String lastName;
    public String gender;
    public String crNo;
    public String admissionNo;
    public String admissionDate;
    public String dischargeDate;
    public String patientStatus;
    public String needStatus;
    public String remarks;
    public String location;
    public String consultantId;
    /**
     * Three ids joined by '@'; splitting on '@' gives userId, deptId and roleId at indexes 0, 1
     * and 2.
     */
    public String doctorKey;
    public String visitType;
    public String selectedVisitType;
    public String appointmentType;
    public String slotDate;
    public String slotTime;
    public String statusFlag;
    public String defaultFlag;
    public String spacerText;
    public String commentText;
    public String infoText;
    public String extraText;
    public String referenceText;
    public String noteText;
    public String tagText;
    public String hintText;
    public String labelText;
    public String captionText;
    public String footerText;
}
