/*
 * Holder of the drug advice card's views: seventeen public fields, all null until the code that
 * creates the holder assigns them, after which the binding code reads and fills them.
 */
package app.prescription;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import recycler.RecyclerViewHolderBase;

/**
 * Views of the drug advice card: the drug search, dose and frequency dropdowns, the four timing
 * inputs (shown for the fixed frequencies), start date, quantity, days and remarks, the list of
 * matching drugs and the list of drugs already chosen.
 */
public final class DrugAdviceHolder extends RecyclerViewHolderBase {
    public TextView titleText;
    public RecyclerView drugList;
    public RecyclerView selectedList;
    /**
     * The three dropdowns are AutoCompleteTextViews; their suggestion adapters are set by the
     * binding code, not here.
     */
    public AutoCompleteTextView drugInput;
    public AutoCompleteTextView doseInput;
    public AutoCompleteTextView frequencyInput;
    public View sosLayout;
    public EditText morningInput;
    public EditText noonInput;
    public EditText eveningInput;
    public EditText nightInput;
    public EditText dateInput;
    public EditText remarksInput;
    public EditText daysInput;
    public EditText quantityInput;
    /**
     * Neither button has a listener here; whoever binds the card attaches them.
     */
    public Button addButton;
    public Button clearButton;

    public DrugAdviceHolder(View itemView) {
        super(itemView);
    }
}
