/*
 * Looks up a row's test name, date and loader card views once when the holder is built, so binding
 * code can set them without searching the layout again.
 */
package app.prescription;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.lanrano.aiimsgorakhpur.R;

import recycler.RecyclerViewHolderBase;

public final class TestViewHolder2 extends RecyclerViewHolderBase {
    public final TextView testNameView;
    public final TextView dateView;

    public final CardView loaderOverlay;

    public TestViewHolder2(View itemView) {
        super(itemView);

        testNameView = itemView.findViewById(R.id.testName);
        dateView = itemView.findViewById(R.id.date);
        loaderOverlay = itemView.findViewById(R.id.loaderOverlay);
    }
}
