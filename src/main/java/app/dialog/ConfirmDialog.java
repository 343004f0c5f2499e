/*
 * A bottom sheet dialog that reads the enableEdgeToEdge flag from its own theme once, when it is
 * built, and keeps it in a field. The base sheet then gets that stored flag through the overridden
 * getter.
 */
package app.dialog;

import android.content.Context;
import android.content.res.TypedArray;

import com.google.android.material.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * The app's confirm and message sheets: a Material bottom sheet dialog. Callers build it with a
 * bottom-sheet theme (R.style.BottomSheetDialog) or a themed context, set a content view, expand
 * the sheet through BottomSheetBehavior on its design_bottom_sheet frame, and show it.
 */
public class ConfirmDialog extends BottomSheetDialog {
    /**
     * Whether the sheet is laid out edge to edge, read from the theme's enableEdgeToEdge as the
     * library reads it, and reported by getEdgeToEdgeEnabled().
     */
    public boolean edgeToEdgeEnabled;

    public ConfirmDialog(Context context, int theme) {
        super(context, theme);
        // Reads through getContext(), so the theme queried is the one the super constructor
        // resolved; a theme without the attribute gives false.
        TypedArray attributes = getContext().getTheme().obtainStyledAttributes(new int[] {R.attr.enableEdgeToEdge});
        edgeToEdgeEnabled = attributes.getBoolean(0, false);
        // The TypedArray has to be recycled after use, and the flag has already been copied out of
        // it.
        attributes.recycle();
    }

    @Override
    public boolean getEdgeToEdgeEnabled() {
        return edgeToEdgeEnabled;
    }
}
