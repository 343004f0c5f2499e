/*
 * Two public view fields, null until the creating adapter assigns them; the holder itself neither
 * looks up views nor binds data.
 */
package app.paymode;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import recycler.RecyclerViewHolderBase;

/**
 * A wallet tile of the payment options: the wallet's logo and its name.
 * The adapter that creates the holder looks up and assigns the views.
 */
public final class WalletViewHolder extends RecyclerViewHolderBase {
    public ImageView walletImage;
    public TextView walletName;

    public WalletViewHolder(View itemView) {
        super(itemView);
    }
}
