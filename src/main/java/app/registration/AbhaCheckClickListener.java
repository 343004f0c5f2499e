/*
 * Decides where a click on the CR selection screen leads. If the app constants require ABHA
 * linking and the session patient has no ABHA number, it shows a dialog offering to create or link
 * one; otherwise it opens the registration screen.
 */
package app.registration;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import app.response.AppConstants;
import com.lanrano.aiimsgeneric.RegistrationActivity;
import com.lanrano.aiimsgeneric.SelectCrActivity;

public final class AbhaCheckClickListener implements View.OnClickListener {

    public final SelectCrActivity activity;

    public AbhaCheckClickListener(SelectCrActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        // A null or empty (case-insensitive) abhaNumber counts as missing; with abhaLinkMandatory
        // false the check is skipped and the user always goes straight to registration.
        if (AppConstants.abhaLinkMandatory && (activity.session.getPatientDetails().abhaNumber == null || activity.session.getPatientDetails().abhaNumber.equalsIgnoreCase(""))) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setMessage("According to AIIMS, creating and linking your ABHA ID with your CR Number is mandatory. Please complete this process to ensure seamless access to services.");
            builder.setCancelable(true);

            // Type 0 sends the positive button to the create flow and type 1 sends the negative
            // button to the link flow.
            builder.setPositiveButton("Create", new AbhaLinkDialogListener(this, 0));

            builder.setNegativeButton("Link", new AbhaLinkDialogListener(this, 1));

            AlertDialog abhaAlert = builder.create();
            abhaAlert.show();

        } else {
            Intent intent = new Intent(activity, RegistrationActivity.class);
            activity.startActivity(intent);

        }
    }
}
