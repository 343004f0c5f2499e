/*
 * Drives the patient home screen against the server of the His rule. Three cards are tapped in
 * turn, and each must raise the same mandatory-ABHA alert. The button pressed decides which screen
 * the next intent opens, and that intent must carry the patient's CR number and mobile number.
 */
package app.common2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.DialogInterface;

import com.lanrano.aiimsgeneric.PatientDrawerHomeActivity;
import com.lanrano.aiimsgeneric.Screens;
import com.lanrano.aiimsgorakhpur.R;
import com.norrodor.sovary.qrscanner.login.LoginWithABHAAddress;
import com.norrodor.sovary.qrscanner.registration.CreateAbhaActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** A patient without an ABHA id is asked to create or link one before the OPD, registration and e-visit cards. */
@RunWith(RobolectricTestRunner.class)
public class AbhaGateTest {
    @Rule
    public final Screens.His his = new Screens.His();

    @Test
    public void theCardsAskForAnAbhaAndTheDialogOpensCreateOrLink() throws Exception {
        PatientDrawerHomeActivity home = Screens.patientHome(his.server, "9876543210");
        // Each pair is a card id and the dialog button to press. Only card_registration presses
        // the negative button, so only it expects the linking screen instead of the creation
        // screen.
        int[][] cards = {{R.id.card_appointment, DialogInterface.BUTTON_POSITIVE},
                {R.id.card_registration, DialogInterface.BUTTON_NEGATIVE},
                {R.id.card_sysavan_list, DialogInterface.BUTTON_POSITIVE}};
        for (int[] card : cards) {
            home.findViewById(card[0]).performClick();
            // getLatestAlertDialog returns the newest dialog, so each pass checks the one raised
            // by this card's click.
            AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
            assertTrue(shadowOf(dialog).getMessage().toString()
                    .contains("creating and linking your ABHA ID with your CR Number is mandatory"));
            dialog.getButton(card[1]).performClick();
            Intent next = Screens.waitForNext(home);
            Class<?> expected = card[1] == DialogInterface.BUTTON_POSITIVE ? CreateAbhaActivity.class : LoginWithABHAAddress.class;
            assertEquals(expected.getName(), next.getComponent().getClassName());
            assertEquals("999180000001", next.getStringExtra("crno"));
            // The number given to patientHome comes back as the mobileno extra, so the extra
            // follows the signed-in patient.
            assertEquals("9876543210", next.getStringExtra("mobileno"));
        }
    }
}
