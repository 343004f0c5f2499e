/*
 * Handles a click by emptying the activity's message input, hiding the keyboard for the clicked
 * view, dropping focus from the input and then opening the language dialog.
 */
package app.chat;

import android.view.View;

import com.example.imeddeskchatbot.iMedDeskMainActivity;

public final class ClearInputListener implements View.OnClickListener {
    public final iMedDeskMainActivity activity;

    public ClearInputListener(iMedDeskMainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onClick(View view) {
        activity.messageInput.getText().clear();
        activity.hideKeyboard(view);
        activity.messageInput.clearFocus();
        activity.showLanguageDialog();
    }
}
