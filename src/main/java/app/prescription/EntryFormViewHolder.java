package app.prescription;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import v1.x1_2;

/**
 * Views of an entry form with name, code, dosage, quantity and remarks inputs and one add button.
 */
public final class EntryFormViewHolder extends x1_2 {
    public TextView titleText;
    public EditText remarksInput;
    public EditText dosageInput;
    public EditText quantityInput;
    public AutoCompleteTextView nameInput;
    public AutoCompleteTextView codeInput;
    public Button addButton;

    public EntryFormViewHolder(View itemView) {
        super(itemView);
    }
}
