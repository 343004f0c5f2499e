/*
 * Each finished request makes this listener clear the whole cache of the queue it was built with,
 * not only that request's own entry.
 */
package app.dialog;

import com.android.volley.Request;
import com.android.volley.RequestQueue;

/**
 * Empties the queue's response cache whenever one of its requests finishes, so that no payment
 * reply is kept on the device.
 */
public final class CacheCleaner implements RequestQueue.RequestFinishedListener {
    public final RequestQueue queue;

    public CacheCleaner(RequestQueue queue) {
        this.queue = queue;
    }

    @Override
    public void onRequestFinished(Request request) {
        queue.getCache().clear();
    }
}
