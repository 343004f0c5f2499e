package com.norrodor.sovary.qrscanner.registration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.lanrano.aiimsgeneric.Screens.open;
import static com.lanrano.aiimsgeneric.Screens.waitFor;
import static com.lanrano.aiimsgeneric.Screens.waitForNext;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.CheckBox;
import android.widget.EditText;

import com.lanrano.aiimsgeneric.PatientDrawerHomeActivity;
import com.lanrano.aiimsgeneric.Screens;
import com.lanrano.aiimsgorakhpur.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Creating an ABHA with Aadhaar from the home's ABHA dialog, and linking it to the CR number. */
@RunWith(RobolectricTestRunner.class)
public class CreateAbhaTest {
    @Rule
    public final Screens.His his = new Screens.His();

    @Test
    public void anAadhaarHolderCreatesAnAbhaThatIsLinkedToTheCrNumber() throws Exception {
        PatientDrawerHomeActivity home = Screens.patientHome(his.server, "9876543210");
        home.findViewById(R.id.card_appointment).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        CreateAbhaActivity create = (CreateAbhaActivity) open(waitForNext(home));
        ((EditText) create.findViewById(R.id.adhar_mumber)).setText("234567890123");
        ((CheckBox) create.findViewById(R.id.checkBox)).setChecked(true);
        create.findViewById(R.id.materialContinue).performClick();

        VarificationActivity verify = (VarificationActivity) open(waitForNext(create));
        ((EditText) verify.findViewById(R.id.editText)).setText(his.server.sentOtp("9876543210"));
        ((EditText) verify.findViewById(R.id.mobile_number)).setText("9876543210");
        verify.findViewById(R.id.materialContinue).performClick();

        AdharWithProfile profile = (AdharWithProfile) open(waitForNext(verify));
        ((EditText) profile.findViewById(R.id.editHealthId)).setText("ramesh.kumar80");
        profile.findViewById(R.id.btn_scan).performClick();

        AbhaRegistrationResponseActivity done = (AbhaRegistrationResponseActivity) open(waitForNext(profile));
        waitFor(() -> "ABHA is successfully linked with Your CR Number".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals("Your Abha Profile is SuccessFully Created", done.resultTextView.getText().toString());
        assertEquals("Ramesh  Kumar", done.nameView.getText().toString());
        assertEquals("ramesh.kumar80@abdm", done.abhaAddressView.getText().toString());
        String abhaNumber = done.abhaNumberView.getText().toString();
        assertTrue(abhaNumber, abhaNumber.matches("91-\\d{4}-\\d{4}-\\d{4}"));
        assertEquals(abhaNumber, his.server.patients.get(0).getString("ndhmHealthId"));
    }

    @Test
    public void anUnknownAadhaarAWrongOtpAndAShortHealthIdAreRefused() throws Exception {
        PatientDrawerHomeActivity home = Screens.patientHome(his.server, "9876543210");
        home.findViewById(R.id.card_registration).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        CreateAbhaActivity create = (CreateAbhaActivity) open(waitForNext(home));
        ((CheckBox) create.findViewById(R.id.checkBox)).setChecked(true);
        EditText aadhaar = create.findViewById(R.id.adhar_mumber);
        aadhaar.setText("999988887777");
        create.findViewById(R.id.materialContinue).performClick();
        waitFor(() -> "Invalid Aadhaar number".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        aadhaar.setText("234567890123");
        create.findViewById(R.id.materialContinue).performClick();

        VarificationActivity verify = (VarificationActivity) open(waitForNext(create));
        String sent = his.server.sentOtp("9876543210");
        ((EditText) verify.findViewById(R.id.editText)).setText(sent.equals("000000") ? "111111" : "000000");
        ((EditText) verify.findViewById(R.id.mobile_number)).setText("9876543210");
        verify.findViewById(R.id.materialContinue).performClick();
        waitFor(() -> "Invalid OTP".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        ((EditText) verify.findViewById(R.id.editText)).setText(sent);
        verify.findViewById(R.id.materialContinue).performClick();

        AdharWithProfile profile = (AdharWithProfile) open(waitForNext(verify));
        profile.healthIdEdit.setText("abc");
        profile.findViewById(R.id.btn_scan).performClick();
        assertEquals("Invalid Health ID", String.valueOf(profile.healthIdEdit.getError()));
    }
}
