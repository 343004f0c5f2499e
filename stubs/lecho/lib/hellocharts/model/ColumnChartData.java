// Stand-in for HelloCharts (lecho.lib.hellocharts), which the registry does not serve:
// the columns of a column chart, their width and the axes.
package lecho.lib.hellocharts.model;

import java.util.List;

public class ColumnChartData {
    private List<Column> columns;
    private float fillRatio = 0.75f;
    private Axis axisXBottom;
    private Axis axisYLeft;

    /**
     * A null list stays null, whereas HelloCharts stores an empty list.
     */
    public ColumnChartData setColumns(List<Column> columns) {
        this.columns = columns;
        return this;
    }

    public List<Column> getColumns() {
        return columns;
    }

    public ColumnChartData setFillRatio(float fillRatio) {
        this.fillRatio = fillRatio;
        return this;
    }

    public void setAxisXBottom(Axis axis) {
        this.axisXBottom = axis;
    }

    public void setAxisYLeft(Axis axis) {
        this.axisYLeft = axis;
    }
}
