/*
 * Builds the form body for an appointment booking request. The constructor only stores its
 * arguments, and getParams() builds a new map on each call from those values plus fixed codes.
 * Both branches send the same keys and differ only in where payment_ref_no, payment_type and
 * transaction_id come from. The kind 0 branch reads the host activity when the parameters are
 * requested, so that activity's paymentRefNo must be set before the request is sent.
 */
package app.appointment.callbacks;

import app.network2.StringRequest;
import com.android.volley.Response;
import com.lanrano.aiimsgeneric.appointment.OPDAppointmentSlotSelectionActivity;

import app.response.AppConstants;
import app.response2.ActivityHost;

import java.util.HashMap;
import java.util.Map;

/**
 * Carries every booking field and turns them into form parameters in getParams(). kind 0 takes two payment
 * values from the OPD slot screen. Any other kind uses the paymentRefNo passed to the constructor.
 */
public final class AppointmentBookingRequest extends StringRequest {
    /**
     * Fixed at construction. Only 0 is special-cased, so any nonzero value, negative included,
     * takes the default branch.
     */
    public final int kind;
    /**
     * Kept so the kind 0 branch can read live payment data when the request is sent. The default
     * branch never reads it, so any ActivityHost, or even null, works there.
     */
    public final ActivityHost activity;
    public final String firstName;
    public final String middleName;
    public final String lastName;
    public final String guardianName;
    public final String spouseName;
    public final String appointmentDate;
    public final String emailId;
    public final String mobileNo;
    public final String appointmentTime;
    public final String remarks;
    public final String ageUnit;
    public final String age;
    public final String genderCode;
    public final String shiftId;
    public final String slotEndTime;
    public final String actualParameterReferenceId;
    public final String shiftStart;
    public final String shiftEnd;
    public final String deptUnitCode;
    public final String deptUnitName;
    public final String deptLocation;
    public final String crNo;
    public final String feesPaid;
    public final String tariffId;
    public final String paymentFee;
    /**
     * For any kind other than 0, this one value fills both payment_ref_no and transaction_id, so
     * those two keys always carry the same value.
     */
    public final String paymentRefNo;

    /**
     * Stores every argument as given, with no null or format checks. A null here reaches the map
     * in getParams() as a null value, since HashMap accepts null values. All booking values are
     * positional Strings, so callers must keep this exact order: swapping two of them still
     * compiles.
     */
    public AppointmentBookingRequest(ActivityHost activity,
                                     String url,
                                     Response.Listener successListener,
                                     Response.ErrorListener errorListener,
                                     String firstName, String middleName, String lastName,
                                     String guardianName, String spouseName, String appointmentDate, String emailId,
                                     String mobileNo, String appointmentTime, String remarks, String ageUnit,
                                     String age, String genderCode, String shiftId, String slotEndTime, String actualParameterReferenceId,
                                     String shiftStart, String shiftEnd, String deptUnitCode, String deptUnitName, String deptLocation,
                                     String crNo, String feesPaid, String tariffId, String paymentFee, String paymentRefNo, int kind) {
        // Passes the method code 1, the URL and both listeners to the base StringRequest. No
        // parameters are built here; they are built later, in getParams().
        super(1, url, successListener, errorListener);
        this.kind = kind;
        this.activity = activity;

        this.firstName = firstName;
        this.middleName = middleName;
        this.lastName = lastName;
        this.guardianName = guardianName;
        this.spouseName = spouseName;
        this.appointmentDate = appointmentDate;
        this.emailId = emailId;
        this.mobileNo = mobileNo;
        this.appointmentTime = appointmentTime;
        this.remarks = remarks;
        this.ageUnit = ageUnit;
        this.age = age;
        this.genderCode = genderCode;
        this.shiftId = shiftId;
        this.slotEndTime = slotEndTime;
        this.actualParameterReferenceId = actualParameterReferenceId;
        this.shiftStart = shiftStart;
        this.shiftEnd = shiftEnd;
        this.deptUnitCode = deptUnitCode;
        this.deptUnitName = deptUnitName;
        this.deptLocation = deptLocation;
        this.crNo = crNo;
        this.feesPaid = feesPaid;
        this.tariffId = tariffId;
        this.paymentFee = paymentFee;
        this.paymentRefNo = paymentRefNo;
    }

