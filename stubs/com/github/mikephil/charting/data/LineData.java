// Stand-in for MPAndroidChart (com.github.mikephil.charting), which the registry does not serve:
// the data shown by a line chart.
package com.github.mikephil.charting.data;

public class LineData {
    private final LineDataSet dataSet;

    public LineData(LineDataSet dataSet) {
        this.dataSet = dataSet;
    }

    public LineDataSet getDataSet() {
        return dataSet;
    }
}
