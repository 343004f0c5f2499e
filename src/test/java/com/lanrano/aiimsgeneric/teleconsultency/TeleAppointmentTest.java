/*
 * Robolectric test that opens the eConsultation card through Screens.openCard and checks the
 * appointment list for the patient preselected in the spinner. The expected row text is rebuilt
 * from the server's first booking, using its date and appointment number, so neither value is
 * hard-coded.
 */
package com.lanrano.aiimsgeneric.teleconsultency;

import static com.lanrano.aiimsgeneric.Screens.waitFor;
import static org.junit.Assert.assertEquals;

import android.view.View;

import com.lanrano.aiimsgeneric.Screens;
import com.lanrano.aiimsgorakhpur.R;

import app.model.PatientDetails;
import his.AppointmentRoutes;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The patient's appointments from the eConsultation card, of the patient picked in the spinner. */
@RunWith(RobolectricTestRunner.class)
public class TeleAppointmentTest {
    /**
     * A new rule, and so a new server, is built for each test method.
     */
    @Rule
    public final Screens.His his = new Screens.His();

    @Test
    public void thePatientsAppointmentsAreListed() throws Exception {
        TeleAppointmentActivity appointments =
                (TeleAppointmentActivity) Screens.openCard(his.server, R.id.card_econsultation);
        // The spinner's items are PatientDetails; the first patient is the one selected by
        // default.
        assertEquals("999180000001", ((PatientDetails) appointments.dateSpinner.getSelectedItem()).crNo);
        waitFor(() -> appointments.appointmentList.getAdapter() != null);
        // By the time the adapter is set, the progress bar must already be hidden.
        assertEquals(View.GONE, appointments.progressBar.getVisibility());
        JSONObject booked = his.server.routes(AppointmentRoutes.class).bookings.get(0);
        assertEquals(1, appointments.appointmentList.getAdapter().getCount());
        // One row: the date, two spaces and 10:00, then OPD and the appointment number, each on
        // its own line, ending with a newline.
        assertEquals(booked.getString("appointmentDate") + "  10:00\nOPD\nAppointment No: " + booked.getString("appointmentNo") + "\n",
                appointments.appointmentList.getAdapter().getItem(0));
    }
}
