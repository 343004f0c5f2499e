/*
 * Drives a payment activity's inactivity countdown. When it runs out, onFinish posts DelayedTask
 * type 3 to the activity, which shows the times-up dialog whose primary action submits the
 * screen-timeout status through TimeoutAction.
 */
package app.checkout2;

import android.os.CountDownTimer;

import app.http.KotlinChecks;

// Counts down six minutes in one-second ticks, then shows the time-out dialog.
public final class CheckoutTimer extends CountDownTimer {

    public static final int state = 0;
    public final double remaining;
    public final PaymentActivity activity;

    public CheckoutTimer(double value, PaymentActivity activity) {
        super(360000L, 1000L);
        this.remaining = value;
        this.activity = activity;
    }

    @Override // android.os.CountDownTimer
    public final void onFinish() {
        PaymentActivity paymentActivity = this.activity;
        // Posted with runOnUiThread so the dialog fragment is always shown on the main thread.
        paymentActivity.runOnUiThread(new DelayedTask(paymentActivity, 3));
    }

    @Override // android.os.CountDownTimer
    public final void onTick(long millisUntilFinished) {
        // Integer division truncates, so 59,500 ms left gives 59.
        long seconds = millisUntilFinished / 1000;
        KotlinChecks.checkNotNullParameter(seconds + "sec Left" + this.remaining, "info");
    }
}
