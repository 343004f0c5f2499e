/*
 * Click handler for the final checkout page. The integer given at construction fixes which of two
 * actions every click runs, and the page reference lets the handler launch an intent from it or
 * close it.
 */
package app.checkout2;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.sabpaisa.gateway.android.sdk.activity.FinalCheckOutPageActivity;

import app.http.KotlinChecks;

public final class CheckoutClickListener implements View.OnClickListener {

    public final int type;
    public final FinalCheckOutPageActivity activity;

    public CheckoutClickListener(FinalCheckOutPageActivity finalCheckOutPageActivity, int i) {
        this.type = i;
        this.activity = finalCheckOutPageActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.type;
        final FinalCheckOutPageActivity checkoutActivity = this.activity;
        // Type 0 opens the disclaimer page in a browser; any other type cancels the checkout.
        switch (i) {
            case 0:
                KotlinChecks.checkNotNullParameter(checkoutActivity, "this$0");
                // Wrapping the VIEW intent in a chooser makes the system ask which browser to use,
                // instead of silently using a default app.
                checkoutActivity.startActivity(Intent.createChooser(new Intent("android.intent.action.VIEW", Uri.parse("https://gateway.example/disclaimer/")), "Choose browser of your choice"));
                return;
            default:
                KotlinChecks.checkNotNullParameter(checkoutActivity, "this$0");
                // Result code 904 is set with no data intent, and finish() then hands it to the
                // activity that started this page.
                checkoutActivity.setResult(904);
                checkoutActivity.finish();
                return;
        }
    }
}
