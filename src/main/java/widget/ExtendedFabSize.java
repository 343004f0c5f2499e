/*
 * A read-only description of one size: four int measurements, plus createLayoutParams, which
 * returns a ViewGroup.LayoutParams.
 */
package widget;

import android.view.ViewGroup;

/**
 * One size of an extended floating action button (the shrinker's name): its width, height and
 * start and end padding, and the layout params it takes in that size.
 */
public interface ExtendedFabSize {
    int getWidth();

    int getHeight();

    int getPaddingStart();

    int getPaddingEnd();

    ViewGroup.LayoutParams createLayoutParams();
}
