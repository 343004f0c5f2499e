/*
 * Validates the typed ABHA address, completes it when it has no "@", and sends a type 1
 * AbhaSearchRequest. The success handler is given the completed address along with the reply, so
 * the OTP request that follows uses the same string the search used. The error lambda closes the
 * dialog before ErrorHandler reports the failure.
 */
package app.abha.listeners;

import android.text.TextUtils;
import android.view.View;

import com.android.volley.Request;
import com.norrodor.sovary.qrscanner.login.LoginWithABHAAddress;

import app.network.RetryPolicy;
import app.response.ResponseHandler;
import app.util.ErrorHandler;

/**
 * Submit of the ABHA-address login: looks the address up ("@abdm" is added when the user typed
 * only the name part). The reply (ResponseHandler kind 5) picks MOBILE_OTP or AADHAAR_OTP and asks
 * for the OTP with this address.
 */
public final class AbhaAddressSubmitListener implements View.OnClickListener {
    public static final String SEARCH_URL = "https://hip.portal.example/hip/phr/login/phrAddress/search";
    public final LoginWithABHAAddress activity;

    public AbhaAddressSubmitListener(LoginWithABHAAddress activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        String address = activity.abhaAddress.getText().toString().trim();
        if (TextUtils.isEmpty(address)) {
            activity.abhaAddress.setError("Please enter your ABHA address");
            activity.abhaAddress.requestFocus();
            return;
        }
        // Any "@" counts as already complete: "user1" becomes "user1@abdm", while "user1@sbx" is
        // kept as it is.
        if (!address.contains("@")) {
            address = address + "@abdm";
        }
        // A fresh dialog is created and stored on the activity on each submit, before it is shown.
        activity.progressDialog = new android.app.ProgressDialog(activity);
        activity.progressDialog.setMessage("Loading.....");
        activity.progressDialog.show();
        // second is null because type 1 sends only phrAddress.
        Request request = new AbhaSearchRequest(SEARCH_URL, new ResponseHandler(activity, address, 5), error -> {
            activity.progressDialog.dismiss();
            ErrorHandler.handleError(activity, error);
        }, address, null, 1);
        request.setRetryPolicy(new RetryPolicy(10000));
        ResponseHandler.getInstance(activity).setConfig(request);
    }
}
