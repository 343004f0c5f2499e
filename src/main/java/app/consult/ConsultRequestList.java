/*
 * Builds GET requests to the consultation service and adds each to the queue that c_2.A gives for
 * the list's context, always with RetryPolicy(50000) and an error listener that passes the Volley
 * error to ErrorHandler.showError. Query values go through Uri.Builder, which percent-encodes
 * them, while the two prescription downloads join their values onto fixed base URLs as plain text.
 * A status update passes its reply to a RequestHandler, and a prescription download passes both
 * reply and error to a PrescriptionCallback that also gets the progress bar and the view it
 * disabled. Most operations are static and reach the context through ds, while sendNotification
 * and fetchPrescription use this.
 */
package app.consult;

import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;

import java.util.ArrayList;
import java.util.List;

import app.consult2.ConsultRequest;
import app.handlers.SessionHandler;
import app.network.RetryPolicy;
import app.response.AppConstants;
import app.util.ErrorHandler;

/**
 * The doctor's list of e-consultation requests and what can be done to one: attend or reject it
 * (status "1" or "4", with a note), send the patient a message, tell the patient by notification,
 * show what the patient submitted, and fetch the prescription.
 */
public class ConsultRequestList {
    /** Sets a request's status; requestId, status, remarks and the doctor's FCM token follow. */
    public static final String STATUS_URL = "https://his.example/HISServices/service/eConsult/updateRequestStatus";
    /** Sends a message on a request; type "0" is a chat message, "1" marks the request complete. */
    public static final String MESSAGE_URL = "https://his.example/HISServices/service/eConsult/sendMessage";
    /** Marks an approved request as notified to the hospital's queue. */
    public static final String APPROVAL_URL = "https://his.example/HISServices/service/eConsult/approvalNotification";
    /** Sends a push notification to the devices of a CR number. */
    public static final String NOTIFICATION_URL = "https://hospital.example/HisServicesMobileApp/fcmNotification/sendFCMNotificationWithCR";

    /**
     * Every path reads it, through ds in the static methods: the queue lookup, error display and
     * toasts.
     */
    public final Context context;
    /**
     * Never null, because the constructor puts an empty list in place of null, so callers can
     * iterate without a check.
     */
    public final List<ConsultRequest> requests;

    public ConsultRequestList(Context context, List<ConsultRequest> requests) {
        this.context = context;
        this.requests = requests != null ? requests : new ArrayList<ConsultRequest>();
    }

    /**
     * Shared path for requests whose reply needs no handler of its own. updateRequestStatus and
     * the prescription methods repeat these steps inline with their own listeners.
     */
    private static void send(ConsultRequestList ds, String url, com.android.volley.Response.Listener<String> listener) {
        StringRequest request = new StringRequest(Request.Method.GET, url, listener,
                error -> ErrorHandler.showError(ds.context, error));
        request.setRetryPolicy(new RetryPolicy(50000));
        com.facebook.imageutils.c_2.A(ds.context).add(request);
    }

    /**
     * Sets the status of a request; the reply goes to RequestHandler mode 0, which sends the note as a
     * message and tells the patient.
     */
    public static void updateRequestStatus(ConsultRequestList ds, String requestId, String status, String note, String fcmToken, ConsultRequest consultRequest) {
        // Uri.Builder encodes each value, so a note such as "rest & fluids" still reaches the
        // server as a single remarks value.
        String url = Uri.parse(STATUS_URL).buildUpon()
                .appendQueryParameter("requestId", requestId)
                .appendQueryParameter("status", status)
                .appendQueryParameter("remarks", note)
                .appendQueryParameter("doctorToken", fcmToken)
                .build().toString();
        // The listener gets the same note, status and request used in the query, plus a new
        // SessionHandler for the context, so the work done after the reply needs nothing more from
        // the list.
        StringRequest request = new StringRequest(Request.Method.GET, url,
                new RequestHandler(ds, note, consultRequest, status, new SessionHandler(ds.context)),
                error -> ErrorHandler.showError(ds.context, error));
        request.setRetryPolicy(new RetryPolicy(50000));
        com.facebook.imageutils.c_2.A(ds.context).add(request);
    }

    /** Sends message on the request; type "1" marks the consultation complete. */
    public static void sendMessage(ConsultRequestList ds, ConsultRequest consultRequest, String message, String type) {
        String url = Uri.parse(MESSAGE_URL).buildUpon()
                .appendQueryParameter("requestId", consultRequest.getRequestId())
                .appendQueryParameter("crNo", consultRequest.getCrNo())
                .appendQueryParameter("message", message)
                .appendQueryParameter("type", type)
                .build().toString();
        // Only type picks the toast: "1" gives the completion text, and any other value, null
        // included, gives the sent text. The response body is never read.
        send(ds, url, response -> Toast.makeText(ds.context,
                "1".equals(type) ? "Request marked as completed." : "Message sent.", Toast.LENGTH_SHORT).show());
    }

