/*
 * Registers patients through RegistrationActivity against the HIS server, checking both the
 * screens the app shows and the patient record the server stores. openForm logs in, confirms the
 * dashboard's registration prompt, and waits until the state and district spinners are filled and
 * the mobile number is prefilled; fill then writes the text fields. The first test passes the
 * consent dialog and checks that the session now holds the new patient. The second test checks the
 * form's own marital-status check, then the server's duplicate answer shown in an alert.
 */
package com.lanrano.aiimsgeneric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;
import static com.lanrano.aiimsgeneric.Screens.waitFor;
import static com.lanrano.aiimsgeneric.Screens.waitForNext;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Spinner;

import com.lanrano.aiimsgorakhpur.R;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import app.handlers.SessionHandler;

/** J4: a new patient registered from the home dashboard under the logged-in mobile number. */
@RunWith(RobolectricTestRunner.class)
public class RegistrationTest {
    @Rule
    public final Screens.His his = new Screens.His();

    @Test
    public void aNewPatientIsRegisteredAndTheSummaryShowsTheNewCrNumber() throws Exception {
        RegistrationActivity form = openForm();
        fill(form, "Meena Kumari", "30", "Ramesh Kumar", "Sunita Devi", "Gorakhpur");
        ((Spinner) form.findViewById(R.id.sgender)).setSelection(2);
        ((Spinner) form.findViewById(R.id.maritalstatus)).setSelection(1);
        // Register first opens a consent dialog whose confirm button stays disabled until its
        // checkbox is ticked.
        form.registerButton.performClick();
        AlertDialog consent = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertFalse(consent.getButton(DialogInterface.BUTTON_POSITIVE).isEnabled());
        // The test looks the checkbox up by type, so find walks the dialog's view tree for the
        // first CheckBox.
        find(consent.getWindow().getDecorView(), CheckBox.class).setChecked(true);
        consent.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        Intent next = waitForNext(form);
        assertEquals(RegistrationSummaryActivity.class.getName(), next.getComponent().getClassName());
        RegistrationSummaryActivity summary = (RegistrationSummaryActivity) Screens.open(next);
        assertEquals("Name: Meena Kumari", summary.nameView.getText().toString());
        // The summary shows the CR number the server assigned to this registration, 999180000004.
        assertEquals("CR No.: 999180000004", summary.crNoView.getText().toString());
        assertEquals("Age: 30 Yr", summary.ageView.getText().toString());
        // The last patient in the server's list is the one just registered. Gender F follows from
        // gender spinner position 2, and the state and district ids from the spinners set up in
        // openForm.
        JSONObject stored = his.server.patients.get(his.server.patients.size() - 1);
        assertEquals("999180000004", stored.getString("crno"));
        assertEquals("9876543210", stored.getString("mobileNo"));
        assertEquals("F", stored.getString("gender"));
        assertEquals("Ramesh Kumar", stored.getString("fatherName"));
        assertEquals("35", stored.getString("stateId"));
        assertEquals("163", stored.getString("districtId"));
        // The new patient is the session's patient now.
        assertEquals("999180000004", new SessionHandler(summary).getCrNo());
        assertEquals("Meena Kumari", new SessionHandler(summary).getPatName());
    }

    @Test
    public void aMissingMaritalStatusIsToldAndAPatientAlreadyHeldIsReportedAsADuplicate() throws Exception {
        RegistrationActivity form = openForm();
        // Setting the stored first patient's father name makes the form below match that patient
        // on mobile number, patient name and father name, which the server reports as a duplicate.
        his.server.patients.get(0).put("fatherName", "Mohan Lal");
        fill(form, "Ramesh Kumar", "45", "Mohan Lal", "Kamla Devi", "Gorakhpur");
        ((Spinner) form.findViewById(R.id.sgender)).setSelection(1);
        // No marital status is chosen yet, so the form stops with a toast.
        form.registerButton.performClick();
        assertEquals("Marital Status is mandatory!", ShadowToast.getTextOfLatestToast());
        ((Spinner) form.findViewById(R.id.maritalstatus)).setSelection(3);
        form.registerButton.performClick();
        String duplicate = "Duplicate Registration found on Mobile Number: 9876543210 Patient's Name: Ramesh Kumar"
                + " and Father's Name: Mohan Lal";
        // The duplicate answer arrives asynchronously, so the latest dialog is polled until its
        // message matches exactly.
        waitFor(() -> ShadowAlertDialog.getLatestDialog() != null && duplicate.equals(
                String.valueOf(shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).getMessage())));
    }

    /** Logs Ramesh (who has an ABHA) in and opens the registration form from the dashboard's card. */
    private RegistrationActivity openForm() throws Exception {
        // Set on the stored first patient before logging in.
        his.server.patients.get(0).put("ndhmHealthId", "ramesh.kumar@abdm");
        PatientDrawerHomeActivity home = Screens.patientHome(his.server, "9876543210");
        home.findViewById(R.id.card_registration).performClick();
        AlertDialog ask = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("Do you want to register a new patient?", shadowOf(ask).getMessage().toString());
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent next = waitForNext(home);
        RegistrationActivity form = (RegistrationActivity) Screens.open(next);
        // The states arrive, Uttar Pradesh is chosen for the patient and its districts follow.
        waitFor(() -> "163".equals(form.selectedDistrictId));
        assertEquals("Uttar Pradesh", form.stateSpinner.getSelectedItem().toString());
        assertEquals("Gorakhpur", form.districtSpinner.getSelectedItem().toString());
        assertEquals("9876543210", form.eMobile.getText().toString());
        return form;
    }

    private static void fill(RegistrationActivity form, String name, String age, String father, String mother,
                             String address) {
        form.efName.setText(name);
        form.eAge.setText(age);
        form.fatherName.setText(father);
        form.motherName.setText(mother);
        form.eAddress.setText(address);
    }

    /**
     * A depth-first, pre-order search: it returns the view itself if it matches, else the first
     * match among its children in order, or null when there is none.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
