// Stand-in for a part of the Giphy SDK (not served), which the shrinker merged into a task chosen by
// kind; only kind 2 is used: it reports that a GIF was asked for with a blank id.
package api;

import client.MediaCallback;

public class ApiTask implements Runnable {
    public final ApiClient apiClient;
    public final MediaCallback callback;
    public final int kind;

    public ApiTask(ApiClient apiClient, MediaCallback callback, int kind) {
        this.apiClient = apiClient;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind != 2) {
            throw new IllegalStateException("unknown task kind " + kind);
        }
        apiClient.networkSession.completionExecutor.execute(
                () -> callback.onComplete(null, new IllegalArgumentException("gifId must not be blank")));
    }
}
