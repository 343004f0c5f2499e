/*
 * Walks the patient's navigation drawer after login. The header shows the CR number and a masked
 * mobile number, and the account and about items put their views into the home activity. Logout
 * then returns to the login screen with the session emptied. Menu items are fired through
 * performIdentifierAction, so each step waits for the view that item should put in place.
 */
package com.lanrano.aiimsgeneric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.lanrano.aiimsgeneric.Screens.waitFor;

import android.content.Intent;
import android.view.Menu;
import android.widget.TextView;

import com.google.android.material.navigation.NavigationView;
import com.lanrano.aiimsgorakhpur.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.handlers.SessionHandler;

/** J5: the drawer's header and its account, about and logout items. */
@RunWith(RobolectricTestRunner.class)
public class DrawerHomeTest {
    @Rule
    public final Screens.His his = new Screens.His();

    @Test
    public void theHeaderShowsThePatientAndTheMenuOpensAccountAboutAndLogout() throws Exception {
        PatientDrawerHomeActivity home = Screens.patientHome(his.server, "9876543210");
        NavigationView nav = home.findViewById(R.id.patient_nav_view);
        assertEquals("CR No.: 999180000001",
                ((TextView) nav.getHeaderView(0).findViewById(R.id.header_crno)).getText().toString());
        // Only the last four digits of the mobile number stay visible; the rest are shown as X.
        assertEquals("Mobile: XXXXXX3210",
                ((TextView) nav.getHeaderView(0).findViewById(R.id.tv_mobile_no)).getText().toString());
        Menu menu = nav.getMenu();

        menu.performIdentifierAction(R.id.my_account, 0);
        // The profile appears inside the home activity rather than as a new activity, so the test
        // waits for its view to exist.
        waitFor(() -> home.findViewById(R.id.tv_profile_crno) != null);
        assertEquals("999180000001", ((TextView) home.findViewById(R.id.tv_profile_crno)).getText().toString());
        assertEquals("Ramesh Kumar", ((TextView) home.findViewById(R.id.tv_profile_name)).getText().toString());
        assertEquals("45 Yr / M", ((TextView) home.findViewById(R.id.tv_profile_age_gender)).getText().toString());

        menu.performIdentifierAction(R.id.aboutus, 0);
        waitFor(() -> home.findViewById(R.id.tv_app_version) != null);
        assertTrue(((TextView) home.findViewById(R.id.tv_app_version)).getText().toString().startsWith("Version "));

        menu.performIdentifierAction(R.id.logout, 0);
        // Logout both starts the login screen and finishes the home activity.
        Intent next = Screens.waitForNext(home);
        assertEquals(LoginMainScreenActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(home.isFinishing());
        // A new SessionHandler over the same context reads what logout left stored: a CR number
        // that is null or empty, and no patient details.
        SessionHandler session = new SessionHandler(home);
        assertTrue(session.getCrNo() == null || session.getCrNo().isEmpty());
        assertTrue(session.getPatientDetails() == null);
    }
}
