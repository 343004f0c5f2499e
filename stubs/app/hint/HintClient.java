// Stand-in for the AppUpdateManager of the Play Core app-update library (not served; renamed to
// app.hint by the shrinker). There is no app store here, so the check always reports that no
// update is available, and a flow can never be started.
package app.hint;

import android.app.Activity;
import android.content.Context;
import android.content.IntentSender;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class HintClient {
    public final Context context;

    private HintClient(Context context) {
        this.context = context;
    }

    public static HintClient create(Context context) {
        return new HintClient(context.getApplicationContext());
    }

    /** The update information of this app; without a store the status is 1 (no update). */
    public Task<HintResult> getAppUpdateInfo() {
        return Tasks.forResult(new HintResult(1, null));
    }

    /** Starts the store's update flow for result requestCode. */
    public static void startFlow(HintResult info, Activity activity, int requestCode) throws IntentSender.SendIntentException {
        // Takes no update type, and throws where the library's startUpdateFlowForResult returns
        // false for a flow it cannot start.
        if (info.updateIntent == null) {
            throw new IntentSender.SendIntentException("No update flow is available");
        }
        activity.startIntentSenderForResult(info.updateIntent.getIntentSender(), requestCode, null, 0, 0, 0);
    }
}
