/*
 * Checks the spinner selection, shows the progress dialog and builds a type 2
 * PhrRegistrationRequest, then gives it to the shared ResponseHandler. The request reads the
 * profile, address and mobile extras when it is sent.
 */
package app.abha.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.android.volley.Request;
import com.norrodor.sovary.qrscanner.registrationmobileno.AbhaRegistrationActivity;

import app.network.RetryPolicy;
import app.response.ResponseHandler;

/**
 * Submit of the mobile flow's address chooser: registers the address picked in the spinner. The
 * reply (callbacks2 CallbackDispatcher kind 17) opens the result screen; a failure goes to
 * handlers ResponseHandler kind 16.
 */
public final class AbhaRegistrationClickListener implements View.OnClickListener {
    public static final String REGISTER_URL = "https://registry.example/hip/phr/registration/mobile/create";
    public final AbhaRegistrationActivity activity;

    public AbhaRegistrationClickListener(AbhaRegistrationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // A null or empty selectedPhr shows a toast and returns before the dialog is shown.
        if (TextUtils.isEmpty(activity.selectedPhr)) {
            Toast.makeText(activity, "Please select an ABHA address", Toast.LENGTH_SHORT).show();
            return;
        }
        activity.progressDialog.show();
        // Type 2 makes the body carry the chosen address, the mobile number and the address
        // details, on top of txnId and the names.
        Request request = new PhrRegistrationRequest(activity, REGISTER_URL,
                new app.callbacks2.CallbackDispatcher(activity, 17), new handlers.ResponseHandler(activity, 16), 2);
        request.setRetryPolicy(new RetryPolicy(10000));
        ResponseHandler.getInstance(activity).setConfig(request);
    }
}
