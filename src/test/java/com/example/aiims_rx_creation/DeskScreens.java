package com.example.aiims_rx_creation;

import static com.lanrano.aiimsgeneric.Screens.waitForNext;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import app.data.VisitAnimation;

import com.example.aiims_rx_creation.activity.DashboardActivity;
import com.example.aiims_rx_creation.activity.LoginDrDesk;
import com.google.android.material.navigation.NavigationView;
import com.lanrano.aiimsgeneric.DoctorDrawerHomeActivity;
import com.lanrano.aiimsgeneric.LoginMainScreenActivity;
import com.lanrano.aiimsgeneric.Screens;
import com.lanrano.aiimsgorakhpur.R;

import org.robolectric.Robolectric;

import java.util.List;

/** The doctor desk's way in: the login screen's doctor/nurse button, then the desk login. */
public final class DeskScreens {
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
        LoginDrDesk login = deskLogin();
        ((EditText) login.findViewById(R.id.usernameInput)).setText(username);
        ((EditText) login.findViewById(R.id.passwordInput)).setText(password);
        login.findViewById(R.id.loginButton).performClick();
        Intent next = waitForNext(login);
        return Screens.open(next);
    }

    /** The doctor's OPD dashboard, from the doctor home's drawer, once its master data has loaded. */
    public static DashboardActivity dashboard() throws Exception {
        DoctorDrawerHomeActivity home = (DoctorDrawerHomeActivity) logIn("drverma", "Doc@2024");
        ((NavigationView) home.findViewById(R.id.doctor_nav_view)).getMenu()
                .performIdentifierAction(R.id.nav_doctor_opd, 0);
        DashboardActivity dashboard = (DashboardActivity) Screens.open(waitForNext(home));
        // The test list is the first of the master data the dashboard loads, the drug list the last.
        Screens.waitFor(() -> dashboard.progressCard.getVisibility() == View.GONE
                && !((List<?>) VisitAnimation.getInstance().alphaKeyframe).isEmpty()
                && !((List<?>) VisitAnimation.getInstance().colorKeyframe).isEmpty());
        return dashboard;
    }
}
