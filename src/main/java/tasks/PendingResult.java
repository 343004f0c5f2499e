/*
 * A two-method callback; implementations need both paths, since either one may be called.
 */
package tasks;

/**
 * A notification for a listener held by a kind-25 app.callback2.ResponseHandler, run on the
 * handler's thread: notifyListener with the listener, or onNotifyListenerFailed when it is gone.
 */
public interface PendingResult {
    void notifyListener(Object listener);

    void onNotifyListenerFailed();
}
