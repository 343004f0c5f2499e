/*
 * Click listener that logs the doctor out: it clears the stored session, opens DoctorLoginActivity
 * and finishes the request list.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import com.lanrano.aiimsgeneric.DoctorDesk.DoctorRequestListActivity;
import com.lanrano.aiimsgeneric.DoctorLoginActivity;

public final class LogoutClickListener implements View.OnClickListener {
    public final DoctorRequestListActivity activity;

    public LogoutClickListener(DoctorRequestListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.pref.clearSession();
        Intent intent = new Intent(activity, DoctorLoginActivity.class);
        activity.startActivity(intent);
        // Finishing removes the request list from the back stack, so pressing back on the login
        // screen does not return to it.
        activity.finish();
    }
}
