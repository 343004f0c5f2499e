/*
 * Hosts PrescriptionEpisodeFragment in R.id.container through the platform fragment manager.
 */
package com.lanrano.aiimsgeneric;

import android.os.Bundle;

import com.lanrano.aiimsgorakhpur.R;

import app.prescription2.PrescriptionEpisodeFragment;
import app.response2.ActivityHost;

/**
 * "View Prescription": the episode list, whose rows open the prescription images in the same
 * container.
 */
public class ViewPrescription extends ActivityHost {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prescription_host);
        // After recreation the framework restores the fragment already in place, so adding it only
        // on a fresh start avoids stacking a second copy.
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction().replace(R.id.container, new PrescriptionEpisodeFragment()).commit();
        }
    }
}
