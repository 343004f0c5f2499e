/*
 * A dialog button listener whose action is chosen by kind. The target is cast to the type that
 * kind needs: a DeskActivity for 5, a ResponseHandler whose host is an Activity for 12, and an
 * Activity for every kind not listed. A target of any other type makes the cast throw
 * ClassCastException at click time.
 */
package app.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.lanrano.aiimsgeneric.DoctorDesk.DeskActivity;

/**
 * The positive or negative button of an alert. For the message screens (ABHA OTP and health ID
 * steps, the payment screens, the Rx screen's "Go to Dashboard") it closes the screen that showed
 * the alert, so the user returns to the screen before it. The doctor desk's call alert (kind 5)
 * dials the patient's mobile number instead, and an information alert opened from a list item
 * (kind 8) only closes itself.
 */
public final class FinishOnClickListener implements DialogInterface.OnClickListener {
    public final Object target;
    public final int kind;

    public FinishOnClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 5: {
                DeskActivity desk = (DeskActivity) target;
                // Builds a tel: URI from the patient's mobile number. ACTION_DIAL opens the dialer
                // with the number filled in but does not place the call, and this branch does not
                // dismiss the dialog.
                Intent dial = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + desk.patientDetails.getPatMobileNo()));
                desk.startActivity(dial);
                return;
            }
            // Only dismisses, with no screen change.
            case 8:
                dialog.dismiss();
                return;
            case 12:
                // The alert's owner is a response handler; its host is the Rx screen.
                dialog.dismiss();
                ((Activity) ((app.handler.ResponseHandler) target).host).finish();
                return;
            // Any kind without a case, including an unknown number, dismisses the dialog and then
            // finishes target as an Activity.
            default:
                dialog.dismiss();
                ((Activity) target).finish();
        }
    }
}
