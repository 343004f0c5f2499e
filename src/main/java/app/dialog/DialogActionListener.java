/*
 * A dialog button listener that dismisses the dialog it was clicked in. The click reads only that
 * dialog and not owner or kind, so every kind behaves the same.
 */
package app.dialog;

import android.content.DialogInterface;

/**
 * The button of an alert raised by a response callback (owner); kind 11, the "Image Uploaded
 * Successfully!!" alert, only closes the alert.
 */
public final class DialogActionListener implements DialogInterface.OnClickListener {
    public final Object owner;
    public final int kind;

    public DialogActionListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
