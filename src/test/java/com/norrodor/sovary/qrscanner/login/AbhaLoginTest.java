/*
 * Robolectric tests of ABHA sign-in and of the ABHA profile, driven from the patient home against
 * the test server. addressOtp opens the ABHA card and submits the prefilled address; chooseAddress
 * types the OTP the server recorded for the mobile and picks the address; shown waits until the
 * profile and its QR code are visible. signIn chains these three steps and is public for use by
 * other tests. linkFromTheAbhaCard starts from a patient with no linked address, and addKavita
 * seeds a second patient with an ABHA account. Each test then works the profile's menu through
 * clickMenuItem and follows each next screen with waitForNext and open.
 */
package com.norrodor.sovary.qrscanner.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.lanrano.aiimsgeneric.Screens.open;
import static com.lanrano.aiimsgeneric.Screens.waitFor;
import static com.lanrano.aiimsgeneric.Screens.waitForNext;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.github.barteksc.pdfviewer.PDFView;
import com.lanrano.aiimsgeneric.LoginMainScreenActivity;
import com.lanrano.aiimsgeneric.PatientDrawerHomeActivity;
import com.lanrano.aiimsgeneric.Screens;
import com.lanrano.aiimsgorakhpur.R;
import com.norrodor.sovary.qrscanner.ResponseScreenActivity;
import com.norrodor.sovary.qrscanner.link.LinkABHANumberActivity;
import com.norrodor.sovary.qrscanner.link.LinkOtpActivity;
import com.norrodor.sovary.qrscanner.mobile.LoginWithMobile;
import com.norrodor.sovary.qrscanner.mobile.SelectAbhaAddressActivity;
import com.norrodor.sovary.qrscanner.profile.AbhaCardActivity;
import com.norrodor.sovary.qrscanner.profile.EditAbhaProfileActivity;
import com.norrodor.sovary.qrscanner.profile.ProfileActivity;

import his.AbhaRoutes;
import his.HisServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * Signing in to an ABHA address from the home's ABHA card (by the address, the mobile number or the
 * ABHA number; an OTP sent again) to the ABHA profile, and the profile's menu: edit, ABHA card,
 * delink and link again, logout.
 */
@RunWith(RobolectricTestRunner.class)
public class AbhaLoginTest {
    /**
     * A new rule, and so a new server, is built for each test method.
     */
    @Rule
    public final Screens.His his = new Screens.His();

    @Test
    public void aPatientSignsInWithTheLinkedAbhaAddressAndSeesTheProfile() throws Exception {
        // Links the first patient's CR record to the address before the home opens, so the ABHA
        // card goes straight to the address login with the address filled in.
        his.server.patients.get(0).put("ndhmHealthId", "ramesh.k@abdm");
        LoginOtpActivity otp = addressOtp(his.server, "9876543210", "ramesh.k@abdm");
        // The first OTP is superseded by a resent one. Once the progress dialog closes, the resend
        // has been answered, and chooseAddress reads what the server sent to the mobile.
        resend(otp.resendOtp);
        waitFor(() -> !otp.progressDialog.isShowing());
        ProfileActivity profile = shown(chooseAddress(his.server, otp, "9876543210", "ramesh.k@abdm"));
        assertEquals("ramesh.k@abdm", profile.abhaNameText.getText().toString());
        assertEquals("Ramesh Kumar", profile.fullNameText.getText().toString());
        // The date of birth is shown as day-month-year with no zero padding.
        assertEquals("12-3-1980", profile.dobText.getText().toString());
        assertEquals("Male", profile.genderText.getText().toString());
        // A self-declared profile, unlike the Verified one reached by ABHA number below.
        assertEquals("Self Declered", profile.verifiedText.getText().toString());
    }

