/*
 * Shared by the positive, negative and neutral buttons; it tells them apart by comparing the
 * clicked view with the controller's button fields.
 */
package app.response2;

import android.os.Message;
import android.view.View;

/**
 * Click listener of the three alert buttons. The clicked button's stored message is sent (a copy,
 * so the stored one can be sent again), then a dismiss message (what 1) for the dialog goes to the
 * controller's DialogHandler.
 */
public final class ButtonHandler implements View.OnClickListener {
    public final AlertController controller;

    public ButtonHandler(AlertController controller) {
        this.controller = controller;
    }

    @Override
    public final void onClick(View view) {
        AlertController c = controller;
        Message message = null;
        // A button whose stored message is null sends nothing of its own but still dismisses the
        // dialog.
        if (view == c.positiveButton && c.positiveMessage != null) {
            message = Message.obtain(c.positiveMessage);
        } else if (view == c.negativeButton && c.negativeMessage != null) {
            message = Message.obtain(c.negativeMessage);
        } else if (view == c.neutralButton && c.neutralMessage != null) {
            message = Message.obtain(c.neutralMessage);
        }
        if (message != null) {
            message.sendToTarget();
        }
        // Queued after the button's message and sent for any view this listener gets, so every
        // click ends by asking the handler to dismiss.
        c.messageHandler.obtainMessage(1, c.dialog).sendToTarget();
    }
}
