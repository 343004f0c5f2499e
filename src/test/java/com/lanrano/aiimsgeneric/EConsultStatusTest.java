package com.lanrano.aiimsgeneric;

import static com.lanrano.aiimsgeneric.Screens.waitFor;
import static com.lanrano.aiimsgeneric.Screens.waitForNext;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.lanrano.aiimsgorakhpur.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The patient's "View requests" card: the e-consultation requests raised for the patient. */
@RunWith(RobolectricTestRunner.class)
public class EConsultStatusTest {
    @Rule
    public final Screens.His his = new Screens.His();

    @Test
    public void thePatientSeesTheRequestsRaisedForTheirCrNumber() throws Exception {
        PatientDrawerHomeActivity drawer = Screens.patientHome(his.server, "9876543210");
        drawer.findViewById(R.id.card_view_requests).performClick();
        StatusActivity status = (StatusActivity) Screens.open(waitForNext(drawer));
        waitFor(() -> status.listView.getVisibility() == View.VISIBLE);
        assertEquals(1, status.listView.getAdapter().getCount());
        View row = status.listView.getAdapter().getView(0, null, status.listView);
        assertEquals("Upcoming", ((TextView) row.findViewById(R.id.tv_section_header)).getText().toString());
        assertEquals("Paediatrics (Paediatrics Unit 1)", ((TextView) row.findViewById(R.id.tv_consult_dept)).getText().toString());
        assertEquals("01-12-2026", ((TextView) row.findViewById(R.id.tv_consult_date)).getText().toString());
    }
}
