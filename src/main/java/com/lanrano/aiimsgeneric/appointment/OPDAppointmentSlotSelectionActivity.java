/*
 * Books an OPD slot for the department passed in. It loads the hospital's holidays and feature
 * settings, lets the user pick a non-holiday day within the next 30 days, and requests that day's
 * free slots for the unit. After a slot is chosen, it asks first visit or revisit and then how to
 * pay. One AppointmentDetails2 object is filled step by step and finally sent to the booking or
 * the gateway. The static confirm views let other classes reach this screen's views. openCalendar
 * refuses until applyHolidays sets calendarReady.
 */
package com.lanrano.aiimsgeneric.appointment;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.android.volley.Request;
import com.facebook.imageutils.c_2;
import com.lanrano.aiimsgeneric.SplashScreen;
import com.lanrano.aiimsgeneric.ccavGateway.activity.WebViewActivity;
import com.lanrano.aiimsgorakhpur.R;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

import app.appointment.callbacks.AppointmentBookingRequest;
import app.appointment.callbacks.BookingDialogClickListener;
import app.appointment.callbacks.DateToggleClickListener;
import app.appointment.callbacks.SlotSelectionCallback;
import app.booking.AppointmentDetails2;
import app.callbacks2.ResponseHandler;
import app.clinic.ui.ButtonActionClickListener;
import app.dialog.ConfirmDialog;
import app.network.RetryPolicy;
import app.network2.StringRequest;
import app.response.AppConstants;
import app.response2.ActivityHost;

/**
 * The slot screen of an OPD appointment, opened from a department row with the
 * "appointmentDetails" extra. The hospital's holidays are loaded first (callbacks2.ResponseHandler
 * fills holidayCalendars/holidayDates and calls applyHolidays); the patient then picks a day, the
 * free slots of the unit for that day are shown in slotGrid (SlotSelectionCallback), a slot is
 * picked (SlotClickListener fills the details) and Confirm asks for first visit or revisit before
 * the booking is checked (ButtonActionClickListener kind 2, then handlers.ResultCallback kind 3),
 * and confirmBooking asks how it is made: booked (BookingDialogClickListener, submitBooking) or
 * paid first at the gateway (startPayment). The hospital's switched-off features (SlotSelectionCallback
 * kind 4) say whether the gateway is offered.
 */
public class OPDAppointmentSlotSelectionActivity extends ActivityHost {

    /** The Confirm button. placeholderButton, confirmButton and selectedSlotButton are this one button. */
    public static Button placeholderButton, confirmButton, selectedSlotButton;
    /** The confirmation area, shown once a slot is picked (SlotAdapter). */
    public static View confirmLayout;
    /**
     * confirmText's text also becomes the message of the booking dialog in confirmBooking. These
     * static fields point at the views of the most recent onCreate.
     */
    public static TextView confirmText;

    /** The appointment being booked; details is the same object. */
    public AppointmentDetails2 appointmentDetails, details;
    /** The payment reference sent with the booking (empty until a payment is made). */
    public String paymentRefNo = "";
    /**
     * The picked day in dd-MMM-yyyy, also copied to details.appointmentDate; it stays empty until
     * a day is accepted.
     */
    public String selectedDate = "";
    /**
     * Starts true, so Pay Online is offered unless the settings answer switches it off before
     * confirmBooking runs.
     */
    public boolean gapAvailable = true;

    /**
     * progressBar and progressView are one view, shown by each request and hidden when it ends.
     */
    public View progressBar, progressView, calendarLayout, noSlotsLayout;
    public GridView slotGrid;
    public TextView dateLabel, messageView, selectedSlotView;
    public ImageView slotsIcon;

