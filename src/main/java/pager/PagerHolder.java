/*
 * Keeps one ViewPager2 reference, fixed at construction, for the accessibility command to read.
 */
package pager;

import androidx.viewpager2.widget.ViewPager2;

/**
 * Holds the pager that the "page back" accessibility command (handlers.ResponseHandler
 * onUpClicked) moves.
 */
public final class PagerHolder {
    public final ViewPager2 viewPager;

    public PagerHolder(ViewPager2 viewPager) {
        this.viewPager = viewPager;
    }
}
