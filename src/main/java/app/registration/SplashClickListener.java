/*
 * One listener class serves both buttons of the dialog; the type fixed at construction decides
 * what a click does.
 */
package app.registration;

import android.view.View;

import com.lanrano.aiimsgeneric.SplashScreen;

/**
 * Buttons of the splash screen's connection-error dialog. Type 1 (Retry) fetches the start data
 * again; type 0 (Exit) closes the splash screen.
 */
public final class SplashClickListener implements View.OnClickListener {
    public final SplashScreen activity;
    public final int type;

    public SplashClickListener(SplashScreen activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onClick(View v) {
        switch (type) {
            case 1:
                activity.fetchData();
                break;
            // Any type other than 1, not only 0, finishes the splash screen.
            default:
                activity.finish();
                break;
        }
    }
}
