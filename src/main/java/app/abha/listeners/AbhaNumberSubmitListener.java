/*
 * Checks the ABHA number and the selection in s1, then sends a type 2 AbhaSearchRequest with the
 * cleaned number and the text of the selected item. The success handler is given the cleaned
 * number, and the error lambda closes the dialog and passes the error to ErrorHandler. Unlike the
 * address screen, this listener shows the dialog the activity already holds and does not build a
 * new one.
 */
package app.abha.listeners;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.android.volley.Request;
import com.norrodor.sovary.qrscanner.login.LoginWithAbhaNumber;

import app.network.RetryPolicy;
import app.response.ResponseHandler;
import app.util.ErrorHandler;

/**
 * Login of the ABHA-number screen: looks the number up with the chosen year of birth. The reply
 * (app.data.ResponseHandler kind 5) picks MOBILE_OTP or AADHAAR_OTP and asks for the OTP with this
 * number. The number is sent without the dashes the input watcher adds.
 */
public final class AbhaNumberSubmitListener implements View.OnClickListener {
    public static final String SEARCH_URL = "https://hip.portal.example/hip/phr/login/abhano/search";
    public final LoginWithAbhaNumber activity;

    public AbhaNumberSubmitListener(LoginWithAbhaNumber activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Dashes are removed before trimming, so "1234-5678-9012-34" becomes "12345678901234".
        String number = activity.userInput.getText().toString().replace("-", "").trim();
        // The length must be exactly 14 after cleaning; inner spaces are kept and count toward it.
        if (TextUtils.isEmpty(number) || number.length() != 14) {
            activity.userInput.setError("Please enter your 14 digit ABHA number");
            activity.userInput.requestFocus();
            return;
        }
        // Position 0 of s1 is refused with a toast, so only a later entry can be sent.
        if (activity.s1.getSelectedItemPosition() == 0) {
            Toast.makeText(activity, "Please select your year of birth", Toast.LENGTH_SHORT).show();
            return;
        }
        // The selected item's string form becomes second, which type 2 sends as yearOfBirth.
        String year = String.valueOf(activity.s1.getSelectedItem());
        activity.progressDialog.show();
        Request request = new AbhaSearchRequest(SEARCH_URL, new app.data.ResponseHandler(activity, number, 5), error -> {
            activity.progressDialog.dismiss();
            ErrorHandler.handleError(activity, error);
        }, number, year, 2);
        request.setRetryPolicy(new RetryPolicy(10000));
        ResponseHandler.getInstance(activity).setConfig(request);
    }
}
