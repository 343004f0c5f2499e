/*
 * Single-method handler that takes the same five fetch-result arguments as FetchCallback.
 */
package measurement;

import java.util.Map;

/**
 * Handles the end of a measurement network fetch on the owner's side.
 */
public interface FetchTaskHandler {
    void onFetchComplete(String reason, int exitCode, Throwable error, byte[] data, Map header);
}
