/*
 * The common base of every navigation row holder; it passes the row's view to the recycler holder
 * base.
 */
package navmenu;

import android.view.View;

import recycler.RecyclerViewHolderBase;

/**
 * Holder of one navigation menu row.
 */
public abstract class ItemHolder extends RecyclerViewHolderBase {
    public ItemHolder(View itemView) {
        super(itemView);
    }
}
