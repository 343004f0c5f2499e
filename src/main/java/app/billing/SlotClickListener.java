/*
 * Handles a tap on a slot row. It marks the slot as selected in its SlotAdapter, shows a
 * confirmation sentence for it, and copies the slot's date and times into the adapter's
 * appointment details. The redraw it triggers also makes the confirmation views visible, because
 * selectedPosition is then a row index rather than -1.
 */
package app.billing;

import android.text.Html;
import android.view.View;

import com.lanrano.aiimsgeneric.appointment.OPDAppointmentSlotSelectionActivity;
import com.lanrano.aiimsgorakhpur.R;

import app.booking.SlotInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class SlotClickListener implements View.OnClickListener {
    public final SlotAdapter adapter;
    public final int position;
    public final SlotInfo slot;

    public SlotClickListener(SlotAdapter adapter, int position, SlotInfo slot) {
        this.adapter = adapter;
        this.position = position;
        this.slot = slot;
    }

    @Override
    public void onClick(View view) {
        SlotInfo slot = this.slot;
        SlotAdapter adapter = this.adapter;
        int position = this.position;
        // notifyDataSetChanged redraws every row, so the highlight moves to this slot.
        adapter.selectedPosition = position;
        adapter.notifyDataSetChanged();
        String format;
        try {
            // The slot date must be day, English month name and year separated by dashes. It is
            // shown again as short weekday, day and month in the device's default locale. A parse
            // failure leaves the date out of the sentence instead of stopping the click.
            Date date = new SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH).parse(slot.date);
            format = new SimpleDateFormat("EEE, dd MMM").format(date);
        } catch (Exception e) {
            format = "";
            e.printStackTrace();
        }
        // The sentence is built as HTML so Html.fromHtml can bold the patient with age and gender,
        // the date and time, the department and the hospital name.
        StringBuilder sb = new StringBuilder("Appointment request for <b>");
        sb.append(adapter.details.firstName + " " + adapter.details.lastName);
        sb.append(" (");
        sb.append(adapter.details.age + " " + adapter.details.ageUnit);
        sb.append("/");
        sb.append(adapter.details.genderCode);
        sb.append(")</b> on <b>");
        sb.append(format);
        sb.append(" ");
        sb.append(slot.time);
        sb.append("</b> in <b>");
        sb.append(adapter.details.departmentLabel);
        sb.append("</b>  at <b>");
        sb.append(adapter.context.getResources().getString(R.string.hosp_name));
        sb.append("</b>.Please click to confirm.");
        OPDAppointmentSlotSelectionActivity.confirmText.setText(Html.fromHtml(sb.toString()));
        // Fields are read from slots.get(position) rather than this.slot; they match only while
        // the list is not replaced between drawing and clicking. The slot's start becomes the
        // appointment time.
        adapter.details.slotEndTime = ((SlotInfo) adapter.slots.get(position)).slotEnd;
        adapter.details.shiftId = ((SlotInfo) adapter.slots.get(position)).shiftId;
        adapter.details.shiftStart = ((SlotInfo) adapter.slots.get(position)).shiftStart;
        adapter.details.appointmentTime = ((SlotInfo) adapter.slots.get(position)).time;
        adapter.details.shiftEnd = ((SlotInfo) adapter.slots.get(position)).shiftEnd;
                adapter.details.appointmentDate = ((SlotInfo) adapter.slots.get(position)).date;
    }
}
