/*
 * One listener class serves several dialogs: the action number picks what a button does and also
 * decides how target is cast. So target must be an Activity for action 1 and a
 * RegistrationClickListener for action 2, or the cast throws ClassCastException.
 */
package app.profile.listeners;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import com.lanrano.aiimsgeneric.RegistrationActivity;

import app.common2.RegistrationClickListener;

/**
 * Buttons of small yes/no dialogs. Action 1 (the drawer home's "exit application?") finishes the
 * activity. Action 2 (the home's "register a new patient?") opens the registration form. Any other
 * action only closes the dialog.
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final Object target;
    public final int action;

    public DialogClickListener(Object target, int action) {
        this.target = target;
        this.action = action;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (action) {
            case 1:
                ((Activity) target).finish();
                break;
            case 2: {
                RegistrationClickListener listener = (RegistrationClickListener) target;
                // Starts the registration form from the listener's fragment, using the fragment's
                // host activity as the intent's context.
                listener.fragment.startActivity(new Intent(listener.fragment.getActivity(), RegistrationActivity.class));
                break;
            }
            default:
                dialog.dismiss();
                break;
        }
    }
}
