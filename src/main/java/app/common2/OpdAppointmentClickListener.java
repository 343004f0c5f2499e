/*
 * Gates the OPD appointment screen behind ABHA. When ABDM is enabled and the patient has no ABHA
 * ID, a dialog offers Create or Link, handled by AbhaDialogClickListener with choices 0 and 1.
 * Otherwise OPDAppointmentActivity opens with no extras.
 */
package app.common2;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import app.response.AppConstants;
import com.lanrano.aiimsgeneric.appointment.OPDAppointmentActivity;

public final class OpdAppointmentClickListener implements View.OnClickListener {
    public final PatientHomeFragment fragment;

    public OpdAppointmentClickListener(PatientHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Short-circuiting means patient details are not read at all when ABDM is disabled; an
        // ABHA ID that is null or empty counts as missing.
        if (AppConstants.ABDMENABLED && (this.fragment.session.getPatientDetails().abhaId == null || fragment.session.getPatientDetails().abhaId.equalsIgnoreCase(""))) {
            AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getContext());
            builder.setMessage("According to AIIMS, creating and linking your ABHA ID with your CR Number is mandatory. Please complete this process to ensure seamless access to services.");
            builder.setCancelable(true);
            builder.setPositiveButton("Create", new AbhaDialogClickListener(this, 0));
            builder.setNegativeButton("Link", new AbhaDialogClickListener(this, 1));
            AlertDialog alpt = builder.create();
            alpt.show();
        } else {
            Intent i = new Intent(fragment.getActivity(), OPDAppointmentActivity.class);
            // No session data is attached here, unlike the billing and passbook listeners.
            fragment.startActivity(i);
        }
    }
}
