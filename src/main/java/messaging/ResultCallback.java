/*
 * A stateless continuation, so one shared INSTANCE serves every chain, and then always returns an
 * already-completed Task.
 */
package messaging;

import android.os.Bundle;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Unwraps a messaging reply: a reply that again only points to the messenger carries no result
 * (null); any other reply is the result.
 */
public final class ResultCallback implements SuccessContinuation<Bundle, Bundle> {
    public static final ResultCallback INSTANCE = new ResultCallback();

    private ResultCallback() {
    }

    @Override
    public Task<Bundle> then(Bundle reply) {
        // A null reply skips the key check and passes through as a null result as well; e.g. a
        // bundle that holds "google.messenger" becomes null.
        if (reply != null && reply.containsKey("google.messenger")) {
            return Tasks.forResult(null);
        }
        return Tasks.forResult(reply);
    }
}
