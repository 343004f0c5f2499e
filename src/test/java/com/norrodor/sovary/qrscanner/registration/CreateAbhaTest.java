/*
 * Walks the ABHA screens end to end, one screen at a time: a click starts an intent, waitForNext
 * returns it, and open builds the next activity from it. The flows covered are creation with
 * Aadhaar reached from a home dialog, and an address created by mobile number or for an ABHA
 * number reached from the ABHA card. A last test covers the refusals of a bad Aadhaar number, a
 * wrong OTP and a short health id. Each creation ends on a response screen, and the test checks
 * that the patient's record on his.server gets ndhmHealthId. The last two flows add a patient
 * first with AbhaLoginTest.addKavita, and select picks spinner entries by their text.
 */
package com.norrodor.sovary.qrscanner.registration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.lanrano.aiimsgeneric.Screens.open;
import static com.lanrano.aiimsgeneric.Screens.waitFor;
import static com.lanrano.aiimsgeneric.Screens.waitForNext;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;

import com.lanrano.aiimsgeneric.PatientDrawerHomeActivity;
import com.lanrano.aiimsgeneric.Screens;
import com.lanrano.aiimsgorakhpur.R;
import com.norrodor.sovary.qrscanner.login.AbhaLoginTest;
import com.norrodor.sovary.qrscanner.login.LoginOtpActivity;
import com.norrodor.sovary.qrscanner.login.LoginWithABHAAddress;
import com.norrodor.sovary.qrscanner.registrationmobileno.AbhaRegistrationActivity;
import com.norrodor.sovary.qrscanner.registrationmobileno.CreateAbhaWithMobileNoLogin;
import com.norrodor.sovary.qrscanner.registrationmobileno.CreateProfile;
import com.norrodor.sovary.qrscanner.registrationmobileno.VerifyOtpWithMobileNO;
import com.norrodor.sovary.qrscanner.registrationwithabhanumber.CreateAbhaAddressWithAbhaNumberActivity;
import com.norrodor.sovary.qrscanner.registrationwithabhanumber.CreatePhrAddressActivity;
import com.norrodor.sovary.qrscanner.registrationwithabhanumber.ShowAbhaAddressActivity;
import com.norrodor.sovary.qrscanner.registrationwithabhanumber.VerifyOtpWithAbhaNumberActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Creating an ABHA with Aadhaar from the home's ABHA dialog, and an ABHA address by mobile number or
 * for an ABHA number from the ABHA card, each linked to the CR number.
 */
@RunWith(RobolectricTestRunner.class)
public class CreateAbhaTest {
    @Rule
    public final Screens.His his = new Screens.His();

