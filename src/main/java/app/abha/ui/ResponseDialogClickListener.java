/*
 * Cancels the dialog, then picks the action fixed at construction. Unlike ResponseDialogListener,
 * action 1 reuses the activity's openLoginActivity, and Retry passes "true" to linkAbhaToCrNumber.
 */
package app.abha.ui;

import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;

import com.norrodor.sovary.qrscanner.registrationmobileno.ResponseAbhaAddressCreationActivity;

/**
 * Buttons of the link dialogs on the screen that reports an ABHA address created by mobile number.
 * 0 and 3 ("Redirect to Home") go to the home screen, clearing the ABHA screens above it; 1 ("View
 * ABHA Profile") opens the ABHA-address login for the new address; 2 ("Retry") links the address
 * to the CR number again.
 */
public final class ResponseDialogClickListener implements DialogInterface.OnClickListener {
    public final ResponseAbhaAddressCreationActivity activity;
    public final int action;

    public ResponseDialogClickListener(ResponseAbhaAddressCreationActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.cancel();
        switch (action) {
            case 1:
                ResponseAbhaAddressCreationActivity.openLoginActivity(activity);
                return;
            case 2:
                activity.linkAbhaToCrNumber("true");
                return;
            // Every action other than 1 and 2 goes home, so 0, 3 and unknown values behave the
            // same.
            default:
                Intent home = new Intent().setComponent(new ComponentName(activity, "com.lanrano.aiimsgeneric.LoginMainScreenActivity"));
                // CLEAR_TOP removes the activities above the home screen when it is already
                // running in the task, and this screen is then finished too.
                home.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(home);
                activity.finish();
        }
    }
}
