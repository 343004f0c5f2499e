/*
 * Navigation helpers shared by the desk tests: each starts at the app's login screen and walks
 * forward by clicking. Each step takes the Intent the screen started with waitForNext and launches
 * it with Screens.open. The chain is deskLogin, logIn, dashboard, then patientDetails, so each
 * later helper repeats all the earlier steps. Callers declare the His rule, whose server answers
 * the login and data requests. Results are cast to the screen the flow expects, so a different
 * next screen fails with a ClassCastException.
 */
package com.example.aiims_rx_creation;

import static com.lanrano.aiimsgeneric.Screens.waitForNext;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import app.data.PrescriptionDraft;

import com.example.aiims_rx_creation.activity.DashboardActivity;
import com.example.aiims_rx_creation.activity.LoginDrDesk;
import com.example.aiims_rx_creation.activity.PatientDetailsActivity;
import com.example.aiims_rx_creation.activity.PatientListActivity;
import com.google.android.material.navigation.NavigationView;
import com.lanrano.aiimsgeneric.DoctorDrawerHomeActivity;
import com.lanrano.aiimsgeneric.LoginMainScreenActivity;
import com.lanrano.aiimsgeneric.Screens;
import com.lanrano.aiimsgorakhpur.R;

import org.robolectric.Robolectric;

import java.util.List;

/** The doctor desk's way in: the login screen's doctor/nurse button, then the desk login. */
public final class DeskScreens {
    /**
     * Only static helpers; the class is never instantiated.
     */
    private DeskScreens() {
    }

    /** Opens the desk login from the app's login screen. */
    public static LoginDrDesk deskLogin() throws Exception {
        LoginMainScreenActivity main = Robolectric.setupActivity(LoginMainScreenActivity.class);
        main.findViewById(R.id.btn_doctor_login).performClick();
        return (LoginDrDesk) Screens.open(waitForNext(main));
    }

    /** Logs the desk user in and opens the screen the login leads to. */
    public static Activity logIn(String username, String password) throws Exception {
        return logIn(deskLogin(), username, password);
    }

    /** Logs the desk user in on this login screen and opens the screen the login leads to. */
    public static Activity logIn(LoginDrDesk login, String username, String password) throws Exception {
        ((EditText) login.findViewById(R.id.usernameInput)).setText(username);
        ((EditText) login.findViewById(R.id.passwordInput)).setText(password);
        login.findViewById(R.id.loginButton).performClick();
        // The next screen depends on the login reply: the doctor home for a doctor with one unit,
        // the department picker for several, the nurse dashboard for a nurse. So the result is a
        // plain Activity for the caller to cast.
        Intent next = waitForNext(login);
        return Screens.open(next);
    }

    /** The doctor's OPD dashboard, from the doctor home's drawer, once its master data has loaded. */
    public static DashboardActivity dashboard() throws Exception {
        // This account has a single unit, so its login leads straight to the doctor home and the
        // cast holds.
        DoctorDrawerHomeActivity home = (DoctorDrawerHomeActivity) logIn("drverma", "Doc@2024");
        ((NavigationView) home.findViewById(R.id.doctor_nav_view)).getMenu()
                .performIdentifierAction(R.id.nav_doctor_opd, 0);
        DashboardActivity dashboard = (DashboardActivity) Screens.open(waitForNext(home));
        // The test list is the first of the master data the dashboard loads, the drug list the last.
        Screens.waitFor(() -> dashboard.progressCard.getVisibility() == View.GONE
                && !((List<?>) PrescriptionDraft.getInstance().testNames).isEmpty()
                && !((List<?>) PrescriptionDraft.getInstance().drugEntries).isEmpty());
        return dashboard;
    }

    /** The details of the first waiting patient of the doctor's OPD queue: Ramesh Kumar. */
    public static PatientDetailsActivity patientDetails() throws Exception {
        DashboardActivity dashboard = dashboard();
        // The OPD card's count of 3 shows that the queue has loaded before the patient list is
        // opened.
        Screens.waitFor(() -> Screens.text(dashboard, R.id.opdCardText).equals("3"));
        dashboard.findViewById(R.id.opdCard).performClick();
        PatientListActivity list = (PatientListActivity) Screens.open(waitForNext(dashboard));
        RecyclerView rows = list.findViewById(R.id.PatientListRv);
        Screens.waitFor(() -> rows.findViewHolderForAdapterPosition(0) != null);
        // Position 0 is the first waiting patient; its holder must be bound before it can be
        // clicked, hence the wait above.
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        return (PatientDetailsActivity) Screens.open(waitForNext(list));
    }
}