    @Override
    public final Map<String, String> getParams() {
        switch (this.kind) {

            case 0:
                Map<String, String> params = new HashMap<>();
                // appointmentForId, appointmentStatus, slotType, appointmentTypeId and
                // appointmentMode are constants written in this method, not taken from fields, and
                // both branches use the same constants.
                params.put("appointmentForId", "1");
                params.put("patFirstName", firstName);
                params.put("patMiddleName", middleName);
                params.put("patLastName", lastName);
                params.put("patGuardianName", guardianName);

                params.put("patSpouseName", spouseName);
                // patDOB here and allActualParameterId below are always sent as empty strings.
                params.put("patDOB","");
                params.put("appointmentDate", appointmentDate);
                params.put("emailId", emailId);

                params.put("mobileNo", mobileNo);
                params.put("appointmentTime", appointmentTime);
                params.put("appointmentStatus", "1");
                params.put("slotType", "3");

                params.put("remarks", remarks);
                params.put("appointmentTypeId", "1");
                params.put("appointmentMode", "13");
                params.put("patAgeUnit", ageUnit);

                params.put("patAge", age);
                params.put("patGenderCode", genderCode);
                params.put("allActualParameterId", "");
                params.put("shiftId", shiftId);

                // slotST reuses appointmentTime, so the two keys always match. There is no
                // separate slot-start field.
                params.put("slotST", appointmentTime);
                params.put("slotET", slotEndTime);
                params.put("actualParameterReferenceId", actualParameterReferenceId);
                params.put("shiftST", shiftStart);
                params.put("shiftET", shiftEnd);
                // The configured hospital code, as hospcode in AppointmentSubmitClickListener.
                params.put("hcode", String.valueOf(AppConstants.HOSCODE));
                params.put("deptUnitCode", deptUnitCode);
                params.put("deptUnitName", deptUnitName);
                params.put("deptLocation", deptLocation);

                params.put("patCrNo", crNo);
                // feesPaid, tariffId and paymentFee are passed through unchanged as strings.
                params.put("is_fees_paid", feesPaid);
                params.put("tariff_id", tariffId);
                params.put("payment_fee", paymentFee);

                // The cast throws ClassCastException if a kind 0 request was built with an ActivityHost
                // that is not an OPDAppointmentSlotSelectionActivity.
                OPDAppointmentSlotSelectionActivity slotselectionActivity = (OPDAppointmentSlotSelectionActivity) this.activity;

                // payment_ref_no and transaction_id come from the activity's paymentRefNo, read
                // when getParams() runs rather than when the request was built. The constructor's
                // paymentRefNo goes to payment_type.
                params.put("payment_ref_no", slotselectionActivity.paymentRefNo);
                params.put("payment_type", this.paymentRefNo);
                params.put("transaction_id", slotselectionActivity.paymentRefNo);
                return params;

            default:
                // Same keys and constants as kind 0. Only the last three payment keys differ, and
                // here payment_type is fixed at "1".
                Map<String, String> params1 = new HashMap<>();
                params1.put("appointmentForId", "1");
                params1.put("patFirstName", firstName);
                params1.put("patMiddleName", middleName);
                params1.put("patLastName", lastName);
                params1.put("patGuardianName", guardianName);

                params1.put("patSpouseName", spouseName);
                params1.put("patDOB","");
                params1.put("appointmentDate", appointmentDate);
                params1.put("emailId", emailId);

                params1.put("mobileNo", mobileNo);
                params1.put("appointmentTime", appointmentTime);
                params1.put("appointmentStatus", "1");
                params1.put("slotType", "3");

                params1.put("remarks", remarks);
                params1.put("appointmentTypeId", "1");
                params1.put("appointmentMode", "13");
                params1.put("patAgeUnit", ageUnit);

                params1.put("patAge", age);
                params1.put("patGenderCode", genderCode);
                params1.put("allActualParameterId", "");
                params1.put("shiftId", shiftId);

                params1.put("slotST", appointmentTime);
                params1.put("slotET", slotEndTime);
                params1.put("actualParameterReferenceId", actualParameterReferenceId);
                params1.put("shiftST", shiftStart);
                params1.put("shiftET", shiftEnd);
                params1.put("hcode", String.valueOf(AppConstants.HOSCODE));
                params1.put("deptUnitCode", deptUnitCode);
                params1.put("deptUnitName", deptUnitName);
                params1.put("deptLocation", deptLocation);

                params1.put("patCrNo", crNo);
                params1.put("is_fees_paid", feesPaid);
                params1.put("tariff_id", tariffId);
                params1.put("payment_fee", paymentFee);
                params1.put("payment_ref_no", this.paymentRefNo);
                params1.put("payment_type", "1");
                params1.put("transaction_id", this.paymentRefNo);
                return params1;
        }

    }
}
