/*
 * Binds ConsultRequest items to item_doctor_request rows and builds every button's listener at
 * bind time. The listeners in this package act on a ConsultRequestList wrapping the displayed list
 * plus the row's position, so each row's actions address the request it showed when bound.
 * getFilter hands a new ItemFilter over this adapter; the constructor sets only displayedItems,
 * not originalItems.
 */
package app.consult;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanrano.aiimsgorakhpur.R;

import java.util.ArrayList;

import app.consult2.ConsultRequest;
import app.filter.ItemFilter;

/**
 * The rows of the doctor's e-consultation request list. The search box filters by patient name
 * (ItemFilter type 1): originalItems is the unfiltered snapshot, displayedItems what is shown.
 * Each row opens the attend/reject dialog, the patient's submitted details and documents, a
 * message to the patient and the prescription (PrescriptionClickListener); with
 * readOnly the attend button is hidden.
 */
public final class ActivityFilterAdapter extends RecyclerView.Adapter<ActivityFilterAdapter.RequestViewHolder> implements Filterable {
    public final Context context;
    /**
     * A raw list whose elements are cast to ConsultRequest on bind, so any other element type
     * throws ClassCastException there.
     */
    public ArrayList displayedItems;
    public ArrayList originalItems;
    public final boolean readOnly;

    public ActivityFilterAdapter(Context context, ArrayList items, boolean readOnly) {
        this.context = context;
        // A null list becomes empty so getItemCount always has a list to measure; a given list is
        // kept by reference, not copied, so the caller's later changes show here after a notify.
        this.displayedItems = items != null ? items : new ArrayList();
        this.readOnly = readOnly;
    }

    @Override
    public Filter getFilter() {
        // A new filter is made on each call; Filter does its filtering off the UI thread and
        // publishes the result on it.
        return new ItemFilter(this, 1);
    }

    @Override
    public int getItemCount() {
        // The count follows the displayed list, so a filter that replaces it changes the number of
        // rows.
        return displayedItems.size();
    }

    @Override
    public RequestViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_doctor_request, parent, false);
        return new RequestViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RequestViewHolder holder, int position) {
        ConsultRequest request = (ConsultRequest) displayedItems.get(position);
        holder.nameText.setText(request.getPatName());
        holder.crText.setText("CR No: " + request.getCrNo());
        holder.ageGenderText.setText(request.getPatAge() + " / " + request.getPatGender());
        holder.timeText.setText(request.getApptDate() + " " + request.getApptStartTime() + " - " + request.getApptEndTime());
        holder.statusText.setText(statusLabel(request.getRequestStatus()));
        // The listeners of app.consult read the request by index from their ConsultRequestList, so it
        // is built over the rows as they are shown now.
        ConsultRequestList owner = new ConsultRequestList(context, displayedItems);
        final int index = position;
        // Set on every bind in both directions, because a recycled holder keeps the visibility of
        // the row it showed last.
        holder.attendButton.setVisibility(readOnly ? View.GONE : View.VISIBLE);
        holder.attendButton.setOnClickListener(v -> showActionDialog(owner, index));
        holder.detailsButton.setOnClickListener(v -> {
            // A new details dialog is made per tap; ViewDetailsListener gets its text view and the
            // dialog and is run at once with the tapped button.
            Dialog dialog = detailsDialog();
            new ViewDetailsListener(owner, index, dialog.findViewById(R.id.tv_submitted_info), dialog).onClick(v);
        });
        holder.documentsButton.setOnClickListener(new OpenDocumentListener(owner, index));
        holder.messageButton.setOnClickListener(v -> {
            Dialog dialog = new Dialog(context);
            dialog.setContentView(R.layout.dialog_send_message);
            // The send button gets the index, the dialog, its message input and owner; the dialog
            // is shown only after this wiring.
            dialog.findViewById(R.id.btn_send_message).setOnClickListener(
                    new SendMessageListener(index, dialog, dialog.findViewById(R.id.et_message), owner));
            dialog.show();
        });
        // By status: "1" opens the desk, "2" downloads the prescription, "0" shows the details.
        holder.prescriptionButton.setOnClickListener(v -> {
            // The row's views go to the listener, with its progressBar field assigned
            // pb_prescription from this row.
            ConsultRowViews rowViews = new ConsultRowViews(holder.itemView);
            rowViews.progressBar = holder.itemView.findViewById(R.id.pb_prescription);
            // The dialog is created here but not shown; PrescriptionClickListener receives it
            // along with its text view.
            Dialog dialog = detailsDialog();
            new PrescriptionClickListener(owner, index, rowViews, dialog.findViewById(R.id.tv_submitted_info), dialog).onClick(v);
        });
    }

    /** The request-details dialog, closed by its Close button. */
    private Dialog detailsDialog() {
        Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.dialog_request_details);
        // Each dialog from here has its Close button wired to ClosePopupListener before any caller
        // sees it.
        dialog.findViewById(R.id.btn_close_details).setOnClickListener(new ClosePopupListener(dialog));
        return dialog;
    }

    /** The doctor's note goes with either choice; rejecting needs it, attending asks now or later. */
    private void showActionDialog(ConsultRequestList owner, int index) {
        Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.dialog_request_action);
        EditText noteInput = dialog.findViewById(R.id.et_doctor_note);
        Button attend = dialog.findViewById(R.id.btn_attend_request);
        Button reject = dialog.findViewById(R.id.btn_reject_request);
        // Both listeners share one note input and the dialog, with the index and owner of the row
        // that opened it.
        attend.setOnClickListener(new AttendOptionListener(index, dialog, noteInput, owner));
        reject.setOnClickListener(new RejectRequestListener(index, dialog, noteInput, owner));
        dialog.show();
    }

    /** Status codes as the status update sends them: "0" new, "1" attended, "4" rejected. */
    private static String statusLabel(String status) {
        // equals is called on the literal, so a null status reads "Completed" without throwing;
        // "2" or "3" also read "Completed".
        if ("0".equals(status)) {
            return "New";
        }
        if ("1".equals(status)) {
            return "Attended";
        }
        if ("4".equals(status)) {
            return "Rejected";
        }
        return "Completed";
    }

    /**
     * Looks up a row's ten views once per holder so later binds reuse them.
     */
    public static final class RequestViewHolder extends RecyclerView.ViewHolder {
        public final TextView nameText;
        public final TextView crText;
        public final TextView ageGenderText;
        public final TextView timeText;
        public final TextView statusText;
        public final Button attendButton;
        public final Button detailsButton;
        public final Button documentsButton;
        public final Button messageButton;
        public final Button prescriptionButton;

        public RequestViewHolder(View view) {
            super(view);
            nameText = view.findViewById(R.id.tv_pat_name);
            crText = view.findViewById(R.id.tv_cr_no);
            ageGenderText = view.findViewById(R.id.tv_age_gender);
            timeText = view.findViewById(R.id.tv_appt_time);
            statusText = view.findViewById(R.id.tv_request_status);
            attendButton = view.findViewById(R.id.btn_attend);
            detailsButton = view.findViewById(R.id.btn_details);
            documentsButton = view.findViewById(R.id.btn_documents);
            messageButton = view.findViewById(R.id.btn_message);
            prescriptionButton = view.findViewById(R.id.btn_prescription);
        }
    }
}
