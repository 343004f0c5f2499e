/*
 * Empties the given procedures text field on click; ProceduresFragment creates it in onCreateView.
 */
package clinical.forms;

import android.view.View;
import android.widget.EditText;

public final class ProceduresClearListener implements View.OnClickListener {
    public final EditText textField;

    public ProceduresClearListener(EditText textField) {
        this.textField = textField;
    }

    @Override
    public void onClick(View view) {
        textField.setText("");
    }
}
