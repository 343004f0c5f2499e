/*
 * Click listener bound to one list position. A click records that position as the adapter's
 * selection and calls refresh.
 */
package datepicker;

import android.view.View;

import app.billing.DateAdapter;

/**
 * Stores the tapped day as selected and redraws the strip, which highlights it.
 */
public final class AltDateSelectListener implements View.OnClickListener {
    public final DateAdapter adapter;
    /**
     * The position is captured when the listener is made, so it stays the bound position even if
     * items move later.
     */
    public final int position;

    public AltDateSelectListener(DateAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.selectedPosition = position;
        adapter.refresh();
    }
}
