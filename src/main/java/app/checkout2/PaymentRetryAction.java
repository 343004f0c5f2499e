/*
 * Retry dialog callback. The primary action does nothing, and the secondary action reopens the
 * confirm dialog on the stored activity with the stored payment details.
 */
package app.checkout2;

import com.sabpaisa.gateway.android.sdk.activity.WebViewActivity;
import com.sabpaisa.gateway.android.sdk.models.PaymentDetailsModel;

import callbacks.PaymentCallback;

public final class PaymentRetryAction implements PaymentCallback {

    public final PaymentActivity activity;
    public final PaymentDetailsModel details;

    public PaymentRetryAction(WebViewActivity webViewActivity, PaymentDetailsModel paymentDetailsModel) {
        // The web view activity is stored in a PaymentActivity field, so WebViewActivity is a
        // PaymentActivity subtype and inherits its showConfirmDialog.
        this.activity = webViewActivity;
        this.details = paymentDetailsModel;
    }

    @Override // callbacks.PaymentCallback
    public final void onPrimaryAction() {
    }

    @Override // callbacks.PaymentCallback
    public final void onSecondaryAction() {
        PaymentActivity activity = this.activity;
        activity.showConfirmDialog(activity, this.details);
    }
}
