package app.billing.handlers;

import android.content.DialogInterface;
import android.content.Intent;

import com.lanrano.aiimsgeneric.billing.TariffDetails;
import com.lanrano.aiimsgeneric.billing.TestBilling;

import app.response.AppConstants;

/**
 * Dialog button handler that closes the tariff screen and returns to TestBilling.
 */
public final class BillingDialogClickListener implements DialogInterface.OnClickListener {

    public final int classOrdinal;
    public final TariffDetails tariffDetails;

    public BillingDialogClickListener(TariffDetails tariffDetails, int classOrdinal) {
        this.classOrdinal = classOrdinal;
        this.tariffDetails = tariffDetails;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Both branches do the same thing. They cancel the dialog and open TestBilling with the
        // configured hospcode plus the mobile and CR numbers from userHelper. Then they finish this
        // activity, so it is not left on the back stack.
        switch (this.classOrdinal) {
            case 0:
                dialogInterface.cancel();
                Intent intent = new Intent(tariffDetails, TestBilling.class);
                Integer appCode = AppConstants.appCode;
                intent.putExtra("hospcode", String.valueOf(AppConstants.HOSCODE));
                intent.putExtra("mobileno", tariffDetails.userHelper.getMobileNo());
                intent.putExtra("crno", tariffDetails.userHelper.getCrNo());
                tariffDetails.startActivity(intent);
                tariffDetails.finish();
                return;
            default:
                dialogInterface.cancel();
                Intent defaultIntent = new Intent(tariffDetails, TestBilling.class);
                Integer defaultAppCode = AppConstants.appCode;
                defaultIntent.putExtra("hospcode", String.valueOf(AppConstants.HOSCODE));
                defaultIntent.putExtra("mobileno", tariffDetails.userHelper.getMobileNo());
                defaultIntent.putExtra("crno", tariffDetails.userHelper.getCrNo());
                tariffDetails.startActivity(defaultIntent);
                tariffDetails.finish();
                return;
        }
    }
}
