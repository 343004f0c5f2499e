/*
 * Static helpers that return sans-serif typefaces: normal weight for regular text and bold for
 * selections and highlights. The class holds no state.
 */
package fonts;

import android.content.Context;
import android.graphics.Typeface;

/**
 * Typefaces of the checkout: regular text, and the bold face that marks a selected choice or a
 * highlighted part of a text. The gateway's own font files are not in the app, so the system
 * sans-serif family is used.
 */
public final class FontLoader {

    private FontLoader() {
    }

    public static Typeface unselectedTypeface(Context context) {
        // context is never read, so null is accepted; each call goes through Typeface.create.
        return Typeface.create(Typeface.SANS_SERIF, Typeface.NORMAL);
    }

    public static Typeface selectedTypeface(Context context) {
        return Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD);
    }

    /** The face of highlighted text in a message. */
    public static Typeface f(Context context) {
        // Highlighted text therefore always uses the same bold as a selected choice.
        return selectedTypeface(context);
    }
}
