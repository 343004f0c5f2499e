/*
 * Packs a handler, a dispatcher, a fetch status and a kind into a Runnable so they can be posted
 * to another thread together; all four are public and fixed at construction.
 */
package b;

import app.dispatch3.CallbackDispatcher;
import app.response.ResponseHandler;

/**
 * Kind 2: carries a failed fetch's status to the dispatcher on the handler's thread. The
 * dispatcher offers no method that takes a failure status, so the status is only kept.
 */
public final class CallbackRunnable implements Runnable {
    public final ResponseHandler owner;
    public final CallbackDispatcher dispatcher;
    public final int status;
    public final int kind;

    public CallbackRunnable(ResponseHandler owner, CallbackDispatcher dispatcher, int status, int kind) {
        this.owner = owner;
        this.dispatcher = dispatcher;
        this.status = status;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
