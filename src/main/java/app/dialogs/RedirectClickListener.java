/*
 * Handles clicks on NetbankingRedirectFragment's buttons. Kind 0, on the yes button, first sets
 * that button's background to the pay-now ellipse drawable and then dismisses the dialog. Any
 * other kind only dismisses it.
 */
package app.dialogs;

import android.view.View;
import android.widget.Button;

import app.http.KotlinChecks;

import com.lanrano.aiimsgorakhpur.R;

public final class RedirectClickListener implements View.OnClickListener {
    public final int kind;
    public final NetbankingRedirectFragment owner;

    public RedirectClickListener(NetbankingRedirectFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View it) {
        int kind = this.kind;
        NetbankingRedirectFragment owner = this.owner;
        switch (kind) {
            case 0:
                KotlinChecks.checkNotNullParameter(owner, "this$0");
                Button yesButton = owner.yesButton;
                // yesButton is null when the layout has no yes_button view, and then only the
                // dismiss happens.
                if (yesButton != null) {
                    yesButton.setBackgroundResource(R.drawable.ellipse_button_paynow);
                }
                owner.dismiss();
                return;
            default:
                KotlinChecks.checkNotNullParameter(owner, "this$0");
                owner.dismiss();
                return;
        }
    }
}
