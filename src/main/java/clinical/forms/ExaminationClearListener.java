/*
 * Empties the given examination text field on click; ExaminationFragment creates it in
 * onCreateView.
 */
package clinical.forms;

import android.view.View;
import android.widget.EditText;

public final class ExaminationClearListener implements View.OnClickListener {
    public final EditText textField;

    public ExaminationClearListener(EditText textField) {
        this.textField = textField;
    }

    @Override
    public void onClick(View view) {
        textField.setText("");
    }
}
