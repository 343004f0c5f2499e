package com.lanrano.aiimsgeneric;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import his.HisServer;

/** Opens a service from the patient's home dashboard, as the patient taps its card. */
public final class HomeCards {
    private HomeCards() {
    }

    /** Logs Ramesh Kumar (9876543210) in, taps the card and opens the screen it starts. */
    public static Activity open(HisServer his, int cardId) throws Exception {
        PatientDrawerHomeActivity home = Screens.patientHome(his, "9876543210");
        // The home asks for permissions as it starts; that request is no screen of the app, and
        // Robolectric would hand it out after the card's screen.
        while (shadowOf(home).getNextStartedActivity() != null) {
        }
        home.findViewById(cardId).performClick();
        return Screens.open(Screens.waitForNext(home));
    }
}
