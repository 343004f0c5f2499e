/*
 * Reads the holder's host when it runs, not when it is built, so the listener notified is
 * whichever host is set at that moment.
 */
package updates;

import app.callback2.ResponseHandler;
import tasks.PendingResult;

/**
 * Kind 0: runs a pending notification for the listener (the holder's host) on the holder's
 * handler thread.
 */
public final class DrugListUpdater implements Runnable {
    public final ResponseHandler holder;
    public final PendingResult result;
    public final int kind;

    public DrugListUpdater(ResponseHandler holder, PendingResult result, int kind) {
        this.holder = holder;
        this.result = result;
        this.kind = kind;
    }

    @Override
    public void run() {
        Object listener = holder.host;
        // With no host, the pending result is told the notification failed instead, and
        // notifyListener is not called.
        if (listener == null) {
            result.onNotifyListenerFailed();
            return;
        }
        result.notifyListener(listener);
    }
}
