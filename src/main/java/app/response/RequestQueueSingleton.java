/*
 * Keeps one shared request holder for the process, created lazily on the first getInstance call.
 * Every later add goes to that same queue.
 */
package app.response;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.facebook.imageutils.c_2;

/**
 * One Volley request queue for the whole app, built on first use from the application context
 * (through com.facebook.imageutils.c_2.A, so the his.server setting applies to its requests).
 */
public final class RequestQueueSingleton {
    private static RequestQueueSingleton instance;
    private final RequestQueue requestQueue;

    private RequestQueueSingleton(Context context) {
        // The application context is passed so the queue is not tied to the first calling
        // activity.
        requestQueue = c_2.A(context.getApplicationContext());
    }

    /**
     * Synchronized, so two first calls at once still build a single instance; any context passed
     * after the first is ignored.
     */
    public static synchronized RequestQueueSingleton getInstance(Context context) {
        if (instance == null) {
            instance = new RequestQueueSingleton(context);
        }
        return instance;
    }

    public void addToRequestQueue(Request request) {
        requestQueue.add(request);
    }
}