    public final ArrayList slotItems = new ArrayList();
    /**
     * slotList is emptied at every new date request, so the previous day's slots are not kept.
     */
    public final ArrayList slotList = new ArrayList();
    /**
     * reloadCalendar empties these lists and the holiday handler fills them. openCalendar compares
     * the picked day as dd-MMM-yyyy text with holidayDates, so the entries must use that exact
     * format.
     */
    public final ArrayList<Calendar> holidayCalendars = new ArrayList<Calendar>();
    public final ArrayList<String> holidayDates = new ArrayList<String>();
    /** True once the holiday list is in and a day may be picked. */
    public boolean calendarReady;
    /** The dialog that asks how the checked booking is made (confirmBooking). */
    public AlertDialog bookingDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_opd_slot_selection);
        Toolbar toolbar = findViewById(R.id.patient_toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // A missing extra becomes an empty AppointmentDetails2, so the details.* reads below never
        // see null.
        appointmentDetails = (AppointmentDetails2) getIntent().getSerializableExtra("appointmentDetails");
        if (appointmentDetails == null) {
            appointmentDetails = new AppointmentDetails2();
        }
        // details is an alias, not a copy: a write through either name changes the object that is
        // later booked or sent to the gateway.
        details = appointmentDetails;

        progressBar = findViewById(R.id.progress_view);
        progressView = progressBar;
        calendarLayout = findViewById(R.id.ll_calendar);
        noSlotsLayout = findViewById(R.id.ll_no_slots);
        slotGrid = findViewById(R.id.grid_slots);
        dateLabel = findViewById(R.id.tv_slot_date);
        messageView = findViewById(R.id.tv_slot_message);
        selectedSlotView = findViewById(R.id.tv_selected_date);
        slotsIcon = findViewById(R.id.img_slots);
        confirmLayout = findViewById(R.id.ll_confirm);
        confirmText = findViewById(R.id.tv_confirm);
        placeholderButton = findViewById(R.id.btn_confirm);
        confirmButton = placeholderButton;
        // All three button names refer to the one Confirm button, so hiding or showing through any
        // of them affects the same view.
        selectedSlotButton = placeholderButton;

        ((TextView) findViewById(R.id.tv_department)).setText(details.departmentLabel);
        // Everything past the day picker stays hidden until slots load and a slot is picked.
        confirmLayout.setVisibility(View.GONE);
        confirmText.setVisibility(View.GONE);
        placeholderButton.setVisibility(View.GONE);
        slotGrid.setVisibility(View.GONE);
        noSlotsLayout.setVisibility(View.GONE);

        calendarLayout.setOnClickListener(v -> openCalendar());
        selectedSlotView.setOnClickListener(v -> openCalendar());
        placeholderButton.setOnClickListener(v -> showVisitTypeDialog());

        // The holiday request and the settings request run at the same time; neither waits for the
        // other.
        reloadCalendar();
        // Both success and error go to SlotSelectionCallback kind 4, so a failed settings call
        // reaches the same handler as a good one.
        Request features = new StringRequest(0, SplashScreen.APP_SETTINGS_URL + AppConstants.HOSCODE,
                new SlotSelectionCallback(this, 4), new SlotSelectionCallback(this, 4));
        c_2.A(this).add(features);
    }

    /** Loads the hospital's holidays again; the day can be picked once they are in. */
    public final void reloadCalendar() {
        // calendarReady goes false first, so openCalendar refuses while the holiday list is
        // incomplete.
        calendarReady = false;
        holidayCalendars.clear();
        holidayDates.clear();
        progressBar.setVisibility(View.VISIBLE);
        // The answer is parsed by callbacks2.ResponseHandler kind 13; a failure goes to
        // SlotSelectionCallback kind 0.
        Request request = new StringRequest(0, AppConstants.HOLIDAY_LIST_URL + "?hospCode=" + AppConstants.HOSCODE,
                new ResponseHandler(this, 13), new SlotSelectionCallback(this, 0));
        request.setRetryPolicy(new RetryPolicy(50000));
        c_2.A(this).add(request);
    }

    /** Called when every holiday is read: the calendar may now be opened. */
    public static void applyHolidays(OPDAppointmentSlotSelectionActivity activity) {
        // Hides the shared progress view that reloadCalendar showed, and reveals the calendar row.
        activity.progressView.setVisibility(View.GONE);
        activity.calendarReady = true;
        activity.calendarLayout.setVisibility(View.VISIBLE);
    }

    /** A day from today to 30 days on; a holiday is refused. */
    public final void openCalendar() {
        if (!calendarReady) {
            Toast.makeText(this, "Loading calendar, please wait.", Toast.LENGTH_SHORT).show();
            return;
        }
        Calendar today = Calendar.getInstance();
        DatePickerDialog dialog = new DatePickerDialog(this, (view, year, month, day) -> {
            // Only year, month and day are set, and the time of day stays at now. The month is
            // zero-based in both DatePicker and Calendar, so it passes through unchanged.
            Calendar picked = Calendar.getInstance();
            picked.set(year, month, day);
            // Locale.US keeps English month names: month index 2, day 5 prints as 05-Mar- followed
            // by the year. This matches holidayDates and the slot URL.
            String date = new SimpleDateFormat("dd-MMM-yyyy", Locale.US).format(picked.getTime());
            // On a holiday the selection is not changed, so the earlier date and its slots stay.
            if (holidayDates.contains(date)) {
                Toast.makeText(this, date + " is a holiday. Kindly select another date.", Toast.LENGTH_SHORT).show();
                return;
            }
            selectedDate = date;
            details.appointmentDate = date;
            selectedSlotView.setText(date);
            fetchSlots(details.deptUnitCode, date);
        }, today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
        // The minimum is now, so today can still be picked. The maximum is 30 days after the
        // moment the picker opens.
        dialog.getDatePicker().setMinDate(today.getTimeInMillis());
        Calendar last = Calendar.getInstance();
        last.add(Calendar.DAY_OF_MONTH, 30);
        dialog.getDatePicker().setMaxDate(last.getTimeInMillis());
        dialog.show();
    }

    /** The free slots of the unit on the date (dd-MMM-yyyy); SlotSelectionCallback shows them. */
    public final void fetchSlots(String unitCode, String date) {
        // Clears the old slots and hides the confirm area, so a slot from the earlier day cannot
        // be confirmed for the new day.
        slotList.clear();
        confirmLayout.setVisibility(View.GONE);
        confirmText.setVisibility(View.GONE);
        placeholderButton.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        // Touches are blocked (FLAG_NOT_TOUCHABLE) until the answer comes; the callbacks clear it.
        getWindow().setFlags(16, 16);
        // The date has only letters, digits and hyphens, so it goes into the URL without encoding.
        String url = AppConstants.OPD_SLOT_URL + "?hospCode=" + AppConstants.HOSCODE + "&unitCode=" + unitCode + "&date=" + date;
        // Success goes to kind 1 and failure to kind 8; both paths must clear the touch block, or
        // the screen stays untouchable.
        Request request = new StringRequest(0, url, new SlotSelectionCallback(this, 1), new SlotSelectionCallback(this, 8));
        request.setRetryPolicy(new RetryPolicy(50000));
        c_2.A(this).add(request);
    }

    /** Asks whether this is a first visit or a revisit, then books (ButtonActionClickListener kind 2). */
    public final void showVisitTypeDialog() {
        // A chosen slot is recognised by a non-empty appointmentTime; a picked date alone is not
        // enough.
        if (details.appointmentTime == null || details.appointmentTime.isEmpty()) {
            Toast.makeText(this, "Please select a slot.", Toast.LENGTH_SHORT).show();
            return;
        }
        ConfirmDialog dialog = new ConfirmDialog(this, R.style.BottomSheetDialog);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        // 16 dp converted to pixels, e.g. a density of 2.0 gives 32 px of padding.
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        layout.setPadding(pad, pad, pad, pad);
        TextView firstVisit = new TextView(this);
        firstVisit.setText("First visit");
        firstVisit.setPadding(pad, pad, pad, pad);
        TextView revisit = new TextView(this);
        revisit.setText("Revisit");
        revisit.setPadding(pad, pad, pad, pad);
        Button book = new Button(this);
        book.setText("Book Appointment");
        layout.addView(firstVisit);
        layout.addView(revisit);
        layout.addView(book);
        // selected is true for a first visit (kind 1 listener), false for a revisit (kind 0).
        AtomicBoolean selected = new AtomicBoolean(true);
        firstVisit.setOnClickListener(new DateToggleClickListener(this, selected, revisit, firstVisit, 1));
        revisit.setOnClickListener(new DateToggleClickListener(this, selected, revisit, firstVisit, 0));
        // Running the first-visit listener once puts that option into its chosen state through the
        // same path as a tap.
        firstVisit.performClick();
        book.setOnClickListener(new ButtonActionClickListener(this, selected, dialog, 2));
        dialog.setContentView(layout);
        dialog.show();
    }

    /**
     * Asks how the checked booking is made: a unit without a fee is booked (BookingDialogClickListener
     * kind 0, payment type "3"); a fee is paid at the hospital (kind 1, "2") or, where the GAP
     * feature is not switched off, online at the gateway first (startPayment).
     */
    public final void confirmBooking() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this).setMessage(confirmText.getText());
        double fee;
        try {
            // A null or non-numeric paymentFee counts as no fee, because parseDouble throws a
            // RuntimeException (NullPointerException or NumberFormatException). E.g. "0", "0.00"
            // or "" book directly, while "10" shows the payment choices.
            fee = Double.parseDouble(details.paymentFee);
        } catch (RuntimeException e) {
            fee = 0;
        }
        if (fee == 0) {
            builder.setPositiveButton("Book", new BookingDialogClickListener(this, 0));
        } else {
            builder.setMessage(confirmText.getText() + "\nOPD fee: Rs " + details.paymentFee);
            builder.setNegativeButton("Pay at Hospital", new BookingDialogClickListener(this, 1));
            // Without the gateway, a fee leaves only Pay at Hospital.
            if (gapAvailable) {
                builder.setPositiveButton("Pay Online", (d, w) -> startPayment());
            }
        }
        // builder.show() creates and shows the dialog in one step; the returned dialog is stored
        // in bookingDialog.
        bookingDialog = builder.show();
    }

    /**
     * Opens a payment transaction for the patient (its number is the order) and the CCAvenue page
     * for the fee; the appointment is booked once the payment is made (PaymentStatusActivity).
     */
    public final void startPayment() {
        progressBar.setVisibility(View.VISIBLE);
        // crNo is appended directly, so GALBERA_URL must end with that parameter's name.
        Request request = new StringRequest(0, AppConstants.GALBERA_URL + details.crNo + "&hospcode=" + AppConstants.HOSCODE, response -> {
            progressBar.setVisibility(View.GONE);
            try {
                // The order number comes from the first entry of slot_list. A non-JSON body, an
                // empty array or a missing key throws, which ends in the toast below.
                JSONArray transactions = new JSONObject((String) response).getJSONArray("slot_list");
                Intent intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("order_id", transactions.getJSONObject(0).getString("HSTNUM_TXN_NO"));
                // The fee string is passed unchanged as the amount, so it must be what
                // confirmBooking showed.
                intent.putExtra("amount", details.paymentFee);
                intent.putExtra("access_code", AppConstants.CCAVENUE_ACCESS_CODE);
                intent.putExtra("trans_url", AppConstants.CCAVENUE_TRANS_URL);
                intent.putExtra("rsa_key_url", AppConstants.CCAVENUE_RSA_KEY_URL);
                intent.putExtra("merchant_param4", "opdAppointment");
                // The details travel as a serializable extra, so the booking can be made after
                // payment without this screen.
                intent.putExtra("appointmentDetails", details);
                startActivity(intent);
            } catch (Exception e) {
                Toast.makeText(this, "Unable to start the payment. Please try again.", Toast.LENGTH_SHORT).show();
            }
        }, new SlotSelectionCallback(this, 9));
        request.setRetryPolicy(new RetryPolicy(50000));
        c_2.A(this).add(request);
    }

    /**
     * Books the appointment with the hospital server; paymentType is the payment kind sent with it.
     * The answer's status "1" means booked; anything else shows the server's message.
     */
    public final void submitBooking(String firstName, String middleName, String lastName, String guardianName,
                                    String spouseName, String age, String emailId, String mobileNo,
                                    String appointmentTime, String remarks, String ageUnit, String genderCode,
                                    String appointmentDate, String shiftId, String slotEndTime, String shiftStart,
                                    String shiftEnd, String deptUnitCode, String deptUnitName, String deptLocation,
                                    String crNo, String feesPaid, String tariffId, String paymentFee, String paymentType) {
        progressBar.setVisibility(View.VISIBLE);
        // deptType comes from details, not from a parameter. The argument order here differs from
        // this method's signature (date moves forward, age follows ageUnit), so callers must
        // follow the method's own order.
        Request request = new AppointmentBookingRequest(this, AppConstants.APPOINTMENT_BOOK_URL,
                response -> onBookingResponse((String) response), new SlotSelectionCallback(this, 9),
                firstName, middleName, lastName, guardianName, spouseName, appointmentDate, emailId, mobileNo,
                appointmentTime, remarks, ageUnit, age, genderCode, shiftId, slotEndTime, details.deptType,
                shiftStart, shiftEnd, deptUnitCode, deptUnitName, deptLocation, crNo, feesPaid, tariffId,
                paymentFee, paymentType, 0);
        request.setRetryPolicy(new RetryPolicy(50000));
        c_2.A(this).add(request);
    }

    /**
     * The defaults cover an unreadable answer: booked stays false and the generic message shows. A
     * "message" key replaces either default, e.g. {"status":"1"} shows "Appointment booked." and
     * {"status":"0","message":"Slot full"} shows "Slot full".
     */
    private void onBookingResponse(String response) {
        progressBar.setVisibility(View.GONE);
        String message = "Unable to book the appointment. Please try again.";
        boolean booked = false;
        try {
            JSONObject json = new JSONObject(response);
            booked = "1".equals(json.optString("status"));
            message = json.optString("message", booked ? "Appointment booked." : message);
        } catch (Exception e) {
            e.printStackTrace();
        }
        final boolean done = booked;
        // The dialog cannot be cancelled, so OK must be pressed. Only a booked appointment then
        // closes this screen; after a failure the user stays and can try again.
        new AlertDialog.Builder(this).setMessage(message).setCancelable(false)
                .setPositiveButton("OK", (d, w) -> {
                    d.dismiss();
                    if (done) {
                        finish();
                    }
                }).show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The up arrow only finishes this screen, returning to the department list that opened
            // it.
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
