/*
 * Wraps an EditText's key listener and input connection so that deletes are first offered to
 * EmojiCompat. Both wrappers check active() on every event, so with enabled off, or while
 * EmojiCompat is still loading, they simply pass everything through. The EditText must install
 * both wrappers itself, from setKeyListener and onCreateInputConnection, for both input paths to
 * be covered.
 */
package app.textinput;

import android.text.Editable;
import android.text.method.KeyListener;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.widget.EditText;

import androidx.emoji2.text.EmojiCompat;

/**
 * The emoji support of one EditText: while enabled and EmojiCompat is loaded, a delete removes a
 * whole emoji, from the keyboard's key events and from the input method's deletes alike.
 */
public final class HelperImpl {
    public final EditText editText;
    public boolean enabled = true;

    public HelperImpl(EditText editText) {
        this.editText = editText;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    private boolean active() {
        // isConfigured guards get(), which throws when EmojiCompat was never set up.
        return enabled && EmojiCompat.isConfigured()
                && EmojiCompat.get().getLoadState() == EmojiCompat.LOAD_STATE_SUCCEEDED;
    }

    /** Wraps keyListener so that deleting next to an emoji deletes the emoji. */
    public KeyListener getKeyListener(final KeyListener keyListener) {
        return new KeyListener() {
            @Override
            public int getInputType() {
                return keyListener.getInputType();
            }

            @Override
            public boolean onKeyDown(View view, Editable text, int keyCode, KeyEvent event) {
                // If EmojiCompat handled the key, the event is consumed; otherwise, including when
                // inactive, the wrapped listener gets it, so ordinary keys are untouched.
                return (active() && EmojiCompat.handleOnKeyDown(text, keyCode, event))
                        || keyListener.onKeyDown(view, text, keyCode, event);
            }

            @Override
            public boolean onKeyUp(View view, Editable text, int keyCode, KeyEvent event) {
                // Only key down is intercepted; key up, other keys and meta-state calls go
                // straight through.
                return keyListener.onKeyUp(view, text, keyCode, event);
            }

            @Override
            public boolean onKeyOther(View view, Editable text, KeyEvent event) {
                return keyListener.onKeyOther(view, text, event);
            }

            @Override
            public void clearMetaKeyState(View view, Editable content, int states) {
                keyListener.clearMetaKeyState(view, content, states);
            }
        };
    }

    /** Wraps the input method's connection so its deletes remove whole emoji. */
    public InputConnection onCreateInputConnection(InputConnection connection, EditorInfo info) {
        // With mutable set to false, the wrapped connection cannot be swapped later through
        // setTarget.
        return new InputConnectionWrapper(connection, false) {
            @Override
            public boolean deleteSurroundingText(int beforeLength, int afterLength) {
                // The emoji check reads the EditText's own editable rather than the connection,
                // and the final false means the lengths count chars.
                return (active() && EmojiCompat.handleDeleteSurroundingText(this, editText.getEditableText(), beforeLength, afterLength, false))
                        || super.deleteSurroundingText(beforeLength, afterLength);
            }

            @Override
            public boolean deleteSurroundingTextInCodePoints(int beforeLength, int afterLength) {
                // The same check with the lengths counted in code points, so a surrogate pair
                // counts as one.
                return (active() && EmojiCompat.handleDeleteSurroundingText(this, editText.getEditableText(), beforeLength, afterLength, true))
                        || super.deleteSurroundingTextInCodePoints(beforeLength, afterLength);
            }
        };
    }
}
