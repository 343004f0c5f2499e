// Stand-in for MPAndroidChart (com.github.mikephil.charting), which the registry does not serve:
// the entries of one line series, with its label and colour.
package com.github.mikephil.charting.data;

import java.util.List;

public class LineDataSet {
    private final List<Entry> entries;
    private final String label;
    /**
     * Fixed default; the library starts from rgb(140, 234, 255).
     */
    private int color = 0xFF1565C0;

    public LineDataSet(List<Entry> entries, String label) {
        this.entries = entries;
        this.label = label;
    }

    public List<Entry> getValues() {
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
