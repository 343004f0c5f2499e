/*
 * Checks the doctor's round trip from the request list back to the hospital login and in again.
 * The login screen fills a spinner of hospitals from the server and shows the credential fields
 * only once a hospital is chosen. A wrong password is rejected with a toast; on success the
 * request list opens, with the doctor's id and user type stored in the session.
 */
package com.lanrano.aiimsgeneric;

import static com.lanrano.aiimsgeneric.Screens.waitFor;
import static com.lanrano.aiimsgeneric.Screens.waitForNext;
import static org.junit.Assert.assertEquals;

import android.view.View;

import com.example.aiims_rx_creation.DeskScreens;
import com.google.android.material.navigation.NavigationView;
import com.lanrano.aiimsgeneric.DoctorDesk.DoctorRequestListActivity;
import com.lanrano.aiimsgorakhpur.R;

import app.handlers.SessionHandler;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The eConsultation doctor logs out of the request list and back in through the hospital login. */
@RunWith(RobolectricTestRunner.class)
public class EConsultDoctorLoginTest {
    @Rule
    public final Screens.His his = new Screens.His();

    @Test
    public void theDoctorPicksTheHospitalAndLogsInAfterAWrongPassword() throws Exception {
        DoctorDrawerHomeActivity home = (DoctorDrawerHomeActivity) DeskScreens.logIn("drmishra", "Doc@2024");
        ((NavigationView) home.findViewById(R.id.doctor_nav_view)).getMenu()
                .performIdentifierAction(R.id.nav_doctor_econsult, 0);
        DoctorRequestListActivity requests = (DoctorRequestListActivity) Screens.open(waitForNext(home));
        // Logging out of the request list leads to DoctorLoginActivity, which Screens.next yields
        // as the started activity.
        requests.findViewById(R.id.btn_logout).performClick();
        DoctorLoginActivity login = Screens.next(requests, DoctorLoginActivity.class);

        // The spinner's adapter is filled asynchronously, and the credential layout stays hidden
        // until a hospital is selected.
        waitFor(() -> login.hospitalSpinner.getAdapter() != null && login.hospitalSpinner.getAdapter().getCount() == 2);
        assertEquals(View.GONE, login.dataLayout.getVisibility());
        // Selecting position 1 both shows dataLayout and sets hospitalCode, so the login request
        // carries that code.
        login.hospitalSpinner.setSelection(1);
        waitFor(() -> login.dataLayout.getVisibility() == View.VISIBLE);
        assertEquals("99918", login.hospitalCode);

        login.usernameInput.setText("drmishra");
        login.passwordInput.setText("Doc@2025");
        login.findViewById(R.id.doctor_login_button).performClick();
        // A wrong password only shows a toast; the same activity stays open, so its fields are
        // reused for the retry.
        waitFor(() -> "Invalid username or password".equals(ShadowToast.getTextOfLatestToast()));

        login.passwordInput.setText("Doc@2024");
        login.findViewById(R.id.doctor_login_button).performClick();
        Screens.next(login, DoctorRequestListActivity.class);
        SessionHandler session = new SessionHandler(login);
        // The session values are read after the request list has started, so they come from the
        // successful login.
        assertEquals("1003", session.getUserId());
        assertEquals("doctorlogin", session.getUserType());
    }
}
