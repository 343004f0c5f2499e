/*
 * One callback, implemented by the host that MessageCallback casts to.
 */
package messaging;

import android.os.Message;

/**
 * Receives the messages a kind-22 app.callback2.ResponseHandler's main-thread Handler delivers.
 */
public interface MessageTarget {
    void onMessage(Message message);
}
