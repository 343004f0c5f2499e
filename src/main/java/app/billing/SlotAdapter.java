/*
 * Lists appointment time slots as buttons, highlights the one at selectedPosition, and shows or
 * hides the slot screen's confirmation views. No constructor is declared, so slots, context and
 * details must be assigned from outside. A SlotClickListener on each row updates selectedPosition
 * and redraws the list.
 */
package app.billing;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lanrano.aiimsgeneric.appointment.OPDAppointmentSlotSelectionActivity;
import com.lanrano.aiimsgorakhpur.R;

import app.booking.AppointmentDetails2;
import app.booking.SlotInfo;
import app.callback2.ResponseHandler;

import java.util.ArrayList;

public final class SlotAdapter extends BaseAdapter {
    public LayoutInflater inflater;
    public ArrayList slots;
    public Context context;
    /**
     * -1 means no slot is chosen. The int field defaults to 0, so the first slot shows as selected
     * unless the caller sets -1.
     */
    public int selectedPosition;
    public AppointmentDetails2 details;

    @Override
    public final int getCount() {
        return slots.size();
    }

    @Override
    public final Object getItem(int i) {
        return slots.get(i);
    }

    @Override
    public final long getItemId(int i) {
        return i;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        // Every call inflates a new row and ignores convertView, so rows are never recycled.
        this.inflater = (LayoutInflater) context.getSystemService("layout_inflater");
        ArrayList slots = this.slots;
        SlotInfo slot = (SlotInfo) slots.get(i);
        // The ResponseHandler in mode 11 only serves here as a holder, with its payload carrying
        // the time TextView.
        ResponseHandler viewHolder = new ResponseHandler((Object) this, 11);
        
        View inflate = inflater.inflate(R.layout.single_item, null);
        viewHolder.payload = (TextView) inflate.findViewById(R.id.btn_time);
        TextView textView = (TextView) viewHolder.payload;
        textView.setText(((SlotInfo) slots.get(i)).time);
        if (selectedPosition == i) {
            ((TextView) viewHolder.payload).setBackgroundResource(R.drawable.selected_date_bacground);
        } else {
            ((TextView) viewHolder.payload).setBackgroundResource(R.drawable.slot_background);
        }
        int i2 = selectedPosition;
        // The confirmation views are shown only once a slot is selected
        if (i2 == -1) {
            // The confirmation views are static fields of the slot screen, so that screen must
            // have set them before any row is drawn. 8 is View.GONE and 0 is View.VISIBLE.
            OPDAppointmentSlotSelectionActivity.confirmLayout.setVisibility(8);
            OPDAppointmentSlotSelectionActivity.confirmText.setVisibility(8);
        } else {
            OPDAppointmentSlotSelectionActivity.confirmLayout.setVisibility(0);
            OPDAppointmentSlotSelectionActivity.confirmText.setVisibility(0);
        }
        inflate.setOnClickListener(new SlotClickListener(this, i, slot));
        return inflate;
    }
}
