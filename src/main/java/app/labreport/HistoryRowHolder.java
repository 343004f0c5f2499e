/*
 * Caches the views of one historyview_row, stored as the row's tag, so mode 0 of
 * ReportAdapter.getView looks them up once per inflated row.
 */
package app.labreport;

import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class HistoryRowHolder {
    public TextView categoryView;
    public TextView dateView;
    public ImageButton graphButton;
    public LinearLayout nameLayout;
    public TextView parameterNameView;
    public TextView valueView;
}
