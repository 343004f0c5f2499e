/*
 * Shows or hides the keyboard by asking a WindowInsetsController to show or hide the ime inset
 * type.
 */
package o0;

import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsController;

/**
 * Shows or hides the soft keyboard from API 30: through the insets controller e, or through the
 * window insets controller of view d.
 */
public final class f0_2 {
    public View d;
    public WindowInsetsController e;

    public f0_2(View view) {
        this.d = view;
    }

    private WindowInsetsController controller() {
        // e is used when set. Otherwise the view's controller is fetched on every call, and it can
        // be null while the view is not attached to a window.
        return e != null ? e : d.getWindowInsetsController();
    }

    public void showIme() {
        WindowInsetsController controller = controller();
        // With no controller available, the request is dropped with no error.
        if (controller != null) {
            controller.show(WindowInsets.Type.ime());
        }
    }

    public void hideIme() {
        WindowInsetsController controller = controller();
        if (controller != null) {
            controller.hide(WindowInsets.Type.ime());
        }
    }
}
