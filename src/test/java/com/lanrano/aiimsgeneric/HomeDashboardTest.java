/*
 * Checks the patient home dashboard against server settings. Feature codes added to
 * disabledFeatures before login remove their cards, while other cards stay. The registration
 * card's expiry from the patient record is reformatted for display. The QR card opens a dialog
 * with the patient's name, age, CR number and a drawn code, and the queue-slip card lists the
 * patient's slips and opens one with its queue number.
 */
package com.lanrano.aiimsgeneric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Dialog;
import android.widget.TextView;

import com.lanrano.aiimsgeneric.SelsaZa.QMSBarCodeActivity;
import com.lanrano.aiimsgeneric.SelsaZa.SelsaZaActivity;
import com.lanrano.aiimsgorakhpur.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * J6: the hospital's feature list takes cards off the dashboard; the QR card shows the patient's code;
 * the queue-slip card lists the patient's OPD slips.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeDashboardTest {
    @Rule
    public final Screens.His his = new Screens.His();

    @Test
    public void switchedOffFeaturesLoseTheirCardsAndTheQrCardShowsThePatientsCode() throws Exception {
        // The codes are added before patientHome, so they are in place when the dashboard is
        // built.
        his.server.disabledFeatures.add("CR");
        his.server.disabledFeatures.add("EC");
        // The stored timestamp is shown as day, short month name and year, without the time.
        his.server.patients.get(0).put("regcardExp", "2027-03-31 00:00:00");
        PatientDrawerHomeActivity home = Screens.patientHome(his.server, "9876543210");
        assertEquals("Registration card valid till 31-Mar-2027", Screens.text(home, R.id.tv_regcard_exp));
        assertNull(home.findViewById(R.id.card_registration));
        assertNull(home.findViewById(R.id.card_econsultation));
        // The self-assessment button is also gone with these features off, while lab reports
        // stays, showing that only the listed features are removed.
        assertNull(home.findViewById(R.id.fab_self_assess));
        assertNotNull(home.findViewById(R.id.card_lab_reports));

        home.findViewById(R.id.card_qr_code).performClick();
        Dialog qr = ShadowDialog.getLatestDialog();
        assertEquals("Ramesh Kumar (45 Yr/M)", ((TextView) qr.findViewById(R.id.tv_patient_name)).getText().toString());
        assertEquals("CR No.: 999180000001", ((TextView) qr.findViewById(R.id.tv_crno)).getText().toString());
        // Only the presence of a drawable is checked, not the content of the code.
        assertNotNull(((android.widget.ImageView) qr.findViewById(R.id.img_qr_code)).getDrawable());
    }

    @Test
    public void theQueueSlipCardListsThePatientsVisitsAndASlipShowsItsQueueNumber() throws Exception {
        SelsaZaActivity slips = (SelsaZaActivity) Screens.openCard(his.server, R.id.card_queue_no_slip);
        // The server holds two slips for the patient; waiting for both ensures the list is filled
        // before the first is tapped.
        Screens.waitFor(() -> slips.slipView.getChildCount() == 2);
        slips.slipView.getChildAt(0).findViewById(R.id.card_slip).performClick();
        // The first slip opens its own screen showing that slip's CR number, department and queue
        // number.
        QMSBarCodeActivity slip = Screens.next(slips, QMSBarCodeActivity.class);
        assertEquals("CR No: 999180000001", Screens.text(slip, R.id.tv_crno));
        assertEquals("Medicine", Screens.text(slip, R.id.tv_deptname));
        assertEquals("Queue No: 1", Screens.text(slip, R.id.tv_queue_no));
    }
}
