/*
 * Nurse dashboard screen that inflates its layout, wires the bottom navigation bar to a selection
 * listener holding this activity, and selects the home item at startup.
 */
package com.example.aiims_rx_creation.Nurse;

import android.os.Bundle;

import com.lanrano.aiimsgorakhpur.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import app.response2.ActivityHost;

import app.common2.PrescriptionCardViewHolder;

public class NurseDashboard extends ActivityHost {


    public BottomNavigationView bottomNav;

    public static final int NO_ITEM = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate (savedInstanceState);
        setContentView (R.layout.activity_nurse_dashboard);
        bottomNav = findViewById(R.id.nursebottom_navigation);
        bottomNav.setOnNavigationItemSelectedListener (new PrescriptionCardViewHolder(this,9));
        // Selecting the home item runs the listener once, so the screen opens on the home
        // destination without a tap.
        bottomNav.setSelectedItemId(R.id.home);

    }
}
