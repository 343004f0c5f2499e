/*
 * Runnable that PaymentStatusResponseHandler posts with a delay to end the payment-status wait.
 * Every kind hides the progress view and shows the data layout. Kind 0 stops there; kinds 1, 2 and
 * any other value also call showFailureDialog().
 */
package app.appointment.callbacks;

import android.view.View;

import com.lanrano.aiimsgeneric.appointment.PaymentStatusActivity;

public final class PaymentStatusDelayedTask implements Runnable {
    public final int kind;
    public final PaymentStatusActivity activity;


    public PaymentStatusDelayedTask(PaymentStatusActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {

        switch (kind) {

            case 0: {
                activity.progressView.setVisibility(View.GONE);
                activity.dataLayout.setVisibility(View.VISIBLE);
                break;
            }
            case 1: {

                activity.progressView.setVisibility(View.GONE);
                activity.dataLayout.setVisibility(View.VISIBLE);
                activity.showFailureDialog();

                break;
            }
            case 2: {
                activity.progressView.setVisibility(View.GONE);
                activity.dataLayout.setVisibility(View.VISIBLE);
                activity.showFailureDialog();

                break;
            }
            default: {
                activity. progressView.setVisibility(View.GONE);
                activity. dataLayout.setVisibility(View.VISIBLE);
                activity. showFailureDialog();

                break;
            }
        }
    }
}
