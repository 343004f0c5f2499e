package com.norrodor.sovary.qrscanner.share;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static com.lanrano.aiimsgeneric.Screens.open;
import static com.lanrano.aiimsgeneric.Screens.waitFor;
import static com.lanrano.aiimsgeneric.Screens.waitForNext;

import android.app.Activity;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.lanrano.aiimsgeneric.PatientDrawerHomeActivity;
import com.lanrano.aiimsgeneric.Screens;
import com.lanrano.aiimsgorakhpur.R;
import com.norrodor.sovary.qrscanner.ResponseScreenActivity;
import com.norrodor.sovary.qrscanner.login.LoginOtpActivity;
import com.norrodor.sovary.qrscanner.login.LoginWithABHAAddress;
import com.norrodor.sovary.qrscanner.mobile.SelectAbhaAddressActivity;
import com.norrodor.sovary.qrscanner.profile.ProfileActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** Sharing the signed-in ABHA profile at a hospital counter by scanning its QR code, for a token number. */
@RunWith(RobolectricTestRunner.class)
public class QrShareTest {
    @Rule
    public final Screens.His his = new Screens.His();

    @Test
    public void aScannedCounterQrCodeSharesTheProfileAndGivesATokenNumber() throws Exception {
        his.server.patients.get(0).put("ndhmHealthId", "ramesh.k@abdm");
        PatientDrawerHomeActivity home = Screens.patientHome(his.server, "9876543210");
        while (shadowOf(home).getNextStartedActivity() != null) {
            // the home's permission request
        }
        home.findViewById(R.id.card_abdm_health_id).performClick();
        LoginWithABHAAddress login = (LoginWithABHAAddress) open(waitForNext(home));
        ((CheckBox) login.findViewById(R.id.checkBox)).setChecked(true);
        login.findViewById(R.id.materialButton).performClick();
        LoginOtpActivity otp = (LoginOtpActivity) open(waitForNext(login));
        ((EditText) otp.findViewById(R.id.editText)).setText(his.server.sentOtp("9876543210"));
        otp.findViewById(R.id.materialLogin).performClick();
        SelectAbhaAddressActivity select = (SelectAbhaAddressActivity) open(waitForNext(otp));
        RadioGroup addresses = select.findViewById(R.id.radioGroup);
        addresses.getChildAt(addresses.getChildCount() - 1).performClick();
        select.findViewById(R.id.materialLogin).performClick();
        ProfileActivity profile = (ProfileActivity) open(waitForNext(select));
        waitFor(() -> profile.profileLayout.getVisibility() == View.VISIBLE && profile.scanButton.isEnabled());

        profile.scanButton.performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        Intent scan = waitForNext(profile);
        assertEquals("com.google.zxing.client.android.SCAN", scan.getAction());
        shadowOf(profile).receiveResult(scan, Activity.RESULT_OK,
                new Intent().putExtra("SCAN_RESULT", "https://phr.example/share?hip-id=IN0910000199&counter-id=3"));

        ResultActivity result = (ResultActivity) open(waitForNext(profile));
        waitFor(() -> result.hospitalLayout.getVisibility() == View.VISIBLE);
        assertEquals("AIIMS Gorakhpur", result.resultSubtitleView.getText().toString());
        result.successButton.performClick();

        ResponseScreenActivity shared = (ResponseScreenActivity) open(waitForNext(result));
        assertEquals("Your ABHA profile is shared successfully and token number is 1", shared.statusView.getText().toString());
        assertEquals("1", PreferenceManager.getDefaultSharedPreferences(shared).getString("qrToken", ""));
    }
}
