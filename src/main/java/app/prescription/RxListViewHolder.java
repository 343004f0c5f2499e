/*
 * Row holder for SectionAdapter's kind 1 list of RxItem entries. It looks up the date, unit name
 * and overlay views once in the constructor so that binding only sets text and listeners.
 */
package app.prescription;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.lanrano.aiimsgorakhpur.R;

import recycler.RecyclerViewHolderBase;

public final class RxListViewHolder extends RecyclerViewHolderBase {

    public final TextView dateTimeText;

    public final TextView unitNameText;

    /**
     * Overlay card inside the row, looked up together with the two text views.
     */
    public final CardView loaderOverlay;

    public RxListViewHolder(View view) {
        super(view);
        this.dateTimeText = (TextView) view.findViewById(R.id.dateTime);
        this.unitNameText = (TextView) view.findViewById(R.id.unitname);
        this.loaderOverlay = (CardView) view.findViewById(R.id.loaderOverlay);
    }
}
