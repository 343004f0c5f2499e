/*
 * Drives the doctor's eConsultation request list through Robolectric: the doctor logs in, fires
 * the drawer's eConsultation item, and the list loads the one request held by the his rule's
 * server. The static helpers requestList and actionDialog are also used by EConsultDeskTest, and
 * they keep a fixed order: open the list, wait for loading to end, pick the tab, force a layout,
 * and only then read or click rows. Each test checks both the screens and what the server recorded
 * in TeleconsultRoutes, whose requests and notifications lists fill as the app calls the server.
 */
package com.lanrano.aiimsgeneric.DoctorDesk;

import static com.lanrano.aiimsgeneric.Screens.text;
import static com.lanrano.aiimsgeneric.Screens.waitFor;
import static com.lanrano.aiimsgeneric.Screens.waitForNext;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.example.aiims_rx_creation.DeskScreens;
import com.google.android.material.navigation.NavigationView;
import com.lanrano.aiimsgeneric.DoctorDrawerHomeActivity;
import com.lanrano.aiimsgeneric.Screens;
import com.lanrano.aiimsgeneric.LabReports.ViewPdfLabReportActivity;
import com.lanrano.aiimsgeneric.teleconsultency.ViewDocumentActivity;
import com.lanrano.aiimsgorakhpur.R;

import app.consult2.ConsultRequest;
import his.TeleconsultRoutes;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The eConsultation doctor's request list: the unit's requests, attending one now, rejecting one with a reason. */
@RunWith(RobolectricTestRunner.class)
public class DoctorRequestListTest {
    /**
     * JUnit builds a new test object for each test method, so each test gets its own Screens.His.
     * The index-0 and size-1 assertions below rely on the server holding exactly one request.
     */
    @Rule
    public final Screens.His his = new Screens.His();

    /** The Paediatrics doctor's request list from the drawer home, on its "All" tab once loaded. */
    static DoctorRequestListActivity requestList(Intent intent) throws Exception {
        DoctorRequestListActivity list = (DoctorRequestListActivity) Screens.open(intent);
        // Rows come from an asynchronous load, so the tab is chosen and the rows are read only
        // after loading has hidden the progress bar.
        waitFor(() -> list.progressBar.getVisibility() == View.GONE);
        list.tabLayout.getTabAt(1).select();
        // Measuring and laying out the RecyclerView at a fixed 1080 by 1920 size makes it bind its
        // rows now, so callers can use getChildAt right away.
        list.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.recyclerView.layout(0, 0, 1080, 1920);
        return list;
    }

    /**
     * Logs in as the test doctor, fires the drawer's eConsultation item, and hands the started
     * intent to requestList(Intent), which opens and prepares the list.
     */
    static DoctorRequestListActivity requestList() throws Exception {
        DoctorDrawerHomeActivity home = (DoctorDrawerHomeActivity) DeskScreens.logIn("drmishra", "Doc@2024");
        ((NavigationView) home.findViewById(R.id.doctor_nav_view)).getMenu()
                .performIdentifierAction(R.id.nav_doctor_econsult, 0);
        // The drawer starts the list through an intent; waitForNext yields that intent so the
        // overload above can open it as a real activity.
        return requestList(waitForNext(home));
    }

    /** Opens the attend/reject dialog of the list's first row. */
    static Dialog actionDialog(DoctorRequestListActivity list) {
        // The first row is the only row, because the server holds one request. The click shows the
        // dialog, and ShadowDialog.getLatestDialog returns the dialog that was shown last.
        list.recyclerView.getChildAt(0).findViewById(R.id.btn_attend).performClick();
        return ShadowDialog.getLatestDialog();
    }

    /** Attend now: the desk opens with the request, the stand-in marks it attended and the patient is told. */
    @Test
    public void theDoctorAttendsTheUnitsRequestNow() throws Exception {
        DoctorRequestListActivity list = requestList();
        // There is one request for the unit, so the count reads 1 and the row below belongs to the
        // seeded patient.
        assertEquals("1 records found", list.recordCountText.getText().toString());
        View row = list.recyclerView.getChildAt(0);
        assertEquals("Ramesh Kumar", text(row, R.id.tv_pat_name));
        assertEquals("CR No: 999180000001", text(row, R.id.tv_cr_no));
        assertEquals("2026-12-01 10:00 - 10:15", text(row, R.id.tv_appt_time));
        assertEquals("New", text(row, R.id.tv_request_status));

        Dialog dialog = actionDialog(list);
        ((EditText) dialog.findViewById(R.id.et_doctor_note)).setText("I will call you at 10:00");
        // Attending asks for confirmation first; the request update and the desk only follow once
        // the alert's positive button is pressed.
        dialog.findViewById(R.id.btn_attend_request).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The desk receives the whole ConsultRequest as the serializable extra patientdetails, and
        // its request id 5000 identifies the seeded request.
        Intent desk = waitForNext(list);
        assertEquals(DeskActivity.class.getName(), desk.getComponent().getClassName());
        assertEquals("5000", ((ConsultRequest) desk.getSerializableExtra("patientdetails")).getRequestId());

        TeleconsultRoutes routes = his.server.routes(TeleconsultRoutes.class);
        // The server calls happen asynchronously, so waiting until exactly one notification exists
        // lets them finish before the request's recorded fields are read.
        waitFor(() -> routes.notifications.size() == 1);
        JSONObject request = routes.requests.get(0);
        // Attending stores status 1, and the doctor's note becomes the first entry of the
        // request's messages array.
        assertEquals("1", request.getString("status"));
        assertEquals("I will call you at 10:00", request.getJSONArray("messages").getString(0));
        assertEquals("eConsultation Request Approved", routes.notifications.get(0).get("title"));
    }

