/*
 * Completes a teleconsultation request for a patient registered in the previous step. onCreate
 * wires the slot grid and the two buttons, then fetches the department's holidays at once.
 * onHolidaysLoaded opens a date picker that starts today and disables the days in
 * holidayCalendars. A picked date goes to onDateSelected, which resets the earlier choice and
 * requests that day's slots; tapping a slot stores it, and Confirm passes it to bookSlot, which
 * blocks touches and posts the request. onRequestRaised unblocks the window and closes the screen
 * once the user acknowledges the result.
 */
package com.lanrano.aiimsgeneric.teleconsultency;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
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

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import app.common2.ScannerCallbacks;
import app.handlers.SessionHandler;
import app.network.RetryPolicy;
import app.response2.ActivityHost;
import app.sysavan.ui.TaggedDelegate;
import app.ui.handlers.MultiActionHandler;
import model.PatientRegistration;
import slots.SlotDetail;

/**
 * Second step of a teleconsultation request (after ScreeningActivity, extra
 * "registeredPatientDetails"): the department's holidays are loaded, a date is picked in a
 * calendar that disables them, the free slots of that date are listed, and the chosen slot is
 * confirmed, which raises the request (callback2.ResponseHandler kind 16).
 */
public class SlotSelectionActivity extends ActivityHost {
    /** The department's holidays; the department code and unit name follow. */
    public static final String HOLIDAY_LIST_URL = "https://his.example/HISServices/service/teleconsult/holidayList?hospCode=";
    /** The free slots of a day; hospital, department, unit and date follow. */
    public static final String SLOT_LIST_URL = "https://his.example/HISServices/service/teleconsult/slotList?hospCode=";
    /** Raises the teleconsultation request (POST, JSON). */
    public static final String RAISE_REQUEST_URL = "https://his.example/HISServices/service/teleconsult/raiseRequest";

    /** A picked date: as the server takes it and as the screen shows it. */
    public static class Schedule {
        /**
         * The server form, pattern dd-MM-yyyy: the fifth of March prints as 05-03 followed by the
         * four-digit year.
         */
        public final String date;
        /**
         * Pattern dd-MMM-yyyy with US-locale month abbreviations, so March shows as Mar whatever
         * the device language.
         */
        public final String displayDate;

        public Schedule(String date, String displayDate) {
            this.date = date;
            this.displayDate = displayDate;
        }
    }

    public PatientRegistration registration;
    /**
     * Passed to the picker as disabled days; when empty, every day from today on can be picked.
     */
    public final ArrayList<Calendar> holidayCalendars = new ArrayList<>();
    public final ArrayList<String> holidayDates = new ArrayList<>();
    /**
     * The grid adapter wraps this exact list, so it is cleared and refilled in place, never
     * replaced, and the click handler casts its items back to SlotDetail.
     */
    public final ArrayList slots = new ArrayList();
    /**
     * Set together with selectedDate in onDateSelected; bookSlot reads its display form for the
     * confirmation label.
     */
    public Schedule selectedSchedule;
    public String selectedDate;
    /**
     * Null until a slot is tapped and reset on every new date; the Confirm guard checks exactly
     * this.
     */
    public SlotDetail selectedSlot;

