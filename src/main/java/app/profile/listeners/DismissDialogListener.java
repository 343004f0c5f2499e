/*
 * Takes the place of the picker-opening click on a verified profile's date field. It never builds
 * a dialog; it only dismisses one that DatePickerClickListener may have left on the activity.
 */
package app.profile.listeners;

import android.view.View;

import com.norrodor.sovary.qrscanner.profile.EditAbhaProfileActivity;

/**
 * Date of birth on the profile edit screen when the profile is KYC-verified: the date cannot be
 * changed, so a click only closes a date picker that is still open.
 */
public final class DismissDialogListener implements View.OnClickListener {
    public final EditAbhaProfileActivity activity;

    public DismissDialogListener(EditAbhaProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The null check covers a screen where no picker was ever opened.
        if (activity.datePickerDialog != null && activity.datePickerDialog.isShowing()) {
            activity.datePickerDialog.dismiss();
        }
    }
}
