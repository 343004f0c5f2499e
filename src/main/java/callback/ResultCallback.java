/*
 * A single-method callback that is handed a request's outcome object.
 */
package callback;

/** Receives the result of a request; a null result means there was none. */
public interface ResultCallback {
    void onResult(Object result);
}
