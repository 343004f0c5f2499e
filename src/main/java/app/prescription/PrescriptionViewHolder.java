/*
 * Holds the widgets of the test form: search and submit buttons, title, two autocomplete inputs,
 * remarks, and result and selected lists. TestAddListener reads the two autocompletes and remarks
 * and clears them after each add attempt.
 */
package app.prescription;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import recycler.RecyclerViewHolderBase;

public final class PrescriptionViewHolder extends RecyclerViewHolderBase {
    public PrescriptionViewHolder(View itemView) {
        super(itemView);
    }

    public Button searchButton;
    public Button submitButton;
    public TextView titleText;
    public AutoCompleteTextView nameInput;
    public AutoCompleteTextView typeInput;
    public EditText remarksInput;
    public RecyclerView resultList;
    public RecyclerView selectedList;

}
