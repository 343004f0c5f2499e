/*
 * Handles clicks on the two buttons of CancelDialogFragment, with kind choosing the action. Kind
 * 0, set on the yes button, restyles that button, closes the dialog and then calls the owner's
 * callback; any other kind only closes the dialog.
 */
package app.dialogs;

import android.view.View;
import android.widget.Button;

import app.http.KotlinChecks;

import callbacks.PaymentCallback;

import com.lanrano.aiimsgorakhpur.R;

public final class CancelButtonListener implements View.OnClickListener {
    public final int kind;
    public final CancelDialogFragment owner;

    public CancelButtonListener(CancelDialogFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View it) {
        int kind = this.kind;
        CancelDialogFragment owner = this.owner;
        switch (kind) {
            case 0:
                KotlinChecks.checkNotNullParameter(owner, "this$0");
                Button yesButton = owner.yesButton;
                if (yesButton != null) {
                    yesButton.setBackgroundResource(R.drawable.ellipse_button_paynow);
                }
                // The dismiss comes before onPrimaryAction, so whatever the callback starts runs
                // after the dismiss request.
                owner.dismiss();
                PaymentCallback paymentCallback = owner.callback;
                paymentCallback.onPrimaryAction();
                return;
            default:
                KotlinChecks.checkNotNullParameter(owner, "this$0");
                owner.dismiss();
                return;
        }
    }
}
