package validation;

import android.app.Activity;
import android.widget.Toast;

/**
 * The outcome of checking the registration form: valid is 1 while every check passes and 0 after
 * one fails; each failure is told to the user in a toast on the registering activity.
 */
public class RegistrationValidator {
    public int valid;
    public Activity activity;

    public void showMessage(String message) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }

    /** True when the text is a number, such as "123" or "4.5"; false for empty text. */
    public static boolean isNumeric(String text) {
        try {
            Double.parseDouble(text);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
