/*
 * Robolectric tests of a health worker's teleconsultation request. screening opens the screening
 * form from the health worker home and waits for its departments. The test fills the form and
 * calls btnSelectSlot, and bookFirstSlot picks a date and the first slot and returns the
 * confirmation dialog's text. The @Before/@After pair turns on Robolectric's real spinner
 * selection for each test, so spinner listeners fire after layout as on a device; the waits on the
 * form's fields rely on this. One test books for an existing patient of the mobile and finds the
 * request under Status. The other registers a new patient through the form and checks the record
 * the server stores.
 */
package com.lanrano.aiimsgeneric.teleconsultency;

import static com.lanrano.aiimsgeneric.Screens.waitFor;
import static com.lanrano.aiimsgeneric.Screens.waitForNext;
import static com.lanrano.aiimsgeneric.healthWorker.HealthWorkerTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.lanrano.aiimsgeneric.Screens;
import com.lanrano.aiimsgeneric.StatusActivity;
import com.lanrano.aiimsgeneric.healthWorker.HealthWorkerActivity;
import com.lanrano.aiimsgeneric.healthWorker.HealthWorkerTest;
import com.lanrano.aiimsgorakhpur.R;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import his.TeleconsultRoutes;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

/** A health worker's teleconsultation request: screening form, hospital and department, a slot, the raised request. */
@RunWith(RobolectricTestRunner.class)
public class TeleconsultScreeningTest {
    @Rule
    public final Screens.His his = new Screens.His();

    /** Spinners report a selection as on a device (after layout), not from inside setSelection. */
    @Before
    public void realSpinnerSelection() {
        // With this property set, setSelection alone does not report the pick until layout, so the
        // tests wait for the fields the listeners set.
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
    }

    @After
    public void plainSpinnerSelection() {
        // Cleared afterwards so tests run later in the same JVM get Robolectric's default spinner
        // behaviour again.
        System.clearProperty("robolectric.useRealSpinnerSelection");
    }

    /** The screening screen from the health worker home, with hospitals and departments loaded. */
    private static ScreeningActivity screening(HealthWorkerActivity home) throws Exception {
        click(home, "Teleconsultancy");
        // waitForNext returns the intent the home started, and Screens.open starts that activity.
        ScreeningActivity screening = (ScreeningActivity) Screens.open(waitForNext(home));
        // The department spinner fills only after loading, so a non-empty count means the form is
        // ready.
        waitFor(() -> screening.departmentSpinner.getCount() > 0);
        return screening;
    }

