/*
 * Base activity that turns on the action bar's Up arrow, when there is an action bar, and treats
 * Up as closing the screen.
 */
package com.norrodor.sovary.qrscanner.profile;

import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the camera scanning screen: shows the Up arrow in the action bar, and Up closes the
 * scanner and returns to the ABHA profile, like the other ABHA screens.
 */
public class BaseScannerActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // finish pops this activity rather than navigating to a declared parent, and returning
        // true marks Up as handled.
        finish();
        return true;
    }
}
