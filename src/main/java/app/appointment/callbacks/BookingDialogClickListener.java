/*
 * Handles a button press in a dialog on the OPD slot screen. Kinds 0 and 1 dismiss the dialog and
 * resubmit the booking from the activity's stored AppointmentDetails2; they differ only in the
 * last argument to submitBooking, "3" or "2". Any other kind dismisses the dialog and opens the
 * login main screen. SlotSelectionCallback uses kind 2 for the Cancel button of its
 * duplicate-booking dialog.
 */
package app.appointment.callbacks;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Button;

import com.lanrano.aiimsgeneric.LoginMainScreenActivity;
import com.lanrano.aiimsgeneric.appointment.OPDAppointmentSlotSelectionActivity;

import app.booking.AppointmentDetails2;

public final class BookingDialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final OPDAppointmentSlotSelectionActivity activity;

    public BookingDialogClickListener(OPDAppointmentSlotSelectionActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Button button = OPDAppointmentSlotSelectionActivity.placeholderButton;
        OPDAppointmentSlotSelectionActivity activity;
        AppointmentDetails2 details;
        switch (this.kind) {
            case 0: {
                activity = this.activity;
                dialog.dismiss();
                // details is read when the button is pressed, so the booking uses whatever values
                // the activity holds at that moment.
                details = activity.details;
                // Arguments are positional. Here age comes right after spouseName, unlike the
                // order of the request constructor, so this list must follow submitBooking's own
                // signature.
                activity.submitBooking(details.firstName, details.middleName, details.lastName, details.guardianName, details.spouseName, details.age, details.emailId, details.mobileNo, details.appointmentTime, details.remarks, details.ageUnit, details.genderCode, details.appointmentDate, details.shiftId, details.slotEndTime, details.shiftStart, details.shiftEnd, details.deptUnitCode, details.deptUnitName, details.deptLocation, details.crNo, details.feesPaid, details.tariffId, details.paymentFee, "3");
                break;
            }
            case 1: {
                activity = this.activity;
                dialog.dismiss();
                details = activity.details;
                activity.submitBooking(details.firstName, details.middleName, details.lastName, details.guardianName, details.spouseName, details.age, details.emailId, details.mobileNo, details.appointmentTime, details.remarks, details.ageUnit, details.genderCode, details.appointmentDate, details.shiftId, details.slotEndTime, details.shiftStart, details.shiftEnd, details.deptUnitCode, details.deptUnitName, details.deptLocation, details.crNo, details.feesPaid, details.tariffId, details.paymentFee, "2");
                break;
            }
            default: {
                activity = this.activity;
                dialog.dismiss();
                // The dialog is dismissed first. The slot screen is not finished, so it stays in
                // the back stack under the login screen.
                activity.startActivity(new Intent(activity, LoginMainScreenActivity.class));
                break;
            }
        }

    }
}
