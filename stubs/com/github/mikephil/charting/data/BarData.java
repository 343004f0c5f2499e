// Stand-in for MPAndroidChart (com.github.mikephil.charting), which the registry does not serve:
// the data shown by a bar chart: its data sets and the bar width.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

public class BarData {
    private final List<BarDataSet> dataSets = new ArrayList<>();
    private float barWidth = 0.85f;

    public BarData() {
    }

    public BarData(BarDataSet dataSet) {
        dataSets.add(dataSet);
    }

    public void addDataSet(BarDataSet dataSet) {
        // Only appends; the library also widens the data's min and max.
        dataSets.add(dataSet);
    }

    public List<BarDataSet> getDataSets() {
        return dataSets;
    }

    /** Called after the data sets change; this stand-in computes nothing ahead. */
    public void notifyDataChanged() {
    }

    public void setBarWidth(float barWidth) {
        this.barWidth = barWidth;
    }
}
