/*
 * pending is a plain public field that is read and written without locking; subclasses supply
 * dispatch.
 */
package dispatch;

/**
 * Creates React contexts one at a time: init parameters that arrive while a context is being
 * created wait in pending, and dispatch starts a new creation from them.
 */
public abstract class PendingDispatcher {
    public Object pending;

    public abstract void dispatch(Object params);
}
