/*
 * Holds a screen and a kind, and when run, swaps that screen's loading view for its data layout.
 * Kind 7 casts the host to PaymentStatus, and every other kind casts it to StatusActivity. A host
 * of the wrong type therefore fails with ClassCastException only when the Runnable runs.
 */
package androidx.activity;

import android.view.View;

import com.lanrano.aiimsgeneric.billing.PaymentStatus;
import com.lanrano.aiimsgeneric.ccavGateway.activity.StatusActivity;

/**
 * The shrinker's shared Runnable of the payment result screens, run 5 s after the result is
 * known: the loading view goes away and the result shows. kind 7: billing PaymentStatus; 8: the
 * CCAvenue StatusActivity.
 */
public final class m_2 implements Runnable {
    public final Object host;
    public final int kind;

    public m_2(Object host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Both branches change views, which Android allows only on the thread that created them,
        // so this has to be posted to the main thread.
        switch (kind) {
            case 7: {
                PaymentStatus screen = (PaymentStatus) host;
                screen.progressView.setVisibility(View.GONE);
                screen.dataLayout.setVisibility(View.VISIBLE);
                return;
            }
            default: {
                StatusActivity screen = (StatusActivity) host;
                screen.progressLayout.setVisibility(View.GONE);
                screen.dataLayout.setVisibility(View.VISIBLE);
            }
        }
    }
}
