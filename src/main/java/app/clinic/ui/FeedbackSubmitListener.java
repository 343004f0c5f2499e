/*
 * Handles the submit tap on a feedback dialog. It checks that a star rating was chosen, then
 * builds a JSON body from the request id, hospital code, remarks text and rating. It queues the
 * body as an ApiRequest to the feedback URL through the shared ResponseHandler. The adapter passed
 * in as host supplies the Context for toasts and the queue, and the dialog is closed only on the
 * success path.
 */
package app.clinic.ui;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;

import app.abha.link.ApiRequest;
import app.callback.MultiTaskCallback;
import app.response.AppConstants;
import app.response.ResponseHandler;

public final class FeedbackSubmitListener implements View.OnClickListener {

    public final ConsultRequestAdapter host; public final RatingBar ratingBar; public final String requestId;
    public final String hospCode; public final EditText remarksInput; public final Dialog feedbackDialog;

    public FeedbackSubmitListener(ConsultRequestAdapter adapter, RatingBar ratingBar, String requestId, String hospCode, EditText remarksInput, Dialog feedbackDialog) {
        this.host = adapter;
        this.ratingBar = ratingBar;
        this.requestId = requestId;
        this.hospCode = hospCode;
        this.remarksInput = remarksInput;
        this.feedbackDialog = feedbackDialog;
    }

    @Override
    public void onClick(View view) {
        // A rating of zero means no star was picked, so nothing is sent and the dialog stays open
        // for the user to try again.
        if (ratingBar.getRating() == 0f) {
            Toast.makeText(host.context, "Please give ratings", Toast.LENGTH_SHORT).show();
        } else {
            try {
                JSONObject obj = new JSONObject();
                obj.put("requestId", requestId);
                obj.put("hospCode", hospCode);
                obj.put("remarks", remarksInput.getText().toString());
                // The rating is sent as float text, so three stars becomes "3.0".
                obj.put("feedback", String.valueOf(ratingBar.getRating()));
                ApiRequest request = new ApiRequest(host, AppConstants.feedbackUrl, new FeedbackResponseListener(12), new MultiTaskCallback(host, 8),obj.toString(), 20);
                // Only queued here, so the send and its reply happen after onClick returns.
                ResponseHandler.getInstance(host.context).addToRequestQueue(request);

                // The success toast and dismissal run straight after queuing, before any server
                // reply, so they appear even if the request later fails.
                Toast.makeText(host.context, "Feedback has been submitted successfully", Toast.LENGTH_SHORT).show();
                feedbackDialog.dismiss();
            } catch (JSONException e) {
                // If building the JSON fails, nothing is queued and the dialog remains open.
                e.printStackTrace();
            }
        }
    }
}
