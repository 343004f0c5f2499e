/*
 * Sets the host layout and, on a first start only, puts the patient list fragment into its
 * container.
 */
package com.lanrano.aiimsgeneric;

import android.os.Bundle;

import com.lanrano.aiimsgorakhpur.R;

import app.prescription2.PatientListFragment;
import app.response2.ActivityHost;

/**
 * The doctor's "Upload Prescription": the patient list, whose rows open the upload screen in the
 * same container.
 */
public class PrescriptionScanner extends ActivityHost {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prescription_host);
        // After recreation the fragment manager restores the fragment already in the container,
        // and replacing it again would throw away that fragment's state.
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction().replace(R.id.container, new PatientListFragment()).commit();
        }
    }
}
