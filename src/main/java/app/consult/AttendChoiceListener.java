/*
 * Runs the branch picked in the attend dialog for the request at parent.index in
 * parent.owner.requests. Attend now opens the doctor desk screen with that request, then posts
 * status "1" with the typed note and the URL-encoded FCM token. Attend later posts the same update
 * and then restarts the hosting activity instead of opening the desk. Both paths dismiss the
 * dialog last.
 */
package app.consult;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import com.lanrano.aiimsgeneric.DoctorDesk.DeskActivity;

import java.io.Serializable;
import java.net.URLEncoder;

import app.handlers.SessionHandler;

public final class AttendChoiceListener implements DialogInterface.OnClickListener {
    /**
     * 0 takes the attend-now path; any other value, such as the 1 set by AttendOptionListener,
     * takes the attend-later path.
     */
    public final int choice;
    public final AttendOptionListener parent;

    public AttendChoiceListener(AttendOptionListener listener, int choice) {
        this.choice = choice;
        this.parent = listener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.choice) {
            case 0:
                Intent intent = new Intent(this.parent.owner.context, DeskActivity.class);
                // The request is passed as a Serializable extra, so its class must implement
                // Serializable or this cast throws.
                intent.putExtra("patientdetails", (Serializable) this.parent.owner.requests.get(this.parent.index));
                intent.putExtras(new Bundle());
                this.parent.owner.context.startActivity(intent);

                SessionHandler session = new SessionHandler(this.parent.owner.context);
                String fcmToken = "";
                try {
                    // If the token cannot be read or encoded, the catch keeps the empty string and
                    // the status update is still sent with it.
                    fcmToken = URLEncoder.encode(session.getFcmToken(), "UTF-8");
                } catch (Exception e) {
                    e.printStackTrace();
                }

                ConsultRequestList.updateRequestStatus(parent.owner, parent.owner.requests.get(parent.index).getRequestId(), "1", parent.noteInput.getText().toString(), fcmToken, parent.owner.requests.get(parent.index));
                dialog.dismiss();
                return;

            default:
                SessionHandler sessionLater = new SessionHandler(this.parent.owner.context);
                String fcmTokenLater = "";
                try {
                    fcmTokenLater = URLEncoder.encode(sessionLater.getFcmToken(), "UTF-8");
                } catch (Exception e2) {
                    e2.printStackTrace();
                }

                ConsultRequestList.updateRequestStatus(parent.owner, parent.owner.requests.get(parent.index).getRequestId(), "1", parent.noteInput.getText().toString(), fcmTokenLater, parent.owner.requests.get(parent.index));

                // The cast needs the owner's context to be an Activity; finishing it and starting
                // its own intent again rebuilds the list with the updated status.
                Activity actOwner = (Activity) this.parent.owner.context;
                Context context = this.parent.owner.context;
                Intent refreshIntent = actOwner.getIntent();
                actOwner.finish();
                context.startActivity(refreshIntent);
                dialog.dismiss();
        }
    }
}
