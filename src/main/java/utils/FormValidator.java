/*
 * Holds validation state in public fields and offers a toast helper and a number check. context
 * must be set before showError is called.
 */
package utils;

import android.content.Context;
import android.widget.Toast;

/**
 * The outcome of checking the new-patient form: status 1 while every check passes, 0 after one
 * fails; each failure is told to the user in a toast.
 */
public class FormValidator {
    public int status;
    public Context context;

    public void showError(String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /** True when the text is a number, such as "123" or "4.5". */
    public static boolean isNumeric(String text) {
        // Accepts whatever Double.parseDouble accepts, so " 12 ", "1e3" and "NaN" count as
        // numeric. A null text ends in NullPointerException rather than false.
        try {
            Double.parseDouble(text);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
