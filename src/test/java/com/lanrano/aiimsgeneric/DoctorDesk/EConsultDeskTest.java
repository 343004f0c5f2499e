/*
 * Carries an attended request onto the doctor's desk and checks the prescription it produces. The
 * fields are typed section by section, and a follow-up date is chosen in a picker that excludes
 * the server's holidays. The preview's text is then saved, after which the server's request, the
 * doctor's list and the patient's status screen all show the request completed. The desk always
 * starts from the seeded request through DoctorRequestListTest's helpers. A second test checks
 * that the video call button notifies the patient through the server's notifications list.
 */
package com.lanrano.aiimsgeneric.DoctorDesk;

import static com.lanrano.aiimsgeneric.Screens.text;
import static com.lanrano.aiimsgeneric.Screens.waitFor;
import static com.lanrano.aiimsgeneric.Screens.waitForNext;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lanrano.aiimsgeneric.PatientDrawerHomeActivity;
import com.lanrano.aiimsgeneric.Screens;
import com.lanrano.aiimsgeneric.StatusActivity;
import com.lanrano.aiimsgorakhpur.R;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import his.TeleconsultRoutes;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.DayOfWeek;
import java.util.Map;
import java.time.LocalDate;
import java.time.temporal.TemporalAdjusters;

/** The eConsultation desk: the attended patient's prescription, its preview and its saving. */
@RunWith(RobolectricTestRunner.class)
public class EConsultDeskTest {
    @Rule
    public final Screens.His his = new Screens.His();

    /** The desk of the request the doctor attends now from the list. */
    private static DeskActivity attendedDesk() throws Exception {
        DoctorRequestListActivity list = DoctorRequestListTest.requestList();
        DoctorRequestListTest.actionDialog(list).findViewById(R.id.btn_attend_request).performClick();
        // Confirming in the alert starts the desk; the intent is opened so the test holds the
        // DeskActivity itself.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        return (DeskActivity) Screens.open(waitForNext(list));
    }

    /**
     * Clicks the section's tab button and idles the main looper so the work it posts runs before
     * that section's field is filled.
     */
    private static void type(DeskActivity desk, int tab, int field, String text) {
        desk.findViewById(tab).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        ((EditText) desk.findViewById(field)).setText(text);
    }

