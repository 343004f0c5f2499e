/*
 * Drives the patient app through Robolectric from login to moving a booked appointment to another
 * day. The home's View Requests card opens the status screen, whose Appointments tab lists the
 * first booking. That row's reschedule button opens the reschedule screen, and a chosen day and
 * slot lead to a summary screen. The same status activity is read again at the end, so
 * firstAppointment must reload both tabs to see the server's changed booking. Every wait goes
 * through Screens.waitFor, which polls its condition while the screens' requests answer.
 */
package com.lanrano.aiimsgeneric.appointment;

import static com.lanrano.aiimsgeneric.Screens.text;
import static com.lanrano.aiimsgeneric.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanrano.aiimsgeneric.PatientDrawerHomeActivity;
import com.lanrano.aiimsgeneric.Screens;
import com.lanrano.aiimsgeneric.StatusActivity;
import com.lanrano.aiimsgorakhpur.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Locale;

/** My appointments (the View Requests card's Appointments tab) and moving one to another day. */
@RunWith(RobolectricTestRunner.class)
public class AppointmentRescheduleTest {
    @Rule
    public final Screens.His his = new Screens.His();

    /** The View Requests card, then its Appointments tab: the first appointment's row. */
    private static View firstAppointment(StatusActivity status) throws Exception {
        // Each tab loads its list: the requests' answers are awaited in turn, as a user would.
        status.tabLayout.getTabAt(0).select();
        // The requests tab is selected first, and its progress bar must be gone before the
        // Appointments tab is chosen, so the two tabs' loads do not overlap.
        waitFor(() -> status.progressBar.getVisibility() == View.GONE);
        status.tabLayout.getTabAt(1).select();
        waitFor(() -> status.appointmentList.getVisibility() == View.VISIBLE);
        // The row is built from the adapter with no view to reuse, so it exists whether or not the
        // list has been laid out.
        return status.appointmentList.getAdapter().getView(0, null, status.appointmentList);
    }

    /** Taps the date row at the position as a finger would. */
    private static void tap(View list, View row) {
        // The row's centre is taken in the list's coordinates, because the events go to the list
        // and not the row: a row with top 120 and height 80 is hit at y 160.
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // Both events share the down time, and the up comes 50 ms later, so the recycler's touch
        // handling sees a short tap.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void aBookedAppointmentIsListedUnpaidAndMovedToAnotherDaysSlot() throws Exception {
        PatientDrawerHomeActivity home = Screens.patientHome(his.server, "9876543210");
        home.findViewById(R.id.card_view_requests).performClick();
        StatusActivity status = Screens.next(home, StatusActivity.class);
        View row = firstAppointment(status);
        assertTrue(text(row, R.id.tv_appointment_number).startsWith("Appointment Number : 99918"));
        assertTrue(text(row, R.id.tv_appointment_date_time).endsWith(" (10:00 hrs)"));
        assertEquals("Dept/Unit: Medicine (Unit I) OPD Room 5", text(row, R.id.tv_appointment_for));
        assertEquals("Payment Status: Pay at Hospital", text(row, R.id.tv_payment_status));
        assertEquals("Status : Booked", text(row, R.id.tv_status));

        row.findViewById(R.id.btn_reschedule_appointment).performClick();
        AppointmentRescheduleActivity reschedule = Screens.next(status, AppointmentRescheduleActivity.class);
        // The tap below takes a laid-out child by index, so the recycler must have children as
        // well as data.
        waitFor(() -> !reschedule.dateList.isEmpty() && reschedule.dateRecycler.getChildCount() > 1);
        // The first offered day that is no Sunday (the unit does not work on Sundays).
        int position = 0;
        // Date.getDay gives 0 for Sunday, and the US locale matches the English month
        // abbreviations of the dd-MMM-yyyy dates. If every offered date were a Sunday, the index
        // would run past the list and get would throw.
        while (new SimpleDateFormat("dd-MMM-yyyy", Locale.US).parse(reschedule.dateList.get(position).date).getDay() == 0) {
            position++;
        }
        String newDate = reschedule.dateList.get(position).date;
        // The position is used as the child index, which matches the date at that position while
        // the list is unscrolled.
        tap(reschedule.dateRecycler, reschedule.dateRecycler.getChildAt(position));
        waitFor(() -> reschedule.slotsLayout.getVisibility() == View.VISIBLE);
        assertEquals(4, reschedule.slots.size());

        reschedule.findViewById(R.id.btn_confirm).performClick();
        AlertDialog choice = (AlertDialog) ShadowDialog.getLatestDialog();
        // Item 1 of the confirm screen's choice is the slot that the summary later shows as 09:30
        // - 10:00.
        shadowOf(choice).clickOnItem(1);
        choice.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the positive button's posted work, including the start of the summary screen,
        // before Screens.next looks for it.
        shadowOf(Looper.getMainLooper()).idle();
        RescheduleAppointmentSummaryActivity summary = Screens.next(reschedule, RescheduleAppointmentSummaryActivity.class);
        // The first child of the content frame is the summary's line layout, and its fifth and
        // sixth lines hold the new date and time.
        ViewGroup lines = (ViewGroup) ((ViewGroup) summary.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("New Date: " + newDate, ((TextView) lines.getChildAt(4)).getText().toString());
        assertEquals("New Time: 09:30 - 10:00", ((TextView) lines.getChildAt(5)).getText().toString());
        assertTrue(reschedule.isFinishing());

        // The reschedule screen has finished, so the status screen is read again, and selecting
        // both tabs again reloads the list from the server.
        View moved = firstAppointment(status);
        assertEquals("Appointment On : " + newDate + " (09:30 hrs)", text(moved, R.id.tv_appointment_date_time));
        assertEquals("Status : Rescheduled", text(moved, R.id.tv_status));
    }
}
