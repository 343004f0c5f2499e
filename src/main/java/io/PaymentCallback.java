package io;

import app.upi.TransactionDetails;

/**
 * What the UPI launcher tells the screen that started a UPI app: the app was left (the screen
 * checks the payment with the server when it comes back), the check should be tried again, or
 * the app handed back a transaction. The last is only the UPI app's own word.
 */
public interface PaymentCallback {
    void markDismissed();

    void scheduleRetry();

    void onTransactionSuccess(TransactionDetails transactionDetails);
}
