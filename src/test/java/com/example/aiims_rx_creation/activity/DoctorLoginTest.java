package com.example.aiims_rx_creation.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static com.lanrano.aiimsgeneric.Screens.waitFor;

import android.content.SharedPreferences;
import android.widget.EditText;
import android.widget.TextView;

import com.example.aiims_rx_creation.DeskScreens;
import com.lanrano.aiimsgeneric.DoctorDrawerHomeActivity;
import com.lanrano.aiimsgeneric.Screens;
import com.lanrano.aiimsgorakhpur.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

/** The doctor desk login: salt, salted hash, the login reply's profile and the next screen. */
@RunWith(RobolectricTestRunner.class)
public class DoctorLoginTest {
    @Rule
    public final Screens.His his = new Screens.His();

    @Test
    public void aDoctorWithOneUnitLogsInAndReachesTheDoctorHome() throws Exception {
        DoctorDrawerHomeActivity home = (DoctorDrawerHomeActivity) DeskScreens.logIn("drverma", "Doc@2024");
        SharedPreferences prefs = home.getSharedPreferences("userinfo", 0);
        assertEquals("1", prefs.getString("role", ""));
        assertEquals("doctorlogin", prefs.getString("moduleName", ""));
        assertEquals("501", prefs.getString("seatid", ""));
        assertEquals("99918", prefs.getString("hospCode", ""));
        assertEquals("10111", prefs.getString("deptCode", ""));
        assertEquals("Medicine / Unit 1", ((TextView) home.findViewById(R.id.tv_doctor_department)).getText().toString());
    }

    @Test
    public void aWrongPasswordIsRefusedAndTheLoginStaysOpen() throws Exception {
        LoginDrDesk login = DeskScreens.deskLogin();
        ((EditText) login.findViewById(R.id.usernameInput)).setText("drverma");
        login.findViewById(R.id.loginButton).performClick();
        assertEquals("Please enter password", ShadowToast.getTextOfLatestToast());
        ((EditText) login.findViewById(R.id.passwordInput)).setText("doc@2024");
        login.findViewById(R.id.loginButton).performClick();
        waitFor(() -> "Invalid username or password".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        assertNull(shadowOf(login).getNextStartedActivity());
    }
}
