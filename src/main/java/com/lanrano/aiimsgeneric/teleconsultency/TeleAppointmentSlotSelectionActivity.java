/*
 * Books a consultant's teleconsultation slot for an admitted or discharged patient. onCreate wires
 * the slot grid and buttons, hides Confirm and calls loadHolidays; onHolidayListLoaded opens a
 * date picker that starts today and disables the held holidays. onDateSelected stores the date in
 * two formats, and reloadSlots fetches that day's slots, which showSlots lists, revealing Confirm
 * only when there are some. Confirm passes the tapped slot to bookAppointment, which copies it
 * into appointmentDetails and posts it, and onBooked reports the result. selectedSlot,
 * selectedDate and displayDate carry state between these steps, and every reload resets the slot.
 */
package com.lanrano.aiimsgeneric.teleconsultency;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lanrano.aiimsgorakhpur.R;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import net.bohush.geometricprogressview.GeometricProgressView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import app.common2.ScannerCallbacks;
import app.model.TeleAppointmentDetails;
import app.network.RetryPolicy;
import app.response.AppConstants;
import app.response2.ActivityHost;
import app.soldafen.listeners.TeleSlotDialogListener;
import app.sysavan.ui.TaggedDelegate;
import slots.SlotDetail;

/**
 * Books a teleconsultation appointment with a consultant for an admitted or discharged patient
 * (extra "teleappointmentDetails"): the consultant's holidays are loaded (ScannerCallbacks'
 * default mode), a date is picked in a calendar that disables them, its free slots are listed,
 * and the confirmed slot is booked at AppConstants.appointmentUrl.
 */
public class TeleAppointmentSlotSelectionActivity extends ActivityHost {
    /** The consultant's holidays; the consultant key ("userId@deptId@roleId") follows. */
    public static final String HOLIDAY_LIST_URL = "https://his.example/HISServices/service/teleconsult/holidayList?hospCode=99918&doctor=";
    /** The consultant's free slots of a day; the consultant key and date follow. */
    public static final String SLOT_LIST_URL = "https://his.example/HISServices/service/teleconsult/slotList?hospCode=99918&doctor=";

    /** The confirm button, shown once a day has free slots. */
    public static Button placeholderButton;

    /**
     * Read from "teleappointmentDetails" and required: its doctorKey builds both URLs, it becomes
     * the booking body, and bookAppointment writes the slot date and time into it.
     */
    public TeleAppointmentDetails appointmentDetails;
    /**
     * Disabled days for the picker; loadHolidays empties both holiday lists first, so a repeated
     * load never keeps old entries.
     */
    public final ArrayList<Calendar> holidayCalendars = new ArrayList<>();
    public final ArrayList<String> holidayDates = new ArrayList<>();
    /**
     * Backs the grid adapter, so it is cleared and refilled in place and the adapter is notified
     * after each change.
     */
    public final ArrayList<SlotDetail> slots = new ArrayList<>();
    /**
     * Null until a slot is tapped and reset by every reload, so Confirm cannot book a slot listed
     * for another date.
     */
    public SlotDetail selectedSlot;
    /**
     * The dd-MM-yyyy form used as the slot query's date parameter; displayDate holds the
     * dd-MMM-yyyy form that is shown.
     */
    public String selectedDate;
    public String displayDate;

