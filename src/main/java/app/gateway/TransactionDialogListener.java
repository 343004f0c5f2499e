/*
 * Serves both gateway failure dialogs. kind is stored, but a click does the same for either: the
 * Billing screen's extras are rebuilt from the session.
 */
package app.gateway;

import android.content.DialogInterface;
import android.content.Intent;

import app.response.AppConstants;
import com.lanrano.aiimsgeneric.billing.Billing;
import com.lanrano.aiimsgeneric.sbigateway.GatewayWebViewActivity;

/**
 * OK handler of the gateway screen's "Transaction FAILED" (kind 0) and "Transaction ABORTED"
 * (kind 1) dialogs: both go back to the Billing screen with the session's mobile number and CR
 * number and close the gateway screen, so Back does not return to the unpaid page.
 */
public final class TransactionDialogListener implements DialogInterface.OnClickListener {
    public final GatewayWebViewActivity activity;
    public final int kind;

    public TransactionDialogListener(GatewayWebViewActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The dialog is cancelled first, because the activity that owns it finishes right after.
        dialog.cancel();
        Intent intent = new Intent(activity, Billing.class);
        // The hospital code constant is sent as a String through String.valueOf, alongside the
        // session's mobile and CR numbers.
        intent.putExtra("hospcode", String.valueOf(AppConstants.HOSCODE));
        intent.putExtra("mobileno", activity.session.getMobileNo());
        intent.putExtra("crno", activity.session.getCrNo());
        activity.startActivity(intent);
        activity.finish();
    }
}
