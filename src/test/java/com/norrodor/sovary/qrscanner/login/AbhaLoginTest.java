package com.norrodor.sovary.qrscanner.login;

import static org.junit.Assert.assertEquals;
import static com.lanrano.aiimsgeneric.Screens.open;
import static com.lanrano.aiimsgeneric.Screens.waitFor;
import static com.lanrano.aiimsgeneric.Screens.waitForNext;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.lanrano.aiimsgeneric.PatientDrawerHomeActivity;
import com.lanrano.aiimsgeneric.Screens;
import com.lanrano.aiimsgorakhpur.R;
import com.norrodor.sovary.qrscanner.mobile.SelectAbhaAddressActivity;
import com.norrodor.sovary.qrscanner.profile.ProfileActivity;

import his.HisServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Signing in with the ABHA address linked to the CR number, from the home's ABHA card, to the ABHA profile. */
@RunWith(RobolectricTestRunner.class)
public class AbhaLoginTest {
    @Rule
    public final Screens.His his = new Screens.His();

    @Test
    public void aPatientSignsInWithTheLinkedAbhaAddressAndSeesTheProfile() throws Exception {
        ProfileActivity profile = signIn(his.server);
        assertEquals("ramesh.k@abdm", profile.abhaNameText.getText().toString());
        assertEquals("Ramesh Kumar", profile.fullNameText.getText().toString());
        assertEquals("12-3-1980", profile.dobText.getText().toString());
        assertEquals("Male", profile.genderText.getText().toString());
        assertEquals("Self Declered", profile.verifiedText.getText().toString());
        waitFor(() -> profile.profileQrCodeLayout.getVisibility() == View.VISIBLE);
    }

    /** Ramesh, whose CR number is linked to ramesh.k@abdm, signs in from the ABHA card by OTP: his profile. */
    public static ProfileActivity signIn(HisServer server) throws Exception {
        server.patients.get(0).put("ndhmHealthId", "ramesh.k@abdm");
        PatientDrawerHomeActivity home = Screens.patientHome(server, "9876543210");
        home.findViewById(R.id.card_abdm_health_id).performClick();
        LoginWithABHAAddress login = (LoginWithABHAAddress) open(waitForNext(home));
        assertEquals("ramesh.k", ((EditText) login.findViewById(R.id.editText)).getText().toString());
        ((CheckBox) login.findViewById(R.id.checkBox)).setChecked(true);
        login.findViewById(R.id.materialButton).performClick();

        LoginOtpActivity otp = (LoginOtpActivity) open(waitForNext(login));
        ((EditText) otp.findViewById(R.id.editText)).setText(server.sentOtp("9876543210"));
        otp.findViewById(R.id.materialLogin).performClick();

        SelectAbhaAddressActivity select = (SelectAbhaAddressActivity) open(waitForNext(otp));
        RadioGroup addresses = select.findViewById(R.id.radioGroup);
        for (int i = 0; i < addresses.getChildCount(); i++) {
            if (((RadioButton) addresses.getChildAt(i)).getText().toString().equals("ramesh.k@abdm")) {
                addresses.getChildAt(i).performClick();
            }
        }
        select.findViewById(R.id.materialLogin).performClick();

        ProfileActivity profile = (ProfileActivity) open(waitForNext(select));
        waitFor(() -> profile.profileLayout.getVisibility() == View.VISIBLE);
        return profile;
    }
}