    /** Tells the server that the approval of requestId was made known. */
    public static void notifyApproval(ConsultRequestList ds, String requestId, String hospCode) {
        String url = Uri.parse(APPROVAL_URL).buildUpon()
                .appendQueryParameter("requestId", requestId)
                .appendQueryParameter("hospCode", hospCode)
                .build().toString();
        // The empty listener drops the reply, so only a failure shows anything, through the error
        // path in send.
        send(ds, url, response -> { });
    }

    /** Pushes a notification with title and body to the patient of crNo. */
    public void sendNotification(String title, String body, String crNo) {
        String url = Uri.parse(NOTIFICATION_URL).buildUpon()
                .appendQueryParameter("crNo", crNo)
                .appendQueryParameter("title", title)
                .appendQueryParameter("body", body)
                .build().toString();
        // This instance method passes this where the static methods pass ds.
        send(this, url, response -> { });
    }

    /** Writes what the patient submitted (problem, weight, height, history, remarks) into the dialog. */
    public static void showSubmittedInfo(ConsultRequestList ds, Dialog dialog, ConsultRequest consultRequest) {
        // It returns without a change when the dialog's layout has no tv_submitted_info, so it is
        // harmless on any dialog.
        TextView infoText = dialog.findViewById(com.lanrano.aiimsgorakhpur.R.id.tv_submitted_info);
        if (infoText == null) {
            return;
        }
        // Lines follow a fixed order and blank fields are left out. With only weight "60" and
        // remarks "fasting" set, the text is "Weight: 60" and "Remarks: fasting", each ending in a
        // newline.
        StringBuilder info = new StringBuilder();
        appendLine(info, "Problem", consultRequest.getScrResponse());
        appendLine(info, "Weight", consultRequest.getPatWeight());
        appendLine(info, "Height", consultRequest.getPatHeight());
        appendLine(info, "Medications", consultRequest.getPatMedication());
        appendLine(info, "Past diagnosis", consultRequest.getPatPastDiagnosis());
        appendLine(info, "Allergies", consultRequest.getPatAllergies());
        appendLine(info, "Remarks", consultRequest.getRmrks());
        infoText.setText(info.toString());
    }

    /**
     * The line is added only when value has non-blank text, and the value is trimmed first, so "
     * 72 kg " becomes "Weight: 72 kg".
     */
    private static void appendLine(StringBuilder info, String label, String value) {
        if (value != null && !value.trim().isEmpty()) {
            info.append(label).append(": ").append(value.trim()).append('\n');
        }
    }

    /** Fetches the prescription written for the request on the desk and saves it (PrescriptionCallback 0). */
    public void fetchPrescription(String crNo, String requestId, ProgressBar progressBar, View view) {
        // The bar is shown and the view disabled before sending. Both are handed to
        // PrescriptionCallback, which is the one place that sees the request finish.
        progressBar.setVisibility(View.VISIBLE);
        view.setEnabled(false);
        String url = AppConstants.PRESCRIPTION_DOWNLOAD_URL + "&uhid=" + crNo + "&requestId=" + requestId + "&deptcontextvisit=1";
        // Separate callback objects handle the reply and the error, both with mode 0. That mode is
        // the only thing that sets this path apart from downloadPrescription's mode 1.
        StringRequest request = new StringRequest(Request.Method.GET, url,
                new PrescriptionCallback(this, progressBar, view, 0), new PrescriptionCallback(this, progressBar, view, 0));
        request.setRetryPolicy(new RetryPolicy(50000));
        com.facebook.imageutils.c_2.A(context).add(request);
    }

    /** Fetches the prescription of the request's OPD visit and saves it (PrescriptionCallback 1). */
    public static void downloadPrescription(ConsultRequestList ds, ConsultRequest consultRequest, ProgressBar progressBar, View view) {
        progressBar.setVisibility(View.VISIBLE);
        view.setEnabled(false);
        // The patient and visit come from the request's crNo, episode code and episode visit
        // number, and Modval, seatId and Entrydate are fixed.
        String url = AppConstants.VISIT_DETAIL_URL + "&Modval=5&CrNo=" + consultRequest.getCrNo()
                + "&episodeCode=" + consultRequest.getEpisodeCode() + "&visitNo=" + consultRequest.getEpisodeVisitNo()
                + "&seatId=0&Entrydate=%22%22";
        // Same pairing of reply and error callbacks as fetchPrescription, but with mode 1.
        StringRequest request = new StringRequest(Request.Method.GET, url,
                new PrescriptionCallback(ds, progressBar, view, 1), new PrescriptionCallback(ds, progressBar, view, 1));
        request.setRetryPolicy(new RetryPolicy(50000));
        com.facebook.imageutils.c_2.A(ds.context).add(request);
    }
}
