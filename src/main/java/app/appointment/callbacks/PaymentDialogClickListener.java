/*
 * Click handler for the buttons of a ConfirmDialog on the payment status screen. Kind 0 sets the
 * activity's paymentType to "2" and closes the dialog. Kind 1 and any other kind close the dialog,
 * open PatientDrawerHomeActivity and finish the status screen.
 */
package app.appointment.callbacks;

import android.content.Intent;
import android.view.View;

import com.lanrano.aiimsgeneric.PatientDrawerHomeActivity;
import com.lanrano.aiimsgeneric.appointment.PaymentStatusActivity;

import app.dialog.ConfirmDialog;

public final class PaymentDialogClickListener implements View.OnClickListener {
    public final int kind;
    public final PaymentStatusActivity activity;
    public final ConfirmDialog dialog;

    public PaymentDialogClickListener(PaymentStatusActivity activity, ConfirmDialog dialog, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                // This only stores the value. The change takes effect when the activity later
                // reads paymentType.
                activity.paymentType="2";
                dialog.dismiss();
                break;
            }
            case 1: {
                int state = PaymentStatusActivity.DEFAULT_INT;
                dialog.dismiss();
                Intent home_intent = new Intent(activity, PatientDrawerHomeActivity.class);
                // 67108864 is FLAG_ACTIVITY_CLEAR_TOP and 268435456 is FLAG_ACTIVITY_NEW_TASK. An
                // existing home activity is brought forward with the activities above it cleared,
                // and finish() then removes this screen too.
                home_intent.addFlags(67108864 | 268435456);
                activity.startActivity(home_intent);
                activity.finish();

                break;
            }
            default: {
                int state = PaymentStatusActivity.DEFAULT_INT;
                dialog.dismiss();

                Intent home_intent = new Intent(activity, PatientDrawerHomeActivity.class);
                home_intent.addFlags(67108864 | 268435456);
                activity.startActivity(home_intent);
                activity.finish();
                break;
            }

        }
    }
}
