/*
 * Gives subclasses a two-press Back: the first press shows a toast and posts UiTaskRunnable 24 to
 * run after 2000 ms, and a press while busy is still set closes the screen. A subclass that
 * overrides onBackPressed loses this behaviour unless it calls super.
 */
package com.lanrano.aiimsgeneric;

import android.os.Handler;
import android.widget.Toast;

import app.response2.ActivityHost;
import app.response2.UiTaskRunnable;

/**
 * Base of the doctor desk screens: back must be pressed twice within 2 s to leave. busy is set by
 * the first press and cleared by UiTaskRunnable 24.
 */
public class DoctorDeskActivity extends ActivityHost {
    public boolean busy;

    @Override
    public void onBackPressed() {
        if (busy) {
            super.onBackPressed();
            return;
        }
        busy = true;
        Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();
        new Handler().postDelayed(new UiTaskRunnable(this, 24), 2000);
    }
}