    /** Write, pick a follow-up day (the hospital's holidays are closed), preview, save: the request is completed for the patient too. */
    @Test
    public void theDoctorWritesAndSavesThePrescriptionOfTheAttendedRequest() throws Exception {
        TeleconsultRoutes routes = his.server.routes(TeleconsultRoutes.class);
        // TemporalAdjusters.next gives the Monday strictly after today, so the holiday is always
        // in the future and the Tuesday after it is the day to pick.
        LocalDate monday = LocalDate.now().with(TemporalAdjusters.next(DayOfWeek.MONDAY));
        routes.holidays.add(monday);
        DeskActivity desk = attendedDesk();
        assertEquals("Ramesh Kumar", ((TextView) desk.findViewById(R.id.tv_patient_name)).getText().toString());

        type(desk, R.id.btn_chief_complaint, R.id.edt_chief_complaint, "Knee pain for two weeks");
        type(desk, R.id.btn_diagnosis, R.id.edt_diagnosis, "Osteoarthritis of the knee");
        type(desk, R.id.btn_treatment_advice, R.id.edt_treatment_advice, "Paracetamol 500 mg twice a day");
        // The desk fills followUpDates asynchronously from the server's holidays; the picker is
        // opened only once it holds as many dates as the server lists.
        waitFor(() -> desk.followUpDates.size() == routes.holidays.size());
        desk.findViewById(R.id.btn_follow_up).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // The picker is a fragment found by its tag. isOutOfRange takes a zero-based month, so for
        // example March is passed as 3 - 1 = 2.
        DatePickerDialog picker = (DatePickerDialog) desk.getSupportFragmentManager().findFragmentByTag("Datepickerdialog");
        assertTrue(picker.isOutOfRange(monday.getYear(), monday.getMonthValue() - 1, monday.getDayOfMonth()));
        LocalDate tuesday = monday.plusDays(1);
        assertFalse(picker.isOutOfRange(tuesday.getYear(), tuesday.getMonthValue() - 1, tuesday.getDayOfMonth()));
        // Selecting the day and then pressing the picker's OK button is what a user choosing
        // Tuesday would do.
        picker.onDayOfMonthSelected(tuesday.getYear(), tuesday.getMonthValue() - 1, tuesday.getDayOfMonth());
        picker.getDialog().findViewById(com.wdullaer.materialdatetimepicker.R.id.mdtp_ok).performClick();

        desk.findViewById(R.id.btn_save_prescription).performClick();
        // Saving starts the preview with the typed fields as extras; it does not store anything
        // yet.
        Intent previewIntent = waitForNext(desk);
        assertEquals("Knee pain for two weeks", previewIntent.getStringExtra("strChiefComplaints"));
        PrescriptionPreviewActivity preview = (PrescriptionPreviewActivity) Screens.open(previewIntent);
        String text = preview.editText.getText().toString();
        // The preview lists the sections in a fixed order, each heading followed by its text and a
        // blank line. Only the prefix is checked because the follow-up line is formatted by the
        // app.
        assertTrue(text, text.startsWith("Chief Complaints:\nKnee pain for two weeks\n\nDiagnosis (provisional):\n"
                + "Osteoarthritis of the knee\n\nTreatment Advice:\nParacetamol 500 mg twice a day\n\nFollow-up:\n"));
        preview.saveButton.performClick();
        // Saving from the preview starts the doctor's list while the server update may still be
        // running, hence the wait for status 2.
        DoctorRequestListActivity reloaded = DoctorRequestListTest.requestList(waitForNext(preview));
        waitFor(() -> "2".equals(routes.requests.get(0).optString("status")));
        JSONObject saved = routes.requests.get(0).getJSONObject("prescription");
        assertEquals(text, saved.getString("prescription"));
        // The stored prescription is exactly the preview text, and the follow-up is the picked
        // LocalDate in ISO form followed by 12:00:00.
        assertEquals(tuesday + " 12:00:00", saved.getString("revisitDate"));
        // The list may have loaded before the server marked the request completed, so it is loaded
        // again and laid out as in requestList before the status is read.
        reloaded.loadRequests();
        waitFor(() -> reloaded.progressBar.getVisibility() == View.GONE);
        reloaded.tabLayout.getTabAt(1).select();
        reloaded.recyclerView.layout(0, 0, 1080, 1920);
        assertEquals("Completed", text(reloaded.recyclerView.getChildAt(0), R.id.tv_request_status));

        // The patient side reads the same server, so the patient's status row also shows
        // Completed.
        PatientDrawerHomeActivity patient = Screens.patientHome(his.server, "9876543210");
        patient.findViewById(R.id.card_view_requests).performClick();
        StatusActivity status = (StatusActivity) Screens.open(waitForNext(patient));
        waitFor(() -> status.listView.getVisibility() == View.VISIBLE);
        View row = status.listView.getAdapter().getView(0, null, status.listView);
        assertEquals("Completed", ((TextView) row.findViewById(R.id.tv_consult_status)).getText().toString());
    }

    /** The video call button tells the patient of the call; the call screen itself is a stand-in that says so. */
    @Test
    public void theVideoCallNotifiesThePatient() throws Exception {
        DeskActivity desk = attendedDesk();
        desk.findViewById(R.id.btn_video_call).performClick();
        // The button shows one toast at once and a second one after the notification call returns,
        // so the first is read directly and the second is awaited.
        assertEquals("Video call is not available in this build.", ShadowToast.getTextOfLatestToast());
        waitFor(() -> "The patient has been notified of the call.".equals(ShadowToast.getTextOfLatestToast()));
        // Other notifications, such as the approval sent on attending, are in the same list, so
        // the call notification is found by its title.
        Map<String, String> call = his.server.routes(TeleconsultRoutes.class).notifications.stream()
                .filter(n -> "eConsultation Doctor Call".equals(n.get("title"))).findFirst().get();
        assertEquals("999180000001", call.get("crNo"));
        assertEquals("5000", call.get("requestId"));
        assertEquals("drmishra", call.get("doctor"));
    }
}
