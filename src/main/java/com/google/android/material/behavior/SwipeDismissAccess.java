/*
 * Static reader placed in the library's package, so app code can read the swipe direction of a
 * SwipeDismissBehavior, which code outside that package cannot reach.
 */
package com.google.android.material.behavior;

/** Reads SwipeDismissBehavior's package-private swipe direction for app callbacks. */
public final class SwipeDismissAccess {
    private SwipeDismissAccess() {
    }

    public static int swipeDirection(SwipeDismissBehavior behavior) {
        return behavior.swipeDirection;
    }
}
