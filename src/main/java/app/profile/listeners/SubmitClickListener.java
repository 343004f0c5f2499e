/*
 * Saves the edited profile on click. The first name is the only field checked: a name that is
 * empty or only spaces puts an error on the field, focuses it and sends nothing. Otherwise the
 * progress dialog opens, and one POST request is built, given a retry policy and handed on.
 */
package app.profile.listeners;

import android.text.TextUtils;
import android.view.View;

import com.android.volley.Request;
import com.norrodor.sovary.qrscanner.profile.EditAbhaProfileActivity;

import app.dialog.ApiRequest;
import app.network.RetryPolicy;
import app.response.ResponseHandler;

/**
 * Save on the profile edit screen: needs a first name, then sends the edited profile (ApiRequest
 * type 1 builds the body from the screen). The reply goes to ui4 ResponseHandler kind 13, a
 * failure to callbacks2 ResponseHandler kind 13.
 */
public final class SubmitClickListener implements View.OnClickListener {
    public static final String UPDATE_URL = "https://api.example/hip/phr/profile/phr/updateProfile";
    public final EditAbhaProfileActivity activity;

    public SubmitClickListener(EditAbhaProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (TextUtils.isEmpty(activity.firstNameEdit.getText().toString().trim())) {
            activity.firstNameEdit.setError("Please enter the first name");
            activity.firstNameEdit.requestFocus();
            return;
        }
        activity.progressDialog.show();
        Request request = new ApiRequest(activity, Request.Method.POST, UPDATE_URL,
                new app.ui4.ResponseHandler(activity, 13), new app.callbacks2.ResponseHandler(activity, 13), 1);
        request.setRetryPolicy(new RetryPolicy(10000));
        // Building a Volley request sends nothing by itself; the request is passed to the shared
        // ResponseHandler through setConfig.
        ResponseHandler.getInstance(activity).setConfig(request);
    }
}
