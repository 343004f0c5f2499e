/*
 * Mirrors FetchTaskHandler's parameters, so a fetch result can be forwarded unchanged between the
 * two.
 */
package measurement;

import java.util.Map;

/**
 * Told how a measurement network fetch ended: the url or reason, the response code, the failure
 * (null on success), the body and the response headers.
 */
public interface FetchCallback {
    void reportFailure(String reason, int exitCode, Throwable error, byte[] data, Map header);
}
