/*
 * Relays UPI payment callbacks to a UpiIntentFragment: dismissal sets the fragment's
 * pending-resume flag, while retry and success each post a runnable to the main looper after 500
 * ms, so the fragment is reached on the UI thread whichever thread raised the callback.
 */
package app.checkout;

import android.os.Handler;
import android.os.Looper;
import app.http.KotlinChecks;
import app.json.JsonSerializer;
import app.upi.TransactionDetails;
import io.PaymentCallback;

public final class UpiPaymentListener implements PaymentCallback {
    public final UpiIntentFragment host;

    public UpiPaymentListener(UpiIntentFragment upiIntentFragment) {
        this.host = upiIntentFragment;
    }

    @Override
    public final void markDismissed() {
        this.host.setPendingResume(true);
    }

    @Override
    public final void scheduleRetry() {
        Handler handler = new Handler(Looper.getMainLooper());
        UpiIntentFragment upiIntentFragment = this.host;
        handler.postDelayed(new ActivityPollRunnable(upiIntentFragment, 0), 500);
    }

    @Override
    public final void onTransactionSuccess(TransactionDetails transactionDetails) {
        String x = "UPI TRANSACTION SUCCESS" + new JsonSerializer().serialize(transactionDetails);
        KotlinChecks.checkNotNullParameter(x, "info");
        // The runnable gets the raw details object, not the serialized text built above.
        new Handler(Looper.getMainLooper()).postDelayed(new TransactionResultRunnable(this.host, transactionDetails, 0), 500);
    }
}
