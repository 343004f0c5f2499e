/*
 * Runnable whose integer type selects one step of the payment activity's dialog flow. Type 0 waits
 * three seconds and then posts type 2 to the UI thread, which fires the primary action of the
 * result dialog's listener. Type 1 closes the timeout dialog. Type 3, which CheckoutTimer posts
 * when the countdown ends, shows the times-up dialog wired to a TimeoutAction. Types 1 to 3 work
 * with fragments, so they belong on the UI thread.
 */
package app.checkout2;

import android.os.SystemClock;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import callbacks.PaymentCallback;
import app.http.KotlinChecks;
import app.dialogs.PaymentSuccessFragment;
import app.dialogs.TimesUpFragment;

public final class DelayedTask implements Runnable {

    public final int type;
    public final PaymentActivity activity;

    public DelayedTask(PaymentActivity paymentActivity, int i) {
        this.type = i;
        this.activity = paymentActivity;
    }

    @Override
    public final void run() {
        int i;
        int i2 = this.type;
        PaymentActivity paymentActivity = this.activity;
        switch (i2) {
            case 0:
                // Waits on the calling thread, then notifies the result dialog on the UI thread.
                KotlinChecks.checkNotNullParameter(paymentActivity, "this$0");
                // The sleep blocks whichever thread runs it, so type 0 should run on a background
                // thread; on the UI thread it would freeze the screen for three seconds.
                SystemClock.sleep(3000L);
                paymentActivity.runOnUiThread(new DelayedTask(paymentActivity, 2));
                return;
            case 1:
                // Dismisses the timeout dialog if it is currently shown.
                KotlinChecks.checkNotNullParameter(paymentActivity, "this$0");
                Fragment timeoutDialog = paymentActivity.getTimeoutDialog();
                // Both isAdded and isVisible must hold, so a dialog that was created but never
                // shown, or is already gone, is left alone.
                if (timeoutDialog != null && timeoutDialog.isAdded()) {
                    Fragment shownDialog = paymentActivity.getTimeoutDialog();
                    if (shownDialog != null && shownDialog.isVisible()) {
                        // Any exception from dismiss, such as one thrown after the activity state
                        // has been saved, is swallowed and the task simply ends.
                        try {
                            DialogFragment dialogToDismiss = paymentActivity.getTimeoutDialog();
                            if (dialogToDismiss != null) {
                                dialogToDismiss.dismiss();
                                return;
                            }
                            return;
                        } catch (Exception e) {
                            return;
                        }
                    }
                    return;
                }
                return;
            case 2:
                KotlinChecks.checkNotNullParameter(paymentActivity, "this$0");
                PaymentSuccessFragment paymentSuccessFragment = paymentActivity.getResultDialog();
                // If either the result dialog or its listener is missing, the task does nothing.
                if (paymentSuccessFragment != null) {
                    PaymentCallback listener = paymentSuccessFragment.listener;
                    if (listener != null) {
                        listener.onPrimaryAction();
                    }
                    return;
                }
                return;
            default:
                // Shows the "time is up" dialog.
                i = CheckoutTimer.state;
                KotlinChecks.checkNotNullParameter(paymentActivity, "this$0");
                try {
                    CheckoutTimer checkoutTimer = PaymentActivity.Companion.getInactivityTimer();
                    TimeoutAction timesUpListener = new TimeoutAction(paymentActivity);
                    DialogFragment timesUpFragment = new TimesUpFragment(timesUpListener);
                    // Back presses and outside taps do not close this dialog; its primary action
                    // submits the timeout status through TimeoutAction.
                    timesUpFragment.setCancelable(false);
                    timesUpFragment.show(paymentActivity.getSupportFragmentManager(), "");
                    return;
                } catch (Exception e) {
                    // Failures while showing the dialog, for example after the activity state has
                    // been saved, are printed and otherwise ignored.
                    e.printStackTrace();
                    return;
                }
        }
    }
}
