/*
 * Logs whatever reply Volley hands over under the "Feedback" tag and changes no state; onResponse
 * does not read kind.
 */
package app.clinic.ui;

import android.util.Log;

import com.android.volley.Response;

/**
 * The reply to a consultation feedback. The screen already thanked the user when the feedback was
 * sent, so the reply is only logged. kind 12 is the feedback request.
 */
public final class FeedbackResponseListener implements Response.Listener {
    public final int kind;

    public FeedbackResponseListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onResponse(Object response) {
        // Concatenation turns a null reply into the text "null" instead of throwing.
        Log.d("Feedback", "feedback reply: " + response);
    }
}
