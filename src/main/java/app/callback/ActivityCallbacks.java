/*
 * Lifecycle listener that records, for one tracked activity, whether it started, whether its state
 * was saved and whether it was destroyed. Events for other activities are ignored by an identity
 * comparison. On destroy the reference is cleared, after which no later event can match.
 */
package app.callback;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Watches the activities while one is recreated; token is the activity's window token seen
 * before recreation, and the callback is unregistered once it has served.
 */
public class ActivityCallbacks implements Application.ActivityLifecycleCallbacks {
    /**
     * Not assigned in this class; whoever registers the callback fills it in.
     */
    public Object token;
    public Activity activity;
    public boolean started;
    public boolean stopQueued;
    public boolean destroyed;

    public ActivityCallbacks(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityCreated(Activity a, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity a) {
        if (a == activity) {
            started = true;
        }
    }

    @Override
    public void onActivityResumed(Activity a) {
    }

    @Override
    public void onActivityPaused(Activity a) {
    }

    @Override
    public void onActivityStopped(Activity a) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity a, Bundle outState) {
        // Saving instance state is the event recorded as a pending stop, so stopQueued is set
        // here; onActivityStopped records nothing.
        if (a == activity) {
            stopQueued = true;
        }
    }

    @Override
    public void onActivityDestroyed(Activity a) {
        if (a == activity) {
            // Clearing the field releases the destroyed activity. Later events compare against
            // null and never match again.
            activity = null;
            destroyed = true;
        }
    }
}