    /** Picks the next Monday in the calendar, then the first free slot, and confirms: the raised request's dialog text. */
    private static String bookFirstSlot(ScreeningActivity screening) throws Exception {
        SlotSelectionActivity slots = (SlotSelectionActivity) Screens.open(waitForNext(screening));
        // The date picker is a fragment tagged SlotDatePicker. It may not be attached yet when the
        // activity opens, hence the wait.
        waitFor(() -> slots.getSupportFragmentManager().findFragmentByTag("SlotDatePicker") != null);
        DatePickerDialog picker = (DatePickerDialog) slots.getSupportFragmentManager().findFragmentByTag("SlotDatePicker");
        Calendar monday = Calendar.getInstance();
        // do-while so that the search starts tomorrow: run on a Monday, it picks the Monday a week
        // later and never today.
        do {
            monday.add(Calendar.DAY_OF_MONTH, 1);
        } while (monday.get(Calendar.DAY_OF_WEEK) != Calendar.MONDAY);
        picker.onDayOfMonthSelected(monday.get(Calendar.YEAR), monday.get(Calendar.MONTH), monday.get(Calendar.DAY_OF_MONTH));
        // Tapping OK in the picker's own dialog confirms the chosen day.
        picker.getDialog().findViewById(com.wdullaer.materialdatetimepicker.R.id.mdtp_ok).performClick();
        waitFor(() -> slots.resultLayout.getVisibility() == View.VISIBLE);
        // The test server offers three slots on that Monday. The status text and the three
        // laid-out rows both show this.
        assertEquals("3 Slots Available, Please press confirm to raise appointment request.", slots.statusText.getText().toString());
        assertEquals(3, slots.slotListView.getChildCount());
        // Picking row 0 sets the slot text to the first slot's time range.
        slots.slotListView.performItemClick(slots.slotListView.getChildAt(0), 0, 0);
        assertEquals("10:00 - 10:15", slots.slotText.getText().toString());
        slots.confirmButton.performClick();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        // After confirming, the latest alert dialog carries the raised request's text.
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    @Test
    public void aHealthWorkerRaisesARequestForAPatientOfTheMobileAndSeesItInTheStatus() throws Exception {
        HealthWorkerActivity home = HealthWorkerTest.home("9876543211");
        ScreeningActivity screening = screening(home);
        // Position 0 of the patient spinner picks an existing patient of the mobile, the one whose
        // CR number ends the message below.
        screening.forSpinner.setSelection(0);
        assertEquals("AIIMS Gorakhpur", screening.hospitalSpinner.getSelectedItem().toString());
        assertEquals("General Medicine Unit 1", screening.departmentSpinner.getSelectedItem().toString());
        // btnSelectSlot is called directly with no view. With the problem description empty, it
        // stops with a toast.
        screening.btnSelectSlot(null);
        assertEquals("Please enter problem description.", ShadowToast.getTextOfLatestToast());
        screening.strProblemDescription.setText("Fever for three days");
        screening.btnSelectSlot(null);
        String message = bookFirstSlot(screening);
        // The request number and the date vary, so the message is matched as a pattern: digits for
        // the number, dd-MMM-yyyy for the date, then the fixed slot and CR number.
        assertTrue(message, message.matches("Your request no \\d+ is raised for \\d\\d-\\w{3}-\\d{4} 10:00 - 10:15\\.\\nCR No: 999180000002"));
        // Weight and height were not picked: the request carries none.
        JSONObject raised = his.server.routes(TeleconsultRoutes.class).requests.get(1);
        // Joining the two strings checks both at once: any non-empty weight or height would make
        // the result non-empty.
        assertEquals("", raised.getString("weight") + raised.getString("height"));

        click(home, "Status");
        StatusActivity status = (StatusActivity) Screens.open(waitForNext(home));
        waitFor(() -> status.listView.getVisibility() == View.VISIBLE);
        assertEquals(1, status.listView.getAdapter().getCount());
        // getView builds row 0 straight from the adapter, so its text can be read without a
        // laid-out child.
        View row = status.listView.getAdapter().getView(0, null, status.listView);
        assertEquals("General Medicine (General Medicine Unit 1)", ((TextView) row.findViewById(R.id.tv_consult_dept)).getText().toString());
        assertEquals("Pending", ((TextView) row.findViewById(R.id.tv_consult_status)).getText().toString());
    }

    @Test
    public void aNewPatientIsRegisteredWithTheFormsGenderStateAndDistrict() throws Exception {
        HealthWorkerActivity home = HealthWorkerTest.home("9876543211");
        ScreeningActivity screening = screening(home);
        // Position 2 switches the form to registering a new patient. The wait covers both the form
        // becoming visible and sdistrict being set.
        screening.forSpinner.setSelection(2);
        waitFor(() -> screening.registrationFormLayout.getVisibility() == View.VISIBLE && screening.sdistrict != null);
        assertEquals("Uttar Pradesh", screening.stateSpinner.getSelectedItem().toString());
        assertEquals("Rae Bareli", screening.districtSpinner.getSelectedItem().toString());
        screening.strProblemDescription.setText("Cough");
        screening.btnSelectSlot(null);
        // With only the problem description filled in, the first mandatory check to fail is the
        // first name.
        assertEquals("First Name is mandatory!", ShadowToast.getTextOfLatestToast());
        screening.efname.setText("Meena");
        screening.elname.setText("Devi");
        screening.ername.setText("Ram Prasad");
        screening.eage.setText("34");
        screening.genderSpinner.setSelection(1);
        // Position 1 of the gender spinner is expected to give F. With real spinner selection,
        // sgender is set only after layout, hence the wait.
        waitFor(() -> "F".equals(screening.sgender));
        screening.btnSelectSlot(null);
        String message = bookFirstSlot(screening);
        // The newly registered patient is the last one in the server's list.
        JSONObject added = his.server.patients.get(his.server.patients.size() - 1);
        assertTrue(message, message.endsWith("CR No: " + added.getString("crno")));
        assertEquals("Meena", added.getString("firstName"));
        assertEquals("F", added.getString("gender"));
        assertEquals("9876543211", added.getString("mobileNo"));
        // The selected state and district are stored as the server's ids for them, not as their
        // names.
        assertEquals("35", added.getString("stateId"));
        assertEquals("503", added.getString("districtId"));
    }
}
