// Stands in for Firebase's DefaultTokenRefresher (Firebase auth internals are not served): refreshes
// the sign-in token on a handler; after a failure the wait before the next try (delaySeconds)
// doubles up to 960 seconds.
package tokens;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.logging.Logger;

public final class TokenRefresher {
    public static final Logger LOGGER = new Logger("TokenRefresher", "FirebaseAuth:");

    public long delaySeconds = 30L;
    public long nextRefreshAt;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Runnable refreshTask;

    public TokenRefresher(Runnable refreshTask) {
        this.refreshTask = refreshTask;
    }
}
