// Stand-in for MPAndroidChart (com.github.mikephil.charting), which the registry does not serve:
// the entries of one bar series, with its label and colour.
package com.github.mikephil.charting.data;

import java.util.List;

public class BarDataSet {
    private final List<BarEntry> entries;
    private final String label;
    /**
     * Fixed default; the library starts from rgb(140, 234, 255).
     */
    private int color = 0xFF1565C0;

    public BarDataSet(List<BarEntry> entries, String label) {
        this.entries = entries;
        this.label = label;
    }

    public List<BarEntry> getValues() {
        return entries;
    }

    public String getLabel() {
        return label;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public int getColor() {
        return color;
    }
}
