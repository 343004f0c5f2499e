/*
 * Reschedules one appointment in steps that must run in order. The holiday reply comes first, and
 * then applyHolidays builds dateList. A tapped date then loads that day's free slots into slots.
 * Finally, confirmSlot writes the chosen slot into request and hands request to the dialog
 * listener. appointment stays as received, while request, a deep copy, collects the new date and
 * slot fields. dateList and slots are the state shared by the date adapter, the slot handler and
 * the picker.
 */
package com.lanrano.aiimsgeneric.appointment;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.facebook.imageutils.c_2;
import com.lanrano.aiimsgorakhpur.R;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import app.appointment.AppointmentRow;
import app.billing.RecyclerTouchListener;
import app.booking.AppointmentDetails2;
import app.booking.SlotInfo;
import app.callbacks2.CallbackDispatcher;
import app.healthid.MultiActionDialogListener;
import app.network.RetryPolicy;
import app.network2.StringRequest;
import app.response.AppConstants;
import app.response2.ActivityHost;

/**
 * Moves a booked appointment (extra "myAppointmentDetails") to another day. The hospital's
 * holidays are loaded first (dispatch3.CallbackDispatcher kind 26 fills holidayCalendars and
 * holidayLabels, then applyHolidays); the next 30 working days are offered in the date list. A
 * tapped day (RecyclerTouchListener) loads the unit's free slots (callbacks3.ResponseHandler); the
 * confirm button picks a slot and sends the reschedule (MultiActionDialogListener kind 2).
 */
public class AppointmentRescheduleActivity extends ActivityHost {

    /** The appointment as booked. */
    public AppointmentDetails2 appointment;
    /** The same appointment on the new day and slot: what the reschedule request sends. */
    public AppointmentDetails2 request;
    /** The unit whose slots are offered. */
    public String selectedUnit = "";

    /**
     * These lists are final and filled in place. The adapter reads dateList directly, so the lists
     * must be refilled, never replaced.
     */
    public final ArrayList<Calendar> holidayCalendars = new ArrayList<Calendar>();
    public final ArrayList<String> holidayLabels = new ArrayList<String>();
    public final ArrayList<AppointmentRow> dateList = new ArrayList<AppointmentRow>();
    public final ArrayList<SlotInfo> slots = new ArrayList<SlotInfo>();

