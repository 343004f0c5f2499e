package com.lanrano.aiimsgeneric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Dialog;
import android.widget.TextView;

import com.lanrano.aiimsgorakhpur.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** J6: the hospital's feature list takes cards off the dashboard; the QR card shows the patient's code. */
@RunWith(RobolectricTestRunner.class)
public class HomeDashboardTest {
    @Rule
    public final Screens.His his = new Screens.His();

    @Test
    public void switchedOffFeaturesLoseTheirCardsAndTheQrCardShowsThePatientsCode() throws Exception {
        his.server.disabledFeatures.add("CR");
        his.server.disabledFeatures.add("EC");
        PatientDrawerHomeActivity home = Screens.patientHome(his.server, "9876543210");
        assertNull(home.findViewById(R.id.card_registration));
        assertNull(home.findViewById(R.id.card_econsultation));
        assertNotNull(home.findViewById(R.id.card_lab_reports));

        home.findViewById(R.id.card_qr_code).performClick();
        Dialog qr = ShadowDialog.getLatestDialog();
        assertEquals("Ramesh Kumar (45 Yr/M)", ((TextView) qr.findViewById(R.id.tv_patient_name)).getText().toString());
        assertEquals("CR No.: 999180000001", ((TextView) qr.findViewById(R.id.tv_crno)).getText().toString());
        assertNotNull(((android.widget.ImageView) qr.findViewById(R.id.img_qr_code)).getDrawable());
    }
}
