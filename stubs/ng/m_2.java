// Stand-in for ExoPlayer's Log (shrunk ng.m_2).
package ng;

import android.util.Log;

public final class m_2 {
    private m_2() {
    }

    public static void d(String message, Throwable error) {
        Log.e("ExoPlayer", message, error);
    }
}
