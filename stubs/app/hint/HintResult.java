// Stand-in for the update information of the Play Core app-update library (not served; renamed
// to app.hint by the shrinker). status follows the library's availability codes: 1 no update,
// 2 update available, 3 update in progress.
package app.hint;

import android.app.PendingIntent;

public final class HintResult {
    public final int status;
    /** The store's intent that starts the flow, or null when the store offers none. */
    public final PendingIntent updateIntent;

    public HintResult(int status, PendingIntent updateIntent) {
        this.status = status;
        this.updateIntent = updateIntent;
    }

    /** The intent that runs an update with these options, or null when none is allowed. */
    public PendingIntent resolve(HintRequestOptions options) {
        // Ignores options: every update type gets the same intent, and only status 2 yields one.
        return status == 2 ? updateIntent : null;
    }
}
