/*
 * Empties the given text field on click; HopiFragment creates it with the field from
 * fragment_hopi.
 */
package clinical.forms;

import android.view.View;
import android.widget.EditText;

public final class HopiClearListener implements View.OnClickListener {
    public final EditText textField;

    public HopiClearListener(EditText textField) {
        this.textField = textField;
    }

    @Override
    public void onClick(View view) {
        textField.setText("");
    }
}