    public GeometricProgressView progressView;
    public ProgressBar progressBar;
    public LinearLayout overlayLayout;
    public LinearLayout resultLayout;
    public GridView slotListView;
    public TextView dateText;
    public TextView statusText;
    public ImageView statusImage;
    public TextView slotText;
    public Button changeDateButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tele_slot_selection);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        appointmentDetails = (TeleAppointmentDetails) getIntent().getSerializableExtra("teleappointmentDetails");
        progressBar = findViewById(R.id.progress_bar);
        progressView = findViewById(R.id.progress_view);
        overlayLayout = findViewById(R.id.overlay_layout);
        resultLayout = findViewById(R.id.result_layout);
        slotListView = findViewById(R.id.slot_list);
        dateText = findViewById(R.id.date_text);
        statusText = findViewById(R.id.status_text);
        statusImage = findViewById(R.id.status_image);
        slotText = findViewById(R.id.slot_text);
        changeDateButton = findViewById(R.id.btn_change_date);
        placeholderButton = findViewById(R.id.btn_confirm);
        placeholderButton.setVisibility(View.GONE);

        slotListView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_single_choice, slots));
        slotListView.setChoiceMode(GridView.CHOICE_MODE_SINGLE);
        slotListView.setOnItemClickListener((parent, view, position, id) -> {
            selectedSlot = slots.get(position);
            slotText.setText(selectedSlot.toString());
        });
        // Reopens the picker with the holidays already held, without a new request.
        changeDateButton.setOnClickListener(v -> onHolidayListLoaded(this));
        placeholderButton.setOnClickListener(v -> {
            if (selectedSlot == null) {
                Toast.makeText(this, "Please select a slot.", Toast.LENGTH_SHORT).show();
                return;
            }
            bookAppointment();
        });
        loadHolidays();
    }

    /**
     * Shows the progress view and requests the consultant's holidays; the reply goes to
     * ScannerCallbacks mode 0 through parseResponse, and a failure goes to TaggedDelegate kind 1.
     */
    private void loadHolidays() {
        progressView.setVisibility(View.VISIBLE);
        holidayCalendars.clear();
        holidayDates.clear();
        ScannerCallbacks holidayParser = new ScannerCallbacks(this, 0);
        StringRequest request = new StringRequest(Request.Method.GET, HOLIDAY_LIST_URL + appointmentDetails.doctorKey,
                holidayParser::parseResponse, new TaggedDelegate((Object) this, 1));
        request.setRetryPolicy(new RetryPolicy(50000));
        com.facebook.imageutils.c_2.A(this).add(request);
    }

    /** Opens the calendar from today on, with the holidays disabled. */
    public static void onHolidayListLoaded(TeleAppointmentSlotSelectionActivity activity) {
        activity.progressView.setVisibility(View.GONE);
        Calendar today = Calendar.getInstance();
        DatePickerDialog picker = DatePickerDialog.newInstance(
                (view, year, month, day) -> activity.onDateSelected(year, month, day),
                today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
        // Today is both the start and the minimum date, so earlier days cannot be chosen.
        picker.setMinDate(today);
        if (!activity.holidayCalendars.isEmpty()) {
            picker.setDisabledDays(activity.holidayCalendars.toArray(new Calendar[0]));
        }
        picker.show(activity.getSupportFragmentManager(), "TeleSlotDatePicker");
    }

    public void onDateSelected(int year, int month, int day) {
        Calendar picked = Calendar.getInstance();
        // Calendar.set keeps the current time, which the day-only formats ignore; months are
        // zero-based, so month 11 prints as 12 and Dec.
        picked.set(year, month, day);
        selectedDate = new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(picked.getTime());
        displayDate = new SimpleDateFormat("dd-MMM-yyyy", Locale.US).format(picked.getTime());
        reloadSlots();
    }

    /** Loads the free slots of the selected date again (also the Retry of a failed load). */
    public void reloadSlots() {
        // Clearing the slot, label, checked row and list before the request, and hiding Confirm,
        // leaves nothing bookable while a load is slow or has failed.
        selectedSlot = null;
        slotText.setText("");
        slots.clear();
        slotListView.clearChoices();
        ((ArrayAdapter) slotListView.getAdapter()).notifyDataSetChanged();
        resultLayout.setVisibility(View.GONE);
        placeholderButton.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        StringRequest request = new StringRequest(Request.Method.GET,
                SLOT_LIST_URL + appointmentDetails.doctorKey + "&date=" + selectedDate, this::showSlots,
                error -> {
                    progressBar.setVisibility(View.GONE);
                    new AlertDialog.Builder(this).setTitle("Error")
                            .setMessage("Unable to load slots. Do you want to try again or exit?")
                            .setPositiveButton("Retry", new TeleSlotDialogListener(this, 1))
                            .setNegativeButton("Exit", new TeleSlotDialogListener(this, 0)).show();
                });
        request.setRetryPolicy(new RetryPolicy(50000));
        com.facebook.imageutils.c_2.A(this).add(request);
    }

    /** Lists "slot_list" of the reply; an empty or unreadable list says no slot is free that day. */
    private void showSlots(String response) {
        progressBar.setVisibility(View.GONE);
        // The date heading is set even when that day has no slots.
        dateText.setText(displayDate);
        try {
            // getString throws when any field is missing, so one incomplete slot abandons the
            // parse, and the catch empties the list rather than show only part of it.
            JSONArray slotList = new JSONObject(response).getJSONArray("slot_list");
            for (int i = 0; i < slotList.length(); i++) {
                JSONObject slot = slotList.getJSONObject(i);
                slots.add(new SlotDetail(slot.getString("DT"), slot.getString("SHIFT"), slot.getString("SHIFTST"),
                        slot.getString("SHIFTET"), slot.getString("SLOTST"), slot.getString("SLOTET"),
                        slot.getString("FREESLOTDETAIL")));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            slots.clear();
        }
        ((ArrayAdapter) slotListView.getAdapter()).notifyDataSetChanged();
        // Four slots, for example, give "4 Slots Available..." and reveal Confirm; zero keeps it
        // hidden as reloadSlots left it.
        if (slots.isEmpty()) {
            statusText.setText("No slot is available for the selected date, Kindly select another date.");
            statusImage.setBackgroundResource(R.drawable.thumbs_down);
        } else {
            statusText.setText(slots.size() + " Slots Available, Please press confirm to book the appointment.");
            statusImage.setBackgroundResource(R.drawable.slots_available);
            placeholderButton.setVisibility(View.VISIBLE);
        }
        resultLayout.setVisibility(View.VISIBLE);
    }

    /** Books the selected slot: the appointment details as JSON with the slot's date and times. */
    private void bookAppointment() {
        appointmentDetails.slotDate = selectedSlot.date;
        // slotTime joins the slot's start and end with a hyphen, so a slot from 10:00 to 10:15
        // becomes 10:00-10:15.
        appointmentDetails.slotTime = selectedSlot.slotStartTime + "-" + selectedSlot.slotEndTime;
        // Serialised after the slot fields are set so they are part of the body; shiftId and
        // freeSlotDetail are then added, replacing any field of the same name.
        JsonObject body = new Gson().toJsonTree(appointmentDetails).getAsJsonObject();
        body.addProperty("shiftId", selectedSlot.shiftId);
        body.addProperty("freeSlotDetail", selectedSlot.freeSlotDetail);
        // Encoded once, so every retry sends identical UTF-8 bytes.
        final byte[] bodyBytes = body.toString().getBytes(StandardCharsets.UTF_8);
        overlayLayout.setVisibility(View.VISIBLE);
        progressView.setVisibility(View.VISIBLE);
        // Disabling Confirm stops a second booking while the POST runs; both the reply path and
        // the error path enable it again.
        placeholderButton.setEnabled(false);
        StringRequest request = new StringRequest(Request.Method.POST, AppConstants.appointmentUrl, this::onBooked,
                error -> {
                    // A failure hides the overlay and passes the error to ErrorHandler.showError.
                    overlayLayout.setVisibility(View.GONE);
                    placeholderButton.setEnabled(true);
                    app.util.ErrorHandler.showError(this, error);
                }) {
            @Override
            public String getBodyContentType() {
                return "application/json; charset=utf-8";
            }

            @Override
            public byte[] getBody() throws AuthFailureError {
                return bodyBytes;
            }
        };
        request.setRetryPolicy(new RetryPolicy(50000));
        com.facebook.imageutils.c_2.A(this).add(request);
    }

    /** Status "1" confirms the booking and closes the screen; otherwise the server's message is shown. */
    private void onBooked(String response) {
        // The overlay and button are restored before parsing, so even an unreadable reply leaves
        // the screen usable.
        overlayLayout.setVisibility(View.GONE);
        placeholderButton.setEnabled(true);
        try {
            JSONObject reply = new JSONObject(response);
            String message = reply.optString("message", "");
            // The status is compared as text; optString turns a numeric 1 into "1", so either form
            // matches.
            if ("1".equals(reply.optString("status"))) {
                new AlertDialog.Builder(this).setTitle("Appointment Booked")
                        .setMessage(message.isEmpty() ? "Appointment booked for " + displayDate + " " + selectedSlot : message)
                        .setCancelable(false)
                        .setPositiveButton("Ok", (dialog, which) -> finish()).show();
            } else {
                // Any other status shows the server message, which may be empty, and keeps the
                // screen open for another attempt.
                new AlertDialog.Builder(this).setTitle("Cannot Book Appointment").setMessage(message)
                        .setNegativeButton("Ok", null).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // A malformed reply only shows a toast; the screen stays open and Confirm is already
            // enabled again.
            Toast.makeText(this, "Sorry! unable to book the appointment.try after sometime.", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
