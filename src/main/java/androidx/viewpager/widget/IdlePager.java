/*
 * Exposes two package-private ViewPager steps: setScrollState is overridden only to make it
 * public, and populate is wrapped as r(). Both defer straight to ViewPager, so their behaviour is
 * ViewPager's own.
 */
package androidx.viewpager.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A ViewPager whose end-of-scroll steps (back to the idle state, then laying out the pages
 * around the current one) can be run from outside; it sits in ViewPager's package to reach them.
 */
public class IdlePager extends ViewPager {
    public IdlePager(Context context) {
        super(context);
    }

    public IdlePager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setScrollState(int newState) {
        super.setScrollState(newState);
    }

    // lays out the pages around the current item
    public void r() {
        populate();
    }
}
