/*
 * Handles the reply to a feedback submission. On success and on error alike it hides the progress
 * bar and finishes the activity, and each path shows its own short toast.
 */
package app.chat;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.example.imeddeskchatbot.iMedDeskMainActivity;

import org.json.JSONException;
import org.json.JSONObject;


public final class FeedbackResponseListener implements Response.Listener, Response.ErrorListener {
    public final iMedDeskMainActivity activity;
    public final ProgressBar progressBar;

    public FeedbackResponseListener(iMedDeskMainActivity mainActivity, ProgressBar progressBar2) {
        this.activity = mainActivity;
        this.progressBar = progressBar2;
    }

    @Override
    public final void onErrorResponse(VolleyError requestError) {
        activity.finish();
        // 8 is View.GONE and 0 is Toast.LENGTH_SHORT.
        progressBar.setVisibility(8);
        Toast.makeText(activity, "Error submitting feedback", 0).show();
    }

    @Override
    public final void onResponse(Object obj) {
        JSONObject jSONObject = (JSONObject) obj;
        activity.getClass();
        progressBar.setVisibility(8);
        activity.finish();

        try {
            // The value of "msg" is read only to check that it is there. If it is missing,
            // getString throws, the success toast is skipped and the activity still finishes.
            jSONObject.getString("msg");
            Toast.makeText(activity, "Feedback saved", 0).show();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
