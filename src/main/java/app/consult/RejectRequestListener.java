/*
 * Rejects the econsultation request at index after the doctor types a reason. A blank reason only
 * marks the input with an error. Otherwise the request is updated to status "4" with the reason
 * and the URL-encoded FCM token, the hosting activity is restarted to reload the list, and the
 * dialog is dismissed.
 */
package app.consult;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import java.net.URLEncoder;

import app.handlers.SessionHandler;

public final class RejectRequestListener implements View.OnClickListener {
    public final ConsultRequestList owner;
    public final EditText messageInput;
    public final int index;
    public final Dialog dialog;

    public RejectRequestListener(int index, Dialog dialog, EditText messageInput, ConsultRequestList owner) {
        this.owner = owner;
        this.messageInput = messageInput;
        this.index = index;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The reason is trimmed before the check, so whitespace alone such as "  " is refused like
        // an empty field.
        if (this.messageInput.getText().toString().trim().equalsIgnoreCase("")) {
            this.messageInput.setError("Please enter a message for patient providing reason for rejecting econsultation request.");
        } else {
            SessionHandler session = new SessionHandler(this.owner.context);
            String fcmToken = "";
            try {
                // A failure reading or encoding the token is only printed; the update goes out
                // with the empty token.
                fcmToken = URLEncoder.encode(session.getFcmToken(), "UTF-8");
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Status "4" is the code that RequestHandler's mode 0 response path turns into the
            // rejection notification.
            ConsultRequestList.updateRequestStatus(this.owner, this.owner.requests.get(this.index).getRequestId(), "4", this.messageInput.getText().toString(), fcmToken, this.owner.requests.get(this.index));

            // The owner's context must be an Activity for this cast; finishing it and restarting
            // its own intent redraws the list without the rejected state being cached.
            Activity actOwner = (Activity) this.owner.context;
            Context context = this.owner.context;
            Intent refreshIntent = actOwner.getIntent();
            actOwner.finish();
            context.startActivity(refreshIntent);
            this.dialog.dismiss();
        }
    }
}
