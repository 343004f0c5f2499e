/*
 * Finds the ten views of a consult status row once, in the constructor, so binding the row again
 * later only reads these final fields instead of searching the view tree.
 */
package app.clinic.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lanrano.aiimsgorakhpur.R;

/** The views of one consult_status_row, kept as the row's tag. */
public final class PrescriptionCardViewHolder {
    public final TextView headerText;
    public final TextView consultantText;
    public final TextView deptText;
    public final TextView statusText;
    public final TextView dateText;
    public final Button videoButton;
    public final Button prescriptionButton;
    public final Button feedbackButton;
    public final Button uploadButton;
    public final ProgressBar progressBar;

    /**
     * Each lookup searches under the given row only, and a view whose id is absent leaves its
     * field null, so the row must come from a layout that holds all ten ids before any field is
     * used.
     */
    public PrescriptionCardViewHolder(View row) {
        headerText = row.findViewById(R.id.tv_section_header);
        consultantText = row.findViewById(R.id.tv_consultant_name);
        deptText = row.findViewById(R.id.tv_consult_dept);
        statusText = row.findViewById(R.id.tv_consult_status);
        dateText = row.findViewById(R.id.tv_consult_date);
        videoButton = row.findViewById(R.id.btn_consult_video);
        prescriptionButton = row.findViewById(R.id.btn_consult_prescription);
        feedbackButton = row.findViewById(R.id.btn_consult_feedback);
        uploadButton = row.findViewById(R.id.btn_consult_upload);
        progressBar = row.findViewById(R.id.pb_consult_row);
    }
}