    public ProgressBar progressBar;
    public GeometricProgressView progressView;
    public LinearLayout overlayLayout;
    public LinearLayout resultLayout;
    public GridView slotListView;
    public TextView dateText;
    public TextView statusText;
    public ImageView statusImage;
    public TextView slotText;
    public Button changeDateButton;
    public Button confirmButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_slot_selection);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // Must carry the registration: its hospital, department and unit build both query URLs,
        // and the whole object becomes the request body.
        registration = (PatientRegistration) getIntent().getSerializableExtra("registeredPatientDetails");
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
        confirmButton = findViewById(R.id.btn_confirm);

        // The single-choice row layout with CHOICE_MODE_SINGLE keeps one checked row, which
        // clearChoices in onDateSelected unchecks.
        slotListView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_single_choice, slots));
        slotListView.setChoiceMode(GridView.CHOICE_MODE_SINGLE);
        slotListView.setOnItemClickListener((parent, view, position, id) -> {
            // The cast holds only while the list contains SlotDetail items alone.
            selectedSlot = (SlotDetail) slots.get(position);
            slotText.setText(selectedSlot.toString());
        });
        // Change date reopens the picker with the holidays already held; no new holiday request is
        // made.
        changeDateButton.setOnClickListener(v -> onHolidaysLoaded(this));
        confirmButton.setOnClickListener(v -> {
            if (selectedSlot == null) {
                Toast.makeText(this, "Please select a slot.", Toast.LENGTH_SHORT).show();
                return;
            }
            // The slot's freeSlotDetail is sent as slotId, together with the dd-MM-yyyy date it
            // belongs to.
            bookSlot(selectedSlot.freeSlotDetail, selectedDate);
        });

        // The calendar opens once the holidays are in (SessionHandler's default kind); a failure
        // closes the screen (TaggedDelegate kind 7).
        progressBar.setVisibility(View.VISIBLE);
        // Only the unit name is URI-encoded, since it can contain spaces or ampersands: a unit
        // named "A & B" becomes A%20%26%20B, while the codes are appended as they are.
        String url = HOLIDAY_LIST_URL + registration.hospitalCode + "&deptCode=" + registration.departmentCode
                + "&unitName=" + android.net.Uri.encode(registration.unitName);
        StringRequest request = new StringRequest(Request.Method.GET, url,
                new SessionHandler(this, 1)::onResponse, new TaggedDelegate((Object) this, 7));
        request.setRetryPolicy(new RetryPolicy(50000));
        com.facebook.imageutils.c_2.A(this).add(request);
    }

    /** Opens the calendar from today on, with the holidays disabled. */
    public static void onHolidaysLoaded(SlotSelectionActivity activity) {
        activity.progressBar.setVisibility(View.GONE);
        // Today is both the initial selection and the minimum date, so past days cannot be chosen.
        Calendar today = Calendar.getInstance();
        DatePickerDialog picker = DatePickerDialog.newInstance(
                (view, year, month, day) -> activity.onDateSelected(year, month, day),
                today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
        picker.setMinDate(today);
        // Holidays are passed only when some are held; otherwise every day from today is
        // selectable.
        if (!activity.holidayCalendars.isEmpty()) {
            picker.setDisabledDays(activity.holidayCalendars.toArray(new Calendar[0]));
        }
        picker.show(activity.getSupportFragmentManager(), "SlotDatePicker");
    }

    /** Loads the free slots of the picked date (MultiActionHandler kind 5 lists them). */
    public void onDateSelected(int year, int month, int day) {
        Calendar picked = Calendar.getInstance();
        // Calendar.set keeps the current time of day, which the day-only formats ignore; the month
        // is zero-based as the picker delivers it, so month 2 prints as 03 and Mar.
        picked.set(year, month, day);
        selectedDate = new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(picked.getTime());
        selectedSchedule = new Schedule(selectedDate,
                new SimpleDateFormat("dd-MMM-yyyy", Locale.US).format(picked.getTime()));
        // Clearing the old slot, label, checked row and list first means a Confirm tapped while
        // the new day loads finds no slot and only shows the toast.
        selectedSlot = null;
        slotText.setText("");
        slots.clear();
        slotListView.clearChoices();
        ((ArrayAdapter) slotListView.getAdapter()).notifyDataSetChanged();
        // The result area hides until the new slots are listed, and the spinner shows in the
        // meantime.
        resultLayout.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        String url = SLOT_LIST_URL + registration.hospitalCode + "&deptCode=" + registration.departmentCode
                + "&unitName=" + android.net.Uri.encode(registration.unitName) + "&date=" + selectedDate;
        StringRequest request = new StringRequest(Request.Method.GET, url,
                new MultiActionHandler(this, 5), new TaggedDelegate((Object) this, 7));
        request.setRetryPolicy(new RetryPolicy(50000));
        com.facebook.imageutils.c_2.A(this).add(request);
    }

    /**
     * Raises the request for the given slot on the given date: the registration as JSON, with the
     * slot and date added. Touches are blocked until the reply (or the failure, ScannerCallbacks'
     * default mode) comes back.
     */
    public void bookSlot(String slotId, String date) {
        // FLAG_NOT_TOUCHABLE blocks every touch on the window so Confirm cannot send a second
        // request; onRequestRaised clears it.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        progressView.setVisibility(View.VISIBLE);
        overlayLayout.setVisibility(View.VISIBLE);
        // Gson serialises every registration field, then slotId and appointmentDate are added;
        // addProperty replaces any field of the same name already in the tree.
        JsonObject body = new Gson().toJsonTree(registration).getAsJsonObject();
        body.addProperty("slotId", slotId);
        body.addProperty("appointmentDate", date);
        // Encoded once here, so getBody returns the same UTF-8 bytes on every retry.
        final byte[] bodyBytes = body.toString().getBytes(StandardCharsets.UTF_8);
        // The label joins the display date and the slot text shown now, such as the date, a space,
        // then the slot, because the result dialog is built later from this string.
        String slotLabel = selectedSchedule.displayDate + " " + slotText.getText();
        StringRequest request = new StringRequest(Request.Method.POST, RAISE_REQUEST_URL,
                new app.callback2.ResponseHandler(16, this, slotLabel), new ScannerCallbacks(this, 0)) {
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

    /** Tells the user the request number, CR number and slot of the raised request, then closes. */
    public static void onRequestRaised(SlotSelectionActivity activity, String requestNo, String crNo, String slotLabel) {
        // Clears the touch block set in bookSlot before the dialog appears, so its button can be
        // pressed.
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        activity.progressView.setVisibility(View.GONE);
        activity.overlayLayout.setVisibility(View.GONE);
        // Not cancelable, so Ok, which finishes this activity, is the only way out.
        new AlertDialog.Builder(activity)
                .setTitle("Request Raised")
                .setMessage("Your request no " + requestNo + " is raised for " + slotLabel + ".\nCR No: " + crNo)
                .setCancelable(false)
                .setPositiveButton("Ok", (dialog, which) -> activity.finish())
                .show();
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
