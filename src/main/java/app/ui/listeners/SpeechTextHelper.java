/*
 * Static helpers that append to caller-supplied StringBuilders or begin fragment transactions;
 * nothing is stored between calls.
 */
package app.ui.listeners;

import android.widget.EditText;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

/**
 * Small text and fragment helpers shared by the desk's speech input and by the OTP timers.
 */
public final class SpeechTextHelper {

    private SpeechTextHelper() {
    }

    /**
     * Removes the spoken command word from the recognised phrase and appends the rest, after the
     * given prefix, to the section field.
     */
    public static void appendReplaced(String spoken, String command, String replacement, StringBuilder prefix, EditText field) {
        // The builder is changed in place, and String.replace swaps every literal match. With
        // spoken "add note", command "add " and replacement "", "note" is appended after the
        // prefix; reusing the same builder writes the earlier text into the field again.
        prefix.append(spoken.replace(command, replacement));
        field.append(prefix.toString());
    }

    /**
     * Starts a new transaction on the fragment manager that holds the tabs.
     */
    public static FragmentTransaction newTransaction(FragmentManager fragmentManager, FragmentManager owner) {
        // The transaction is begun on owner.
        return owner.beginTransaction();
    }

    /**
     * The text of a count-down: the prefix, the remaining seconds and the unit.
     */
    public static String buildTimerText(StringBuilder prefix, long seconds, String unit) {
        // The prefix builder keeps what is appended, so reusing it stacks earlier counts. With
        // "Resend in ", 30 and " s" it returns "Resend in 30 s".
        return prefix.append(seconds).append(unit).toString();
    }

    /**
     * Appends a value and a closing character to the builder and returns its text.
     */
    public static String appendAndBuild(StringBuilder builder, Object value, char end) {
        return builder.append(value).append(end).toString();
    }
}