    @Test
    public void aPatientFindsHisAddressByMobileNumberAndLinksItToTheCrNumber() throws Exception {
        // This patient has no linked address, so the ABHA card first asks to create or link one.
        LoginWithABHAAddress login = linkFromTheAbhaCard(his.server, "9876543210");
        login.findViewById(R.id.loginWithAbhabyMobile).performClick();
        LoginWithMobile mobile = (LoginWithMobile) open(waitForNext(login));
        mobile.phoneEditText.setText("9876543210");
        ((CheckBox) mobile.findViewById(R.id.checkBox)).setChecked(true);
        mobile.loginButton.performClick();

        ProfileActivity profile = chooseAddress(his.server, open(waitForNext(mobile)), "9876543210", "ramesh.k@abdm");
        // The toast confirms the link to the CR number, and the next line checks it on the
        // server's record.
        waitFor(() -> "ABHA is successfully linked with Your CR Number".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals("ramesh.k@abdm", his.server.patients.get(0).getString("ndhmHealthId"));
        assertEquals("Ramesh Kumar", shown(profile).fullNameText.getText().toString());
    }

    @Test
    public void aPatientFindsHerAddressByAbhaNumberAndYearOfBirth() throws Exception {
        // Seeds a patient and an ABHA account whose address is not linked to the CR number. The
        // returned ABHA number is typed below.
        String number = addKavita(his.server, "kavita.s");
        LoginWithABHAAddress login = linkFromTheAbhaCard(his.server, "9876543212");
        login.findViewById(R.id.loginWithAbhaNumber).performClick();
        LoginWithAbhaNumber byNumber = (LoginWithAbhaNumber) open(waitForNext(login));
        byNumber.userInput.setText(number);
        ((CheckBox) byNumber.findViewById(R.id.checkBox)).setChecked(true);
        // A wrong year of birth comes first. The server answers "not found", and the message shows
        // the number with its dashes removed.
        pickYear(byNumber.s1, "1991");
        byNumber.loginBtn.performClick();
        waitFor(() -> ("ABHA number " + number.replace("-", "") + " not found").equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        pickYear(byNumber.s1, "1992");
        byNumber.loginBtn.performClick();

        ProfileActivity profile = chooseAddress(his.server, open(waitForNext(byNumber)), "9876543212", "kavita.s@abdm");
        waitFor(() -> "ABHA is successfully linked with Your CR Number".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // The seeded patient sits at index 3 of the server's patient list.
        assertEquals("kavita.s@abdm", his.server.patients.get(3).getString("ndhmHealthId"));
        // A profile reached through the ABHA number shows as Verified.
        assertEquals("Verified", shown(profile).verifiedText.getText().toString());
    }

    @Test
    public void aSelfDeclaredProfileIsEditedAndShownAgain() throws Exception {
        ProfileActivity profile = signIn(his.server);
        // clickMenuItem runs the activity's options-item handler for the Edit entry.
        shadowOf(profile).clickMenuItem(R.id.edit_abha_profile);
        EditAbhaProfileActivity edit = (EditAbhaProfileActivity) open(waitForNext(profile));
        // A self-declared profile leaves the name fields editable.
        assertTrue(edit.lastNameEdit.isFocusable());
        edit.lastNameEdit.setText("Verma");
        edit.addressEdit.setText("Civil Lines");
        edit.saveButton.performClick();

        // Saving reopens the profile. The full name joins the unchanged first name with the new
        // last name.
        ProfileActivity shown = shown((ProfileActivity) open(waitForNext(edit)));
        assertEquals("Ramesh Verma", shown.fullNameText.getText().toString());
    }

    @Test
    public void aKycVerifiedProfileKeepsItsNamesLocked() throws Exception {
        addKavita(his.server, "kavita.s");
        his.server.patients.get(3).put("ndhmHealthId", "kavita.s@abdm");
        ProfileActivity profile = signIn(his.server, "9876543212", "kavita.s@abdm");
        assertEquals("Verified", profile.verifiedText.getText().toString());
        shadowOf(profile).clickMenuItem(R.id.edit_abha_profile);
        EditAbhaProfileActivity edit = (EditAbhaProfileActivity) open(waitForNext(profile));
        assertEquals("Kavita", edit.firstNameEdit.getText().toString());
        // Index 2 of getCompoundDrawables is the right-hand drawable, expected here on the locked
        // first-name field. The gender spinner is disabled as well.
        assertNotNull(edit.firstNameEdit.getCompoundDrawables()[2]);
        assertFalse(edit.genderSpinner.isEnabled());
    }

    @Test
    public void theAbhaCardIsShownAsAPdf() throws Exception {
        ProfileActivity profile = signIn(his.server);
        shadowOf(profile).clickMenuItem(R.id.abha_address_card);
        AbhaCardActivity card = (AbhaCardActivity) open(waitForNext(profile));
        PDFView pdf = card.findViewById(R.id.pdfView);
        // The card is loaded as a one-page PDF. The page count reaches 1 only after loading, hence
        // the wait.
        waitFor(() -> pdf.getPageCount() == 1);
    }

    @Test
    public void anAbhaNumberIsDelinkedFromTheAddressByOtp() throws Exception {
        String number = addKavita(his.server, "kavita.s");
        his.server.patients.get(3).put("ndhmHealthId", "kavita.s@abdm");
        ProfileActivity profile = signIn(his.server, "9876543212", "kavita.s@abdm");
        shadowOf(profile).clickMenuItem(R.id.deLink_abha_number);
        LinkABHANumberActivity delink = (LinkABHANumberActivity) open(waitForNext(profile));
        // The delink screen is prefilled with the ABHA number that the address is linked to.
        assertEquals(number, delink.abhaInput.getText().toString());
        delink.continueBtn.performClick();

        LinkOtpActivity otp = (LinkOtpActivity) open(waitForNext(delink));
        // The same OTP screen serves both delink and link, and labels its button with the action.
        assertEquals("Delink", otp.btnSignIn.getText().toString());
        otp.otpText.setText(his.server.sentOtp("9876543212"));
        otp.btnSignIn.performClick();

        ResponseScreenActivity done = (ResponseScreenActivity) open(waitForNext(otp));
        assertEquals("Your Abha Address kavita.s@abdm is successfully Delinked from " + number, done.statusView.getText().toString());
        // The test opens the profile itself, with an explicit intent started from the result
        // screen.
        ProfileActivity again = shown((ProfileActivity) open(new Intent(done, ProfileActivity.class)));
        assertEquals("Self Declered", again.verifiedText.getText().toString());

        // The number outlives its only address: it is linked back, with the OTP sent again.
        shadowOf(again).clickMenuItem(R.id.link_abha_number);
        LinkABHANumberActivity link = (LinkABHANumberActivity) open(waitForNext(again));
        link.abhaInput.setText(number);
        link.continueBtn.performClick();
        LinkOtpActivity linkOtp = (LinkOtpActivity) open(waitForNext(link));
        resend(linkOtp.resendOtp);
        // txnId is set once the resent OTP's answer arrives, so the OTP typed after that point is
        // the resent one.
        waitFor(() -> linkOtp.txnId != null);
        linkOtp.otpText.setText(his.server.sentOtp("9876543212"));
        linkOtp.btnSignIn.performClick();
        ResponseScreenActivity linked = (ResponseScreenActivity) open(waitForNext(linkOtp));
        assertEquals("Your Abha Address kavita.s@abdm is successfully linked with " + number, linked.statusView.getText().toString());
    }

    @Test
    public void loggingOutEndsTheAbhaSession() throws Exception {
        ProfileActivity profile = signIn(his.server);
        shadowOf(profile).clickMenuItem(R.id.abha_logout);
        assertEquals(LoginMainScreenActivity.class.getName(), waitForNext(profile).getComponent().getClassName());
        // After logout the stored token must be empty. The default "" also passes if the key was
        // removed altogether.
        assertEquals("", PreferenceManager.getDefaultSharedPreferences(profile).getString("token", ""));
    }

    /** Ramesh, whose CR number is linked to ramesh.k@abdm, signs in from the ABHA card by OTP: his profile. */
    public static ProfileActivity signIn(HisServer server) throws Exception {
        // Mutates the server's first patient, so the address login starts prefilled with this
        // address.
        server.patients.get(0).put("ndhmHealthId", "ramesh.k@abdm");
        return signIn(server, "9876543210", "ramesh.k@abdm");
    }

    /** The patient of this mobile number, whose CR number is linked to the address, signs in from the ABHA card. */
    public static ProfileActivity signIn(HisServer server, String mobile, String address) throws Exception {
        return shown(chooseAddress(server, addressOtp(server, mobile, address), mobile, address));
    }

    /** The ABHA card opens the address login with the linked address: its OTP screen. */
    private static LoginOtpActivity addressOtp(HisServer server, String mobile, String address) throws Exception {
        PatientDrawerHomeActivity home = Screens.patientHome(server, mobile);
        home.findViewById(R.id.card_abdm_health_id).performClick();
        LoginWithABHAAddress login = (LoginWithABHAAddress) open(waitForNext(home));
        // The address login is prefilled with the address minus its @abdm suffix: name@abdm shows
        // as name.
        assertEquals(address.replace("@abdm", ""), ((EditText) login.findViewById(R.id.editText)).getText().toString());
        ((CheckBox) login.findViewById(R.id.checkBox)).setChecked(true);
        login.findViewById(R.id.materialButton).performClick();
        return (LoginOtpActivity) open(waitForNext(login));
    }

    /** Lets the OTP screen's 60 s timer run out and taps Resend OTP. */
    public static void resend(TextView resendOtp) {
        // Advances the main looper's clock by 60 seconds so the countdown ends and the resend
        // control becomes enabled, which the next line checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertTrue(resendOtp.isEnabled());
        resendOtp.performClick();
    }

    /**
     * The profile once shown with its QR code: the QR code's request ends within the test (the
     * app's one request queue would hand a late answer to the next test).
     */
    private static ProfileActivity shown(ProfileActivity profile) throws InterruptedException {
        // Both the profile layout and the QR code layout must be visible before the test moves on.
        waitFor(() -> profile.profileLayout.getVisibility() == View.VISIBLE
                && profile.profileQrCodeLayout.getVisibility() == View.VISIBLE);
        return profile;
    }

    /**
     * Kavita Sharma, a patient with a mobile number of her own (CR number 999180000004), whose Aadhaar
     * holder has an ABHA with this address, not linked to the CR number; its ABHA number.
     */
    public static String addKavita(HisServer server, String address) {
        // Adds the patient with a CR number and a mobile on the HIS side. The ABHA side gets an
        // Aadhaar holder with the same name, gender and mobile, and the year of birth 1992 that
        // the ABHA-number login checks.
        server.addPatient("999180000004", "Kavita", "", "Sharma", "33 Yr", "F", "9876543212", "Gorakhpur");
        AbhaRoutes abha = server.routes(AbhaRoutes.class);
        abha.addAadhaarHolder("345678901234", "Kavita", "", "Sharma", "F", "5", "7", "1992", "9876543212",
                "Uttar Pradesh", "99", "Gorakhpur", "152");
        // With a null address, only the patient and the Aadhaar holder are seeded and null is
        // returned; otherwise the new account's ABHA number is returned.
        return address == null ? null : abha.addAbhaAccount("345678901234", address);
    }

    /** The ABHA card of a patient with no ABHA linked asks to create or link one: Link opens the address login. */
    private static LoginWithABHAAddress linkFromTheAbhaCard(HisServer server, String mobile) throws Exception {
        PatientDrawerHomeActivity home = Screens.patientHome(server, mobile);
        home.findViewById(R.id.card_abdm_health_id).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        return (LoginWithABHAAddress) open(waitForNext(home));
    }

    /** Types the OTP sent to the mobile and chooses the address among those found: the profile it opens. */
    private static ProfileActivity chooseAddress(HisServer server, Activity otpScreen, String mobile, String address) throws Exception {
        LoginOtpActivity otp = (LoginOtpActivity) otpScreen;
        otp.otpText.setText(server.sentOtp(mobile));
        otp.btnSignIn.performClick();

        SelectAbhaAddressActivity select = (SelectAbhaAddressActivity) open(waitForNext(otp));
        RadioGroup addresses = select.findViewById(R.id.radioGroup);
        // Clicks every radio button whose text equals the address. If none matches, no choice is
        // made and confirm is still tapped.
        for (int i = 0; i < addresses.getChildCount(); i++) {
            if (((RadioButton) addresses.getChildAt(i)).getText().toString().equals(address)) {
                addresses.getChildAt(i).performClick();
            }
        }
        select.confirmButton.performClick();
        return (ProfileActivity) open(waitForNext(select));
    }

    /**
     * Selects the last spinner position whose text equals the year. If nothing matches, the
     * selection is left as it was.
     */
    private static void pickYear(Spinner years, String year) {
        for (int i = 0; i < years.getCount(); i++) {
            if (years.getItemAtPosition(i).toString().equals(year)) {
                years.setSelection(i);
            }
        }
    }
}
