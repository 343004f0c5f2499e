/*
 * Defers a click by 100 ms: it posts a UiTaskRunnable built from this listener and the value 28 to
 * the activity's handler, and does nothing else at click time.
 */
package app.chat;

import android.view.View;

import app.response2.UiTaskRunnable;

import com.example.imeddeskchatbot.iMedDeskMainActivity;

public final class DelayedClickListener implements View.OnClickListener {
    public final iMedDeskMainActivity activity;

    public DelayedClickListener(iMedDeskMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.handler.postDelayed(new UiTaskRunnable (this, 28), 100);
    }
}
