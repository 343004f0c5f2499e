/*
 * Immutable pair of a status code and its value, both fixed when the result is constructed.
 */
package l0;

/**
 * The outcome of a fetch handed to app.response.ResponseHandler.dispatchResult: status 0 with the
 * fetched value, or a failure status.
 */
public final class FetchResult {
    public final int status;
    public final Object value;

    public FetchResult(int status, Object value) {
        this.status = status;
        this.value = value;
    }
}