    public View loadingView, progressLayout, contentView, slotsLayout;
    public TextView selectedDateView, messageView, departmentText;
    public ImageView iconView;
    public RecyclerView dateRecycler;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appointment_reschedule);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        appointment = (AppointmentDetails2) getIntent().getSerializableExtra("myAppointmentDetails");
        if (appointment == null) {
            // A missing extra gives an empty appointment instead of closing the screen. Fields
            // read below may then be null, and selectedUnit may end up null despite its
            // empty-string default.
            appointment = new AppointmentDetails2();
        }
        // The copy is taken before any user step, so request starts equal to appointment.
        request = copyOf(appointment);
        selectedUnit = appointment.deptUnitCode;

        progressLayout = findViewById(R.id.progress_layout);
        loadingView = findViewById(R.id.progress_bar);
        contentView = findViewById(R.id.ll_content);
        slotsLayout = findViewById(R.id.ll_slots);
        selectedDateView = findViewById(R.id.tv_selected_date);
        messageView = findViewById(R.id.tv_slot_message);
        departmentText = findViewById(R.id.tv_department);
        iconView = findViewById(R.id.img_slots);
        dateRecycler = findViewById(R.id.rv_dates);

        departmentText.setText(appointment.departmentLabel);
        ((TextView) findViewById(R.id.tv_current_date)).setText("Booked for " + appointment.appointmentDate
                + " " + appointment.appointmentTime);
        // This class only ever hides these two panels.
        contentView.setVisibility(View.GONE);
        slotsLayout.setVisibility(View.GONE);

        dateRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        dateRecycler.setAdapter(new DateRowAdapter());
        dateRecycler.addOnItemTouchListener(new RecyclerTouchListener(this, new CallbackDispatcher(this, 0)));
        // Confirm works even before a date is chosen: slots starts empty, so the user just gets
        // the toast.
        findViewById(R.id.btn_confirm).setOnClickListener(v -> confirmSlot());

        progressLayout.setVisibility(View.VISIBLE);
        loadingView.setVisibility(View.VISIBLE);
        // The date list stays empty until this reply arrives, because applyHolidays is the only
        // code that fills it.
        Request holidayRequest = new StringRequest(0, AppConstants.HOLIDAY_LIST_URL + "?hospCode=" + AppConstants.HOSCODE,
                new app.dispatch3.CallbackDispatcher(this, 26), new app.ui4.ResponseHandler(this, 27));
        holidayRequest.setRetryPolicy(new RetryPolicy(50000));
        c_2.A(this).add(holidayRequest);
    }

    /** The holidays are in: the next 30 days that are not holidays are offered. */
    public static void applyHolidays(AppointmentRescheduleActivity activity) {
        activity.progressLayout.setVisibility(View.GONE);
        activity.loadingView.setVisibility(View.GONE);
        activity.dateList.clear();
        // Holidays are compared as text, so this pattern and Locale.US must match how
        // holidayLabels was filled: two-digit day, English month abbreviation, four-digit year.
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
        SimpleDateFormat labelFormat = new SimpleDateFormat("EEE\ndd MMM", Locale.US);
        // The day is advanced before the first format, so today is never offered; counting starts
        // tomorrow. Holidays among the next 30 calendar days are dropped, so 4 holidays in that
        // range leave 26 rows.
        Calendar day = Calendar.getInstance();
        for (int i = 0; i < 30; i++) {
            day.add(Calendar.DAY_OF_MONTH, 1);
            String date = dateFormat.format(day.getTime());
            if (!activity.holidayLabels.contains(date)) {
                activity.dateList.add(new AppointmentRow(date, labelFormat.format(day.getTime())));
            }
        }
        // A full refresh is needed because the list was cleared and rebuilt in place.
        activity.dateRecycler.getAdapter().notifyDataSetChanged();
    }

    /** The free slots of the unit on the date (dd-MMM-yyyy); callbacks3.ResponseHandler shows them. */
    public final void loadSlots(String date, String unitCode) {
        // The new date is set and the time cleared right away, so request never pairs this day
        // with a time from an earlier day. The other slot fields are overwritten by pickSlot
        // before the confirm dialog opens.
        request.appointmentDate = date;
        request.appointmentTime = "";
        // Emptying slots first makes confirmSlot refuse while the day is loading and after a
        // failed load.
        slots.clear();
        contentView.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);
        loadingView.setVisibility(View.VISIBLE);
        app.callbacks3.ResponseHandler handler = new app.callbacks3.ResponseHandler(this, 0);
        // unitCode and date are appended unencoded. dd-MMM-yyyy produces only letters, digits and
        // hyphens.
        Request slotRequest = new StringRequest(0, AppConstants.OPD_SLOT_URL + "?hospCode=" + AppConstants.HOSCODE + "&unitCode=" + unitCode
                + "&date=" + date, response -> {
                    progressLayout.setVisibility(View.GONE);
                    // Only progressLayout is hidden here; loadingView is left as it is.
                    handler.handleResponse((String) response);
                }, error -> {
                    // One error passes through two handlers in turn, screens.ResponseHandler kind
                    // 26 and then handlers.ResponseHandler kind 27.
                    new app.screens.ResponseHandler(this, 26).onErrorResponse(error);
                    new handlers.ResponseHandler(this, 27).onErrorResponse(error);
                });
        slotRequest.setRetryPolicy(new RetryPolicy(50000));
        c_2.A(this).add(slotRequest);
    }

    /** A slot of the chosen day is picked, then the reschedule is confirmed. */
    public final void confirmSlot() {
        if (slots.isEmpty()) {
            Toast.makeText(this, "Please select a date with free slots.", Toast.LENGTH_SHORT).show();
            return;
        }
        // Labels join the start and end times with " - ". Index i in times matches index i in
        // slots, and the choice callback depends on that.
        String[] times = new String[slots.size()];
        for (int i = 0; i < slots.size(); i++) {
            times[i] = slots.get(i).time + " - " + slots.get(i).slotEnd;
        }
        // The first slot is preselected both in request and as checked item 0, so tapping Confirm
        // without choosing books the first listed slot.
        pickSlot(slots.get(0));
        // The listener gets the request object itself, so picks made while the dialog is open
        // reach it through the same reference.
        new AlertDialog.Builder(this)
                .setTitle("Reschedule to " + request.appointmentDate)
                .setSingleChoiceItems(times, 0, (dialog, which) -> pickSlot(slots.get(which)))
                .setPositiveButton("Confirm", new MultiActionDialogListener(2, this, request))
                .setNegativeButton("Cancel", null)
                .show();
    }

    /**
     * All five slot fields are copied so that nothing from a previously picked slot remains.
     */
    private void pickSlot(SlotInfo slot) {
        request.appointmentTime = slot.time;
        request.slotEndTime = slot.slotEnd;
        request.shiftId = slot.shiftId;
        request.shiftStart = slot.shiftStart;
        request.shiftEnd = slot.shiftEnd;
    }

    /** A separate copy, so the booked values stay as they were. */
    private static AppointmentDetails2 copyOf(AppointmentDetails2 details) {
        // Java serialization round-trips the object into a deep copy. This needs
        // AppointmentDetails2 and everything it references to be Serializable. Any failure becomes
        // an IllegalStateException, which ends onCreate.
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(details);
            // Closing flushes the object stream, so the byte array is complete before it is read
            // back.
            out.close();
            return (AppointmentDetails2) new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The offered days; taps are handled by RecyclerTouchListener. */
    private final class DateRowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            TextView view = new TextView(parent.getContext());
            // The 12dp padding is converted to pixels; at density 3.0 that is 36 px.
            int pad = (int) (12 * parent.getResources().getDisplayMetrics().density);
            view.setPadding(pad, pad, pad, pad);
            view.setGravity(android.view.Gravity.CENTER);
            return new RecyclerView.ViewHolder(view) { };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText(dateList.get(position).displayText);
        }

        @Override
        public int getItemCount() {
            // The count is 0 until applyHolidays runs, so the row starts empty.
            return dateList.size();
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
