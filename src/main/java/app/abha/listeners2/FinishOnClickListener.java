/*
 * Closes the ABHA registration result screen when the bound view is clicked, returning to whatever
 * screen lies beneath it on the back stack.
 */
package app.abha.listeners2;

import android.view.View;

import com.norrodor.sovary.qrscanner.registration.AbhaRegistrationResponseActivity;

public final class FinishOnClickListener implements View.OnClickListener {

    public final AbhaRegistrationResponseActivity activity;

    public FinishOnClickListener(AbhaRegistrationResponseActivity abhaRegistrationResponseActivity) {
        this.activity = abhaRegistrationResponseActivity;
    }

    @Override
    public void onClick(View view) {

        activity.finish();
    }
}
