/*
 * Packages a handler, a dispatcher, a fetched value and a kind number into one Runnable so that
 * all four can be posted together to another thread.
 */
package l0;

import app.dispatch3.CallbackDispatcher;
import app.response.ResponseHandler;

/**
 * Kind 0: carries a fetched value to the dispatcher on the handler's thread. The dispatcher
 * offers no method that takes a fetched value, so the value is only kept.
 */
public final class DispatchRunnable implements Runnable {
    public final ResponseHandler owner;
    public final CallbackDispatcher dispatcher;
    public final Object value;
    public final int kind;

    /**
     * All four fields are final and set only here, so a posted instance cannot change before it
     * runs.
     */
    public DispatchRunnable(ResponseHandler owner, CallbackDispatcher dispatcher, Object value, int kind) {
        this.owner = owner;
        this.dispatcher = dispatcher;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
