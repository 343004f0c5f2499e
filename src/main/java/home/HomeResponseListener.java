/*
 * Volley success listener that records an FCM token in the session preferences.
 */
package home;

import android.content.SharedPreferences;

import com.android.volley.Response;
import com.lanrano.aiimsgeneric.DoctorDrawerHomeActivity;

import app.profile.listeners.PrefsUtil;

/**
 * Kind 0: the reply to saving the doctor's FCM token (TOKEN_URL). The token is stored in the
 * session only once the server has answered.
 */
public final class HomeResponseListener implements Response.Listener {
    public final DoctorDrawerHomeActivity activity;
    public final String token;
    public final int kind;

    public HomeResponseListener(DoctorDrawerHomeActivity activity, String token, int kind) {
        this.activity = activity;
        this.token = token;
        this.kind = kind;
    }

    @Override
    public void onResponse(Object response) {
        // The reply body and kind are not read, so any successful reply stores the token under
        // "fcmToken"; owner must be a SharedPreferences, or this throws ClassCastException.
        PrefsUtil.putString((SharedPreferences) activity.sessionHandler.owner, "fcmToken", token);
    }
}
