/*
 * Opens the status screen from the home's view-requests card and checks the single request the
 * server holds, first as upcoming and then as completed. statusScreen waits for the list to become
 * visible and asserts it has exactly one entry before handing the screen back. The first test
 * uploads a second document through DocumentUploadActivity, using an image served by
 * PrescriptionTest.PickedFiles. The second test edits the request in TeleconsultRoutes before the
 * screen opens, then checks the prescription PDF and the feedback form. Both tests read the
 * server's request JSON afterwards to see what the app stored.
 */
package com.lanrano.aiimsgeneric;

import static com.lanrano.aiimsgeneric.Screens.waitFor;
import static com.lanrano.aiimsgeneric.Screens.waitForNext;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import com.lanrano.aiimsgeneric.LabReports.ViewPdfLabReportActivity;
import com.lanrano.aiimsgeneric.teleconsultency.DocumentUploadActivity;
import com.lanrano.aiimsgorakhpur.R;

import his.TeleconsultRoutes;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import javax.imageio.ImageIO;

/** The patient's "View requests" card: the e-consultation requests raised for the patient. */
@RunWith(RobolectricTestRunner.class)
public class EConsultStatusTest {
    @Rule
    public final Screens.His his = new Screens.His();

    /** Ramesh Kumar's status screen from the card, with his one request listed. */
    private StatusActivity statusScreen() throws Exception {
        // The home is opened for this mobile number; the request belongs to that patient.
        PatientDrawerHomeActivity drawer = Screens.patientHome(his.server, "9876543210");
        drawer.findViewById(R.id.card_view_requests).performClick();
        StatusActivity status = (StatusActivity) Screens.open(waitForNext(drawer));
        // The list is visible only once the requests have loaded, so waiting for it also waits for
        // the server reply.
        waitFor(() -> status.listView.getVisibility() == View.VISIBLE);
        assertEquals(1, status.listView.getAdapter().getCount());
        return status;
    }

    @Test
    public void thePatientSeesTheRequestsRaisedForTheirCrNumber() throws Exception {
        StatusActivity status = statusScreen();
        // getView builds the first row straight from the adapter, without waiting for layout.
        View row = status.listView.getAdapter().getView(0, null, status.listView);
        assertEquals("Upcoming", ((TextView) row.findViewById(R.id.tv_section_header)).getText().toString());
        assertEquals("Paediatrics (Paediatrics Unit 1)", ((TextView) row.findViewById(R.id.tv_consult_dept)).getText().toString());
        assertEquals("01-12-2026", ((TextView) row.findViewById(R.id.tv_consult_date)).getText().toString());

        // The pending request's documents: one is there, a picked image is uploaded as the second.
        PrescriptionTest.PickedFiles.file = File.createTempFile("report", ".png");
        PrescriptionTest.PickedFiles.file.deleteOnExit();
        // Writes a real 30 by 20 PNG so that the app can decode the picked file.
        ImageIO.write(new BufferedImage(30, 20, BufferedImage.TYPE_INT_RGB), "png", PrescriptionTest.PickedFiles.file);
        Robolectric.setupContentProvider(PrescriptionTest.PickedFiles.class, "phone.files");
        row.findViewById(R.id.btn_consult_upload).performClick();
        DocumentUploadActivity upload = (DocumentUploadActivity) Screens.open(waitForNext(status));
        // The screen loads each slot's state from the server; the wait covers that load.
        waitFor(() -> upload.docOneUploaded == 1);
        // The stand-in lists the free slots too ("0"): they stay without the done icon.
        assertEquals(0, upload.docTwoUploaded);
        assertNull(upload.docTwoStatus.getDrawable());
        upload.secondDocumentButton.performClick();
        // The document button starts a picker for a result, which is answered with the file's URI.
        ShadowActivity.IntentForResult pick = shadowOf(upload).getNextStartedActivityForResult();
        shadowOf(upload).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://phone.files/report.png")));
        // Uploading sends the picked image as the second document.
        upload.uploadButton.performClick();
        waitFor(() -> upload.docTwoUploaded == 1);
        assertEquals("Successfully Uploaded.", upload.statusText.getText().toString());
        JSONObject request = his.server.routes(TeleconsultRoutes.class).requests.get(0);
        // The stored request's second document entry carries docNo "2".
        assertEquals("2", request.getJSONArray("documents").getJSONObject(1).getString("docNo"));
    }

    @Test
    public void aCompletedRequestIsPastWithItsPrescriptionAndFeedback() throws Exception {
        // The request is changed before the screen opens, so the list loads status "2" together
        // with its prescription.
        JSONObject request = his.server.routes(TeleconsultRoutes.class).requests.get(0);
        request.put("status", "2").put("prescription", new JSONObject().put("prescription", "Tab Paracetamol 500 mg"));
        StatusActivity status = statusScreen();
        View row = status.listView.getAdapter().getView(0, null, status.listView);
        assertEquals("Past", ((TextView) row.findViewById(R.id.tv_section_header)).getText().toString());
        assertEquals("Completed", ((TextView) row.findViewById(R.id.tv_consult_status)).getText().toString());
        // The video button is hidden for a completed request.
        assertEquals(View.GONE, row.findViewById(R.id.btn_consult_video).getVisibility());

        row.findViewById(R.id.btn_consult_prescription).performClick();
        Intent viewer = waitForNext(status);
        assertEquals(ViewPdfLabReportActivity.class.getName(), viewer.getComponent().getClassName());
        // ISO-8859-1 maps each byte to one character, so PDF text strings can be searched as they
        // are written.
        String pdf = new String(Files.readAllBytes(new File(viewer.getStringExtra("imagepath")).toPath()), StandardCharsets.ISO_8859_1);
        assertTrue(pdf.contains("(Tab Paracetamol 500 mg)"));

        row.findViewById(R.id.btn_consult_feedback).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The form is the first child of the dialog's content view: child 0 is the rating bar, 1
        // the remarks field, 2 the submit button.
        ViewGroup form = (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        // Submit with no rating is refused with a toast.
        form.getChildAt(2).performClick();
        assertEquals("Please give ratings", ShadowToast.getTextOfLatestToast());
        ((RatingBar) form.getChildAt(0)).setRating(4f);
        ((TextView) form.getChildAt(1)).setText("Clear advice");
        form.getChildAt(2).performClick();
        // The wait ends when the server has attached feedback to the request.
        waitFor(() -> request.has("feedback"));
        assertEquals("4.0 Clear advice", request.getJSONObject("feedback").getString("feedback") + " "
                + request.getJSONObject("feedback").getString("remarks"));
    }
}
