/*
 * Validates the ABHA-number field, stores the number on the activity and starts the OTP step
 * through the activity's static sendOtpRequest.
 */
package app.abha.registration;

import android.text.TextUtils;
import android.view.View;

import com.norrodor.sovary.qrscanner.registrationwithabhanumber.CreateAbhaAddressWithAbhaNumberActivity;

/**
 * Continue on "create ABHA address with ABHA number": checks the 14-digit number (the input
 * watcher's dashes are dropped), keeps it on the screen, shows the progress dialog and asks for a
 * mobile OTP for it.
 */
public final class AbhaAddressSubmitListener implements View.OnClickListener {
    public final CreateAbhaAddressWithAbhaNumberActivity activity;

    public AbhaAddressSubmitListener(CreateAbhaAddressWithAbhaNumberActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Dashes are removed before trimming, so "1234-5678-9012-34" becomes 14 digits and passes.
        // Spaces inside the text are kept and count toward the length.
        String number = activity.abhaNumberInput.getText().toString().replace("-", "").trim();
        if (TextUtils.isEmpty(number) || number.length() != 14) {
            activity.abhaNumberInput.setError("Please enter your 14 digit ABHA number");
            activity.abhaNumberInput.requestFocus();
            return;
        }
        // The number is stored before the request starts, so the screen holds the number the OTP
        // was asked for.
        activity.abhaNumber = number;
        activity.progressDialog.show();
        CreateAbhaAddressWithAbhaNumberActivity.sendOtpRequest(activity, number, "MOBILE_OTP");
    }
}
