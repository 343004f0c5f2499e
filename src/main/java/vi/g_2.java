/*
 * Five read-only queries: four int measurements and e(), which returns a ViewGroup.LayoutParams.
 * An implementation answers all of them.
 */
package vi;

import android.view.ViewGroup;

/**
 * The shrinker's name for the extended floating action button's size: the width, height,
 * paddings and layout params the button takes in one of its states.
 */
public interface g_2 {
    int getWidth();

    int getHeight();

    int getPaddingStart();

    int getPaddingEnd();

    ViewGroup.LayoutParams e();
}
