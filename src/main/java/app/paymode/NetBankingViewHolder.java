/*
 * Three public view fields, null until the creating adapter sets them. radioSelection is a
 * RadioButton whose checked state stays with a recycled view, so binding must set it each time.
 */
package app.paymode;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import recycler.RecyclerViewHolderBase;

/**
 * A net-banking row of the payment options: the bank's logo, its name and the selection radio.
 * The adapter that creates the holder looks up and assigns the views.
 */
public final class NetBankingViewHolder extends RecyclerViewHolderBase {
    public ImageView bankLogo;
    public TextView bankName;
    public RadioButton radioSelection;

    public NetBankingViewHolder(View itemView) {
        super(itemView);
    }
}
