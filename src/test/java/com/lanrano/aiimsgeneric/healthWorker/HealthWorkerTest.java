/*
 * Covers the health worker path from the main login screen. login() presses the health worker
 * button, waits for the hospital spinner and code, fills in the credentials and clicks Login by
 * its visible text. home() continues to the worker's home and searches a mobile number. The tests
 * check the session written on success, the toast and empty session on a wrong password, the
 * mobile number rules, and the patients the teleconsultancy screening offers.
 */
package com.lanrano.aiimsgeneric.healthWorker;

import static com.lanrano.aiimsgeneric.Screens.waitFor;
import static com.lanrano.aiimsgeneric.Screens.waitForNext;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import com.lanrano.aiimsgeneric.LoginMainScreenActivity;
import com.lanrano.aiimsgeneric.Screens;
import com.lanrano.aiimsgeneric.teleconsultency.ScreeningActivity;
import com.lanrano.aiimsgorakhpur.R;

import his.HisServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.handlers.SessionHandler;

/** The health worker's login (hashed password and server salt) and home (a mobile number, then teleconsultancy or status). */
@RunWith(RobolectricTestRunner.class)
public class HealthWorkerTest {
    @Rule
    public final Screens.His his = new Screens.His();

    /** Spinners report a selection as on a device (after layout), not from inside setSelection. */
    @Before
    public void realSpinnerSelection() {
        // The property must be set before any activity is built. Clearing it in @After keeps it
        // from leaking into later tests in the same JVM.
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
    }

    @After
    public void plainSpinnerSelection() {
        System.clearProperty("robolectric.useRealSpinnerSelection");
    }

    /** From the login screen's health worker button to the filled-in health worker login, Login pressed. */
    public static HealthWorkerLoginActivity login(String user, String password) throws Exception {
        LoginMainScreenActivity main = Robolectric.setupActivity(LoginMainScreenActivity.class);
        main.findViewById(R.id.btn_health_worker_login).performClick();
        HealthWorkerLoginActivity login = (HealthWorkerLoginActivity) Screens.open(waitForNext(main));
        Spinner hospitals = login.findViewById(R.id.hosp_spinner);
        // Typing waits until the spinner has items and hospitalCode is set, so the login is sent
        // with a hospital code.
        waitFor(() -> hospitals.getCount() > 0 && login.hospitalCode != null);
        ((EditText) login.findViewById(R.id.edt_username)).setText(user);
        ((EditText) login.findViewById(R.id.edt_password)).setText(password);
        // click finds the button by its label, so a changed label breaks the lookup, not a changed
        // id.
        click(login, "Login");
        return login;
    }

    /** A health worker logged in, with the patients of the mobile number loaded on the home. */
    public static HealthWorkerActivity home(String mobileNo) throws Exception {
        // home() always logs in with the same valid credentials; only the mobile number varies.
        HealthWorkerActivity home = (HealthWorkerActivity) Screens.open(waitForNext(login("asha.gkp", "Asha@2026")));
        home.mobileInput.setText(mobileNo);
        click(home, "Search");
        waitFor(() -> home.dataLayout.getVisibility() == View.VISIBLE);
        return home;
    }

    /** Clicks the visible button with the text. */
    public static void click(Activity activity, String text) {
        // The search starts at the decor view, so buttons anywhere in the window are found. A null
        // from findButton (no visible match) throws NullPointerException here.
        findButton(activity.getWindow().getDecorView(), text).performClick();
    }

    /**
     * Depth-first in child order, it returns the first Button whose text equals the label exactly
     * and whose own visibility is VISIBLE. A parent's visibility is not checked, so a button
     * inside a GONE parent can still be returned.
     */
    private static View findButton(View view, String text) {
        if (view instanceof Button && ((Button) view).getText().toString().equals(text)
                && view.getVisibility() == View.VISIBLE) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findButton(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void aHealthWorkerLogsInWithTheSaltedPasswordHashAndReachesTheHome() throws Exception {
        HealthWorkerLoginActivity login = login("asha.gkp", "Asha@2026");
        Intent next = waitForNext(login);
        assertEquals(HealthWorkerActivity.class.getName(), next.getComponent().getClassName());
        // SessionHandler is built on the login activity's context, so it reads what the login
        // stored.
        SessionHandler session = new SessionHandler(login);
        assertEquals("healthworkerlogin", session.getUserType());
        assertEquals("HW101", session.getUserId());
        assertEquals("99918", session.getHospCode());
        // The home asks for the mobile number first.
        HealthWorkerActivity home = (HealthWorkerActivity) Screens.open(next);
        assertEquals(View.VISIBLE, home.mobileLayout.getVisibility());
        assertEquals(View.GONE, home.dataLayout.getVisibility());
    }

    @Test
    public void aWrongPasswordIsRefused() throws Exception {
        HealthWorkerLoginActivity login = login("asha.gkp", "asha@2026");
        waitFor(() -> "Invalid username or password".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // An empty user type shows nothing was stored for the refused login.
        assertEquals("", new SessionHandler(login).getUserType());
    }

    @Test
    public void theHomeTakesATenDigitMobileAndOffersItsPatientsForTeleconsultancy() throws Exception {
        HealthWorkerActivity home = (HealthWorkerActivity) Screens.open(waitForNext(login("asha.gkp", "Asha@2026")));
        // Five digits fail the length rule first. 5876543211 has ten digits but begins with 5,
        // failing the leading-digit rule. 9876543211 passes both.
        home.mobileInput.setText("98765");
        click(home, "Search");
        // These toasts are read right after the click with no wait, so the validation happens
        // synchronously on the click.
        assertEquals("Mobile Number should be of 10 digits!", ShadowToast.getTextOfLatestToast());
        home.mobileInput.setText("5876543211");
        click(home, "Search");
        assertEquals("Mobile number should begin with 6,7, 8 or 9!", ShadowToast.getTextOfLatestToast());
        home.mobileInput.setText("9876543211");
        click(home, "Search");
        waitFor(() -> home.dataLayout.getVisibility() == View.VISIBLE);
        click(home, "Teleconsultancy");
        ScreeningActivity screening = (ScreeningActivity) Screens.open(waitForNext(home));
        Spinner patients = screening.forSpinner;
        // Two patients of the number plus the fixed "Someone Else" entry give three items. The
        // registration form stays hidden while a known patient is selected, and the searched
        // number is copied into the mobile field.
        assertEquals(3, patients.getCount());
        assertEquals("Sita Devi (999180000002)", patients.getItemAtPosition(0).toString());
        assertEquals("Anil Devi (999180000003)", patients.getItemAtPosition(1).toString());
        assertEquals("Someone Else (tap to enter details)", patients.getItemAtPosition(2).toString());
        assertEquals(View.GONE, screening.registrationFormLayout.getVisibility());
        assertEquals("9876543211", screening.emobile.getText().toString());
    }
}
