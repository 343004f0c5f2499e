// Stand-in for Firebase Analytics measurement internals (not served; the shrinker named it yh.k0_2).
package yh;

import android.util.Log;

/** The measurement logger; I is its info channel. */
public class k0_2 {
    public final Channel I = new Channel();

    /** One log level, written to android.util.Log. */
    public static final class Channel {
        public void a(String message) {
            Log.i("FA", message);
        }

        public void b(String message, Object value) {
            Log.i("FA", message + ": " + value);
        }
    }
}
