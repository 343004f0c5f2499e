/*
 * Unlike the other holders it extends x1_2. a is set once from the constructor argument, while the
 * three other views start null until the adapter assigns them.
 */
package app.paymode;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import v1.x1_2;

/**
 * A donation row of the payment page: its text, the toggle button that marks it chosen and the
 * separator line. a is the row view itself. The adapter that creates the holder assigns the views.
 */
public final class DonationViewHolder extends x1_2 {
    public final View a;
    public TextView donationText;
    public Button toggleButton;
    public View separator;

    public DonationViewHolder(View itemView) {
        super(itemView);
        this.a = itemView;
    }
}
