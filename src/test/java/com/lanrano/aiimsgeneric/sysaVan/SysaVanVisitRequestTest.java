/*
 * Robolectric tests that drive the sysaVan department-unit screen against the test server held by
 * the rule. The units helper marks one seeded patient's record as ABHA-linked, opens the sysaVan
 * card from that patient's home and switches to the new-department list; row then finds a listed
 * unit by the start of its name. One test clears the server's holidays, fixes the location at the
 * hospital, submits a visit reason and follows the confirmation dialog into the request history.
 * The other switches the radio buttons to the units visited before and to booked appointments.
 * Every step waits with waitFor because the screens fill in asynchronously.
 */
package com.lanrano.aiimsgeneric.sysaVan;

import static com.lanrano.aiimsgeneric.Screens.text;
import static com.lanrano.aiimsgeneric.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.location.LocationManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lanrano.aiimsgeneric.PatientDrawerHomeActivity;
import com.lanrano.aiimsgeneric.Screens;
import com.lanrano.aiimsgorakhpur.R;

import his.AppointmentRoutes;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;


/** A sysaVan visit request at the hospital: department unit, visit reason, room and queue number. */
@RunWith(RobolectricTestRunner.class)
public class SysaVanVisitRequestTest {
    /**
     * JUnit builds a new test instance, and so a new rule, for each test method, so each test
     * starts from its own rule.
     */
    @Rule
    public final Screens.His his = new Screens.His();

    /** The sysaVan card of a patient whose ABHA is linked, with the new-department units listed. */
    private sysaVanDeptUnitList units() throws Exception {
        // Only the record with this CR number gets the ABHA address. The JSON is edited in place
        // on the server before the home screen opens, so the card sees the patient as linked.
        for (JSONObject p : his.server.patients) {
            if (p.getString("crno").equals("999180000001")) {
                p.put("ndhmHealthId", "ramesh.kumar@abdm");
            }
        }
        // The patient home for this mobile number; the sysaVan card on it leads to the unit list.
        PatientDrawerHomeActivity home = Screens.patientHome(his.server, "9876543210");
        home.findViewById(R.id.card_sysavan_list).performClick();
        sysaVanDeptUnitList units = Screens.next(home, sysaVanDeptUnitList.class);
        // The first load must end, with the progress bar gone, before the list type is switched.
        waitFor(() -> units.progressBar.getVisibility() == View.GONE);
        units.findViewById(R.id.radio_NewDeptVist).performClick();
        // The test server lists three new-department units. Waiting on the child count also makes
        // sure the RecyclerView has laid out the rows that row() reads.
        waitFor(() -> units.recyclerView.getChildCount() == 3);
        return units;
    }

    /**
     * Matches by prefix because the name view holds department and unit on two lines, such as
     * "Cardiology\nSpecial Clinic". Only laid-out children are searched, and a name that is not
     * found fails the test with the name as its message.
     */
    private static View row(sysaVanDeptUnitList units, String name) {
        for (int i = 0; i < units.recyclerView.getChildCount(); i++) {
            View row = units.recyclerView.getChildAt(i);
            if (((TextView) row.findViewById(R.id.tv_dept_name)).getText().toString().startsWith(name)) {
                return row;
            }
        }
        throw new AssertionError(name);
    }

