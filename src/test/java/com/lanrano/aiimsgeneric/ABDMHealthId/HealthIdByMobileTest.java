/*
 * Drives three health ID journeys screen by screen. Each test logs a patient in with
 * Screens.patientHome and opens the first screen by Intent. It fills that screen's fields, then
 * uses waitForNext to catch the Intent the screen starts and open to launch it, so control passes
 * from activity to activity as it would on a device. The His rule supplies his.server: sentOtp
 * gives the OTP issued to a mobile, and its patients list holds what the link stored. Each test
 * therefore ends by checking the saved health ID, with pick and latestMessage serving drop-downs
 * and alert dialogs.
 */
package com.lanrano.aiimsgeneric.ABDMHealthId;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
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
import com.norrodor.sovary.qrscanner.login.AbhaLoginTest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/**
 * The v1 health ID by mobile number and by Aadhaar: OTPs, the form prefilled from the HIS, the
 * created health ID linked to the CR number and kept in the session; and an existing health ID
 * linked by OTP. Nothing in the tree opens CreationMethod or LinkVerifyHealthId, so the tests open
 * them for the logged-in patient.
 */
@RunWith(RobolectricTestRunner.class)
public class HealthIdByMobileTest {
    @Rule
    public final Screens.His his = new Screens.His();

