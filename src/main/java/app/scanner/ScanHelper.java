/*
 * Creates one BeepManager for the given activity at construction and reuses it for every resume()
 * call; nothing else is kept between calls.
 */
package app.scanner;

import android.app.Activity;

import com.google.zxing.client.android.BeepManager;

/**
 * Confirms a newly read code to the user with the scanner library's beep and vibration.
 */
public final class ScanHelper {
    public final BeepManager beepManager;

    public ScanHelper(Activity activity) {
        this.beepManager = new BeepManager(activity);
    }

    /** Beeps and vibrates once for the code just read. */
    public void resume() {
        beepManager.playBeepSoundAndVibrate();
    }
}
