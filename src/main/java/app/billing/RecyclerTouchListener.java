/*
 * Turns taps on RecyclerView rows into row selections in one of two modes fixed by the
 * constructor. Each constructor wraps a GestureEventListener in mode 0 or 1 whose single-tap-up
 * returns true, so gestureDetector.onTouchEvent reports true for the event that completes a tap.
 * onInterceptTouchEvent passes events that land on a row to the detector. On a tap it either
 * updates the reschedule screen for the tapped date (mode 0) or passes the adapter position to an
 * ItemSelectionListener (mode 1). It returns false in both modes, so the RecyclerView and its rows
 * still receive the events.
 */
package app.billing;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lanrano.aiimsgeneric.appointment.AppointmentRescheduleActivity;
import com.lanrano.aiimsgorakhpur.R;

import app.appointment.AppointmentRow;
import app.callbacks2.CallbackDispatcher;
import app.selection.ItemSelectionListener;


public final class RecyclerTouchListener implements RecyclerView.OnItemTouchListener {

    public final Object target;
    public final GestureDetector gestureDetector;
    public final int mode;

    public RecyclerTouchListener(Context context, CallbackDispatcher callbackDispatcher) {
        this.mode = 0;
        this.target = callbackDispatcher;
        // The gesture listener gets this object as its target, but modes 0 and 1 never read it.
        GestureEventListener mGestureListener = new GestureEventListener(this, 0);
        this.gestureDetector = new GestureDetector(context, mGestureListener);
    }

    public RecyclerTouchListener(Context context, ItemSelectionListener itemSelectionListener) {
        this.mode = 1;
        this.target = itemSelectionListener;
        GestureEventListener gestureListener = new GestureEventListener(this, 1);
        this.gestureDetector = new GestureDetector(context, gestureListener);
    }

    /**
     * A RecyclerView sends events here only after onInterceptTouchEvent returns true, which never
     * happens, so this stays empty.
     */
    @Override
    public final void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
    }

    @Override
    public final void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    @Override
    public final boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
        switch (mode){
            case 0:
                View childView = recyclerView.findChildViewUnder(motionEvent.getX(), motionEvent.getY());

                if(childView != null){
                    if(target != null){
                        if (gestureDetector.onTouchEvent(motionEvent)) {
                            // The dispatcher's target is cast to AppointmentRescheduleActivity, so
                            // mode 0 works only for that screen.
                            CallbackDispatcher callbackDispatcher = (CallbackDispatcher) this.target;
                            // The position from getChildAdapterPosition indexes dateList directly, so
                            // dateList must stay in the adapter's order.
                            int i = recyclerView.getChildAdapterPosition(childView);
                            AppointmentRow appointmentRow = (AppointmentRow) ((AppointmentRescheduleActivity) callbackDispatcher.target).dateList.get(i);
                            ((AppointmentRescheduleActivity) callbackDispatcher.target).selectedDateView.setText(appointmentRow.displayText);
                            // Dates are compared as strings ignoring case, so the row date and the
                            // appointment date must share one format. For a different date, slots
                            // are loaded for it and the activity's selected unit.
                            String str = appointmentRow.date;
                            String str2 = ((AppointmentRescheduleActivity) callbackDispatcher.target).appointment.appointmentDate;
                            // The current appointment date cannot be picked again
                            if (str.equalsIgnoreCase(str2)) {
                                ((AppointmentRescheduleActivity) callbackDispatcher.target).slotsLayout.setVisibility(8);
                                ((AppointmentRescheduleActivity) callbackDispatcher.target).departmentText.setText(((AppointmentRescheduleActivity) callbackDispatcher.target).appointment.departmentLabel);
                                ((AppointmentRescheduleActivity) callbackDispatcher.target).messageView.setText("Appointment is already booked for the selected date. Please select another date to reschedule the appointment.");
                                ((AppointmentRescheduleActivity) callbackDispatcher.target).iconView.setBackgroundResource(R.drawable.thumbs_down);
                            } else {
                                ((AppointmentRescheduleActivity) callbackDispatcher.target).loadSlots(str, ((AppointmentRescheduleActivity) callbackDispatcher.target).selectedUnit);
                            }
                        }
                    }
                }
                // Returning false keeps scrolling and row clicks working after a tap is handled.
                return false;
            default:
                View childView2 = recyclerView.findChildViewUnder(motionEvent.getX(), motionEvent.getY());
                // The checks short-circuit, so the detector sees an event only when it lands on a
                // row and a listener is set. getChildAdapterPosition can return NO_POSITION (-1)
                // for a row being removed, and that value is passed on unchanged.
                if (childView2 != null && this.target != null && this.gestureDetector.onTouchEvent(motionEvent)) {
                    ((ItemSelectionListener) this.target).onItemSelected(recyclerView.getChildAdapterPosition(childView2));
                }
                return false;
        }
    }
}
