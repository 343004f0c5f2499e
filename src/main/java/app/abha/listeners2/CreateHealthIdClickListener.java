/*
 * Validates the health ID typed on the Aadhaar profile screen. If it passes, the listener shows a
 * progress dialog and sends the create-health-ID request, with the activity's handlers attached
 * for the reply.
 */
package app.abha.listeners2;

import app.network.RetryPolicy;
import com.android.volley.Request;
import android.app.ProgressDialog;
import android.text.TextUtils;
import android.view.View;

import com.norrodor.sovary.qrscanner.registration.AdharWithProfile;

import app.callbacks2.CallbackDispatcher;
import app.dialog.ApiRequest;
import app.handler.ResponseHandler;
import app.util.StringUtils;

public final class CreateHealthIdClickListener implements View.OnClickListener {

    public final AdharWithProfile activity;

    public CreateHealthIdClickListener(AdharWithProfile adharWithProfile) {
        this.activity = adharWithProfile;
    }

    @Override
    public void onClick(View view) {
        AdharWithProfile activity = this.activity;
        // The text is saved on the activity before validation, so lastHealthId holds the latest
        // entry even when it is rejected.
        activity.lastHealthId = StringUtils.getText(activity.healthIdEdit);
        String healthId = activity.lastHealthId;
        int length = healthId.length();
        // Accepts 4 to 32 characters inclusive: "abc" sets the field error and sends nothing,
        // while "abcd" goes on to the request.
        if (TextUtils.isEmpty(healthId) || length < 4 || length > 32) {
            activity.healthIdEdit.setError("Invalid Health ID");
            return;
        }
        activity.progressDialog = new ProgressDialog(activity);
        activity.progressDialog.setMessage("Loading.....");
        activity.progressDialog.show();
        com.facebook.imageutils.c_2.A(activity.getApplicationContext());
        String input = "registration/aadhaarone/createHealthIdWithPreVerified";
        Request request=new ApiRequest(activity, 1, "https://health-api.example/hip/abdm/v1/" + input, new app.callbacks2.ResponseHandler(activity, 14),
                new CallbackDispatcher(activity,  16),
                2);
        // The retry policy is set before the request is handed to the shared ResponseHandler
        // instance.
        request.setRetryPolicy(new RetryPolicy(10000));
        ResponseHandler.getInstance(activity).setConfig(request);
    }
}
