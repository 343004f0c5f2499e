/*
 * Exercises the Galbera QR visit screen. scanner() puts the device at the hospital, opens the card
 * from the patient home, supplies a location fix and waits for the barcode view. scan() then feeds
 * a QR result built from text straight into the screen's scan callback and returns the dialog that
 * answers it. The two tests compare that dialog's message for a unit of this hospital and for
 * another hospital's code.
 */
package com.lanrano.aiimsgeneric.galbera;

import static com.lanrano.aiimsgeneric.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.location.LocationManager;
import android.view.View;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.lanrano.aiimsgeneric.PatientDrawerHomeActivity;
import com.lanrano.aiimsgeneric.Screens;
import com.lanrano.aiimsgeneric.sysaVan.SysaVanMarkVisitTest;
import com.lanrano.aiimsgorakhpur.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowDialog;

/** Galbera: at the hospital, the QR code at a unit's desk registers the patient's visit. */
@RunWith(RobolectricTestRunner.class)
public class GalberaTest {
    @Rule
    public final Screens.His his = new Screens.His();

    /** The Galbera card at the hospital: the scanner is on once the fence check passes. */
    private GalberaActivity scanner() throws Exception {
        // Permission and the GPS provider are prepared before the screen starts; the fix itself is
        // pushed only after the screen is open.
        LocationManager locations = SysaVanMarkVisitTest.atHospital();
        PatientDrawerHomeActivity home = Screens.patientHome(his.server, "9876543210");
        home.findViewById(R.id.card_galbera).performClick();
        GalberaActivity galbera = Screens.next(home, GalberaActivity.class);
        // The fix uses the same lat and lon the QR payload carries, so the location and the code
        // agree.
        SysaVanMarkVisitTest.fix(locations, 28.615995, 77.363115);
        waitFor(() -> galbera.barcodeView.getVisibility() == View.VISIBLE);
        // Robolectric's player decodes no sound: the scanner's beep is taken as a short clip.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(200, 0));
        return galbera;
    }

    /** Hands the scanner's reading of the QR code (hospital, department, unit) to the screen; returns the sheet shown. */
    private static Dialog scan(GalberaActivity galbera, String hospCode, String deptCode, String unitCode) throws Exception {
        // The payload is JSON text with the hospital, department and unit codes spliced in; the
        // token and coordinates are fixed, so only the codes vary between tests.
        String qr = "{\"hospcode\":\"" + hospCode + "\",\"deptcode\":\"" + deptCode + "\",\"unitcode\":\"" + unitCode
                + "\",\"token\":\"desk\",\"lat\":\"28.615995\",\"lon\":\"77.363115\"}";
        // Calling scanCallback directly bypasses the camera; the Result carries only the text and
        // the QR_CODE format.
        galbera.scanCallback.barcodeResult(new BarcodeResult(new Result(qr, null, null, BarcodeFormat.QR_CODE), null));
        // A latest dialog alone is not enough: requiring tv_message picks the answer sheet over
        // any earlier dialog without that view.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_message) != null);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void theUnitsQrCodeRegistersTodaysVisitWithRoomAndQueueNumber() throws Exception {
        GalberaActivity galbera = scanner();
        Dialog sheet = scan(galbera, "99918", "101", "11");
        assertEquals("Dear Ramesh Kumar, your visit to Medicine (Unit I) is registered for today. Room No: 5, Queue No: 1",
                ((TextView) sheet.findViewById(R.id.tv_message)).getText().toString());

        sheet.findViewById(R.id.btn_ok).performClick();
        // OK on the success sheet finishes the screen.
        assertTrue(galbera.isFinishing());
    }

    @Test
    public void anotherHospitalsQrCodeIsRefusedWithTheServersMessage() throws Exception {
        // 99920 differs from the 99918 hospital code used everywhere else, and the refusal text
        // comes back from the server.
        Dialog sheet = scan(scanner(), "99920", "101", "11");
        assertEquals("This QR code is not of a unit of this hospital.",
                ((TextView) sheet.findViewById(R.id.tv_message)).getText().toString());
    }
}