    @Test
    public void anAadhaarHolderCreatesAnAbhaThatIsLinkedToTheCrNumber() throws Exception {
        PatientDrawerHomeActivity home = Screens.patientHome(his.server, "9876543210");
        // On this home the appointment card shows an alert, and its positive button leads to
        // CreateAbhaActivity.
        home.findViewById(R.id.card_appointment).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        CreateAbhaActivity create = (CreateAbhaActivity) open(waitForNext(home));
        ((EditText) create.findViewById(R.id.adhar_mumber)).setText("234567890123");
        ((CheckBox) create.findViewById(R.id.checkBox)).setChecked(true);
        // Continue with the consent box checked sends the Aadhaar number.
        create.findViewById(R.id.materialContinue).performClick();

        VarificationActivity verify = (VarificationActivity) open(waitForNext(create));
        ((EditText) verify.findViewById(R.id.editText)).setText(his.server.sentOtp("9876543210"));
        ((EditText) verify.findViewById(R.id.mobile_number)).setText("9876543210");
        // sentOtp reads the code the server sent to that mobile, so the entered OTP matches.
        verify.findViewById(R.id.materialContinue).performClick();

        AdharWithProfile profile = (AdharWithProfile) open(waitForNext(verify));
        ((EditText) profile.findViewById(R.id.editHealthId)).setText("ramesh.kumar80");
        // btn_scan submits the chosen health id.
        profile.findViewById(R.id.btn_scan).performClick();

        AbhaRegistrationResponseActivity done = (AbhaRegistrationResponseActivity) open(waitForNext(profile));
        // The link to the CR number finishes after the response screen has opened, so the test
        // waits for its toast.
        waitFor(() -> "ABHA is successfully linked with Your CR Number".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals("Your Abha Profile is SuccessFully Created", done.resultTextView.getText().toString());
        assertEquals("Ramesh  Kumar", done.nameView.getText().toString());
        assertEquals("ramesh.kumar80@abdm", done.abhaAddressView.getText().toString());
        String abhaNumber = done.abhaNumberView.getText().toString();
        // The pattern requires 91 followed by three groups of four digits; the actual value is the
        // failure message.
        assertTrue(abhaNumber, abhaNumber.matches("91-\\d{4}-\\d{4}-\\d{4}"));
        // The first patient record now carries the new address and the birth date from the
        // profile.
        assertEquals("ramesh.kumar80@abdm", his.server.patients.get(0).getString("ndhmHealthId"));
        assertEquals("12-3-1980", his.server.patients.get(0).getString("ndhmYob"));

        // At the next login the ABHA card opens the address login with the new address, which is found.
        PatientDrawerHomeActivity again = Screens.patientHome(his.server, "9876543210");
        again.findViewById(R.id.card_abdm_health_id).performClick();
        // At the next login the ABHA card opens the address login instead of the creation dialog.
        LoginWithABHAAddress login = (LoginWithABHAAddress) open(waitForNext(again));
        // The field is prefilled with the address without its "@abdm" part.
        assertEquals("ramesh.kumar80", ((EditText) login.findViewById(R.id.editText)).getText().toString());
        ((CheckBox) login.findViewById(R.id.checkBox)).setChecked(true);
        login.submitBtn.performClick();
        // Submitting the address leads on to the OTP screen.
        assertEquals(LoginOtpActivity.class.getName(), waitForNext(login).getComponent().getClassName());
    }

    @Test
    public void anAddressIsCreatedByMobileNumberAndLinkedToTheCrNumber() throws Exception {
        // Adds the patient with mobile 9876543212; null passes no address.
        AbhaLoginTest.addKavita(his.server, null);
        CreateAbhaActivity create = createFromTheAbhaCard("9876543212");
        create.loginMobileButton.performClick();
        CreateAbhaWithMobileNoLogin mobile = (CreateAbhaWithMobileNoLogin) open(waitForNext(create));
        mobile.mobileEdit.setText("9876543212");
        ((CheckBox) mobile.findViewById(R.id.checkBox)).setChecked(true);
        mobile.loginButton.performClick();

        VerifyOtpWithMobileNO verify = (VerifyOtpWithMobileNO) open(waitForNext(mobile));
        verify.otpInput.setText(his.server.sentOtp("9876543212"));
        verify.loginButton.performClick();

        CreateProfile form = (CreateProfile) open(waitForNext(verify));
        // The last name is prefilled from the verified mobile account.
        assertEquals("Sharma", form.lastNameEdit.getText().toString());
        form.dobEdit.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months count from zero, so 6 is July and the field reads "05-07-1992".
        picker.updateDate(1992, 6, 5);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> form.dobEdit.getText().toString().equals("05-07-1992"));
        select(form.stateSpinner, "Uttar Pradesh");
        select(form.districtSpinner, "Gorakhpur");
        form.editProfileButton.performClick();

        AbhaRegistrationActivity choose = (AbhaRegistrationActivity) open(waitForNext(form));
        // Address suggestions load after the screen opens; the test waits for four entries.
        waitFor(() -> choose.phrSpinner.getCount() == 4);
        select(choose.phrSpinner, "kavita.sharma1992");
        choose.scanButton.performClick();

        // Two response classes share this name in different packages, so each is written out in
        // full.
        com.norrodor.sovary.qrscanner.registrationmobileno.ResponseAbhaAddressCreationActivity done =
                (com.norrodor.sovary.qrscanner.registrationmobileno.ResponseAbhaAddressCreationActivity) open(waitForNext(choose));
        assertEquals("Your ABHA Address is created Successfully: kavita.sharma1992@abdm", done.successText.getText().toString());
        waitFor(() -> "ABHA is successfully linked with Your CR Number".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // Index 3 is the added patient's record, which now holds the new address.
        assertEquals("kavita.sharma1992@abdm", his.server.patients.get(3).getString("ndhmHealthId"));
    }

    @Test
    public void anotherAddressIsCreatedForAnAbhaNumberAndLinkedToTheCrNumber() throws Exception {
        // addKavita returns the patient's ABHA number, which is typed below.
        String number = AbhaLoginTest.addKavita(his.server, "kavita.s");
        CreateAbhaActivity create = createFromTheAbhaCard("9876543212");
        create.loginAbhaButton.performClick();
        CreateAbhaAddressWithAbhaNumberActivity byNumber = (CreateAbhaAddressWithAbhaNumberActivity) open(waitForNext(create));
        byNumber.abhaNumberInput.setText(number);
        ((CheckBox) byNumber.findViewById(R.id.checkBox)).setChecked(true);
        byNumber.continueButton.performClick();

        VerifyOtpWithAbhaNumberActivity verify = (VerifyOtpWithAbhaNumberActivity) open(waitForNext(byNumber));
        // Resending the OTP shows "OTP sent again" before the code is entered.
        AbhaLoginTest.resend(verify.resendOtpButton);
        waitFor(() -> "OTP sent again".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        verify.otpInput.setText(his.server.sentOtp("9876543212"));
        verify.loginButton.performClick();

        // The intent is kept so the address screen can be opened twice, with different extras.
        Intent shown = waitForNext(verify);
        // With an empty address list the list has no entries, and Cancel still closes it.
        ShowAbhaAddressActivity none = (ShowAbhaAddressActivity) open(new Intent(shown).putExtra("mappedPhrAddress", "[]"));
        // With no addresses listed, Cancel still finishes the screen.
        none.cancelButton.performClick();
        assertTrue(none.isFinishing());
        // Opening with the original extras shows the patient's existing address and asks before
        // creating another.
        ShowAbhaAddressActivity existing = (ShowAbhaAddressActivity) open(shown);
        assertEquals("You already have Abha Address. Do you still want to create new", existing.messageText.getText().toString());
        // The success button continues to address creation.
        existing.successButton.performClick();

        CreatePhrAddressActivity choose = (CreatePhrAddressActivity) open(waitForNext(existing));
        waitFor(() -> choose.phrSpinner.getCount() == 4);
        select(choose.phrSpinner, "kavita.sharma");
        choose.scanButton.performClick();

        com.norrodor.sovary.qrscanner.registrationwithabhanumber.ResponseAbhaAddressCreationActivity done =
                (com.norrodor.sovary.qrscanner.registrationwithabhanumber.ResponseAbhaAddressCreationActivity) open(waitForNext(choose));
        assertEquals("Your ABHA Address is created Successfully: kavita.sharma@abdm", done.successText.getText().toString());
        waitFor(() -> "ABHA is successfully linked with Your CR Number".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals("kavita.sharma@abdm", his.server.patients.get(3).getString("ndhmHealthId"));
    }

    @Test
    public void anUnknownAadhaarAWrongOtpAndAShortHealthIdAreRefused() throws Exception {
        PatientDrawerHomeActivity home = Screens.patientHome(his.server, "9876543210");
        // The registration card shows the same alert as the appointment card in the first test.
        home.findViewById(R.id.card_registration).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        CreateAbhaActivity create = (CreateAbhaActivity) open(waitForNext(home));
        ((CheckBox) create.findViewById(R.id.checkBox)).setChecked(true);
        EditText aadhaar = create.findViewById(R.id.adhar_mumber);
        // An Aadhaar number the server rejects, refused with a toast before the valid one is
        // tried.
        aadhaar.setText("999988887777");
        create.findViewById(R.id.materialContinue).performClick();
        waitFor(() -> "Invalid Aadhaar number".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        aadhaar.setText("234567890123");
        create.findViewById(R.id.materialContinue).performClick();

        VarificationActivity verify = (VarificationActivity) open(waitForNext(create));
        // Keeps the real OTP; the next line enters "000000", or "111111" when the real one is
        // "000000", so the code is always wrong.
        String sent = his.server.sentOtp("9876543210");
        ((EditText) verify.findViewById(R.id.editText)).setText(sent.equals("000000") ? "111111" : "000000");
        ((EditText) verify.findViewById(R.id.mobile_number)).setText("9876543210");
        verify.findViewById(R.id.materialContinue).performClick();
        waitFor(() -> "Invalid OTP".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        ((EditText) verify.findViewById(R.id.editText)).setText(sent);
        verify.findViewById(R.id.materialContinue).performClick();

        AdharWithProfile profile = (AdharWithProfile) open(waitForNext(verify));
        // "abc" is too short for a health id and is refused on the field itself.
        profile.healthIdEdit.setText("abc");
        profile.findViewById(R.id.btn_scan).performClick();
        // The refusal is shown as the field's error, not as a toast.
        assertEquals("Invalid Health ID", String.valueOf(profile.healthIdEdit.getError()));
    }

    /** The ABHA card of a patient with no ABHA linked asks to create or link one: Create opens ABHA creation. */
    private CreateAbhaActivity createFromTheAbhaCard(String mobile) throws Exception {
        PatientDrawerHomeActivity home = Screens.patientHome(his.server, mobile);
        // With no ABHA linked, the card shows an alert, and its positive button opens creation.
        home.findViewById(R.id.card_abdm_health_id).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        return (CreateAbhaActivity) open(waitForNext(home));
    }

    /** Chooses the entry with this text in the spinner, as a tap on it would. */
    private static void select(Spinner spinner, String text) throws InterruptedException {
        // Searches the spinner's entries in order by their text; the first match is chosen.
        for (int i = 0; i < spinner.getCount(); i++) {
            if (spinner.getItemAtPosition(i).toString().equals(text)) {
                spinner.setSelection(i);
                // A final copy of i is needed because the lambda below uses it.
                int chosen = i;
                // setSelection may apply after a layout pass, so the wait confirms it took effect
                // before returning.
                waitFor(() -> spinner.getSelectedItemPosition() == chosen);
                return;
            }
        }
        // Fails the test when no entry has that text, naming the text it looked for.
        throw new AssertionError(text + " is not offered");
    }
}
