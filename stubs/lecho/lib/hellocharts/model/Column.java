// Stand-in for HelloCharts (lecho.lib.hellocharts), which the registry does not serve:
// one column of a column chart.
package lecho.lib.hellocharts.model;

import java.util.List;

public class Column {
    private final List<SubcolumnValue> values;
    private boolean hasLabels;

    /**
     * A null list stays null, whereas HelloCharts stores an empty list.
     */
    public Column(List<SubcolumnValue> values) {
        this.values = values;
    }

    public List<SubcolumnValue> getValues() {
        return values;
    }

    public Column setHasLabels(boolean hasLabels) {
        this.hasLabels = hasLabels;
        return this;
    }
}
