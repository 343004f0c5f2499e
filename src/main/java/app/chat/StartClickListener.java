/*
 * Shows the activity's feedback dialog when the view is clicked; it keeps no state beyond the
 * activity.
 */
package app.chat;

import android.view.View;

import com.example.imeddeskchatbot.iMedDeskMainActivity;

public final class StartClickListener implements View.OnClickListener {
    public final iMedDeskMainActivity activity;

    public StartClickListener(iMedDeskMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showFeedbackDialog();
    }
}
