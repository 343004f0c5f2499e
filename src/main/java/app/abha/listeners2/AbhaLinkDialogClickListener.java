/*
 * Handles the buttons of dialogs shown on the ABHA registration result screen, choosing what to do
 * from the action code fixed at construction. Code 0, and any code other than 1 or 2, clears back
 * to the login main screen and closes the current activity. Code 1 opens the ABHA address login
 * screen with the patient extras of the current intent. Code 2 asks the activity to link ABHA to
 * the CR number. Every branch cancels the dialog first, so it does not stay open after a tap.
 */
package app.abha.listeners2;

import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;

import com.norrodor.sovary.qrscanner.login.LoginWithABHAAddress;
import com.norrodor.sovary.qrscanner.registration.AbhaRegistrationResponseActivity;

public final class AbhaLinkDialogClickListener implements DialogInterface.OnClickListener {

    public final AbhaRegistrationResponseActivity activity;
    /**
     * AbhaLinkResponseCallback passes 0 for its positive button and 1 for its negative one.
     */
    public final int action;

    public AbhaLinkDialogClickListener(AbhaRegistrationResponseActivity abhaRegistrationResponseActivity, int action) {
        this.action = action;
        this.activity = abhaRegistrationResponseActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {

        int action=this.action;
        AbhaRegistrationResponseActivity activity=this.activity;
        switch(action) {
            case 0:
                dialogInterface.cancel();

                // The login screen is named by a class-name string, so the compiler does not check
                // that such a class exists.
                Intent intent = new Intent().setComponent(new ComponentName(activity, "com.lanrano.aiimsgeneric.LoginMainScreenActivity"));
                intent.addFlags(335544320);
                activity.startActivity(intent);
                activity.finish();
                break;

            case 1:
                dialogInterface.cancel();
                int i2 = AbhaRegistrationResponseActivity.DEFAULT_CODE;
                // Read under the key phrAdress and passed on under abhaAddress; a missing extra is
                // passed on as null, as are the other string extras below.
                String phrAddress = activity.getIntent().getStringExtra("phrAdress");

                Intent intent2 = new Intent(activity, LoginWithABHAAddress.class);
                intent2.putExtra("abhaAddress", phrAddress);
                String stringExtra = activity.getIntent().getStringExtra("abdmlinkConfirm");
                String stringExtra2 = activity.getIntent().getStringExtra("mobileno");
                String stringExtra3 = activity.getIntent().getStringExtra("crno");
                String stringExtra4 = activity.getIntent().getStringExtra("abdmlinkHosCode");
                String stringExtra5 = activity.getIntent().getStringExtra("abhaLinkingStatus");
                String stringExtra6 = activity.getIntent().getStringExtra("patdetailurl");
                String stringExtra7 = activity.getIntent().getStringExtra("Fname");
                String stringExtra8 = activity.getIntent().getStringExtra("Lname");
                String stringExtra9 = activity.getIntent().getStringExtra("Address");
                String stringExtra10 = activity.getIntent().getStringExtra("GenderCode");
                // Always false here, unlike the create listeners, which copy intentForLinking from
                // the incoming intent.
                intent2.putExtra("intentForLinking", false);
                intent2.putExtra("mobileno", stringExtra2);
                intent2.putExtra("crno", stringExtra3);
                intent2.putExtra("abdmlinkConfirm", stringExtra);
                intent2.putExtra("abdmlinkHosCode", stringExtra4);
                intent2.putExtra("abhaLinkingStatus", stringExtra5);
                intent2.putExtra("patdetailurl", stringExtra6);
                intent2.putExtra("Fname", stringExtra7);
                intent2.putExtra("Lname", stringExtra8);
                intent2.putExtra("Address", stringExtra9);
                intent2.putExtra("GenderCode", stringExtra10);
                // Finishing removes this result screen from the back stack, so pressing back from
                // the login screen does not return to it.
                activity.finish();
                activity.startActivity(intent2);
                break;

            case 2:
                dialogInterface.cancel();
                // The boolean newUser is passed as the string "true" or "false", the form
                // linkAbhaToCrNumber takes.
                activity.linkAbhaToCrNumber(activity.newUser ? "true" : "false");
                break;

            default:
                dialogInterface.cancel();

                Intent intent3 = new Intent().setComponent(new ComponentName(activity, "com.lanrano.aiimsgeneric.LoginMainScreenActivity"));
                intent3.addFlags(335544320);
                activity.startActivity(intent3);
                activity.finish();
                break;
        }
    }
}
