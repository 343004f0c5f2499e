/*
 * Callback for a cancel dialog. Its primary action asks the owning payment activity to submit the
 * stored payment details with a payer-cancelled reason and status code CH0005. The secondary
 * action is ignored.
 */
package app.checkout2;

import com.sabpaisa.gateway.android.sdk.models.PaymentDetailsModel;

import callbacks.PaymentCallback;

public final class CancelledPaymentAction implements PaymentCallback {
    public final PaymentActivity activity;
    public final PaymentDetailsModel paymentDetails;
    public final PaymentActivity owner;

    /**
     * The first argument becomes owner, the object whose submitPaymentRequest is called; the
     * second is only passed along as that call's activity argument.
     */
    public CancelledPaymentAction(PaymentActivity paymentActivity, PaymentActivity paymentActivity2, PaymentDetailsModel paymentDetailsModel) {
        this.owner = paymentActivity;
        this.paymentDetails = paymentDetailsModel;
        this.activity = paymentActivity2;
    }

    @Override // callbacks.PaymentCallback
    public final void onPrimaryAction() {
        this.owner.submitPaymentRequest(this.paymentDetails, this.activity, "Payer cancelled the transaction by itself and did not complete the transaction", "CH0005");
    }

    @Override // callbacks.PaymentCallback
    public final void onSecondaryAction() {
    }
}
