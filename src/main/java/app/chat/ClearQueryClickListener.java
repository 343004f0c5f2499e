/*
 * Clears the chat query field when its view is clicked, then asks the activity to refresh its send
 * buttons so they match the now-empty input.
 */
package app.chat;

import android.view.View;

import com.example.imeddeskchatbot.iMedDeskMainActivity;

public final class ClearQueryClickListener implements View.OnClickListener {
    public final iMedDeskMainActivity activity;

    public ClearQueryClickListener(iMedDeskMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.messageInput.getText().clear();
        activity.updateSendButtons();
    }
}
