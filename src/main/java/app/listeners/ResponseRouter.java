/*
 * Volley hands the reply to onResponse, which prints it through string concatenation, so a null
 * reply prints as "null". No state is changed and the screen is not told.
 */
package app.listeners;

import com.android.volley.Response;

/**
 * The reply to a notification request sent on a screen's behalf (kind 20: the doctor's
 * eConsultation-completed notice). The screen has already moved on, so the reply is only logged.
 */
public final class ResponseRouter implements Response.Listener {
    public final Object target;
    public final int kind;

    public ResponseRouter(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onResponse(Object response) {
        System.out.println("Notification response: " + response);
    }
}
