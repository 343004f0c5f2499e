/*
 * Fills dose fields when a frequency is picked. OD, BD, TDS and QID put values[0] into one, two,
 * three or all four of the morning, noon, evening and night inputs, put "0" into the rest and show
 * sosLayout. Any other item hides sosLayout and leaves the inputs as they were.
 */
package app.response2;

import android.view.View;
import android.widget.AdapterView;

import app.prescription.DrugAdviceHolder;

public final class OptionClickListener
    implements AdapterView.OnItemClickListener {

    public final Object context;
    public final Object views;
    public final Object values;

    public OptionClickListener(Object context, Object views, Object values) {
        this.context = context;
        this.views = views;
        this.values = values;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        // The row must be a String. Matching is exact and case-sensitive, and a null item falls
        // through to the hiding branch.
        String freq = (String) parent.getItemAtPosition(position);

        if ("OD".equals(freq)) {
            DrugAdviceHolder holder = (DrugAdviceHolder) this.views;
            holder.sosLayout.setVisibility(View.VISIBLE);
            // values[0] is read at click time, so the latest dose stored there is the one used.
            holder.morningInput.setText(((String[]) this.values)[0]);
            holder.noonInput.setText("0");
            holder.nightInput.setText("0");
            holder.eveningInput.setText("0");
            return;
        }

        if ("BD".equals(freq)) {
            DrugAdviceHolder holder = (DrugAdviceHolder) this.views;
            holder.sosLayout.setVisibility(View.VISIBLE);
            holder.morningInput.setText(((String[]) this.values)[0]);
            holder.noonInput.setText(((String[]) this.values)[0]);
            holder.nightInput.setText("0");
            holder.eveningInput.setText("0");
        } else if ("TDS".equals(freq)) {
            DrugAdviceHolder holder = (DrugAdviceHolder) this.views;
            holder.sosLayout.setVisibility(View.VISIBLE);
            holder.morningInput.setText(((String[]) this.values)[0]);
            holder.noonInput.setText(((String[]) this.values)[0]);
            holder.eveningInput.setText(((String[]) this.values)[0]);
            holder.nightInput.setText("0");
        } else if ("QID".equals(freq)) {
            DrugAdviceHolder holder = (DrugAdviceHolder) this.views;
            holder.sosLayout.setVisibility(View.VISIBLE);
            holder.morningInput.setText(((String[]) this.values)[0]);
            holder.noonInput.setText(((String[]) this.values)[0]);
            holder.eveningInput.setText(((String[]) this.values)[0]);
            holder.nightInput.setText(((String[]) this.values)[0]);
        } else {
            DrugAdviceHolder holder = (DrugAdviceHolder) this.views;
            holder.sosLayout.setVisibility(View.GONE);
        }
    }

}
