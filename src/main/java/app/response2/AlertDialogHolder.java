/*
 * Adds one public method to AppCompatDialog that calls the inherited key dispatch; the theme
 * passed in goes straight to the superclass.
 */
package app.response2;

import android.content.Context;
import android.view.KeyEvent;

import androidx.appcompat.app.AppCompatDialog;

/**
 * The AppCompat dialog that an AlertController lays out. Its key events reach the plain dialog
 * handling through superDispatchKeyEvent, which KeyEventForwarder calls.
 */
public class AlertDialogHolder extends AppCompatDialog {

    public AlertDialogHolder(Context context, int theme) {
        super(context, theme);
    }

    // the dialog's own key handling, without the AppCompat key dispatcher in front of it
    public boolean superDispatchKeyEvent(KeyEvent event) {
        // Calls super rather than this.dispatchKeyEvent, so an override of that method in this
        // class or a subclass is not entered again.
        return super.dispatchKeyEvent(event);
    }
}
