/*
 * Empties the given investigations text field on click; InvestigationFragment creates it in
 * onCreateView.
 */
package clinical.forms;

import android.view.View;
import android.widget.EditText;

public final class InvestigationClearListener implements View.OnClickListener {
    public final EditText textField;

    public InvestigationClearListener(EditText textField) {
        this.textField = textField;
    }

    @Override
    public void onClick(View view) {
        textField.setText("");
    }
}
