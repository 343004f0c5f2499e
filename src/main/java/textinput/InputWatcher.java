/*
 * Acts only after each edit: afterTextChanged strips the text to digits, caps them at 14,
 * reinserts the dashes and writes the result back if it differs. The formatting flag keeps the
 * watcher from reacting to its own replace.
 */
package textinput;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Formats an ABHA number while it is typed: the 14 digits are grouped 2-4-4-4 with dashes
 * (e.g. 91-1234-5678-9012); anything but digits is dropped and input stops at 14 digits. The
 * screens remove the dashes again before sending the number.
 */
public final class InputWatcher implements TextWatcher {
    public final EditText input;
    private boolean formatting;

    public InputWatcher(EditText input) {
        this.input = input;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // s.replace below fires afterTextChanged again, and the flag makes that nested call return
        // at once.
        if (formatting) {
            return;
        }
        String digits = s.toString().replaceAll("[^0-9]", "");
        if (digits.length() > 14) {
            digits = digits.substring(0, 14);
        }
        StringBuilder formatted = new StringBuilder();
        for (int i = 0; i < digits.length(); i++) {
            // A dash goes before the digits at 0-based indexes 2, 6 and 10; e.g. "91123456"
            // becomes "91-1234-56".
            if (i == 2 || i == 6 || i == 10) {
                formatted.append('-');
            }
            formatted.append(digits.charAt(i));
        }
        // Writes only when the text differs, so an already formatted value causes no further edit.
        if (!formatted.toString().equals(s.toString())) {
            formatting = true;
            s.replace(0, s.length(), formatted);
            formatting = false;
        }
    }
}
