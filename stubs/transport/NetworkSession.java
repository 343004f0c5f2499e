// Stand-in for the Giphy SDK's network session (the Giphy SDK is not served; the app's code names
// it transport.NetworkSession). Pingbacks are an analytics service: nothing is sent, and every
// request reports that it was not sent.
package transport;

import android.net.Uri;

import java.util.Map;
import java.util.concurrent.ExecutorService;

import requests.CompletionHandler;

public final class NetworkSession {
    /** The session shared by the SDK's clients. */
    public static Object shared;

    public final ExecutorService networkExecutor;
    public final ExecutorService completionExecutor;

    public NetworkSession(ExecutorService networkExecutor, ExecutorService completionExecutor) {
        this.networkExecutor = networkExecutor;
        this.completionExecutor = completionExecutor;
    }

    public Call request(Uri server, String path, int method, Class responseClass, Map queryParams,
                        Map headers, Object body) {
        // Every argument is ignored here; in the Giphy SDK they build the HTTP request.
        return new Call(this);
    }

    /** One request, run when executeAsync is called. */
    public static final class Call {
        private final NetworkSession session;

        Call(NetworkSession session) {
            this.session = session;
        }

        public void executeAsync(CompletionHandler handler) {
            session.completionExecutor.execute(() ->
                    handler.onComplete(null, new IllegalStateException("Pingbacks are not sent")));
        }
    }
}
