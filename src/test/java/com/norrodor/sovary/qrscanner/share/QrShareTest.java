/*
 * Signs in through AbhaLoginTest.signIn, then plays the scanner's part by hand. The ZXing scan
 * intent that the profile screen starts is answered through Robolectric with a URL like one a
 * counter's QR code holds, carrying hip-id and counter-id. The result screen then shows the
 * hospital, and its success button leads to the share response with a token number.
 */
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

import com.lanrano.aiimsgeneric.Screens;
import com.norrodor.sovary.qrscanner.ResponseScreenActivity;
import com.norrodor.sovary.qrscanner.login.AbhaLoginTest;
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
        ProfileActivity profile = AbhaLoginTest.signIn(his.server);
        // The scan button is clicked only once it reports itself enabled.
        waitFor(() -> profile.scanButton.isEnabled());

        profile.scanButton.performClick();
        // Item 0 of the dialog raised by the scan button is the choice that starts the scan intent
        // checked below.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        Intent scan = waitForNext(profile);
        assertEquals("com.google.zxing.client.android.SCAN", scan.getAction());
        // No scanner runs under Robolectric, so receiveResult hands the profile screen RESULT_OK
        // and the counter URL in SCAN_RESULT as if one had.
        shadowOf(profile).receiveResult(scan, Activity.RESULT_OK,
                new Intent().putExtra("SCAN_RESULT", "https://phr.example/share?hip-id=IN0910000199&counter-id=3"));

        ResultActivity result = (ResultActivity) open(waitForNext(profile));
        // The hospital block is shown only after the lookup for the scanned counter completes, so
        // the test waits for it before reading the subtitle.
        waitFor(() -> result.hospitalLayout.getVisibility() == View.VISIBLE);
        assertEquals("AIIMS Gorakhpur", result.resultSubtitleView.getText().toString());
        result.successButton.performClick();

        ResponseScreenActivity shared = (ResponseScreenActivity) open(waitForNext(result));
        assertEquals("Your ABHA profile is shared successfully and token number is 1", shared.statusView.getText().toString());
        // The token is also stored under qrToken in the default preferences; the empty default
        // makes a missing value fail the check.
        assertEquals("1", PreferenceManager.getDefaultSharedPreferences(shared).getString("qrToken", ""));
    }
}
