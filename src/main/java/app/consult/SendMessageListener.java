/*
 * Sends a typed message to the patient for the request at index. Blank input is refused with a
 * field error or a toast. Otherwise the message goes through ConsultRequestList.sendMessage with
 * flag "0", the input is cleared, the dialog is dismissed, and the hosting activity is restarted
 * to reload the list.
 */
package app.consult;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

public final class SendMessageListener implements View.OnClickListener {
    public final ConsultRequestList owner;
    public final EditText messageInput;
    public final int index;
    public final Dialog dialog;

    public SendMessageListener(int index, Dialog dialog, EditText messageInput, ConsultRequestList owner) {
        this.owner = owner;
        this.messageInput = messageInput;
        this.index = index;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Two checks run in order: completely empty text gets a field error, and text that is only
        // whitespace passes this check but gets the toast below. For example, "   " leads to the
        // toast.
        if (!this.messageInput.getText().toString().equalsIgnoreCase("")) {
            String message = this.messageInput.getText().toString();
            if (message.trim().isEmpty()) {
                Toast.makeText(this.owner.context, "Please enter message.", Toast.LENGTH_SHORT).show();
            } else {
                ConsultRequestList viewer = this.owner;
                ConsultRequestList.sendMessage(viewer, viewer.requests.get(this.index), message, "0");
                // The input is cleared before the dialog closes, so a reopened dialog starts
                // empty.
                this.messageInput.getText().clear();
                this.dialog.dismiss();

                // The owner's context must be an Activity; it is finished and started again with
                // its own intent, so the list reloads.
                Activity actOwner = (Activity) this.owner.context;
                Context context = this.owner.context;
                Intent refreshIntent = actOwner.getIntent();
                actOwner.finish();
                context.startActivity(refreshIntent);
            }
        } else {
            this.messageInput.setError("Please enter a message for patient.");
        }
    }
}
