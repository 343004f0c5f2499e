/*
 * Reacts to a tap on the fragment's ABHA control. If the session already holds an ABHA address, it
 * goes straight to the ABHA login screen. Otherwise it shows a dialog whose Create and Link
 * buttons are wired to AbhaLinkDialogListener with choices 0 and 1. This listener is passed along
 * so the dialog handler can reach the fragment and its session.
 */
package app.common2;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import app.response.AppConstants;
import com.norrodor.sovary.qrscanner.login.LoginWithABHAAddress;

public final class AbhaLinkClickListener implements View.OnClickListener {
    public final PatientHomeFragment fragment;

    public AbhaLinkClickListener(PatientHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The null check runs first so equalsIgnoreCase is never called on null; an empty address
        // is treated the same as no address and leads to the dialog.
        if (this.fragment.session.getAbhaAddress() != null && !this.fragment.session.getAbhaAddress().equalsIgnoreCase("")) {
            Intent intent = new Intent(this.fragment.getActivity(), LoginWithABHAAddress.class);
            intent.putExtra("mobileno", this.fragment.session.getMobileNumber());
            intent.putExtra("crno", this.fragment.session.getCrNumber());
            intent.putExtra("abhaAddress", this.fragment.session.getAbhaAddress());
            intent.putExtra("abdmlinkConfirm", AppConstants.ABDMLINKCONFIRM);
            intent.putExtra("abhaLinkingStatus", AppConstants.ABHALINKINGSTATUS);
            intent.putExtra("abdmlinkHosCode", String.valueOf(AppConstants.HOSCODE));
            intent.putExtra("Fname", this.fragment.session.getPatientDetails().firstName);
            intent.putExtra("Lname", this.fragment.session.getPatientDetails().lastName);
            intent.putExtra("Address", this.fragment.session.getPatientDetails().address);
            intent.putExtra("GenderCode", this.fragment.session.getPatientDetails().genderCode);
            // On this direct path the flag is false, while every dialog path sends true, so the
            // two routes into the login screen carry different values.
            if (AppConstants.ABDMENABLED) {
                intent.putExtra("intentForLinking", false);
            }
            this.fragment.startActivity(intent);
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getContext());
            builder.setMessage("Do you like Create or Link Health ID ?");
            // Being cancelable lets back or an outside tap close the dialog without calling either
            // button listener, so nothing is launched.
            builder.setCancelable(true);
            builder.setPositiveButton("Create", new AbhaLinkDialogListener(this, 0));
            builder.setNegativeButton("Link", new AbhaLinkDialogListener(this, 1));
            AlertDialog alpt = builder.create();
            alpt.show();
        }
    }
}
