/*
 * Sends the message input's current text through the activity's sendMessage; the text is read when
 * the click happens.
 */
package app.chat;

import android.view.View;

import com.example.imeddeskchatbot.iMedDeskMainActivity;

public final class SendQueryClickListener implements View.OnClickListener {
    public final iMedDeskMainActivity activity;

    public SendQueryClickListener(iMedDeskMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.sendMessage(activity.messageInput.getText().toString());
    }
}
