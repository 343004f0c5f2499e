/*
 * Dialog callback that hands a stored result code and data intent back to whoever started the
 * activity, and closes the activity on the primary action; the secondary action does nothing.
 */
package app.checkout2;

import android.app.Activity;
import android.content.Intent;

import callbacks.PaymentCallback;

public final class ActivityResultAction implements PaymentCallback {
    public final Activity activity;
    public final Intent data;
    public final int resultCode;

    public ActivityResultAction(int i, Activity activity, Intent intent) {
        this.activity = activity;
        this.resultCode = i;
        this.data = intent;
    }

    @Override // callbacks.PaymentCallback
    public final void onPrimaryAction() {
        int i = this.resultCode;
        Intent intent = this.data;
        Activity activity = this.activity;
        // The result has to be set before finish() so that it goes back with the closing activity.
        activity.setResult(i, intent);
        activity.finish();
    }

    @Override // callbacks.PaymentCallback
    public final void onSecondaryAction() {
    }
}
