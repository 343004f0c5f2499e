// Stand-in for Firebase Messaging's EnhancedIntentService (its methods are not public; the
// shrinker named it h_2): handles each start intent in the background and stops itself once the
// last running one is finished. f is the value onStartCommand returns (START_REDELIVER_INTENT).
package bl;

import android.app.Service;
import android.content.Intent;

public abstract class h_2 extends Service {
    public static final int f = START_REDELIVER_INTENT;

    public int runningTasks;
    public int lastStartId;

    /** Marks the work for intent as done; stops the service when nothing else runs. */
    public void a(Intent intent) {
        synchronized (this) {
            // The intent is ignored, whereas Firebase first completes the intent's wake lock and
            // only then counts down.
            runningTasks--;
            if (runningTasks == 0) {
                stopSelfResult(lastStartId);
            }
        }
    }
}
