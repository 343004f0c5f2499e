/*
 * Handles the OK button of the wallet-recharge result dialogs. Each option cancels the dialog and
 * opens the PatientWallet screen from the gateway activity, passing the hospital code, the mobile
 * number and the CR number. The mobile and CR numbers come from the gateway's helper, the hospital
 * code from AppConstants.
 */
package app.payment2;

import android.content.DialogInterface;
import android.content.Intent;

import app.response.AppConstants;

import com.lanrano.aiimsgeneric.patientWallet.PatientWallet;
import com.lanrano.aiimsgeneric.sabpaisa.SabpaisaGateway;

/**
 * WalletRechargeCallback passes 0 after a successful recharge, 1 after a failed slot and 2 when
 * the server status is not "1".
 */
public final class WalletDialogClickListener implements DialogInterface.OnClickListener {
    public final int option;
    public final SabpaisaGateway gateway;

    public WalletDialogClickListener(SabpaisaGateway gateway, int option) {
        this.option = option;
        this.gateway = gateway;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int hospitalCode;
        Integer appCode;
        Intent intent;
        SabpaisaGateway sabpaisaGateway;
        // The option only picks the branch. All three branches, the default included, do the same
        // work, so any value leads to the wallet screen.
        switch (this.option) {
            case 0:
                dialogInterface.cancel();
                sabpaisaGateway = this.gateway;
                intent = new Intent(this.gateway, PatientWallet.class);
                appCode = AppConstants.appCode;
                hospitalCode = AppConstants.HOSCODE;
                // The hospital code is sent as a String extra, so the receiving screen must read
                // it as a string rather than an int.
                intent.putExtra("hospcode", String.valueOf(hospitalCode));
                intent.putExtra("mobileno", sabpaisaGateway.helper.getMobileNo());
                intent.putExtra("crno", sabpaisaGateway.helper.getCrNo());
                sabpaisaGateway.startActivity(intent);
                return;
            case 1:
                dialogInterface.cancel();
                sabpaisaGateway = this.gateway;
                intent = new Intent(this.gateway, PatientWallet.class);
                appCode = AppConstants.appCode;
                hospitalCode = AppConstants.HOSCODE;
                intent.putExtra("hospcode", String.valueOf(hospitalCode));
                intent.putExtra("mobileno", sabpaisaGateway.helper.getMobileNo());
                intent.putExtra("crno", sabpaisaGateway.helper.getCrNo());
                sabpaisaGateway.startActivity(intent);
                return;
            default:
                dialogInterface.cancel();
                sabpaisaGateway = this.gateway;
                intent = new Intent(this.gateway, PatientWallet.class);
                appCode = AppConstants.appCode;
                hospitalCode = AppConstants.HOSCODE;
                intent.putExtra("hospcode", String.valueOf(hospitalCode));
                intent.putExtra("mobileno", sabpaisaGateway.helper.getMobileNo());
                intent.putExtra("crno", sabpaisaGateway.helper.getCrNo());
                sabpaisaGateway.startActivity(intent);
                return;
        }
    }
}
