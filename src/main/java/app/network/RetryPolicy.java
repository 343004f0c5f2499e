/*
 * Only the timeout varies; the retry count and backoff stay at Volley's defaults, so callers need
 * not write both constants.
 */
package app.network;

import com.android.volley.DefaultRetryPolicy;

/**
 * Volley's default retry policy with the given timeout: the callers' new RetryPolicy(50000) is
 * new DefaultRetryPolicy(50000, DEFAULT_MAX_RETRIES, DEFAULT_BACKOFF_MULT), as the screens that
 * build it in full write.
 */
public class RetryPolicy extends DefaultRetryPolicy {

    public RetryPolicy(int timeoutMs) {
        super(timeoutMs, DEFAULT_MAX_RETRIES, DEFAULT_BACKOFF_MULT);
    }
}
