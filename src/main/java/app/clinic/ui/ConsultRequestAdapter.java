/*
 * Backs a ListView of consultation requests. items holds PatientMessage objects in any order;
 * ordered() splits them into pending and past while keeping each group's original order. Both
 * getItem and getView index into that reordered list, not into items. getView reuses a row's
 * PrescriptionCardViewHolder, shows a group header on the first row of each group, switches
 * buttons by the pending flag and rebinds every click listener to the current message.
 */
package app.clinic.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import com.lanrano.aiimsgeneric.teleconsultency.DocumentUploadActivity;
import com.lanrano.aiimsgorakhpur.R;

import app.healthid.MultiActionDialogListener;
import app.model.PatientMessage;

import java.util.ArrayList;

/**
 * The list of the patient's e-consultation requests (PatientMessage) on the status screen. The
 * first header heads the pending requests ("Upcoming"), the second the others ("Past"). A row
 * offers the video call and the documents' upload (DocumentUploadActivity) while the request is
 * pending, and the prescription and feedback after.
 */
public final class ConsultRequestAdapter extends BaseAdapter {
    /** The screen state meaning nothing chosen yet. */
    public static final int DEFAULT_VALUE = 0;

    public final Context context;
    /** The same context, under the name MultiTaskCallback reads. */
    public final Context host;
    /**
     * This is a raw list, and every element must be a PatientMessage or ordered() throws
     * ClassCastException.
     */
    public ArrayList items = new ArrayList();
    public final ArrayList<String> headers = new ArrayList<>();

    public ConsultRequestAdapter(Context context) {
        this.context = context;
        this.host = context;
    }

    /**
     * Headers are used by index: 0 for pending rows and 1 for past rows. Extra headers are
     * ignored, and a missing one simply hides that group's header.
     */
    public void addHeader(String title) {
        headers.add(title);
    }

    /** The requests in display order: pending ones first, then the others. */
    private ArrayList<PatientMessage> ordered() {
        // Example: items [past A, pending B, past C] give [B, A, C]. Each group keeps its order;
        // only the pending group moves ahead.
        ArrayList<PatientMessage> pending = new ArrayList<>();
        ArrayList<PatientMessage> past = new ArrayList<>();
        for (Object item : items) {
            PatientMessage message = (PatientMessage) item;
            (message.pending ? pending : past).add(message);
        }
        pending.addAll(past);
        return pending;
    }

    @Override
    public int getCount() {
        // The count matches ordered(), which only reorders items.
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        // Positions refer to the reordered list, so getItem(0) is the first pending request, not
        // items.get(0).
        return ordered().get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so an id changes whenever requests are added or reordered.
        return position;
    }

    @Override
    public View getView(int position, View row, ViewGroup parent) {
        // The holder is created once per inflated row and stored as its tag; recycled rows skip
        // inflation.
        if (row == null) {
            row = LayoutInflater.from(context).inflate(R.layout.consult_status_row, parent, false);
            row.setTag(new PrescriptionCardViewHolder(row));
        }
        PrescriptionCardViewHolder holder = (PrescriptionCardViewHolder) row.getTag();
        // The list is rebuilt for each row, so the order always follows the current items.
        ArrayList<PatientMessage> list = ordered();
        PatientMessage message = list.get(position);

        // A header shows above the first row of each group.
        boolean firstOfGroup = position == 0 || list.get(position - 1).pending != message.pending;
        int headerIndex = message.pending ? 0 : 1;
        // If headers has fewer entries than needed, that group shows no header instead of failing.
        if (firstOfGroup && headerIndex < headers.size()) {
            holder.headerText.setText(headers.get(headerIndex));
            holder.headerText.setVisibility(View.VISIBLE);
        } else {
            holder.headerText.setVisibility(View.GONE);
        }

        holder.consultantText.setText(message.consultantName);
        // Shown as "dept (unit)"; a null part prints as the text "null".
        holder.deptText.setText(message.deptName + " (" + message.deptUnitName + ")");
        holder.statusText.setText(message.requestStatus);
        holder.dateText.setText(message.requestDate);
        // Hidden on every bind, so a recycled row does not keep a spinner from an earlier request.
        holder.progressBar.setVisibility(View.GONE);

        // Pending rows show video and upload, finished rows show prescription and feedback, so
        // exactly two of the four buttons are visible.
        holder.videoButton.setVisibility(message.pending ? View.VISIBLE : View.GONE);
        holder.prescriptionButton.setVisibility(message.pending ? View.GONE : View.VISIBLE);
        holder.feedbackButton.setVisibility(message.pending ? View.GONE : View.VISIBLE);
        holder.uploadButton.setVisibility(message.pending ? View.VISIBLE : View.GONE);

        // Listeners are set on every bind, because a recycled row's buttons would otherwise still
        // act on the message shown before.
        holder.videoButton.setOnClickListener(v -> new AlertDialog.Builder(context)
                .setTitle("Video Consultation")
                .setMessage("Join the video call with " + message.consultantName + "?")
                .setPositiveButton("Join", new MultiActionDialogListener(1, this, message))
                .setNegativeButton("Cancel", null)
                .show());
        // What the prescription button does is decided by ButtonActionClickListener kind 1, which
        // also receives the holder.
        holder.prescriptionButton.setOnClickListener(new ButtonActionClickListener(this, holder, message, 1));
        holder.feedbackButton.setOnClickListener(v -> showFeedbackDialog(message));
        // The row knows the request's consultant by name only (the list sends no consultant id).
        holder.uploadButton.setOnClickListener(v -> context.startActivity(new Intent(context, DocumentUploadActivity.class)
                .putExtra("patientMessage", message).putExtra("doctorCode", message.consultantName)));
        return row;
    }

    /** A rating and remarks for a finished consultation, sent by FeedbackSubmitListener. */
    private void showFeedbackDialog(PatientMessage message) {
        Dialog dialog = new Dialog(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        RatingBar ratingBar = new RatingBar(context);
        ratingBar.setNumStars(5);
        // Half-star steps, so ratings run from 0 to 5 in increments of 0.5.
        ratingBar.setStepSize(0.5f);
        EditText remarks = new EditText(context);
        remarks.setHint("Remarks");
        Button submit = new Button(context);
        submit.setText("Submit");
        // Wrap-content width keeps the bar at its five stars; stretched to full width, a RatingBar
        // can draw more stars.
        layout.addView(ratingBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        layout.addView(remarks);
        layout.addView(submit);
        dialog.setContentView(layout);
        // The listener gets the widgets rather than their values, so it reads the rating and
        // remarks at click time; it also receives the dialog itself.
        submit.setOnClickListener(new FeedbackSubmitListener(this, ratingBar, message.requestId, message.hospCode, remarks, dialog));
        dialog.show();
    }
}
