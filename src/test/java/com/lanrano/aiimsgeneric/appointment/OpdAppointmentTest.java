package com.lanrano.aiimsgeneric.appointment;

import static com.lanrano.aiimsgeneric.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.lanrano.aiimsgeneric.PatientDrawerHomeActivity;
import com.lanrano.aiimsgeneric.Screens;
import com.lanrano.aiimsgorakhpur.R;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/** OPD appointment: the home card, a department, a day's free slots and the booking. */
@RunWith(RobolectricTestRunner.class)
public class OpdAppointmentTest {
    @Rule
    public final Screens.His his = new Screens.His();

    /** The OPD card with the patient's ABHA linked (the card asks for one otherwise). */
    private OPDAppointmentActivity departments() throws Exception {
        for (JSONObject p : his.server.patients) {
            if (p.getString("crno").equals("999180000001")) {
                p.put("ndhmHealthId", "ramesh.kumar@abdm");
            }
        }
        PatientDrawerHomeActivity home = Screens.patientHome(his.server, "9876543210");
        home.findViewById(R.id.card_appointment).performClick();
        OPDAppointmentActivity opd = Screens.next(home, OPDAppointmentActivity.class);
        waitFor(() -> opd.departmentList.getAdapter() != null && opd.departmentList.getAdapter().getCount() > 0);
        return opd;
    }

    /** Taps the department row with this text and opens the slot screen once its holidays are in. */
    private static OPDAppointmentSlotSelectionActivity slotScreen(OPDAppointmentActivity opd, String dept) throws Exception {
        ListAdapter rows = opd.departmentList.getAdapter();
        for (int i = 0; i < rows.getCount(); i++) {
            View row = rows.getView(i, null, opd.departmentList);
            if (((TextView) row.findViewById(R.id.tv_dept_name)).getText().toString().startsWith(dept)) {
                row.performClick();
            }
        }
        OPDAppointmentSlotSelectionActivity slots = Screens.next(opd, OPDAppointmentSlotSelectionActivity.class);
        waitFor(() -> slots.calendarReady);
        return slots;
    }

    /** Picks the day in the screen's date picker and returns the free slot times shown. */
    private static List<String> pickDay(OPDAppointmentSlotSelectionActivity slots, Calendar day) throws Exception {
        slots.findViewById(R.id.ll_calendar).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        waitFor(() -> slots.progressBar.getVisibility() == View.GONE);
        List<String> times = new ArrayList<>();
        for (int i = 0; slots.slotGrid.getVisibility() == View.VISIBLE && i < slots.slotGrid.getAdapter().getCount(); i++) {
            times.add(((TextView) slots.slotGrid.getAdapter().getView(i, null, slots.slotGrid).findViewById(R.id.btn_time))
                    .getText().toString());
        }
        return times;
    }

    /** The first day from tomorrow that is no Sunday and not in the holidays the screen loaded. */
    private static Calendar workingDay(OPDAppointmentSlotSelectionActivity slots) {
        Calendar day = Calendar.getInstance();
        do {
            day.add(Calendar.DAY_OF_MONTH, 1);
        } while (day.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY
                || slots.holidayDates.contains(new SimpleDateFormat("dd-MMM-yyyy", Locale.US).format(day.getTime())));
        return day;
    }

    private static Button button(View view, String text) {
        if (view instanceof Button && ((Button) view).getText().toString().equals(text)) {
            return (Button) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            Button found = button(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void aFreeSlotIsBookedUnpaidAndIsNoLongerOffered() throws Exception {
        OPDAppointmentActivity opd = departments();
        OPDAppointmentSlotSelectionActivity slots = slotScreen(opd, "Medicine (Unit I)");
        Calendar day = workingDay(slots);
        assertEquals(List.of("09:00", "09:30", "10:00", "10:30"), pickDay(slots, day));

        slots.slotGrid.getAdapter().getView(1, null, slots.slotGrid).performClick();
        assertTrue(OPDAppointmentSlotSelectionActivity.confirmText.getText().toString().contains("09:30"));
        slots.findViewById(R.id.btn_confirm).performClick();
        Dialog visitType = ShadowDialog.getLatestDialog();
        button(visitType.getWindow().getDecorView(), "Book Appointment").performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        String shown = String.valueOf(shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage());
        assertTrue(shown, shown.matches("Appointment booked\\. Appointment No\\. 99918\\d{7} on "
                + new SimpleDateFormat("dd-MMM-yyyy", Locale.US).format(day.getTime()) + " at 09:30, queue No\\. 1\\."
                + " OPD fee of Rs 10\\.00 is not paid: please pay at the registration counter\\."));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(slots::isFinishing);

        OPDAppointmentSlotSelectionActivity again = slotScreen(opd, "Medicine (Unit I)");
        assertEquals(List.of("09:00", "10:00", "10:30"), pickDay(again, day));
    }

    @Test
    public void aSundayHasNoSlotsToConfirm() throws Exception {
        OPDAppointmentSlotSelectionActivity slots = slotScreen(departments(), "Orthopaedics (Unit I)");
        Calendar sunday = Calendar.getInstance();
        do {
            sunday.add(Calendar.DAY_OF_MONTH, 1);
        } while (sunday.get(Calendar.DAY_OF_WEEK) != Calendar.SUNDAY);
        assertEquals(List.of(), pickDay(slots, sunday));
        assertEquals("No slot is available for the selected date, Kindly select another date.",
                ((TextView) slots.findViewById(R.id.tv_slot_message)).getText().toString());
        assertEquals(View.GONE, slots.findViewById(R.id.btn_confirm).getVisibility());
    }
}
