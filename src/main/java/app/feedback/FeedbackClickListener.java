/*
 * One object serves as click listener, response listener and error listener for the feedback post.
 * Each click builds a new ApiRequest that reports back to this same instance, so the outcome is
 * handled on the same activity.
 */
package app.feedback;

import android.view.View;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lanrano.aiimsgeneric.feedback.FeedbackActivity;

import app.dialog.ApiRequest;
import app.network.RetryPolicy;
import app.response.AppConstants;

/**
 * The Next button of the feedback form: posts the ten answers (ApiRequest form type 12) to the
 * feedback service. A reply thanks the user and closes the form; a failure says so and keeps the
 * answers on screen.
 */
public final class FeedbackClickListener implements View.OnClickListener, Response.Listener, Response.ErrorListener {
    public final FeedbackActivity activity;

    public FeedbackClickListener(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Volley method 1 is POST, and this instance is passed as both the success and the error
        // listener.
        ApiRequest request = new ApiRequest(activity, 1, AppConstants.feedbackUrl, this, this, 12);
        request.setRetryPolicy(new RetryPolicy(30000));
        com.facebook.imageutils.c_2.A(activity).add(request);
    }

    @Override
    public final void onResponse(Object response) {
        Toast.makeText(activity, "Thank you for your feedback", Toast.LENGTH_SHORT).show();
        // Any reply counts as success, because its content is never read.
        activity.finish();
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        // The activity stays open, so the user can press Next again with the same ratings.
        Toast.makeText(activity, "Feedback could not be sent, please try again", Toast.LENGTH_SHORT).show();
    }
}
