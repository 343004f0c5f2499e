/*
 * Click listener for one DateAdapter row: it stores its position as the adapter's selection and
 * calls refresh, so every row redraws its highlight.
 */
package app.billing;

import android.view.View;

public final class DateSelectListener implements View.OnClickListener {
    public final DateAdapter adapter;
    public final int position;

    public DateSelectListener(DateAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        int position = this.position;
        adapter.selectedPosition = position;
        adapter.refresh();
    }
}
