/*
 * Each dialog button gets its own instance carrying an action number. The dialog is cancelled
 * first, and then the action calls back into ProfileActivity. A load retry calls onStart directly,
 * and a link retry rebuilds the whole request from the profile already on screen. Every other
 * number takes the home path, so 1, 5 and any unknown value behave alike.
 */
package app.profile.listeners;

import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;

import com.norrodor.sovary.qrscanner.profile.ProfileActivity;

/**
 * Buttons of the profile screen's two failure dialogs. 0 ("Retry" when ABHA did not answer) loads
 * the profile again; 4 ("Retry" when the CR link failed) sends the link again, this time reporting
 * the result; 1 and 5 ("Redirect to Home") go to the home screen, clearing the ABHA screens.
 */
public final class ProfileDialogClickListener implements DialogInterface.OnClickListener {
    public final ProfileActivity activity;
    public final int action;

    public ProfileDialogClickListener(ProfileActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        switch (action) {
            case 0:
                activity.onStart();
                return;
            case 4:
                // Takes the name, ABHA address and gender from the loaded profile, the date from
                // its field and the CR number from the launch intent; true asks for the result to
                // be reported.
                activity.sendLinkRequest(activity.abhaProfile.getFullName(), activity.abhaProfile.abhaAddress,
                        activity.dobText.getText().toString(), activity.addressDetails.address,
                        activity.addressDetails.stateCode, activity.addressDetails.districtCode,
                        activity.abhaProfile.gender, activity.getIntent().getStringExtra("crno"),
                        activity.fixedValue, true);
                return;
            default:
                Intent home = new Intent().setComponent(new ComponentName(activity, "com.lanrano.aiimsgeneric.LoginMainScreenActivity"));
                // CLEAR_TOP removes the screens above an existing home instance, and finish closes
                // this screen as well.
                home.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(home);
                activity.finish();
        }
    }
}
