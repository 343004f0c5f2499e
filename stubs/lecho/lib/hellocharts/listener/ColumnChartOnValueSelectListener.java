// Stand-in for HelloCharts (lecho.lib.hellocharts), which the registry does not serve:
// told when a column value is touched, and when the touch is let go.
package lecho.lib.hellocharts.listener;

import lecho.lib.hellocharts.model.SubcolumnValue;

public interface ColumnChartOnValueSelectListener {
    void onValueSelected(int columnIndex, int subcolumnIndex, SubcolumnValue value);

    void onValueDeselected();
}
