// Stand-in for HelloCharts (lecho.lib.hellocharts), which the registry does not serve:
// a column chart view that keeps its data and viewports.
package lecho.lib.hellocharts.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import lecho.lib.hellocharts.listener.ColumnChartOnValueSelectListener;
import lecho.lib.hellocharts.model.ColumnChartData;
import lecho.lib.hellocharts.model.Viewport;

public class ColumnChartView extends View {
    private ColumnChartData data;
    private Viewport maximumViewport = new Viewport();
    private Viewport currentViewport = new Viewport();
    private ColumnChartOnValueSelectListener onValueTouchListener;
    private boolean viewportCalculationEnabled = true;

    public ColumnChartView(Context context) {
        super(context);
    }

    public ColumnChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Null data stays null, whereas HelloCharts puts in dummy data; nothing is drawn here, and the
     * touch listener is never called.
     */
    public void setColumnChartData(ColumnChartData data) {
        this.data = data;
        invalidate();
    }

    public ColumnChartData getColumnChartData() {
        return data;
    }

    public Viewport getMaximumViewport() {
        return maximumViewport;
    }

    public void setMaximumViewport(Viewport viewport) {
        maximumViewport = new Viewport(viewport);
    }

    public void setCurrentViewport(Viewport viewport) {
        currentViewport = new Viewport(viewport);
        invalidate();
    }

    public void setOnValueTouchListener(ColumnChartOnValueSelectListener listener) {
        this.onValueTouchListener = listener;
    }

    public void setViewportCalculationEnabled(boolean enabled) {
        this.viewportCalculationEnabled = enabled;
    }
}
