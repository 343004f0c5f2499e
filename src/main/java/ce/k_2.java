/*
 * Keeps only the application context, never an activity's, so holding this object does not keep a
 * screen alive.
 */
package ce;

import android.content.Context;

/**
 * The shrinker's name for Lottie's default network cache provider: it holds the application
 * context (a) whose cache directory receives the "lottie_network_cache" folder.
 */
public final class k_2 {
    public final Context a;

    public k_2(Context context) {
        this.a = context.getApplicationContext();
    }
}
