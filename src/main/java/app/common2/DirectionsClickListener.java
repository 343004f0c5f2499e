/*
 * When the hospital info screen's direction button is pressed, opens navigation to a fixed
 * coordinate, preferring the Google Maps app and otherwise falling back to any installed handler
 * for the same URI.
 */
package app.common2;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import app.response.AppConstants;

public final class
DirectionsClickListener implements View.OnClickListener {

    public final HospitalInfoFragment fragment;

    public
    DirectionsClickListener(HospitalInfoFragment hospitalInfoFragment) {
        this.fragment = hospitalInfoFragment;
    }

    @Override public
    void onClick(View v) {
        // Reads AppConstants; the value itself is not used.
        Integer appCode = AppConstants.appCode;
        Uri uri = Uri.parse("google.navigation:q=26.7464,83.4200");
        Intent intent = new Intent("android.intent.action.VIEW", uri);
        // Restricting the package makes resolveActivity return null when Maps is absent, which
        // sends control to the fallback below.
        intent.setPackage("com.google.android.apps.maps");
        if (intent.resolveActivity(fragment.getActivity().getPackageManager()) != null) {
            this.fragment.startActivity(intent);
        }
        else {
            Toast.makeText(fragment.getActivity(),
                           "Google Maps is not installed. Navigating to web browser",
                           Toast.LENGTH_SHORT).show();
            // Uses the same URI with no package set, so any app registered for it can take it; if
            // none resolves, only a toast is shown.
            Intent intent2 = new Intent("android.intent.action.VIEW", uri);
            if (intent2.resolveActivity(fragment.getActivity().getPackageManager()) != null) {
                this.fragment.startActivity(intent2);
            }
            else {
                Toast.makeText(fragment.getActivity(),
                               "No web browser available.",
                               Toast.LENGTH_SHORT).show();
            }
        }
    }
}
