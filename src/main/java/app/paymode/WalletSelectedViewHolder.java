/*
 * The plain wallet tile plus selectedImage, the chosen-state mark. All three fields stay null
 * until assigned, and a recycled holder keeps the mark's last visibility.
 */
package app.paymode;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import recycler.RecyclerViewHolderBase;

/**
 * A wallet tile of the selectable list: logo, name and the mark shown on the chosen one.
 * The adapter that creates the holder looks up and assigns the views.
 */
public final class WalletSelectedViewHolder extends RecyclerViewHolderBase {
    public ImageView walletImage;
    public TextView walletName;
    public ImageView selectedImage;

    public WalletSelectedViewHolder(View itemView) {
        super(itemView);
    }
}
