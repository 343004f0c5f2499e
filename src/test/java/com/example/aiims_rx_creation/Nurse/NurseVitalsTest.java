/*
 * Tests the nurse flow from the desk login. A nurse's login lands on NurseDashboard, and a CR
 * number opens patientDemographic. A visit row, or a new department visit, then leads to the
 * patient_vitals form. The first test checks the form's refusal of empty input and the values the
 * server recorded. The second adds a patient to the server, opens a visit through the dropdown's
 * click listener and follows the saved dialog's capture button to the form. Both wait for the form
 * to finish before reading DoctorDeskRoutes' records.
 */
package com.example.aiims_rx_creation.Nurse;

import static org.junit.Assert.assertEquals;
import static com.lanrano.aiimsgeneric.Screens.waitFor;
import static com.lanrano.aiimsgeneric.Screens.waitForNext;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.aiims_rx_creation.DeskScreens;
import com.lanrano.aiimsgeneric.Screens;
import com.lanrano.aiimsgorakhpur.R;

import his.DoctorDeskRoutes;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.json.JSONObject;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** The nurse desk: a nurse finds a patient by CR number and records the vitals of today's visit. */
@RunWith(RobolectricTestRunner.class)
public class NurseVitalsTest {
    @Rule
    public final Screens.His his = new Screens.His();

    @Test
    public void aNurseFindsAPatientByCrNumberAndSavesTheVisitsVitals() throws Exception {
        // Nurse credentials lead the login to NurseDashboard, not to a doctor screen, so the cast
        // holds.
        NurseDashboard dashboard = (NurseDashboard) DeskScreens.logIn("nurseasha", "Nurse@2024");
        assertEquals("Asha Singh", ((TextView) dashboard.findViewById(R.id.TextViewusername)).getText().toString());
        ((EditText) dashboard.findViewById(R.id.editTextCrNo)).setText("999180000002");
        dashboard.findViewById(R.id.ProceedButton).performClick();
        patientDemographic patient = (patientDemographic) Screens.open(waitForNext(dashboard));
        assertEquals("999180000002", patient.binding.crNoText.getText().toString());
        assertEquals("Sita Devi", ((TextView) patient.findViewById(R.id.patientName)).getText().toString());
        RecyclerView visits = patient.findViewById(R.id.visitList);
        waitFor(() -> visits.findViewHolderForAdapterPosition(0) != null);
        // The capture button on the first visit row opens the vitals form for that visit.
        visits.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.CaptureVitalsButton).performClick();

        patient_vitals vitals = (patient_vitals) Screens.open(waitForNext(patient));
        // With no vital entered, saving only shows a toast and the form stays open.
        vitals.findViewById(R.id.saveButton).performClick();
        assertEquals("Please enter atleast one vital to proceed further.", ShadowToast.getTextOfLatestToast());
        ((EditText) vitals.findViewById(R.id.heartRateInput)).setText("78");
        ((EditText) vitals.findViewById(R.id.bloodPressureInput)).setText("120/80");
        vitals.findViewById(R.id.saveButton).performClick();
        // The form finishes once the save reply is in; waiting on isFinishing ensures the toast
        // and the server's record below exist.
        waitFor(vitals::isFinishing);
        assertEquals("Vitals saved successfully", ShadowToast.getTextOfLatestToast());
        Map<String, String> saved = his.server.routes(DoctorDeskRoutes.class).vitals.get(0);
        assertEquals("999180000002", saved.get("patCRNo"));
        assertEquals("78", saved.get("hr"));
        assertEquals("120/80", saved.get("bp"));
        // SpO2 was left empty and is sent as "0".
        assertEquals("0", saved.get("spo2"));
    }

    @Test
    public void aNurseOpensANewVisitForARegisteredPatientWhichJoinsTheUnitsQueueAndRecordsItsVitals() throws Exception {
        // Adds a patient only for this test, so that the CR number typed below is found by the
        // server.
        his.server.addPatient("999180000004", "Meena", "", "Gupta", "30 Yr", "F", "9876500004", "Gorakhpur");
        NurseDashboard dashboard = (NurseDashboard) DeskScreens.logIn("nurseasha", "Nurse@2024");
        ((EditText) dashboard.findViewById(R.id.editTextCrNo)).setText("999180000004");
        dashboard.findViewById(R.id.ProceedButton).performClick();
        patientDemographic patient = (patientDemographic) Screens.open(waitForNext(dashboard));
        patient.findViewById(R.id.newVisitButton).performClick();

        newDepartmentVisit visit = (newDepartmentVisit) Screens.open(waitForNext(patient));
        // The server returns two unit labels; waiting for both ensures the dropdown's adapter is
        // filled before the pick.
        waitFor(() -> visit.departmentLabels.size() == 2);
        // Picking "Medicine (Unit 1)" from the dropdown, whose list shows the dropdown's adapter.
        AutoCompleteTextView units = visit.binding.departmentDropdown;
        ListView shown = new ListView(visit);
        shown.setAdapter(units.getAdapter());
        // The listener gets a ListView holding the dropdown's adapter, as a shown popup list would
        // have it; position 0 picks the first unit.
        units.getOnItemClickListener().onItemClick(shown, null, 0, 0);
        visit.binding.visitReasonInput.setText("Knee pain");
        visit.findViewById(R.id.saveButton).performClick();
        // ShadowDialog records any dialog, so the wait ends once the save reply's dialog has
        // opened.
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        View saved = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals("sysaVan succesfully saved for Meena Gupta in Medicine( Unit 1 ) with Queue No: 4\n"
                + "Would you like to capture the vitals?", Screens.text(saved, R.id.tv_dialog_message));
        // The capture button goes from the saved dialog straight to the vitals form of the new
        // visit.
        saved.findViewById(R.id.btn_capture).performClick();

        patient_vitals vitals = (patient_vitals) Screens.open(waitForNext(visit));
        ((EditText) vitals.findViewById(R.id.heartRateInput)).setText("82");
        vitals.findViewById(R.id.saveButton).performClick();
        waitFor(vitals::isFinishing);
        assertEquals("Vitals saved successfully", ShadowToast.getTextOfLatestToast());
        // The new visit joins the unit's queue as fourth, after the three already there (queue
        // number 4), so the server holds it at index 3.
        JSONObject queued = his.server.routes(DoctorDeskRoutes.class).queue.get(3);
        assertEquals("999180000004", queued.getString("crNo"));
        // The vitals must carry the new visit's episode code, as recorded in its queue entry.
        assertEquals(queued.getString("episodeCode"), his.server.routes(DoctorDeskRoutes.class).vitals.get(0).get("episode_code"));
        // The patient's visits list the new visit with its reason.
        RecyclerView visits = Screens.open(patient.getIntent()).findViewById(R.id.visitList);
        // Reopening the demographics with its own Intent loads the visits again; the wait ends
        // once the first row, the new visit, is laid out.
        waitFor(() -> visits.findViewHolderForAdapterPosition(0) != null);
        assertEquals("Reason: Knee pain", Screens.text(visits.findViewHolderForAdapterPosition(0).itemView, R.id.reasonEditText));
    }
}
