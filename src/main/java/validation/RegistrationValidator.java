/*
 * Keeps its own valid flag and activity beside the inherited status and context. showMessage
 * toasts on activity while the inherited showError uses context, so each needs its own field set.
 */
package validation;

import android.app.Activity;
import android.widget.Toast;

/**
 * The outcome of checking the registration form: valid is 1 while every check passes and 0 after
 * one fails; each failure is told to the user in a toast on the registering activity. isNumeric is
 * the new-patient form's (utils.FormValidator).
 */
public class RegistrationValidator extends utils.FormValidator {
    public int valid;
    public Activity activity;

    public void showMessage(String message) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }
}
