/*
 * Wraps one view and shows or hides the keyboard through InputMethodManager.
 */
package o0;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/** Shows or hides the soft keyboard of a view below API 30. */
public final class d0_2 {
    public final View a;

    public d0_2(View view) {
        this.a = view;
    }

    public void showIme() {
        // Focus is requested first because showSoftInput acts on the view that currently has input
        // focus.
        a.requestFocus();
        InputMethodManager imm = (InputMethodManager) a.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(a, 0);
    }

    public void hideIme() {
        InputMethodManager imm = (InputMethodManager) a.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hiding goes by the view's window token, so it closes the keyboard for that window
        // whichever view holds focus.
        imm.hideSoftInputFromWindow(a.getWindowToken(), 0);
    }
}
