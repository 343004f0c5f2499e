/*
 * Guards the department and unit list screen with the same ABHA check as the OPD and registration
 * taps. If ABDM is enabled and the patient has no ABHA ID, it shows the Create or Link dialog,
 * handled by SysaVanAbhaDialogListener with choices 0 and 1. Otherwise it opens
 * sysaVanDeptUnitList with no extras.
 */
package app.common2;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import app.response.AppConstants;
import com.lanrano.aiimsgeneric.sysaVan.sysaVanDeptUnitList;

public final class SysaVanClickListener implements View.OnClickListener {
    public final PatientHomeFragment fragment;

    public SysaVanClickListener(PatientHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Patient details are only read when ABDM is enabled; a null ABHA ID is checked before
        // equalsIgnoreCase so that call never runs on null.
        if (AppConstants.ABDMENABLED && (this.fragment.session.getPatientDetails().abhaId == null || fragment.session.getPatientDetails().abhaId.equalsIgnoreCase(""))) {
            AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getContext());
            builder.setMessage("According to AIIMS, creating and linking your ABHA ID with your CR Number is mandatory. Please complete this process to ensure seamless access to services.");
            builder.setCancelable(true);
            builder.setPositiveButton("Create", new SysaVanAbhaDialogListener(this, 0));
            builder.setNegativeButton("Link", new SysaVanAbhaDialogListener(this, 1));
            AlertDialog alpt = builder.create();
            alpt.show();
        } else {
            // The screen is opened without any extras from the session.
            Intent i = new Intent(fragment.getActivity(), sysaVanDeptUnitList.class);
            this.fragment.startActivity(i);
        }
    }
}
