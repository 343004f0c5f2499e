/*
 * Callback for the payment result dialog. The primary action closes the given activity with result
 * 903 and attaches the transaction response when one exists. The secondary action reopens the
 * payment activity's confirm dialog for the stored payment details. The activity that is finished
 * and the payment activity that shows the dialog are passed in separately and need not be the same
 * object.
 */
package app.checkout2;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.sabpaisa.gateway.android.sdk.models.PaymentDetailsModel;
import com.sabpaisa.gateway.android.sdk.models.TransactionResponsesModel;

import callbacks.PaymentCallback;

public final class PaymentResultAction implements PaymentCallback {
    public final Activity activity;
    public final PaymentDetailsModel paymentDetails;
    public final PaymentActivity paymentActivity;
    public final TransactionResponsesModel transactionResponse;

    public PaymentResultAction(TransactionResponsesModel transactionResponsesModel, FragmentActivity fragmentActivity, PaymentActivity paymentActivity, PaymentDetailsModel paymentDetailsModel) {
        this.transactionResponse = transactionResponsesModel;
        this.activity = fragmentActivity;
        this.paymentActivity = paymentActivity;
        this.paymentDetails = paymentDetailsModel;
    }

    // Finishes with the transaction response attached, when there is one.
    @Override // callbacks.PaymentCallback
    public final void onPrimaryAction() {
        Intent intent;
        TransactionResponsesModel transactionResponsesModel = this.transactionResponse;
        Activity activity = this.activity;
        if (transactionResponsesModel != null) {
            intent = new Intent();
            // The extra key is the string the receiving side has to use to read the response back.
            intent.putExtra("TransactionResponsesModel", transactionResponsesModel);
        } else {
            intent = null;
        }
        // intent is null exactly when there is no response, so a missing response still gives
        // result 903, just without data.
        if (intent != null) {
            activity.setResult(903, intent);
        } else {
            activity.setResult(903);
        }
        activity.finish();
    }

    @Override // callbacks.PaymentCallback
    public final void onSecondaryAction() {
        PaymentActivity paymentActivity = this.paymentActivity;
        paymentActivity.showConfirmDialog(paymentActivity, this.paymentDetails);
    }
}
