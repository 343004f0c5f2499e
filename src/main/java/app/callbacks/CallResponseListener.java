/*
 * Volley success listener that shows a short toast on the desk screen; neither the reply body nor
 * kind is read.
 */
package app.callbacks;

import android.widget.Toast;

import com.android.volley.Response;
import com.lanrano.aiimsgeneric.DoctorDesk.DeskActivity;

/**
 * The reply to the call notification that the eConsultation desk sends the patient before it
 * opens the video call (kind 19): the doctor is told the patient was notified.
 */
public final class CallResponseListener implements Response.Listener {
    public final DeskActivity activity;
    public final int kind;

    public CallResponseListener(DeskActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onResponse(Object response) {
        // Volley delivers responses on the main thread by default, so the toast can be shown
        // directly.
        Toast.makeText(activity, "The patient has been notified of the call.", Toast.LENGTH_SHORT).show();
    }
}
