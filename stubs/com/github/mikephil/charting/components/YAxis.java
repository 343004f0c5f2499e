// Stand-in for MPAndroidChart (com.github.mikephil.charting), which the registry does not serve:
// a y axis and where it starts.
package com.github.mikephil.charting.components;

import java.util.ArrayList;
import java.util.List;

public class YAxis {
    private float axisMinimum;
    private float axisMaximum;
    private boolean enabled = true;
    private final List<LimitLine> limitLines = new ArrayList<>();

    public void setAxisMinimum(float axisMinimum) {
        // Only stores it; the library also marks the minimum as custom.
        this.axisMinimum = axisMinimum;
    }

    public float getAxisMinimum() {
        return axisMinimum;
    }

    public void setAxisMaximum(float axisMaximum) {
        this.axisMaximum = axisMaximum;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void addLimitLine(LimitLine line) {
        limitLines.add(line);
    }

    public List<LimitLine> getLimitLines() {
        return limitLines;
    }
}
