/*
 * Adapts a Kotlin Function1 to View.OnClickListener through a method reference. The Unit result is
 * dropped, and setting it replaces any listener the view already had.
 */
package views;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Click helpers for the SDK's views: Kotlin function values as click actions.
 */
public final class ViewExtensions {
    private ViewExtensions() {
    }

    /** A tap on view runs action with the view. */
    public static void setClickAction(View view, Function1<? super View, Unit> action) {
        view.setOnClickListener(action::invoke);
    }
}
