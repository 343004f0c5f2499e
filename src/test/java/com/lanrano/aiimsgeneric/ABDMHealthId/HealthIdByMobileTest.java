package com.lanrano.aiimsgeneric.ABDMHealthId;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static com.lanrano.aiimsgeneric.Screens.open;
import static com.lanrano.aiimsgeneric.Screens.waitFor;
import static com.lanrano.aiimsgeneric.Screens.waitForNext;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ListAdapter;

import com.lanrano.aiimsgeneric.LoginMainScreenActivity;
import com.lanrano.aiimsgeneric.PatientDrawerHomeActivity;
import com.lanrano.aiimsgeneric.Screens;
import com.lanrano.aiimsgorakhpur.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/**
 * The v1 health ID by mobile number: OTP, the form prefilled from the HIS, the created health ID
 * linked to the CR number and kept in the session. Nothing in the tree opens CreationMethod, so
 * the test opens it for the logged-in patient.
 */
@RunWith(RobolectricTestRunner.class)
public class HealthIdByMobileTest {
    @Rule
    public final Screens.His his = new Screens.His();

    @Test
    public void aHealthIdCreatedByMobileIsLinkedAndSavedInTheSession() throws Exception {
        PatientDrawerHomeActivity home = Screens.patientHome(his.server, "9876543210");
        CreationMethod method = (CreationMethod) open(new Intent(home, CreationMethod.class));
        method.findViewById(R.id.mobileno).performClick();
        method.findViewById(R.id.btn_abdm_next).performClick();

        GenerateOTP generate = (GenerateOTP) open(waitForNext(method));
        assertEquals("9876543210", ((EditText) generate.findViewById(R.id.mobileno)).getText().toString());
        generate.findViewById(R.id.iagree).performClick();
        generate.findViewById(R.id.btn_abdm_submit).performClick();

        VerifyOTP verify = (VerifyOTP) open(waitForNext(generate));
        ((EditText) verify.findViewById(R.id.abdmverifyotp)).setText(his.server.sentOtp("9876543210"));
        verify.findViewById(R.id.btn_abdm_verify).performClick();

        CreateHealthID form = (CreateHealthID) open(waitForNext(verify));
        waitFor(() -> form.firstNameField.getText().toString().equals("Ramesh"));
        assertEquals("Male", form.genderInput.getText().toString());
        assertEquals("Gorakhpur", form.addressField.getText().toString());
        pick(form.stateInput, "Uttar Pradesh");
        waitFor(() -> form.districtList.size() == 3);
        pick(form.districtInput, "Gorakhpur");
        form.dobField.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(1980, 2, 12);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> form.dobField.getText().toString().equals("12-03-1980"));
        form.phrAddressField.setText("ramesh.kumar");
        form.passwordField.setText("Secret@123");
        form.confirmPasswordField.setText("Secret@123");
        form.submitButton.performClick();

        ConfirmLinking confirm = (ConfirmLinking) open(waitForNext(form));
        assertEquals("ramesh.kumar@abdm", confirm.healthIdView.getText().toString());
        assertEquals("Ramesh Kumar", confirm.nameView.getText().toString());
        assertEquals("Uttar Pradesh", confirm.stateView.getText().toString());
        confirm.confirmButton.performClick();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        AlertDialog done = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("ABHA ID ramesh.kumar@abdm has been linked successfully.",
                shadowOf(done).getMessage().toString());
        done.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(LoginMainScreenActivity.class.getName(), waitForNext(confirm).getComponent().getClassName());
        assertEquals("ramesh.kumar@abdm", home.userSession.getAbhaAddress());
        assertEquals("ramesh.kumar@abdm", his.server.patients.get(0).getString("ndhmHealthId"));
    }

    /** Picks the entry with this text from the field's drop-down list. */
    private static void pick(AutoCompleteTextView field, String text) {
        ListAdapter items = field.getAdapter();
        for (int i = 0; i < items.getCount(); i++) {
            if (items.getItem(i).toString().equals(text)) {
                field.setText(text, false);
                field.getOnItemClickListener().onItemClick(null, null, i, i);
                return;
            }
        }
        throw new AssertionError(text + " is not offered");
    }
}
