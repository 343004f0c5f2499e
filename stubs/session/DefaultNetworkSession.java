// Stand-in for the Giphy SDK's DefaultNetworkSession (not served; the shrinker moved it to this
// package): runs requests on a background executor and reports results on the main thread.
package session;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class DefaultNetworkSession {
    /** Runs the requests. */
    public final ExecutorService executor = Executors.newCachedThreadPool();
    /** Delivers the results, on the main thread. */
    public final Executor completionExecutor;

    public DefaultNetworkSession() {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        completionExecutor = mainHandler::post;
    }
}
