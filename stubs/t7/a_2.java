// Stand-in for Facebook's FLog (fbcore's logging facade as React Native names it; the shrinker named
// it t7.a_2): writes to android.util.Log.
package t7;

import android.util.Log;

public final class a_2 {
    private a_2() {
    }

    public static void u(String tag) {
        Log.w(tag, "skipped");
    }

    public static void h(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }
}
