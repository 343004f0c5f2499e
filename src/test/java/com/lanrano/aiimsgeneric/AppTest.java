/*
 * Checks App as the manifest's application: starting it must initialise Fresco and turn off Volley
 * debug logging. Its static parseArrayList must turn a JSON array into PatientDetails objects.
 */
package com.lanrano.aiimsgeneric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.android.volley.VolleyLog;
import com.facebook.drawee.backends.pipeline.Fresco;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.model.PatientDetails;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    @Test
    public void theManifestsApplicationStartsTheImagePipelineAndQuietsVolley() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof App);
        assertTrue(Fresco.hasBeenInitialized());
        assertFalse(VolleyLog.DEBUG);
    }

    @Test
    public void parseArrayListReadsPatientsAndGivesNullForNoInput() {
        ArrayList patients = App.parseArrayList(
                "[{\"crNo\":\"991800001\",\"firstName\":\"rAM\",\"lastName\":\"kumar\"}]");
        assertEquals(1, patients.size());
        PatientDetails patient = (PatientDetails) patients.get(0);
        assertEquals("991800001", patient.crNo);
        // Each name word comes back capitalised, so "rAM" reads "Ram", and toString appends the
        // tap hint.
        assertEquals("Ram Kumar (tap to enter details)", patient.toString());
        // An empty string yields null rather than an empty list.
        assertEquals(null, App.parseArrayList(""));
    }
}
