package app.response2;

import android.content.Context;
import android.view.KeyEvent;

import androidx.appcompat.app.AppCompatDialog;

/**
 * The AppCompat dialog that an AlertController lays out. KeyEventForwarder hands key events to
 * superDispatchKeyEvent, which passes them to the AppCompat dialog's own dispatchKeyEvent.
 */
public class AlertDialogHolder extends AppCompatDialog {

    public AlertDialogHolder(Context context, int theme) {
        super(context, theme);
    }

    // AppCompatDialog's dispatchKeyEvent, its key dispatcher included (no subclass reaches Dialog's)
    public boolean superDispatchKeyEvent(KeyEvent event) {
        return super.dispatchKeyEvent(event);
    }
}
