/*
 * Handles the OK press on a payment-failure dialog: it dismisses the dialog, reopens the Billing
 * screen with the patient's identifiers, and closes the TariffBilling screen that showed it. Every
 * value of kind runs the same steps. PaymentInitCallback passes 0 when a slot entry is not
 * initiated and 1 when the overall status is not "1".
 */
package app.billing.handlers;

import android.content.DialogInterface;
import android.content.Intent;

import app.response.AppConstants;
import com.lanrano.aiimsgeneric.billing.Billing;
import com.lanrano.aiimsgeneric.billing.TariffBilling;

public final class DialogRetryListener implements DialogInterface.OnClickListener {
    /**
     * Selects a branch in onClick, but every branch does the same work, so any int is accepted.
     */
    public final int kind;
    public final TariffBilling activity;

    @Override
    public final void onClick(DialogInterface dialog, int i) {
        switch (this.kind) {
            case 0: {
                dialog.cancel();
                Intent mIntent = new Intent( activity, Billing.class);
                // The same configured "hospcode" value is sent on every path.
                mIntent.putExtra("hospcode", String.valueOf(AppConstants.HOSCODE));
                // The mobile number and CR number come from the activity's session, so the session
                // must be set before the dialog is answered.
                mIntent.putExtra("mobileno", this.activity.session.getMobileNo());
                mIntent.putExtra("crno", this.activity.session.getCrNo());
                this.activity.startActivity(mIntent);
                // Finishing after startActivity takes the tariff screen off the back stack, so
                // Back from Billing does not return to the failed payment.
                this.activity.finish();
                break;
            }
            case 1: {
                dialog.cancel();
                Intent mIntent = new Intent( activity, Billing.class);
                mIntent.putExtra("hospcode", String.valueOf(AppConstants.HOSCODE));
                mIntent.putExtra("mobileno", this.activity.session.getMobileNo());
                mIntent.putExtra("crno", this.activity.session.getCrNo());
                this.activity.startActivity(mIntent);
                this.activity.finish();
                break;
            }
            case 2: {
                dialog.cancel();
                Intent mIntent = new Intent( activity, Billing.class);
                mIntent.putExtra("hospcode", String.valueOf(AppConstants.HOSCODE));
                mIntent.putExtra("mobileno", this.activity.session.getMobileNo());
                mIntent.putExtra("crno", this.activity.session.getCrNo());
                this.activity.startActivity(mIntent);
                this.activity.finish();
                break;
            }
            default: {
                dialog.cancel();
                Intent mIntent = new Intent(activity, Billing.class);
                mIntent.putExtra("hospcode", String.valueOf(AppConstants.HOSCODE));
                mIntent.putExtra("mobileno", this.activity.session.getMobileNo());
                mIntent.putExtra("crno", this.activity.session.getCrNo());
                activity.startActivity(mIntent);
                activity.finish();
            }
        }

    }

  
    public DialogRetryListener(TariffBilling activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }
}
