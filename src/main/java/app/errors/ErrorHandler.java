/*
 * Acts as both a Volley error listener and an activity-result callback, and neither path touches
 * the UI. onActivityResult counts only Boolean.TRUE as a grant, so false, null or a non-Boolean
 * result all log the refusal. onErrorResponse logs a warning tagged with the kind number and the
 * error.
 */
package app.errors;

import android.util.Log;

import androidx.activity.result.ActivityResultCallback;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Callbacks that need no screen, picked by kind. 13: the answer to the notification permission
 * request of the doctor's dashboard (the app works either way; a refusal is only logged).
 * 14: a failed department-list request of the Rx screen, which is logged.
 */
public final class ErrorHandler implements Response.ErrorListener, ActivityResultCallback {
    private static final String TAG = "ErrorHandler";
    public final int kind;

    public ErrorHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public void onActivityResult(Object result) {
        if (!Boolean.TRUE.equals(result)) {
            Log.i(TAG, "Notification permission not granted");
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.w(TAG, "Request failed (" + kind + ")", error);
    }
}
