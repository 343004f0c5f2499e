/*
 * Parses the server's reply to a saved visit and picks what the sheet shows: a vitals prompt built
 * on the sheet's dialog view, or an alert. It relies on the sheet already holding alertBuilder,
 * dialogView and its progress indicator, and reads patientDetails for the name. Capture passes the
 * episode code and queue number to ProceedClickListener; skip closes everything.
 */
package app.ui.sheet;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.android.volley.Response;
import com.lanrano.aiimsgorakhpur.R;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The reply to the visit the reason sheet saved (VisitClickListener). As on the new-visit screen
 * (AppCallbacks kind 10): success asks, in the sheet's prepared dialog_save dialog, whether to
 * capture the vitals now; a refusal shows the server's message.
 */
public final class VisitSavedListener implements Response.Listener<String> {
    public final VisitReasonBottomSheet sheet;
    /** Sent with the visit as its paid flag and payment reference ("0" for an unpaid visit). */
    public final String isPaid;
    public final String paymentRefNo;
    public final String lastVisitDate;

    public VisitSavedListener(VisitReasonBottomSheet sheet, String isPaid, String paymentRefNo, String lastVisitDate) {
        this.sheet = sheet;
        this.isPaid = isPaid;
        this.paymentRefNo = paymentRefNo;
        this.lastVisitDate = lastVisitDate;
    }

    @Override
    public void onResponse(String response) {
        // The progress is hidden first, so every branch below, the error branch included, ends the
        // loader.
        sheet.hideProgress();
        // The body arrives decoded as ISO-8859-1; its bytes are read again as UTF-8.
        String text = new String(response.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
        try {
            // Example of the re-read: "é" sent as UTF-8 bytes C3 A9 arrives as two Latin-1
            // characters. Their ISO-8859-1 bytes are again C3 A9, which UTF-8 reads back as "é".
            JSONObject object = new JSONObject(text);
            String success = object.getString("success");
            if (success.equalsIgnoreCase("1")) {
                String department = object.getString("department");
                String unit = object.getString("unit");
                String queueNo = object.getString("queue_no");
                String episodeCode = object.getString("episodeCode");
                // Each success creates a new dialog from the sheet's builder, and the buttons
                // below are wired to that dialog.
                AlertDialog dialog = sheet.alertBuilder.create();
                View view = sheet.dialogView;
                // A sheet with no patient details puts an empty name in the message.
                String name = sheet.patientDetails != null ? sheet.patientDetails.name : "";
                ((TextView) view.findViewById(R.id.tv_dialog_message)).setText("sysaVan succesfully saved for "
                        + name + " in " + department + "( " + unit + " ) with Queue No: " + queueNo
                        + "\nWould you like to capture the vitals?");
                // Skip closes both the dialog and the sheet.
                view.findViewById(R.id.btn_skip).setOnClickListener(v -> {
                    dialog.dismiss();
                    sheet.dismiss();
                });
                view.findViewById(R.id.btn_capture).setOnClickListener(new ProceedClickListener(sheet, dialog,
                        sheet.patientDetails, episodeCode, queueNo, lastVisitDate));
                dialog.show();
            } else if (success.equalsIgnoreCase("0")) {
                sheet.showAlertDialog(object.getString("message"), "sysaVan Unsuccessful");
            } else {
                // A success value other than "1" or "0" is shown itself as the message.
                sheet.showAlertDialog(success, "sysaVan Unsuccessful");
            }
        } catch (JSONException e) {
            // getString throws when a key is missing, so a success reply that lacks, for example,
            // queue_no also lands here and shows the raw body.
            sheet.showAlertDialog(text, "Error");
            e.printStackTrace();
        }
    }
}
