/*
 * Changes only the measuring. The parent's height limit is replaced by an almost unbounded AT_MOST
 * spec, so the list measures to the total height of all its rows and the enclosing scroll
 * container does the scrolling.
 */
package com.lanrano.aiimsgeneric.LabReports;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

/**
 * A ListView that is as tall as all of its rows, so a report's parameter list can sit inside a row
 * of the outer report list without scrolling on its own.
 */
public class FullLengthListView extends ListView {
    public FullLengthListView(Context context) {
        super(context);
    }

    public FullLengthListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FullLengthListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The largest height a measure spec can carry, as an upper bound.
        int expandedSpec = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST);
        // The parent's height spec is dropped and the width spec passes through unchanged. The
        // shift by two leaves room for the mode that a measure spec keeps in its top two bits.
        super.onMeasure(widthMeasureSpec, expandedSpec);
    }
}
