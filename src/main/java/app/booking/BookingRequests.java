/*
 * Turns an AppointmentDetails2 into the Volley request that books an OPD appointment, and create
 * is the only entry point because the constructor is private. The caller supplies the host, url
 * and both listeners, so where the reply goes is decided outside. The details are passed field by
 * field in the order AppointmentBookingRequest's constructor takes them, followed by the visit
 * flag and 0.
 */
package app.booking;

import com.android.volley.Response;

import app.appointment.callbacks.AppointmentBookingRequest;
import app.network.RetryPolicy;
import app.response2.ActivityHost;

/** Builds the OPD booking request from the booking's details (also sent to be checked first). */
public final class BookingRequests {
    private BookingRequests() {
    }

    /**
     * The booking of details sent by host to url; visitFlag ("1" first visit, "2" revisit) goes as
     * the payment type, as in OPDAppointmentSlotSelectionActivity.submitBooking.
     */
    public static AppointmentBookingRequest create(ActivityHost host, String url, Response.Listener listener,
                                                   Response.ErrorListener errorListener, AppointmentDetails2 details, String visitFlag) {
        // The argument order must match the constructor's parameters exactly; swapping two fields
        // of the same type would still compile and send the wrong values.
        AppointmentBookingRequest request = new AppointmentBookingRequest(host, url, listener, errorListener,
                details.firstName, details.middleName, details.lastName, details.guardianName, details.spouseName,
                details.appointmentDate, details.emailId, details.mobileNo, details.appointmentTime, details.remarks,
                details.ageUnit, details.age, details.genderCode, details.shiftId, details.slotEndTime, details.deptType,
                details.shiftStart, details.shiftEnd, details.deptUnitCode, details.deptUnitName, details.deptLocation,
                details.crNo, details.feesPaid, details.tariffId, details.paymentFee, visitFlag, 0);
        // The retry policy is set before the request is returned, so the caller only ever queues a
        // request that already carries it.
        request.setRetryPolicy(new RetryPolicy(50000));
        return request;
    }
}
