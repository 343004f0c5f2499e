/*
 * Empties the given text field on click; DiagnosisFragment passes in its provisional diagnosis
 * field.
 */
package clinical.forms;

import android.view.View;
import android.widget.EditText;

public final class DiagnosisClearListener implements View.OnClickListener {
    public final EditText textField;

    public DiagnosisClearListener(EditText textField) {
        this.textField = textField;
    }

    @Override
    public void onClick(View view) {
        textField.setText("");
    }
}
