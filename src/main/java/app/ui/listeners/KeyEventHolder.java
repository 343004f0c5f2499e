package app.ui.listeners;

import android.view.KeyEvent;

import callbacks.ActionCallback;

/**
 * Holds a key code with its callback; both are fixed at construction.
 */
public final class KeyEventHolder implements ActionCallback {
    public final int keyCode;
    public final KeyEvent.Callback callback;

    public KeyEventHolder(KeyEvent.Callback callback, int keyCode) {
        this.keyCode = keyCode;
        this.callback = callback;
    }
}