    /** Rejecting needs a reason; with one, the stand-in and the reloaded list show the request rejected. */
    @Test
    public void rejectingARequestNeedsAReason() throws Exception {
        DoctorRequestListActivity list = requestList();
        Dialog dialog = actionDialog(list);
        EditText note = dialog.findViewById(R.id.et_doctor_note);
        // With an empty note, rejection is blocked: the note field gets an error and no activity
        // starts. shadowNext checks this without taking the intent off the queue.
        dialog.findViewById(R.id.btn_reject_request).performClick();
        assertEquals("Please enter a message for patient providing reason for rejecting econsultation request.",
                note.getError().toString());
        assertNull(shadowNext(list));

        note.setText("Please visit the OPD in person");
        dialog.findViewById(R.id.btn_reject_request).performClick();
        // Given a reason, rejection starts the list again. The reason is stored as docMessage, not
        // in messages.
        Intent reload = waitForNext(list);
        TeleconsultRoutes routes = his.server.routes(TeleconsultRoutes.class);
        waitFor(() -> routes.notifications.size() == 1);
        assertEquals("Please visit the OPD in person", routes.requests.get(0).getString("docMessage"));
        assertEquals("eConsultation Request Rejected", routes.notifications.get(0).get("title"));
        // The started intent is the reloaded list, prepared the same way so that its first row
        // shows the new status.
        DoctorRequestListActivity reloaded = requestList(reload);
        assertEquals("Rejected", text(reloaded.recyclerView.getChildAt(0), R.id.tv_request_status));
    }

    /** From a row: a message reaches the patient's request; a completed request's prescription is downloaded and opened. */
    @Test
    public void theDoctorMessagesThePatientAndDownloadsThePrescription() throws Exception {
        TeleconsultRoutes routes = his.server.routes(TeleconsultRoutes.class);
        DoctorRequestListActivity list = requestList();
        list.recyclerView.getChildAt(0).findViewById(R.id.btn_message).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_message)).setText("Please bring your X-ray");
        dialog.findViewById(R.id.btn_send_message).performClick();
        // Sending is confirmed only by a toast, so the test waits for its text before reading the
        // first entry of messages.
        waitFor(() -> "Message sent.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Please bring your X-ray", routes.requests.get(0).getJSONArray("messages").getString(0));

        // The request is edited directly on the server to status 2 with a prescription object, so
        // the reload shows a completed request without going through the desk.
        routes.requests.get(0).put("status", "2")
                .put("prescription", new JSONObject().put("prescription", "Paracetamol 500 mg twice a day"));
        // Sending the message started the list again, and that intent is opened as the reloaded
        // list.
        DoctorRequestListActivity reloaded = requestList(waitForNext(list));
        reloaded.recyclerView.getChildAt(0).findViewById(R.id.btn_prescription).performClick();
        Intent pdf = waitForNext(reloaded);
        assertEquals(ViewPdfLabReportActivity.class.getName(), pdf.getComponent().getClassName());
        // The PDF's path arrives as the imagepath extra. Reading the file as ISO-8859-1 keeps one
        // char per byte, so the %PDF header and the parenthesised text string can be matched as
        // plain text.
        String saved = new String(java.nio.file.Files.readAllBytes(java.nio.file.Paths.get(pdf.getStringExtra("imagepath"))),
                java.nio.charset.StandardCharsets.ISO_8859_1);
        assertTrue(saved, saved.startsWith("%PDF") && saved.contains("(Paracetamol 500 mg twice a day)"));
    }

    /**
     * Returns the next started intent without removing it, or null when nothing was started.
     */
    private static Intent shadowNext(DoctorRequestListActivity list) {
        return org.robolectric.Shadows.shadowOf(list).peekNextStartedActivity();
    }

    /** The row's documents: the patient's first document shows, fitted to 1000 px; a missing one is said so. */
    @Test
    public void theDoctorViewsThePatientsDocuments() throws Exception {
        DoctorRequestListActivity list = requestList();
        list.recyclerView.getChildAt(0).findViewById(R.id.btn_documents).performClick();
        // The documents button starts ViewDocumentActivity, which is opened so its views can be
        // inspected.
        ViewDocumentActivity documents = (ViewDocumentActivity) Screens.open(waitForNext(list));
        ImageView first = documents.findViewById(R.id.iv_document1);
        waitFor(() -> first.getVisibility() == View.VISIBLE);
        // Checking the height as well as the width pins the exact size of the fitted bitmap: 1000
        // by 750.
        assertEquals(1000, ((BitmapDrawable) first.getDrawable()).getBitmap().getWidth());
        assertEquals(750, ((BitmapDrawable) first.getDrawable()).getBitmap().getHeight());
        documents.secondTabButton.performClick();
        // The patient has only one document, so the second tab finds nothing and reports it by
        // toast.
        waitFor(() -> "No document found.".equals(ShadowToast.getTextOfLatestToast()));
    }
}
