/*
 * Adapts AlertDialogHolder to KeyEventDispatcher.Component by passing each key event straight to
 * the holder's superDispatchKeyEvent.
 */
package app.response2;

import android.view.KeyEvent;

import androidx.core.view.KeyEventDispatcher;

public final class KeyEventForwarder
    implements KeyEventDispatcher.Component {
    public final AlertDialogHolder delegate;

    public KeyEventForwarder(AlertDialogHolder alertDialogHolder) {
        this.delegate = alertDialogHolder;
    }

    @Override
    public final boolean superDispatchKeyEvent(KeyEvent keyEvent) {
        return delegate.superDispatchKeyEvent(keyEvent);
    }
}
