/*
 * Dialog button handler for ConfirmLinking. Every action code (0, 1 or any other) cancels the
 * dialog, opens LoginMainScreenActivity and finishes ConfirmLinking, so the code passed at
 * construction does not change the outcome.
 */
package app.healthid;

import android.content.DialogInterface;
import android.content.Intent;

import com.lanrano.aiimsgeneric.ABDMHealthId.ConfirmLinking;
import com.lanrano.aiimsgeneric.LoginMainScreenActivity;

public final class LinkingDialogListener implements DialogInterface.OnClickListener {
    public final int action;
    public final ConfirmLinking activity;

    public LinkingDialogListener(ConfirmLinking confirmLinking, int i) {
        this.action = i;
        this.activity = confirmLinking;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.action) {
            case 0:
                ConfirmLinking confirmLinking = this.activity;
                dialogInterface.cancel();
                confirmLinking.startActivity(new Intent(confirmLinking, LoginMainScreenActivity.class));
                // Finishing ConfirmLinking takes it off the back stack, so Back from the login
                // screen does not lead back to it.
                confirmLinking.finish();
                return;
            case 1:
                ConfirmLinking confirmLinking2 = this.activity;
                dialogInterface.cancel();
                confirmLinking2.startActivity(new Intent(confirmLinking2, LoginMainScreenActivity.class));
                confirmLinking2.finish();
                return;
            default:
                ConfirmLinking confirmLinking3 = this.activity;
                dialogInterface.cancel();
                confirmLinking3.startActivity(new Intent(confirmLinking3, LoginMainScreenActivity.class));
                confirmLinking3.finish();
                return;
        }
    }
}
