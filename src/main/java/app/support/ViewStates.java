/*
 * Maps a view's visibility and alpha to a state code. The alpha check runs first, so a VISIBLE
 * view at alpha 0 returns 4, not 2.
 */
package app.support;

import android.view.View;

/**
 * A view's state as a fragment operation names it: 2 visible, 3 gone, 4 invisible. A visible view
 * with alpha 0 counts as invisible.
 */
public final class ViewStates {
    private ViewStates() {
    }

    public static int getState(View view) {
        if (view.getAlpha() == 0.0f && view.getVisibility() == View.VISIBLE) {
            return 4;
        }
        switch (view.getVisibility()) {
            case View.VISIBLE:
                return 2;
            case View.INVISIBLE:
                return 4;
            case View.GONE:
                return 3;
            default:
                // Any visibility value other than the three constants throws
                // IllegalArgumentException.
                throw new IllegalArgumentException("Unknown visibility " + view.getVisibility());
        }
    }
}
