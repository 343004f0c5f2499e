/*
 * onFinished copies s_2.b.c into the client's serverUrl when both are non-null; otherwise the
 * previous endpoint stays.
 */
package app.tasks2;

import androidx.emoji2.text.s_2;

/**
 * Called when the remote config refresh ends: the client sends to the endpoint it named.
 */
public class RemoteConfigListener {
    private final AnalyticsClient updater;

    public RemoteConfigListener(AnalyticsClient updater) {
        this.updater = updater;
    }

    public void onFinished() {
        String endpoint = s_2.b == null ? null : s_2.b.c;
        if (endpoint != null) {
            updater.serverUrl = endpoint;
        }
    }
}
