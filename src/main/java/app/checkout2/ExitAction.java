/*
 * Exit-confirmation callback. The primary action sets result 903 on the payment activity and
 * finishes it, but only while canExit holds; the secondary action does nothing.
 */
package app.checkout2;

import android.app.Activity;

import callbacks.PaymentCallback;

public final class ExitAction implements PaymentCallback {
    public final boolean canExit;
    public final PaymentActivity activity;

    public ExitAction(PaymentActivity paymentActivity) {
        this.canExit = false;
        this.activity = paymentActivity;
    }

    @Override // callbacks.PaymentCallback
    public final void onPrimaryAction() {
        if (this.canExit) {
            Activity activity = this.activity;
            activity.setResult(903);
            activity.finish();
        }
    }

    @Override // callbacks.PaymentCallback
    public final void onSecondaryAction() {
    }
}
