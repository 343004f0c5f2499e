// Stand-in for React Native's ReactChoreographer (React Native is not served): queues frame
// callbacks by kind and runs them when a frame is driven.
package na;

import java.util.ArrayList;
import java.util.List;

public class k_2 {
    private static final k_2 INSTANCE = new k_2();
    private final List<b_2> pending = new ArrayList<>();

    public static k_2 a() {
        return INSTANCE;
    }

    /** Queues a callback for the next frame; the kind (e.g. 2 = dispatch UI) keeps no own queue here. */
    public synchronized void c(int kind, b_2 callback) {
        pending.add(callback);
    }

    /** Runs the queued callbacks with this frame time. */
    public void doFrame(long frameTimeNanos) {
        List<b_2> toRun;
        synchronized (this) {
            toRun = new ArrayList<>(pending);
            pending.clear();
        }
        for (b_2 callback : toRun) {
            callback.a(frameTimeNanos);
        }
    }
}
