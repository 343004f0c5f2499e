/*
 * Nurse dashboard page that wires its bottom navigation to a session-handler listener and selects
 * home. On a fresh launch it also places a HomeFragment into the frame layout. The navigation is
 * set up before the fragment transaction, and both happen in onCreate.
 */
package com.example.aiims_rx_creation.Nurse;

import app.home.HomeFragment;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.lanrano.aiimsgorakhpur.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import app.response2.ActivityHost;

import app.handlers.SessionHandler;

public class NurseDashboardPage extends ActivityHost {
    public static final int NO_ITEM = 0;
    public BottomNavigationView bottomNav;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate (savedInstanceState);
        setContentView (R.layout.activity_nurse_dashboard_page);
        bottomNav = findViewById(R.id.nursebottom_navigation);
        bottomNav.setOnNavigationItemSelectedListener(new SessionHandler(this,15));
        // Selecting home triggers the listener registered on the line above, so that listener must
        // be set first.
        bottomNav.setSelectedItemId(R.id.home);
        // The fragment is added only on a fresh start; after recreation the fragment manager
        // restores the existing one, and adding it again would stack a duplicate.
        if (savedInstanceState == null) {
            HomeFragment AppointmentFragment = new HomeFragment ();
            FragmentManager fragmentManager = getSupportFragmentManager ();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.replace(R.id.frame_layout, AppointmentFragment);
            // Because the transaction is on the back stack, the first back press removes the home
            // fragment and leaves the frame empty before a second press leaves the activity.
            transaction.addToBackStack(null);
            transaction.commit();
        }
    }



}