    @Test
    public void aFreeUnitsVisitIsRegisteredWithRoomAndQueueNumberAndListed() throws Exception {
        // The LocationManager from SysaVanMarkVisitTest.atHospital, kept so that a position can be
        // delivered after the unit is tapped.
        LocationManager locations = SysaVanMarkVisitTest.atHospital();
        // On the hospital's holidays the screen rightly takes no visit: today is none here.
        his.server.routes(AppointmentRoutes.class).holidays.clear();
        sysaVanDeptUnitList units = units();
        View cardiology = row(units, "Cardiology\nSpecial Clinic");
        // A free unit: its tariff shows a zero rupee fee.
        assertEquals("\u20b9 0", ((TextView) cardiology.findViewById(R.id.tv_dept_tariff)).getText().toString());
        cardiology.performClick();
        // The fix comes after the tap on the unit, and the test waits for the reason dialog only
        // once the position has been delivered.
        SysaVanMarkVisitTest.fix(locations, 28.615995, 77.363115);
        waitFor(() -> units.reasonDialog != null && units.reasonDialog.isShowing());

        ((EditText) units.reasonDialog.findViewById(R.id.et_visit_reason)).setText("Chest pain on walking");
        units.reasonDialog.findViewById(R.id.btn_submit).performClick();
        // Submitting puts up a new dialog. Waiting until the latest dialog differs from the reason
        // dialog catches the registration result, which is then read as an AlertDialog.
        waitFor(() -> ShadowDialog.getLatestDialog() != units.reasonDialog);
        AlertDialog registered = (AlertDialog) ShadowDialog.getLatestDialog();
        // Room 21 and queue 1 come from the test server's answer. The message also carries the
        // patient's name, gender and age, and the unit's department and name.
        assertEquals("sysaVan request for Ramesh Kumar (M/45 Yr ) for Cardiology( Special Clinic ) in Room No: 21 with Queue No: 1",
                String.valueOf(shadowOf(registered).getMessage()));

        // "View Request" opens the history: the new visit first, confirmed with its room and queue.
        registered.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        sysaVanRequestList history = Screens.next(units, sysaVanRequestList.class);
        // Three requests in all: the two earlier e-visits plus the new one. The wait also requires
        // laid-out children, so getChildAt(0) has a row to read.
        waitFor(() -> history.sysaVanList.getAdapter() != null && history.sysaVanList.getAdapter().getItemCount() == 3
                && history.sysaVanList.getChildCount() > 0);
        // Row 0 is taken as the new visit, so the history is expected to list the newest first.
        View visit = history.sysaVanList.getChildAt(0);
        assertEquals("Cardiology", ((TextView) visit.findViewById(R.id.deptname)).getText().toString());
        assertEquals("Confirmed", ((TextView) visit.findViewById(R.id.reqstatus)).getText().toString());
        assertEquals("21", ((TextView) visit.findViewById(R.id.roomno)).getText().toString());
        assertEquals("1", ((TextView) visit.findViewById(R.id.queueno)).getText().toString());
    }

    @Test
    public void theUnitsVisitedBeforeAndTheBookedAppointmentsAreListedToVisit() throws Exception {
        sysaVanDeptUnitList units = units();
        // Ramesh Kumar asked two e-visits to Medicine (yesterday's and today's).
        units.findViewById(R.id.radio_OldDeptVist).performClick();
        // listType changes before the list reloads. Waiting on both the type and a single row
        // avoids reading the three new-department rows that units() left behind.
        waitFor(() -> units.listType.equals("OldDeptVisit") && units.recyclerView.getChildCount() == 1);
        // The loading view must already be hidden once the rows are in.
        assertEquals(View.GONE, units.loadingView.getVisibility());
        View medicine = units.recyclerView.getChildAt(0);
        assertEquals("Medicine\nUnit I", text(medicine, R.id.tv_dept_name));
        assertEquals("\u20b9 10.00", text(medicine, R.id.tv_dept_tariff));
        // The last visit is dated today, formatted as two-digit day, US-English month abbreviation
        // and four-digit year. The two Medicine e-visits show as a single unit row.
        assertEquals("Last Visited: " + new SimpleDateFormat("dd-MMM-yyyy", Locale.US).format(new Date()),
                text(medicine, R.id.tv_lastvisit_day));

        // His Medicine appointment a week on, its fee not paid.
        units.findViewById(R.id.radio_appt).performClick();
        // The same wait on both the list type and one row as for the earlier list, here for the
        // appointment list.
        waitFor(() -> units.listType.equals("AppointmenteVisit") && units.recyclerView.getChildCount() == 1);
        View appointment = units.recyclerView.getChildAt(0);
        assertEquals("Medicine\nUnit I", text(appointment, R.id.tv_dept_name));
        assertEquals("\u20b9 10.00", text(appointment, R.id.tv_dept_tariff));
    }
}
