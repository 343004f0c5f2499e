/*
 * Tests the desk login for doctors. A doctor with one unit lands on DoctorDrawerHomeActivity, with
 * the login reply's profile stored in the userinfo SharedPreferences. A doctor with two units
 * picks one in ChooseDepartmentActivity. A missing or wrong password leaves the login open. A
 * forgotten password is reset with an OTP, which the test reads from the server, and the new
 * password then logs in. Extra accounts are added through DoctorDeskRoutes.addUser before logging
 * in.
 */
package com.example.aiims_rx_creation.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static com.lanrano.aiimsgeneric.Screens.waitFor;
import static com.lanrano.aiimsgeneric.Screens.waitForNext;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.fragment.OtpBottomSheet;

import com.example.aiims_rx_creation.DeskScreens;
import com.lanrano.aiimsgeneric.DoctorDrawerHomeActivity;
import com.lanrano.aiimsgeneric.Screens;
import com.lanrano.aiimsgorakhpur.R;

import his.DoctorDeskRoutes;

import org.json.JSONArray;
import org.json.JSONObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

import java.util.List;

/** The doctor desk login: salt, salted hash, the login reply's profile and the next screen. */
@RunWith(RobolectricTestRunner.class)
public class DoctorLoginTest {
    @Rule
    public final Screens.His his = new Screens.His();

    @Test
    public void aDoctorWithOneUnitLogsInAndReachesTheDoctorHome() throws Exception {
        DoctorDrawerHomeActivity home = (DoctorDrawerHomeActivity) DeskScreens.logIn("drverma", "Doc@2024");
        // Mode 0 is Context.MODE_PRIVATE; the login stores role, module, seat, hospital and
        // department codes under userinfo.
        SharedPreferences prefs = home.getSharedPreferences("userinfo", 0);
        assertEquals("1", prefs.getString("role", ""));
        assertEquals("doctorlogin", prefs.getString("moduleName", ""));
        assertEquals("501", prefs.getString("seatid", ""));
        assertEquals("99918", prefs.getString("hospCode", ""));
        assertEquals("10111", prefs.getString("deptCode", ""));
        // The home's department line joins the department and unit names with " / ".
        assertEquals("Medicine / Unit 1", ((TextView) home.findViewById(R.id.tv_doctor_department)).getText().toString());
    }

    @Test
    public void aDoctorWithTwoUnitsChoosesOneAfterTheLoginAndReachesItsDashboard() throws Exception {
        // Each JSONObject is one unit of the new account; with two units, the login leads to the
        // department picker instead of the home.
        his.server.routes(DoctorDeskRoutes.class).addUser("drsen", "Sen@2025", "1", "Dr. P. Sen", "1004", "504", new JSONArray()
                .put(new JSONObject().put("DEPT_NAME", "Orthopaedics").put("UNITNAME", "Unit 1").put("HGNUM_DEPTUNITCODE", "10411").put("ROOM_NO", "31"))
                .put(new JSONObject().put("DEPT_NAME", "Orthopaedics").put("UNITNAME", "Unit 2").put("HGNUM_DEPTUNITCODE", "10412").put("ROOM_NO", "32")));
        ChooseDepartmentActivity picker = (ChooseDepartmentActivity) DeskScreens.logIn("drsen", "Sen@2025");
        // The picker has finished loading once its progress bar is gone, and only then is
        // deptNames filled.
        waitFor(() -> picker.binding.progressBar.getVisibility() == View.GONE);
        assertEquals(List.of("Orthopaedics / Unit 1", "Orthopaedics / Unit 2"), picker.deptNames);
        picker.binding.deptInput.setText("Orthopaedics / Unit 2");
        picker.findViewById(R.id.continueButton).performClick();
        assertEquals(DashboardActivity.class.getName(), waitForNext(picker).getComponent().getClassName());
        // The pick stores its unit's code as deptCode: 10412 for Orthopaedics / Unit 2.
        assertEquals("10412", picker.getSharedPreferences("userinfo", 0).getString("deptCode", ""));
    }

    @Test
    public void aWrongPasswordIsRefusedAndTheLoginStaysOpen() throws Exception {
        LoginDrDesk login = DeskScreens.deskLogin();
        ((EditText) login.findViewById(R.id.usernameInput)).setText("drverma");
        // With the password empty, the toast is checked with no wait, so it comes at once on the
        // click.
        login.findViewById(R.id.loginButton).performClick();
        assertEquals("Please enter password", ShadowToast.getTextOfLatestToast());
        ((EditText) login.findViewById(R.id.passwordInput)).setText("doc@2024");
        // This differs from the account's password only in the case of its first letter, and the
        // server refuses it.
        login.findViewById(R.id.loginButton).performClick();
        waitFor(() -> "Invalid username or password".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        // No next screen was started, so the login screen is still the current one.
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void aDoctorWhoForgotThePasswordSetsANewOneByOtpAndLogsInWithIt() throws Exception {
        LoginDrDesk login = DeskScreens.deskLogin();
        login.findViewById(R.id.forgotPassword).performClick();
        ForgetPasswordActivity forgot = (ForgetPasswordActivity) Screens.open(waitForNext(login));
        forgot.usernameEditText.setText("drverma");
        forgot.findViewById(R.id.continueButton).performClick();
        // The OTP goes by SMS to the doctor's registered mobile number.
        waitFor(() -> his.server.sentOtp("900001001") != null);
        String otp = his.server.sentOtp("900001001");
        OtpBottomSheet sheet = (OtpBottomSheet) forgot.getSupportFragmentManager().findFragmentByTag("OtpBottomSheetFragment");
        // Chooses a code sure to differ from the sent one: 654321 if the sent code is 123456,
        // otherwise 123456.
        sheet.otpInput.setText(otp.equals("123456") ? "654321" : "123456");
        sheet.requireView().findViewById(R.id.verifyButton).performClick();
        // The wrong code is refused with a toast and the sheet stays open for the right one.
        waitFor(() -> "Invalid OTP".equals(ShadowToast.getTextOfLatestToast()));
        sheet.otpInput.setText(otp);
        sheet.requireView().findViewById(R.id.verifyButton).performClick();

        CreateNewPassActivity newPassword = (CreateNewPassActivity) Screens.open(waitForNext(forgot));
        ((EditText) newPassword.findViewById(R.id.newPasswordInput)).setText("Verma#2025");
        ((EditText) newPassword.findViewById(R.id.confirmPasswordInput)).setText("Verma#2025");
        newPassword.findViewById(R.id.submitPasswordButton).performClick();
        // Submitting returns to a new login screen, where logging in with the new password reaches
        // the doctor home.
        LoginDrDesk next = (LoginDrDesk) Screens.open(waitForNext(newPassword));
        waitFor(() -> "Password changed successfully".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(DoctorDrawerHomeActivity.class, DeskScreens.logIn(next, "drverma", "Verma#2025").getClass());
    }
}
