// Stand-in for a Giphy SDK popup holder (the Giphy SDK is not served; the app's code names it
// app.gifs.ui.PopupState): the popup on show, and what to run once it closes.
package app.gifs.ui;

import android.widget.PopupWindow;

import kotlin.jvm.functions.Function0;

public class PopupState {
    public PopupWindow popup;
    public final Function0 onDismiss;

    public PopupState(Function0 onDismiss) {
        this.onDismiss = onDismiss;
    }
}
