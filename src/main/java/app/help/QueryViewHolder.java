/*
 * Row holder that looks up the R.id.name TextView once when built and keeps it in nameText.
 */
package app.help;

import android.view.View;
import android.widget.TextView;

import com.lanrano.aiimsgorakhpur.R;

import recycler.RecyclerViewHolderBase;

public final class QueryViewHolder extends RecyclerViewHolderBase {

    public final TextView nameText;

    public QueryViewHolder(View view) {

        super(view);
        nameText = view.findViewById(R.id.name);
    }

}
