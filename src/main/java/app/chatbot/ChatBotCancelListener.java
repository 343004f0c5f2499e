/*
 * Click listener holding its activity; the activity's chatDialog field must be non-null when a
 * click arrives.
 */
package app.chatbot;

import android.view.View;

import com.lanrano.aiimsgeneric.chatbot.ChatBotActivity;

// Cancels the chat bot dialog when clicked.
public final class ChatBotCancelListener implements View.OnClickListener {

    public final ChatBotActivity activity;

    public ChatBotCancelListener(ChatBotActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.chatDialog.cancel();
    }
}
