/*
 * Static bridge that lives in ViewPager2's package and forwards item and smoothScroll unchanged to
 * setCurrentItemInternal; the private constructor stops it from being instantiated.
 */
package androidx.viewpager2.widget;

/**
 * Reaches ViewPager2's package-private setCurrentItemInternal, which moves the pager as an
 * accessibility command does (no fake-drag check).
 */
public final class PagerItems {
    private PagerItems() {
    }

    public static void setCurrentItemInternal(ViewPager2 pager, int item, boolean smoothScroll) {
        pager.setCurrentItemInternal(item, smoothScroll);
    }
}
