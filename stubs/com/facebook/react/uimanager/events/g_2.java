// Stand-in for React Native's event-dispatch scheduler (React Native is not served; the shrinker
// named it g_2): b is set while a dispatch frame is posted, d is the dispatcher whose frame
// callback y is posted.
package com.facebook.react.uimanager.events;

import android.view.Choreographer;

public final class g_2 {
    public boolean b;
    public final Dispatcher d;

    public g_2(Dispatcher d) {
        this.d = d;
    }

    /** The event dispatcher: y dispatches the queued events on a frame. */
    public static final class Dispatcher {
        public final Choreographer.FrameCallback y;

        public Dispatcher(Choreographer.FrameCallback y) {
            this.y = y;
        }
    }
}
