/*
 * Main-looper or caller-looper Handler that works in one of two modes fixed by its constructor.
 * Mode 0 wraps a dialog and runs button listeners and dismiss requests, while mode 1 wraps a c_2
 * drawable and reacts to its messages. Both hold their target through a WeakReference.
 */
package app.response2;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.horcrux.svg.h1_2;

import java.lang.ref.WeakReference;
import java.util.Iterator;

import pl.droidsonroids.gif.c_2;

public final class DialogHandler
    extends Handler {
    public final WeakReference ref;

    public final int mode;

    public DialogHandler(c_2 drawable) {
        super(Looper.getMainLooper());
        mode = 1;
        ref = new WeakReference<Object>(drawable);
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (mode) {
            case 0: {
                // what -1, -2 and -3 are dialog button ids: obj is the listener, and the dialog
                // comes back from the weak reference, which is null once the dialog is collected.
                // what 1 dismisses the dialog in obj, and other codes are ignored.
                switch (msg.what) {
                    case -3:
                    case -2:
                    case -1:
                        ((DialogInterface.OnClickListener) msg.obj).onClick(
                            (DialogInterface) ref.get(),
                            msg.what);
                        return;

                    case 1:
                        ((DialogInterface) msg.obj).dismiss();
                        return;
                }
                return;
            }

            default: {
                c_2 drawable = (c_2) ref.get();
                if (drawable != null) {
                    if (msg.what == -1) {
                        drawable.invalidateSelf();
                    } else {
                        Iterator it = drawable.h.iterator();
                        if (it.hasNext()) {
                            h1_2.s(it.next());
                            throw null;
                        }
                    }
                }
                return;
            }
        }
    }

    public DialogHandler(DialogInterface dialogInterface) {
        // Uses the calling thread's looper, unlike the mode 1 constructor, which always uses the
        // main looper.
        super();
        mode = 0;
        ref = new WeakReference<Object>(dialogInterface);
    }
}
