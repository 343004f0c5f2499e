/*
 * Empties the given treatment advice text field on click; TreatmentAdviceFragment creates it in
 * onCreateView.
 */
package clinical.forms;

import android.view.View;
import android.widget.EditText;

public final class TreatmentAdviceClearListener implements View.OnClickListener {
    public final EditText textField;

    public TreatmentAdviceClearListener(EditText textField) {
        this.textField = textField;
    }

    @Override
    public void onClick(View view) {
        textField.setText("");
    }
}