    @Test
    public void aHealthIdCreatedByMobileIsLinkedAndSavedInTheSession() throws Exception {
        PatientDrawerHomeActivity home = Screens.patientHome(his.server, "9876543210");
        CreationMethod method = (CreationMethod) open(new Intent(home, CreationMethod.class));
        // Choosing the mobile option before Next selects the mobile route, so the next Intent must
        // open GenerateOTP.
        method.findViewById(R.id.mobileno).performClick();
        method.findViewById(R.id.btn_abdm_next).performClick();

        GenerateOTP generate = (GenerateOTP) open(waitForNext(method));
        // The mobile shown prefilled must be the one the session logged in with.
        assertEquals("9876543210", ((EditText) generate.findViewById(R.id.mobileno)).getText().toString());
        generate.findViewById(R.id.iagree).performClick();
        generate.findViewById(R.id.btn_abdm_submit).performClick();

        // The OTP is fetched from the server by the same mobile, so the code typed in matches the
        // one issued.
        VerifyOTP verify = (VerifyOTP) open(waitForNext(generate));
        ((EditText) verify.findViewById(R.id.abdmverifyotp)).setText(his.server.sentOtp("9876543210"));
        verify.findViewById(R.id.btn_abdm_verify).performClick();

        CreateHealthID form = (CreateHealthID) open(waitForNext(verify));
        // The form is prefilled from the server after an asynchronous fetch, so the test waits for
        // the first name before asserting the other prefilled fields.
        waitFor(() -> form.firstNameField.getText().toString().equals("Ramesh"));
        assertEquals("Male", form.genderInput.getText().toString());
        assertEquals("Gorakhpur", form.addressField.getText().toString());
        pick(form.stateInput, "Uttar Pradesh");
        // Districts load only after a state is picked. Waiting for all three entries stops pick
        // from searching a list that is still empty, which it would reject with an AssertionError.
        waitFor(() -> form.districtList.size() == 3);
        pick(form.districtInput, "Gorakhpur");
        // Without a date of birth nothing is sent, and submit stays enabled.
        form.submitButton.performClick();
        assertTrue(form.submitButton.isEnabled());
        form.dobField.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so month 2 here shows as 03 in the text checked below.
        picker.updateDate(1980, 2, 12);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The field is written by the dialog's callback, hence the wait instead of an immediate
        // assert.
        waitFor(() -> form.dobField.getText().toString().equals("12-03-1980"));
        form.phrAddressField.setText("ramesh.kumar");
        form.passwordField.setText("Secret@123");
        form.confirmPasswordField.setText("Secret@123");
        form.submitButton.performClick();

        ConfirmLinking confirm = (ConfirmLinking) open(waitForNext(form));
        // The health ID entered without a suffix comes back with @abdm appended.
        assertEquals("ramesh.kumar@abdm", confirm.healthIdView.getText().toString());
        assertEquals("Ramesh Kumar", confirm.nameView.getText().toString());
        assertEquals("Uttar Pradesh", confirm.stateView.getText().toString());
        confirm.confirmButton.performClick();
        // The success dialog appears only once the link call returns, so the test polls until it
        // is showing instead of reading it at once.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        AlertDialog done = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("ABHA ID ramesh.kumar@abdm has been linked successfully.",
                shadowOf(done).getMessage().toString());
        done.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Dismissing the dialog must start the login main screen. By then both the session and the
        // server's first patient record must hold the new health ID.
        assertEquals(LoginMainScreenActivity.class.getName(), waitForNext(confirm).getComponent().getClassName());
        assertEquals("ramesh.kumar@abdm", home.userSession.getAbhaAddress());
        assertEquals("ramesh.kumar@abdm", his.server.patients.get(0).getString("ndhmHealthId"));
    }

    @Test
    public void aHealthIdCreatedWithAadhaarIsLinkedOnceTheMobileIsTheAadhaarOne() throws Exception {
        // addKavita adds a patient record, which this test then reaches as index 3 of the server's
        // list and gives a last name before logging in with its mobile.
        AbhaLoginTest.addKavita(his.server, null);
        his.server.patients.get(3).put("lastName", "Yadav");
        PatientDrawerHomeActivity home = Screens.patientHome(his.server, "9876543212");
        CreationMethod method = (CreationMethod) open(new Intent(home, CreationMethod.class));
        method.findViewById(R.id.aadhaarno).performClick();
        method.findViewById(R.id.btn_abdm_next).performClick();

        AadhaarGenerateOTP generate = (AadhaarGenerateOTP) open(waitForNext(method));
        generate.aadhaarEditText.setText("345678901234");
        generate.consentCheckBox.setChecked(true);
        generate.submitButton.performClick();

        AadhaarVerifyOTP verify = (AadhaarVerifyOTP) open(waitForNext(generate));
        // The Aadhaar OTP is also looked up by the mobile used at login, so sentOtp is keyed by
        // that number.
        verify.otpEditText.setText(his.server.sentOtp("9876543212"));
        verify.verifyButton.performClick();

        CheckAndGenerateMobileOTP mobile = (CheckAndGenerateMobileOTP) open(waitForNext(verify));
        // A mobile that differs from the Aadhaar one brings up the not-registered alert and keeps
        // this screen. Once the alert is dismissed, the matching number lets the flow move on.
        mobile.mobileNoField.setText("9876543299");
        mobile.verifyButton.performClick();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        AlertDialog notLinked = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Mentioned Mobile Number is not registered with Aadhaar Card.", shadowOf(notLinked).getMessage().toString());
        notLinked.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        mobile.mobileNoField.setText("9876543212");
        mobile.verifyButton.performClick();

        AadhaarCreateHealthID form = (AadhaarCreateHealthID) open(waitForNext(mobile));
        // Waits for the asynchronous prefill before typing, so that it does not overwrite the
        // fields the test sets next.
        waitFor(() -> form.firstNameInput.getText().toString().equals("Kavita"));
        form.healthIdInput.setText("kavita.sharma92");
        form.passwordInput.setText("Secret@123");
        form.confirmPasswordInput.setText("Secret@123");
        form.submitButton.performClick();

        ConfirmLinking confirm = (ConfirmLinking) open(waitForNext(form));
        assertEquals("kavita.sharma92@abdm", confirm.healthIdView.getText().toString());
        assertEquals("Kavita Sharma", confirm.nameView.getText().toString());
        assertEquals("Gorakhpur", confirm.addressView.getText().toString());
        confirm.confirmButton.performClick();
        // Polls on the message alone, because latestMessage stays null until a dialog is actually
        // showing.
        waitFor(() -> "ABHA ID kavita.sharma92@abdm has been linked successfully.".equals(latestMessage()));
        assertEquals("kavita.sharma92@abdm", his.server.patients.get(3).getString("ndhmHealthId"));
    }

    @Test
    public void anExistingHealthIdIsLinkedByMobileOtp() throws Exception {
        PatientDrawerHomeActivity home = Screens.patientHome(his.server, "9876543210");
        // The CR number reaches this screen only through the "crno" extra, taken here from the
        // logged-in session.
        LinkVerifyHealthId search = (LinkVerifyHealthId) open(new Intent(home, LinkVerifyHealthId.class)
                .putExtra("crno", home.userSession.getCrNo()));
        search.healthIdEditText.setText("ramesh.k@abdm");
        search.findViewById(R.id.iagree).performClick();
        search.verifyButton.performClick();

        LinkGenerateOTP generate = (LinkGenerateOTP) open(waitForNext(search));
        assertEquals("ramesh.k@abdm", generate.healthIdEditText.getText().toString());
        // Picking MOBILE_OTP through pick also fires the field's item listener, so the screen
        // reacts as it would to a tap.
        pick(generate.authMethodDropdown, "MOBILE_OTP");
        generate.verifyButton.performClick();

        LinkConfirmOTP otp = (LinkConfirmOTP) open(waitForNext(generate));
        otp.otpEditText.setText(his.server.sentOtp("9876543210"));
        otp.verifyButton.performClick();

        ConfirmLinking confirm = (ConfirmLinking) open(waitForNext(otp));
        assertEquals("Ramesh Kumar", confirm.nameView.getText().toString());
        confirm.confirmButton.performClick();
        waitFor(() -> "ABHA ID ramesh.k@abdm has been linked successfully.".equals(latestMessage()));
        assertEquals("ramesh.k@abdm", his.server.patients.get(0).getString("ndhmHealthId"));
    }

    /**
     * Returns null when there is no dialog or the latest one is closed, so waitFor keeps polling
     * until a showing dialog's text matches. String.valueOf turns a null message into the text
     * "null".
     */
    private static String latestMessage() {
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        return dialog == null || !dialog.isShowing() ? null : String.valueOf(shadowOf(dialog).getMessage());
    }

    /** Picks the entry with this text from the field's drop-down list. */
    private static void pick(AutoCompleteTextView field, String text) {
        ListAdapter items = field.getAdapter();
        for (int i = 0; i < items.getCount(); i++) {
            if (items.getItem(i).toString().equals(text)) {
                // Passing false to setText stops the field from filtering its list. The listener
                // is then called directly, with null parent and view and the index as both
                // position and id, so the field's handler runs as after a tap.
                field.setText(text, false);
                field.getOnItemClickListener().onItemClick(null, null, i, i);
                return;
            }
        }
        // No match means the text is not in the adapter, for example because the list has not
        // loaded yet.
        throw new AssertionError(text + " is not offered");
    }
}
