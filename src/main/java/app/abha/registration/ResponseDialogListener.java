/*
 * Cancels the dialog, then runs the action number fixed when the listener was built.
 */
package app.abha.registration;

import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;

import com.norrodor.sovary.qrscanner.login.LoginWithABHAAddress;
import com.norrodor.sovary.qrscanner.registrationwithabhanumber.ResponseAbhaAddressCreationActivity;

/**
 * Buttons of the link dialogs on the screen that reports an ABHA address created from an ABHA
 * number. 0 and 3 ("Redirect to Home") go to the home screen, clearing the ABHA screens above it;
 * 1 ("View ABHA Profile") opens the ABHA-address login for the new address with this screen's
 * linking extras; 2 ("Retry") links the address to the CR number again.
 */
public final class ResponseDialogListener implements DialogInterface.OnClickListener {
    public final ResponseAbhaAddressCreationActivity activity;
    public final int action;

    public ResponseDialogListener(ResponseAbhaAddressCreationActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.cancel();
        switch (action) {
            case 1: {
                Intent intent = new Intent(activity, LoginWithABHAAddress.class);
                intent.putExtras(activity.getIntent());
                // The address is read from the "phrAdress" extra and handed on as "abhaAddress".
                // "intentForLinking" false is put after the copied extras, so it replaces any
                // value they carried.
                intent.putExtra("abhaAddress", activity.getIntent().getStringExtra("phrAdress"));
                intent.putExtra("intentForLinking", false);
                // This screen finishes before the login starts, so Back from the login does not
                // return to the result screen.
                activity.finish();
                activity.startActivity(intent);
                return;
            }
            case 2:
                activity.linkAbhaToCrNumber();
                return;
            // Every action other than 1 and 2 goes home, not only 0 and 3.
            default:
                Intent home = new Intent().setComponent(new ComponentName(activity, "com.lanrano.aiimsgeneric.LoginMainScreenActivity"));
                // The home activity is named by a class-name string. CLEAR_TOP removes the
                // activities above the home screen when it is already running in the task, and
                // this screen is finished as well.
                home.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(home);
                activity.finish();
        }
    }
}
