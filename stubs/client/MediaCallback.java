// Stand-in for a part of the Giphy SDK (not served): the completion handler of a one-GIF request,
// passing the response or the error to the app's handler.
package client;

import kotlin.jvm.functions.Function2;

public class MediaCallback {
    public final Function2 handler;

    public MediaCallback(Function2 handler) {
        this.handler = handler;
    }

    /** Exactly one of result and error is non-null. */
    @SuppressWarnings("unchecked")
    public void onComplete(Object result, Throwable error) {
        handler.invoke(result, error);
    }
}
