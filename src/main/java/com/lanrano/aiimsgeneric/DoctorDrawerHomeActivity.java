/*
 * Builds the doctor's home screen after login. onCreate reads the name through SessionHandler and
 * the unit from its SharedPreferences, and requests the FCM token, whose completion goes to
 * handlers.ResponseHandler kind 0. The drawer items start DashboardActivity or
 * DoctorRequestListActivity, load CrScannerFragment into R.id.container, or clear the session and
 * return to LoginDrDesk. Every choice closes the drawer, and Back closes an open drawer before it
 * leaves the screen.
 */
package com.lanrano.aiimsgeneric;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.example.aiims_rx_creation.activity.DashboardActivity;
import com.example.aiims_rx_creation.activity.LoginDrDesk;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.messaging.FirebaseMessaging;
import com.lanrano.aiimsgeneric.DoctorDesk.DoctorRequestListActivity;
import com.lanrano.aiimsgorakhpur.R;

import app.common2.CrScannerFragment;
import app.handlers.SessionHandler;
import app.response2.ActivityHost;
import handlers.ResponseHandler;

/**
 * The doctor's home inside the patient app (LoginCallback opens it by name when the desk is not
 * standalone): the doctor's name and unit, and a drawer to the OPD patients, the eConsultation
 * requests and logout. The FCM token is sent for the doctor (handlers.ResponseHandler.onComplete,
 * with the stored user, password hash and salt as form fields).
 */
public class DoctorDrawerHomeActivity extends ActivityHost implements NavigationView.OnNavigationItemSelectedListener {

    public SessionHandler sessionHandler;
    public DrawerLayout drawer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doctor_drawer_home);
        sessionHandler = new SessionHandler(this);
        // The login screen stored its profile, unit, password hash and salt in the same preferences.
        SharedPreferences prefs = (SharedPreferences) sessionHandler.owner;
        drawer = findViewById(R.id.doctor_drawer_layout);
        NavigationView navigationView = findViewById(R.id.doctor_nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        TextView welcome = findViewById(R.id.tv_doctor_welcome);
        TextView department = findViewById(R.id.tv_doctor_department);
        welcome.setText("Welcome " + sessionHandler.getUsername());
        // Shows an empty string when no "department" was stored.
        department.setText(prefs.getString("department", ""));
        // getToken runs asynchronously, so the listener fires after onCreate has returned.
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new ResponseHandler(this, 0));
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.nav_doctor_opd) {
            startActivity(new Intent(this, DashboardActivity.class));
        } else if (id == R.id.nav_doctor_econsult) {
            startActivity(new Intent(this, DoctorRequestListActivity.class));
        } else if (id == R.id.nav_doctor_lab_reports) {
            // The CR scanner; navigateTo 1 opens the scanned patient's lab reports in the container.
            Bundle args = new Bundle();
            args.putInt("navigateTo", 1);
            CrScannerFragment scanner = new CrScannerFragment();
            scanner.setArguments(args);
            // getFragmentManager is the platform manager, so the scanner is added as an
            // android.app.Fragment.
            getFragmentManager().beginTransaction().replace(R.id.container, scanner).commit();
        } else if (id == R.id.nav_doctor_logout) {
            // The session is cleared before login opens. CLEAR_TOP closes any activities above
            // LoginDrDesk in the task, and finish closes this screen in either case.
            sessionHandler.clearSession();
            Intent intent = new Intent(this, LoginDrDesk.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        }
        // Returning true marks the item as selected. The drawer closes for every item, including
        // ones not listed above.
        drawer.closeDrawer(Gravity.START);
        return true;
    }

    @Override
    public void onBackPressed() {
        // With the drawer open, Back only closes it. Otherwise it leaves the screen.
        if (drawer.isDrawerOpen(Gravity.START)) {
            drawer.closeDrawer(Gravity.START);
        } else {
            super.onBackPressed();
        }
    }
}
