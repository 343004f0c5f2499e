/*
 * Walks a mobile that has two patients from login to the home screen and back. The login screen
 * sends and checks an OTP, waitForNext catches the started SelectCrActivity, and Screens.open
 * launches it so its rows can be read and clicked. The chosen row's CR number and name must then
 * be in the home screen's userSession. The Other Patient tab must list the same two patients again
 * before the registration card raises the ABHA notice.
 */
package com.lanrano.aiimsgeneric;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static com.lanrano.aiimsgeneric.Screens.waitFor;
import static com.lanrano.aiimsgeneric.Screens.waitForNext;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.lanrano.aiimsgorakhpur.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** J3: a mobile number with several patients leads to the CR selection; a row logs that patient in. */
@RunWith(RobolectricTestRunner.class)
public class ChooseCrTest {
    @Rule
    public final Screens.His his = new Screens.His();

    @Test
    public void severalPatientsUnderTheMobileAreListedAndTheTappedOneIsLoggedIn() throws Exception {
        LoginMainScreenActivity login = Robolectric.setupActivity(LoginMainScreenActivity.class);
        ((EditText) login.findViewById(R.id.edt_mobile_no)).setText("9876543211");
        login.findViewById(R.id.btn_patient_login).performClick();
        // The OTP form becomes visible only after the server replies, so the code is entered only
        // once it shows.
        waitFor(() -> login.formLayout.getVisibility() == View.VISIBLE);
        ((EditText) login.findViewById(R.id.edt_otp)).setText(his.server.sentOtp("9876543211"));
        // The code typed is the one the server issued to this mobile, so verification moves on to
        // the patient choice.
        login.findViewById(R.id.btn_verify_otp).performClick();
        Intent next = waitForNext(login);
        assertEquals(SelectCrActivity.class.getName(), next.getComponent().getClassName());

        SelectCrActivity select = (SelectCrActivity) Screens.open(next);
        ListView list = select.listView;
        assertEquals(2, list.getAdapter().getCount());
        // The adapter builds the second row directly, so its texts can be read and it can be
        // clicked without the list being laid out.
        View second = list.getAdapter().getView(1, null, list);
        assertEquals("CR No. 999180000003", ((TextView) second.findViewById(R.id.tv_crno)).getText().toString());
        // The trailing space is part of the row's text, so the expected string keeps it.
        assertEquals("Anil Devi (M/12 Yr) ", ((TextView) second.findViewById(R.id.tv_patient_name)).getText().toString());
        second.performClick();
        Intent home = waitForNext(select);
        assertEquals(PatientDrawerHomeActivity.class.getName(), home.getComponent().getClassName());
        PatientDrawerHomeActivity drawer = (PatientDrawerHomeActivity) Screens.open(home);
        assertEquals("999180000003", drawer.userSession.getCrNo());
        assertEquals("Anil Devi", drawer.userSession.getPatName());

        // From the home screen, "Other Patient" fetches the mobile's patients and lists them again.
        waitFor(() -> drawer.findViewById(R.id.modules_scroll).getVisibility() == View.VISIBLE);
        // Drains every activity start the home screen has made so far, so that the next one caught
        // after the tab tap is the patient list.
        while (shadowOf(drawer).getNextStartedActivity() != null) {
            // the permission requests the home screen made on opening
        }
        ((BottomNavigationView) drawer.findViewById(R.id.patient_bottom_navigation))
                .setSelectedItemId(R.id.navigation_other_patient);
        SelectCrActivity again = (SelectCrActivity) Screens.open(waitForNext(drawer));
        assertEquals(2, again.listView.getAdapter().getCount());
        // Registering one more patient asks first for an ABHA, which these patients lack.
        again.registrationCard.performClick();
        // Neither listed patient has an ABHA, so the card shows this notice instead of going on to
        // registration.
        assertEquals(ABHA_FIRST, shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    private static final String ABHA_FIRST = "According to AIIMS, creating and linking your ABHA ID with your CR"
            + " Number is mandatory. Please complete this process to ensure seamless access to services.";
}
