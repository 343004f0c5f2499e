/*
 * Mount item that clears the JS responder. It resets the responder's a to -1 and, if a parent view
 * is stored, re-allows that parent to intercept touch events and drops the reference.
 */
package ba;

import android.view.ViewParent;

import com.facebook.react.fabric.mounting.mountitems.MountItem;

public final class h_2 implements MountItem {
    @Override
    public final int a() {
        return -1;
    }

    @Override
    public final void b(da.d_2 manager) {
        db.a_2 responder = manager.e;
        responder.a = -1;
        ViewParent parent = responder.b;
        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(false);
            // Dropping the parent makes a second clear skip the call.
            responder.b = null;
        }
    }

    @Override
    public final String toString() {
        return "CLEAR_JS_RESPONDER";
    }
}
