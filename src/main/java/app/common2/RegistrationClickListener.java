/*
 * Handles the tap that starts new patient registration. When ABDM is enabled and the patient has
 * no ABHA ID, it shows the ABHA Create or Link dialog, handled by RegistrationAbhaDialogListener,
 * instead. Otherwise it asks for confirmation, with Proceed handled by DialogClickListener using
 * code 2 and this listener.
 */
package app.common2;

import android.app.AlertDialog;
import android.view.View;

import app.response.AppConstants;
import app.profile.listeners.DialogClickListener;

public final class RegistrationClickListener implements View.OnClickListener {
    public final PatientHomeFragment fragment;

    public RegistrationClickListener(PatientHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        AlertDialog.Builder builder;
        // The ABDM flag is tested first, so patient details are read only when it is on; a null or
        // empty ABHA ID sends the user to the ABHA dialog.
        if (AppConstants.ABDMENABLED && (fragment.session.getPatientDetails().abhaId == null || fragment.session.getPatientDetails().abhaId.equalsIgnoreCase(""))) {
            builder = new AlertDialog.Builder(fragment.getContext());
            builder.setMessage("According to AIIMS, creating and linking your ABHA ID with your CR Number is mandatory. Please complete this process to ensure seamless access to services.");
            builder.setCancelable(true);
            builder.setPositiveButton("Create", new RegistrationAbhaDialogListener(this, 0));
            builder.setNegativeButton("Link", new RegistrationAbhaDialogListener(this, 1));
            AlertDialog alpt = builder.create();
            alpt.show();
        } else {
            builder = new AlertDialog.Builder(this.fragment.getActivity());
            builder.setMessage("Do you want to register a new patient?");
            builder.setPositiveButton("Proceed", new DialogClickListener(this, 2));
            // A null listener means Cancel only dismisses the dialog and nothing else runs.
            builder.setNegativeButton("Cancel", null);
            AlertDialog alpt = builder.create();
            alpt.show();
        }
    }
}
