/*
 * Plain public fields with no logic. Whoever inflates the row fills each field once and later
 * binds read them back, so a field left unset stays null.
 */
package trendlist;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * View references for one listview_row of the trend table, kept as the row's tag so recycled rows
 * skip the findViewById lookups.
 */
public final class TrendRowHolder {
    public LinearLayout headerLayout;
    public LinearLayout nameLayout;
    public Button trendsButton;
    public TextView dateView;
    public TextView parameterNameView;
    public TextView categoryView;
    public TextView valueView;
}
