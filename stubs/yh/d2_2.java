// Stand-in for Firebase Analytics measurement internals (not served; the shrinker named it yh.d2_2).
package yh;

import android.os.Bundle;
import android.util.Log;

/**
 * The event logger of the measurement service: b its host (i1_2), zzb() the clock. This build
 * uploads no event; A() only writes it to the log.
 */
public class d2_2 {
    public Object b = new i1_2();
    public final Object clock = new kh.b_2();

    public Object zzb() {
        return clock;
    }

    /** Logs event name from origin with its params, timed at timestampMillis. */
    public void A(String origin, String name, Bundle params, boolean logToAnalytics, boolean notifyListeners,
            long timestampMillis) {
        Log.v("FA", "Event " + origin + "/" + name + " at " + timestampMillis + ": " + params);
    }
}
