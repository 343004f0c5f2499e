/*
 * Takes only the view, so any other data for the action must come from the implementing object.
 */
package p0;

import android.view.View;

/**
 * The shrinker's name for an accessibility action command: run when an accessibility service
 * performs the action on the view; returns whether the action was handled.
 */
public interface r_2 {
    boolean c(View view);
}
