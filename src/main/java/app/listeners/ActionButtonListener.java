/*
 * On click, the listener starts the profile screen with two flags and then finishes the result
 * screen, so Back does not return to the result.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.norrodor.sovary.qrscanner.ResponseScreenActivity;
import com.norrodor.sovary.qrscanner.profile.ProfileActivity;

/**
 * Continue on the result screen (ABHA number linked or delinked, profile shared): returns to the
 * ABHA profile already below it, which reloads on start, and closes this screen.
 */
public final class ActionButtonListener implements View.OnClickListener {
    public final ResponseScreenActivity activity;

    public ActionButtonListener(ResponseScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent profile = new Intent(activity, ProfileActivity.class);
        // With both flags, an existing profile instance in the task is kept, the screens above it
        // are removed, and it receives the intent through onNewIntent. If there is none, a new one
        // is started.
        profile.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(profile);
        activity.finish();
    }
}
