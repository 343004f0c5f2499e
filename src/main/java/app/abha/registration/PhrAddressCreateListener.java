/*
 * Checks that an address is chosen, shows the progress dialog and sends a type 2
 * CreatePhrAddressRequest. Success goes to the callbacks2 handler. A failure closes the dialog and
 * passes the Volley error to ErrorHandler.
 */
package app.abha.registration;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.norrodor.sovary.qrscanner.registrationwithabhanumber.CreatePhrAddressActivity;

import app.response.ResponseHandler;
import app.util.ErrorHandler;

/**
 * Submit of the ABHA-number address chooser: creates the address picked in the spinner. The reply
 * (callbacks2 ResponseHandler kind 17) opens the result screen.
 */
public final class PhrAddressCreateListener implements View.OnClickListener {
    public static final String CREATE_URL = "https://health-gateway.example/hip/phr/registration/abhano/create";
    public final CreatePhrAddressActivity activity;

    public PhrAddressCreateListener(CreatePhrAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // An empty or null selection shows a toast and sends nothing, so the progress dialog is
        // never opened.
        if (TextUtils.isEmpty(activity.selectedAddress)) {
            Toast.makeText(activity, "Please select an ABHA address", Toast.LENGTH_SHORT).show();
            return;
        }
        activity.progressDialog.show();
        CreatePhrAddressRequest request = new CreatePhrAddressRequest(activity, CREATE_URL,
                new app.callbacks2.ResponseHandler(activity, 17), error -> {
                    activity.progressDialog.dismiss();
                    ErrorHandler.handleError(activity, error);
                }, 2);
        // Uses Volley's DefaultRetryPolicy with a 10000 ms initial timeout and the library's
        // default retry count and backoff multiplier.
        request.setRetryPolicy(new DefaultRetryPolicy(10000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        ResponseHandler.getInstance(activity).setConfig(request);
    }
}
