/*
 * Runs on its own thread and shares progressValue with the fragment: each pass increments the
 * value, then posts it to the UI thread. The loop ends at 100, or when the sleep is interrupted.
 * From 0, the 100 steps take about 5 seconds.
 */
package tasks;

import android.app.Activity;
import android.widget.ProgressBar;

import app.dialogs.NetbankingRedirectFragment;

/**
 * The net banking redirect dialog's progress thread (kind 16): moves the dialog's progress from 0
 * to 100 in one-percent steps, 50 ms apart, showing each step on the UI thread. It stops when the
 * dialog's onDestroy interrupts it.
 */
public final class ProgressRunnable implements Runnable {
    private static final long STEP_MS = 50L;
    public final int kind;
    public final Activity activity;
    public final NetbankingRedirectFragment fragment;

    public ProgressRunnable(int kind, Activity activity, NetbankingRedirectFragment fragment) {
        this.kind = kind;
        this.activity = activity;
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // A progressValue already above 0 resumes from there; at 100 or more, the loop does not
        // run at all.
        while (fragment.progressValue < 100 && activity != null) {
            fragment.progressValue++;
            // Copied into a final local so the posted update shows this step's value, even if the
            // counter moves on before the update runs.
            final int progress = fragment.progressValue;
            activity.runOnUiThread(() -> {
                ProgressBar bar = fragment.progressBar;
                // The bar is read on the UI thread, and the step is skipped when the fragment has
                // no bar.
                if (bar != null) {
                    bar.setProgress(progress);
                }
            });
            try {
                Thread.sleep(STEP_MS);
            } catch (InterruptedException e) {
                // Returning ends the thread, which is how the fragment's interrupt stops the
                // progress.
                return;
            }
        }
    }
}
