/*
 * Callback for the times-up dialog. The primary action has the payment activity submit its own
 * payment details with a screen-timeout reason and status code CH0004; the secondary action does
 * nothing.
 */
package app.checkout2;

import callbacks.PaymentCallback;

public final class TimeoutAction implements PaymentCallback {

    public final PaymentActivity activity;

    @Override
    public final void onSecondaryAction() {
    }

    public TimeoutAction(PaymentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPrimaryAction() {
        PaymentActivity activity = this.activity;
        activity.submitPaymentRequest(activity.getPaymentDetails(), activity, "Payer screen time out and did not complete the transaction", "CH0004");
    }
}
