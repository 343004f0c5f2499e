/*
 * Holds the widgets of the diagnosis form: clear and add buttons, diagnosis, side and type
 * autocompletes, remarks input, title, two lists and a loading indicator. ClearFieldsListener and
 * DiagnosisAddListener read the four input fields, so these must be assigned before either
 * listener runs.
 */
package app.prescription;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.razzaghimahdi78.dotsloading.circle.LoadingCircleFady;

import recycler.RecyclerViewHolderBase;

public final class FormViewHolder extends RecyclerViewHolderBase {
    public FormViewHolder(View itemView) {
        super(itemView);
    }
    public Button clearButton;
    public Button addButton;
    public AutoCompleteTextView diagnosisInput;
    public AutoCompleteTextView sideInput;
    public AutoCompleteTextView typeInput;
    public EditText remarksInput;
    public TextView titleText;
    public RecyclerView diagnosisList;
    public RecyclerView selectedList;
    public LoadingCircleFady loader;

}
