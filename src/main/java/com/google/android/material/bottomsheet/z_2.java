/*
 * Drives one settle of a bottom sheet. b records the target state and posts step on the next
 * animation frame, while c prevents a second post while one is pending. dragHelper wraps the
 * behaviour's ViewDragHelper as a DragHelper that continues settling. setStateInternal passes a
 * state straight to the behaviour. Whatever runs step must clear c; otherwise later calls to b
 * only change the target and never post again.
 */
package com.google.android.material.bottomsheet;

import android.view.View;

import androidx.core.view.ViewCompat;

import dragging.DragHelper;

/**
 * The shrinker's name for BottomSheetBehavior's settle runnable: while the sheet settles towards
 * state b it is posted on every animation frame; c is set while it is posted and e is the
 * behaviour. It sits in the behaviour's package to reach the drag helper and internal state.
 */
public final class z_2 {
    public boolean c;
    public final Object e;
    public int b;
    private final View view;
    /** The settle step that is posted: a DeferredTask of kind 20 on this runnable. */
    public final Runnable step;

    public z_2(BottomSheetBehavior behavior, View view, int targetState) {
        this.e = behavior;
        this.view = view;
        this.b = targetState;
        // Built once, so every post reuses the same runnable instance.
        this.step = new app.tasks.DeferredTask(this, 20);
    }

    /** The behaviour's drag helper, or null while the sheet has none. */
    public DragHelper dragHelper() {
        final androidx.customview.widget.ViewDragHelper helper = ((BottomSheetBehavior) e).viewDragHelper;
        if (helper == null) {
            return null;
        }
        // Each call advances settling by one frame, with callbacks deferred. The helper is
        // captured now, so a helper the behaviour replaces later is not seen by this wrapper.
        return () -> helper.continueSettling(true);
    }

    /** Sets the behaviour's state without starting a new settle. */
    public void setStateInternal(int state) {
        ((BottomSheetBehavior) e).setStateInternal(state);
    }

    /** Posts the settle step on the next animation frame, towards targetState. */
    public void b(int targetState) {
        this.b = targetState;
        // While c is set, further calls only retarget the pending step. With a null view nothing
        // is posted and c stays false.
        if (!c && view != null) {
            ViewCompat.postOnAnimation(view, step);
            c = true;
        }
    }
}
