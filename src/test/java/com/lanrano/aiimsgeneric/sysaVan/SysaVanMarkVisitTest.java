/*
 * Tests the list of e-visit requests and marking today's request from it. atHospital and fix are
 * public static helpers that the other visit tests also call. atHospital grants fine location and
 * enables GPS on the shadow LocationManager; fix pushes one GPS fix stamped with the current time.
 * Marking needs that fix after the confirm click: a fix at the hospital gives the room and queue
 * dialog, and one elsewhere gives a refusal with the progress card hidden.
 */
package com.lanrano.aiimsgeneric.sysaVan;

import static com.lanrano.aiimsgeneric.Screens.text;
import static com.lanrano.aiimsgeneric.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;

import com.lanrano.aiimsgeneric.PatientDrawerHomeActivity;
import com.lanrano.aiimsgeneric.Screens;
import com.lanrano.aiimsgorakhpur.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** The patient's e-visit requests (the sysaVan list card) and marking today's at the hospital. */
@RunWith(RobolectricTestRunner.class)
public class SysaVanMarkVisitTest {
    @Rule
    public final Screens.His his = new Screens.His();

    /** The phone is at the hospital: location allowed, GPS on, the next fix inside the campus fence. */
    public static LocationManager atHospital() {
        // The permission is granted on the application's shadow, so any activity that checks it
        // later sees it granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // No position is set here; the caller must push a fix with fix() after the screen has
        // started.
        return locations;
    }

    public static void fix(LocationManager locations, double latitude, double longitude) {
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(latitude);
        here.setLongitude(longitude);
        // The time is set to now, so the fix is as fresh as a live reading.
        here.setTime(System.currentTimeMillis());
        // simulateLocation reaches the listeners registered at that moment, which is why the tests
        // call fix after the screen starts listening.
        shadowOf(locations).simulateLocation(here);
    }

    private static sysaVanRequestList requests(PatientDrawerHomeActivity home) throws Exception {
        home.findViewById(R.id.card_sysavan_request_list).performClick();
        sysaVanRequestList list = Screens.next(home, sysaVanRequestList.class);
        // Two rows are expected: today's request first and yesterday's second.
        waitFor(() -> list.sysaVanList.getChildCount() == 2);
        return list;
    }

    @Test
    public void todaysRequestIsMarkedAtTheHospitalWithRoomAndQueueNumber() throws Exception {
        LocationManager locations = atHospital();
        PatientDrawerHomeActivity home = Screens.patientHome(his.server, "9876543210");
        sysaVanRequestList list = requests(home);
        View today = list.sysaVanList.getChildAt(0);
        View yesterday = list.sysaVanList.getChildAt(1);
        // The expected date is today formatted as dd-MMM-yyyy in the US locale, so it holds on any
        // day and under any default locale.
        assertEquals(new SimpleDateFormat("dd-MMM-yyyy", Locale.US).format(new Date()), text(today, R.id.visitdate));
        assertEquals("Requested", text(today, R.id.reqstatus));
        assertEquals("Expired", text(yesterday, R.id.reqstatus));
        // The expired request offers no confirm button.
        assertEquals(View.GONE, yesterday.findViewById(R.id.btn_confirmevisit).getVisibility());

        today.findViewById(R.id.btn_confirmevisit).performClick();
        // The fix comes after the click, so the screen is already waiting for a location.
        fix(locations, 28.615995, 77.363115);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog marked = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("sysaVan request for Ramesh Kumar for Medicine( Unit I ) in Room No: 5 with Queue No: 1",
                String.valueOf(shadowOf(marked).getMessage()));

        // "View Request" lists the requests again: today's is confirmed with its room and queue.
        marked.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The positive button starts a new request list from the old one.
        sysaVanRequestList again = Screens.next(list, sysaVanRequestList.class);
        waitFor(() -> again.sysaVanList.getChildCount() == 2);
        View confirmed = again.sysaVanList.getChildAt(0);
        assertEquals("Confirmed", text(confirmed, R.id.reqstatus));
        assertEquals("5", text(confirmed, R.id.roomno));
        assertEquals("1", text(confirmed, R.id.queueno));
    }

    @Test
    public void awayFromTheHospitalTheVisitIsNotMarked() throws Exception {
        LocationManager locations = atHospital();
        sysaVanRequestList list = requests(Screens.patientHome(his.server, "9876543210"));
        list.sysaVanList.getChildAt(0).findViewById(R.id.btn_confirmevisit).performClick();
        // This fix lies away from the coordinates the other tests use for the hospital.
        fix(locations, 26.7606, 83.3732);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        assertEquals("You are not inside Hospital premises. Kindly reach hospital premises to mark your Visit and get Queue No.",
                String.valueOf(shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage()));
        // The progress card is hidden again after the refusal.
        assertEquals(View.GONE, list.progressCard.getVisibility());
    }
}
