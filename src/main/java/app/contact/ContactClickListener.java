/*
 * Opens an email chooser or the phone dialer from the blood-stock screen, picking between them by
 * the action type fixed at construction and reading the address or number from the activity when
 * the click happens.
 */
package app.contact;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.lanrano.aiimsgeneric.bloodstock.BloodStockActivity;

public final class ContactClickListener implements View.OnClickListener {
    public final int actionType;
    public final BloodStockActivity activity;

    public ContactClickListener(BloodStockActivity activity, int actionType) {
        this.actionType = actionType;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        BloodStockActivity activity = this.activity;
        switch (this.actionType) {
            case 0:
                // The activity's stockFilter is used as the email address; trimming it keeps
                // surrounding whitespace out of the mailto URI.
                String email = activity.stockFilter.trim();
                Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", email, null));
                activity.startActivity(Intent.createChooser(intent, "Send email.."));
                return;
            // Every action type other than 0 dials, so any unknown value falls through to the
            // phone number.
            default:
                activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", activity.contactNumber.trim(), null)));
                return;
        }
    }
}
