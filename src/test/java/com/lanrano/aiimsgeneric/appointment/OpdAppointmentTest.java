/*
 * Exercises OPD booking through Robolectric against the server held by the His rule. departments()
 * links the seeded patient's ABHA and email and opens the department list, slotScreen opens a
 * unit's slot screen, pickDay sets a day in its date picker and reads the free slots, and bookSlot
 * confirms one as a first visit. The helpers must run in that order, since each waits for the data
 * of the screen before. paidBooking and infantHome are public so that other tests can reach a paid
 * booking's status screen. The Browser shadow in the config gives the gateway's WebView a page
 * whose links the test can follow.
 */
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

import com.lanrano.aiimsgeneric.Browser;
import com.lanrano.aiimsgeneric.PatientDrawerHomeActivity;
import com.lanrano.aiimsgeneric.Screens;
import com.lanrano.aiimsgeneric.ccavGateway.activity.WebViewActivity;
import com.lanrano.aiimsgorakhpur.R;

import his.AppointmentRoutes;
import his.HisServer;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/** OPD appointment: the home card, a department, a day's free slots and the booking, its fee paid at the gateway (unpaid, or paid with its summary) or the hospital. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Browser.class)
public class OpdAppointmentTest {
    /**
     * The rule owns the server whose patients, routes and disabled features the tests change
     * before logging in.
     */
    @Rule
    public final Screens.His his = new Screens.His();

    /** The OPD card with the patient's ABHA linked (the card asks for one otherwise). */
    private OPDAppointmentActivity departments() throws Exception {
        // The change is made on the server's patient record before login, so the OPD card finds an
        // ABHA and the later screens show and send this email.
        for (JSONObject p : his.server.patients) {
            if (p.getString("crno").equals("999180000001")) {
                p.put("ndhmHealthId", "ramesh.kumar@abdm").put("email", "ramesh.kumar@example.in");
            }
        }
        PatientDrawerHomeActivity home = Screens.patientHome(his.server, "9876543210");
        home.findViewById(R.id.card_appointment).performClick();
        OPDAppointmentActivity opd = Screens.next(home, OPDAppointmentActivity.class);
        // The department list loads after the screen opens, and its adapter is null until then.
        waitFor(() -> opd.departmentList.getAdapter() != null && opd.departmentList.getAdapter().getCount() > 0);
        return opd;
    }

    /** Taps the department row with this text and opens the slot screen once its holidays are in. */
    private static OPDAppointmentSlotSelectionActivity slotScreen(OPDAppointmentActivity opd, String dept) throws Exception {
        // Waits again because the same OPD screen is reused after a radio change, which loads a
        // new department list.
        waitFor(() -> opd.departmentList.getAdapter() != null && opd.departmentList.getAdapter().getCount() > 0);
        ListAdapter rows = opd.departmentList.getAdapter();
        for (int i = 0; i < rows.getCount(); i++) {
            View row = rows.getView(i, null, opd.departmentList);
            // Every row whose name starts with the text is clicked, with no break, so a prefix
            // that matches two units would start two screens.
            if (((TextView) row.findViewById(R.id.tv_dept_name)).getText().toString().startsWith(dept)) {
                row.performClick();
            }
        }
        OPDAppointmentSlotSelectionActivity slots = Screens.next(opd, OPDAppointmentSlotSelectionActivity.class);
        // calendarReady stays false until the unit's holidays are loaded, and workingDay reads
        // those holidays.
        waitFor(() -> slots.calendarReady);
        return slots;
    }

    /** Picks the day in the screen's date picker and returns the free slot times shown. */
    private static List<String> pickDay(OPDAppointmentSlotSelectionActivity slots, Calendar day) throws Exception {
        slots.findViewById(R.id.ll_calendar).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Calendar months are zero-based, as DatePicker.updateDate expects, so they pass straight
        // through.
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the picker's date callback, which starts the slot request that the progress bar
        // then tracks.
        shadowOf(Looper.getMainLooper()).idle();
        waitFor(() -> slots.progressBar.getVisibility() == View.GONE);
        List<String> times = new ArrayList<>();
        // The visibility check comes first in each round, so when the grid is hidden, as on a
        // Sunday, the list stays empty without touching the adapter.
        for (int i = 0; slots.slotGrid.getVisibility() == View.VISIBLE && i < slots.slotGrid.getAdapter().getCount(); i++) {
            times.add(((TextView) slots.slotGrid.getAdapter().getView(i, null, slots.slotGrid).findViewById(R.id.btn_time))
                    .getText().toString());
        }
        return times;
    }

    /** The first day from tomorrow that is no Sunday and not in the holidays the screen loaded. */
    private static Calendar workingDay(OPDAppointmentSlotSelectionActivity slots) {
        // Starts at today and adds a day before the first check, so today is never picked. If
        // tomorrow is a Sunday, Monday is tried next, and then the day after if Monday's
        // dd-MMM-yyyy date is among the loaded holidays.
        Calendar day = Calendar.getInstance();
        do {
            day.add(Calendar.DAY_OF_MONTH, 1);
        } while (day.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY
                || slots.holidayDates.contains(new SimpleDateFormat("dd-MMM-yyyy", Locale.US).format(day.getTime())));
        return day;
    }

    /**
     * Searches the view tree depth-first for a Button whose text equals the given text exactly. It
     * returns the first match in child order, or null when none matches, which makes the caller's
     * click throw.
     */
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

    /** Picks the slot at this position, confirms it as a first visit and waits for the booking's check. */
    private static void bookSlot(OPDAppointmentSlotSelectionActivity slots, int position) throws Exception {
        // A slot's click sets the confirmation text. Confirm then opens the visit-type dialog,
        // whose Book Appointment button starts the booking's check.
        slots.slotGrid.getAdapter().getView(position, null, slots.slotGrid).performClick();
        slots.findViewById(R.id.btn_confirm).performClick();
        Dialog visitType = ShadowDialog.getLatestDialog();
        button(visitType.getWindow().getDecorView(), "Book Appointment").performClick();
        // The booking dialog shows only after the check answers, and its buttons choose how the
        // fee is paid.
        waitFor(() -> slots.bookingDialog != null && slots.bookingDialog.isShowing());
    }

    /** The message of the dialog the booking's answer shows. */
    private static String booked() throws Exception {
        // Waits for the newest dialog to be an AlertDialog with this message; String.valueOf turns
        // a missing message into text, so startsWith does not throw.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && String.valueOf(shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage()).startsWith("Appointment booked"));
        return String.valueOf(shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage());
    }

    /** Baby Aarav Singh (9 months, his ABHA linked) logged in with his own number: his home screen. */
    public static PatientDrawerHomeActivity infantHome(HisServer server) throws Exception {
        // The infant has empty middle and last names, an age of 9 in months and his own mobile
        // number, which is the login number below.
        server.addPatient("999180000004", "Aarav", "", "Singh", "9 Mth", "M", "9876500028", "Gorakhpur");
        // addPatient appends, so the last patient in the list is the one just added.
        server.patients.get(server.patients.size() - 1).put("ndhmHealthId", "aarav.singh@abdm");
        return Screens.patientHome(server, "9876500028");
    }

    /**
     * From the home's OPD card, books the first Medicine slot of the first working day and pays its
     * fee at the gateway (the test's own pay): the payment status screen once the booking is answered.
     */
    public static PaymentStatusActivity paidBooking(HisServer server, PatientDrawerHomeActivity home) throws Exception {
        home.findViewById(R.id.card_appointment).performClick();
        OPDAppointmentSlotSelectionActivity slots = slotScreen(Screens.next(home, OPDAppointmentActivity.class), "Medicine (Unit I)");
        pickDay(slots, workingDay(slots));
        bookSlot(slots, 0);
        // The booking dialog's positive button is the online payment, which opens the gateway
        // screen.
        slots.bookingDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        WebViewActivity gateway = Screens.next(slots, WebViewActivity.class);
        waitFor(() -> Browser.of(gateway) != null);
        // The server marks the order paid before the page's return link is followed, so the status
        // screen finds the payment made.
        server.routes(AppointmentRoutes.class).pay(gateway.getIntent().getStringExtra("order_id"));
        Browser.of(gateway).follow("Return to the hospital");
        PaymentStatusActivity status = Screens.next(gateway, PaymentStatusActivity.class);
        // defaultText fills once the status screen's request answers.
        waitFor(() -> !status.defaultText.isEmpty());
        return status;
    }

    @Test
    public void anInfantsFeePaidOnlineBooksHisAppointmentAndOpensItsSummary() throws Exception {
        PaymentStatusActivity status = paidBooking(his.server, infantHome(his.server));
        // confirmText is a static field of the slot screen, so it still holds the last
        // confirmation after that screen has gone.
        assertTrue(OPDAppointmentSlotSelectionActivity.confirmText.getText().toString().contains("Aarav Singh (9 Mth/M)"));
        assertEquals("Money Paid", status.headerText.getText().toString());
        // Index 1 is this test's booking: the server's bookings list already holds one entry
        // beforehand, as the size check of 1 in the next test shows.
        JSONObject b = his.server.routes(AppointmentRoutes.class).bookings.get(1);
        // Traced for the infant: age 9, unit Mth, tariff 101 for Medicine, is_fees_paid 1, and the
        // transaction id that the status screen holds as clientTxId.
        assertEquals("999180000004 9 Mth 9876500028 Medicine (Unit I) OPD Room 5 101 1 " + status.clientTxId,
                String.join(" ", b.getString("patCrNo"), b.getString("patAge"), b.getString("patAgeUnit"), b.getString("mobileNo"),
                        b.getString("deptUnitName"), b.getString("tariff_id"), b.getString("is_fees_paid"), b.getString("transaction_id")));
        // Tapping the help text of a paid status opens the appointment summary for the booking's
        // number.
        status.helpText.performClick();
        AppointmentSummaryActivity summary = Screens.next(status, AppointmentSummaryActivity.class);
        assertEquals("Appointment No: " + b.getString("appointmentNo"), Screens.text(summary, R.id.tv_appt_no));
    }

    @Test
    public void aFeeIsLeftUnpaidAtTheGatewayAndAFreeUnitIsBookedWithThePatientsDetails() throws Exception {
        AppointmentRoutes routes = his.server.routes(AppointmentRoutes.class);
        OPDAppointmentActivity opd = departments();
        OPDAppointmentSlotSelectionActivity medicine = slotScreen(opd, "Medicine (Unit I)");
        Calendar day = workingDay(medicine);
        String date = new SimpleDateFormat("dd-MMM-yyyy", Locale.US).format(day.getTime());
        // A working day gives Medicine four half-hour slots starting at 09:00.
        assertEquals(List.of("09:00", "09:30", "10:00", "10:30"), pickDay(medicine, day));
        // Position 1 is the 09:30 slot.
        bookSlot(medicine, 1);
        assertTrue(OPDAppointmentSlotSelectionActivity.confirmText.getText().toString().contains("Ramesh Kumar (45 Yr/M)"));
        // His Medicine appointment a week on: the prompt over the booking's dialog.
        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("You have already booked appointment in this department. Do you want to change the consultant!!",
                String.valueOf(shadowOf(prompt).getMessage()));
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // Paid online first: the gateway's page (the stand-in's) is left without paying.
        medicine.bookingDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        WebViewActivity gateway = Screens.next(medicine, WebViewActivity.class);
        waitFor(() -> Browser.of(gateway) != null);
        Browser page = Browser.of(gateway);
        // The page text is passed as the failure message, so a failing check shows what the page
        // held.
        assertTrue(page.page, page.page.contains("Amount: INR 10.00"));
        page.follow("Return to the hospital");
        PaymentStatusActivity status = Screens.next(gateway, PaymentStatusActivity.class);
        // The order id that the slot screen passed to the gateway is the one the failed status
        // screen shows.
        String txnNo = gateway.getIntent().getStringExtra("order_id");
        assertEquals("Payment Failed", status.headerText.getText().toString());
        assertEquals("Order Id : " + txnNo, status.orderIdView.getText().toString());
        assertEquals("Ramesh Kumar (ramesh.kumar@example.in)", status.fromView.getText().toString());
        // Still only the entry held before, because leaving the gateway unpaid books nothing.
        assertEquals(1, routes.bookings.size());

        // A unit without a fee (a special clinic) is booked at once.
        opd.findViewById(R.id.radio_special).performClick();
        OPDAppointmentSlotSelectionActivity cardiology = slotScreen(opd, "Cardiology (Special Clinic)");
        pickDay(cardiology, day);
        // Position 2 is the 10:00 slot, which the booked message must name.
        bookSlot(cardiology, 2);
        cardiology.bookingDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The appointment number is 99918 followed by seven digits, and this first booking of the
        // slot gets queue number 1.
        assertTrue(booked().matches("Appointment booked\\. Appointment No\\. 99918\\d{7} on " + date + " at 10:00, queue No\\. 1\\."));
        JSONObject b = routes.bookings.get(1);
        // Expected values: age 45 in years, the email set in departments(), tariff 103 and payment
        // type 3 for a unit without a fee.
        assertEquals("45 Yr 9876543210 ramesh.kumar@example.in Cardiology (Special Clinic) OPD Room 21 103 3",
                String.join(" ", b.getString("patAge"), b.getString("patAgeUnit"), b.getString("mobileNo"), b.getString("emailId"),
                        b.getString("deptUnitName"), b.getString("tariff_id"), b.getString("payment_type")));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(cardiology::isFinishing);
    }

    @Test
    public void withTheGatewaySwitchedOffAFeeIsLeftToPayAtTheHospital() throws Exception {
        // With this code in the server's disabled features, the booking dialog hides its online
        // payment button.
        his.server.disabledFeatures.add("GAP");
        OPDAppointmentSlotSelectionActivity slots = slotScreen(departments(), "Orthopaedics (Unit I)");
        Calendar day = workingDay(slots);
        pickDay(slots, day);
        bookSlot(slots, 0);
        assertEquals(View.GONE, slots.bookingDialog.getButton(DialogInterface.BUTTON_POSITIVE).getVisibility());
        // The negative button books the slot with the fee left to pay at the hospital.
        slots.bookingDialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertTrue(booked().endsWith(" at 09:00, queue No. 1. OPD fee of Rs 10.00 is not paid: please pay at the registration counter."));
        JSONObject b = his.server.routes(AppointmentRoutes.class).bookings.get(1);
        // Expected values: tariff 102 for Orthopaedics, payment type 2 and is_fees_paid 0.
        assertEquals("102 2 0", b.getString("tariff_id") + " " + b.getString("payment_type") + " " + b.getString("is_fees_paid"));
    }

    @Test
    public void aOneWordHyphenatedNameOnAPhoneInHindiGetsTheSlotsDayInTheConfirmation() throws Exception {
        // The default locale is process-wide, so it is restored in finally for the tests that
        // follow.
        Locale phone = Locale.getDefault();
        Locale.setDefault(new Locale("hi", "IN"));
        try {
            // A one-word hyphenated first name, with empty middle and last names.
            his.server.addPatient("999180000005", "Rani-Devi", "", "", "30 Yr", "F", "9876500029", "Gorakhpur");
            his.server.patients.get(his.server.patients.size() - 1).put("ndhmHealthId", "rani.devi@abdm");
            PatientDrawerHomeActivity home = Screens.patientHome(his.server, "9876500029");
            home.findViewById(R.id.card_appointment).performClick();
            OPDAppointmentSlotSelectionActivity slots = slotScreen(Screens.next(home, OPDAppointmentActivity.class), "Medicine (Unit I)");
            Calendar day = workingDay(slots);
            pickDay(slots, day);
            // Only the slot is clicked, because the confirmation text is already set at that
            // point, without Confirm.
            slots.slotGrid.getAdapter().getView(0, null, slots.slotGrid).performClick();
            String confirm = OPDAppointmentSlotSelectionActivity.confirmText.getText().toString();
            // The name is expected with only its first letter capitalised, and the date is
            // formatted in the default Hindi locale, as the phone would show it.
            assertTrue(confirm, confirm.contains("Rani-devi (30 Yr/F) on " + new SimpleDateFormat("EEE, dd MMM").format(day.getTime()) + " 09:00"));
        } finally {
            Locale.setDefault(phone);
        }
    }

    @Test
    public void aSundayHasNoSlotsToConfirm() throws Exception {
        OPDAppointmentSlotSelectionActivity slots = slotScreen(departments(), "Orthopaedics (Unit I)");
        // Finds the first Sunday after today.
        Calendar sunday = Calendar.getInstance();
        do {
            sunday.add(Calendar.DAY_OF_MONTH, 1);
        } while (sunday.get(Calendar.DAY_OF_WEEK) != Calendar.SUNDAY);
        assertEquals(List.of(), pickDay(slots, sunday));
        assertEquals("No slot is available for the selected date, Kindly select another date.",
                ((TextView) slots.findViewById(R.id.tv_slot_message)).getText().toString());
        // With no slot, the Confirm button is hidden.
        assertEquals(View.GONE, slots.findViewById(R.id.btn_confirm).getVisibility());
    }
}
