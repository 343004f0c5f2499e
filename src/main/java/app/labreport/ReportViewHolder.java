/*
 * Holds the four text views of one item_test_history row, found once when ReportRecyclerAdapter
 * mode 0 creates the holder, so each bind only sets their text.
 */
package app.labreport;

import recycler.RecyclerViewHolderBase;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.lanrano.aiimsgorakhpur.R;


public final class ReportViewHolder extends RecyclerViewHolderBase {
    public final AppCompatTextView testDate;
    public final AppCompatTextView testName;
    public final AppCompatTextView testRange;
    public final AppCompatTextView testResult;

    public ReportViewHolder(View view) {
        super(view);
        this.testName = (AppCompatTextView) view.findViewById(R.id.tv_test_name);
        this.testResult = (AppCompatTextView) view.findViewById(R.id.tv_test_result);
        this.testDate = (AppCompatTextView) view.findViewById(R.id.tv_test_date);
        this.testRange = (AppCompatTextView) view.findViewById(R.id.tv_test_range);
    }
}
