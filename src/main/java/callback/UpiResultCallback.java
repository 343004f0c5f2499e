package callback;

/**
 * The value held by the no-argument handlers.ResponseHandler (kind 4); nothing in the app reads
 * it.
 */
public final class UpiResultCallback {
}
