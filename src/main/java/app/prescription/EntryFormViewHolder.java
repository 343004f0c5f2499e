/*
 * Holds an entry form's title, name and code autocomplete fields, dosage, quantity and remarks
 * inputs and add button; all stay null until assigned after inflation.
 */
package app.prescription;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import recycler.RecyclerViewHolderBase;

public final class EntryFormViewHolder extends RecyclerViewHolderBase {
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
