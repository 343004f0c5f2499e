/*
 * Reacts to the slot screen's server replies and item picks by updating
 * OPDAppointmentSlotSelectionActivity's views and lists. A pick in a() asks the activity to
 * fetchSlots. A slot-list reply in onResponse fills slotList and attaches a SlotAdapter to the
 * grid, or shows the no-slot layout. Error kind 0 offers Retry or Exit, response kind 2 can lead
 * to the login screen through BookingDialogClickListener, and response kind 4 clears gapAvailable
 * when a GAP feature is listed.
 */
package app.appointment.callbacks;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import android.app.AlertDialog;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import com.lanrano.aiimsgeneric.appointment.OPDAppointmentSlotSelectionActivity;
import com.lanrano.aiimsgorakhpur.R;

import app.billing.SlotAdapter;
import app.booking.AppointmentDetails2;
import app.booking.SlotInfo;
import app.util.ErrorHandler;
import app.model.SlotItem;
import app.registration.DialogDismissListener;
import y5.c_2;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One class serves as the error callback (onErrorResponse), the item-pick callback (a) and the success callback
 * (onResponse) for slot selection. kind picks the branch. For errors, 0 and 8 have their own handling. For
 * responses, 2 and 4 do, and every other kind parses a slot list.
 */
public final class SlotSelectionCallback implements Response.ErrorListener, c_2, Response.Listener {
    public final int kind;
    public final OPDAppointmentSlotSelectionActivity activity;

    public SlotSelectionCallback(OPDAppointmentSlotSelectionActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        Button button = OPDAppointmentSlotSelectionActivity.placeholderButton;
        OPDAppointmentSlotSelectionActivity activity;
        switch (this.kind) {
            case 0: {
                activity = this.activity;
                // Hides the progress bar, then offers Retry (ExitOrRetryDialogListener kind 1,
                // which reloads) or Exit (kind 0, which finishes).
                activity.progressBar.setVisibility(8);
                (new AlertDialog.Builder(activity)).setTitle((CharSequence) "Error").setMessage((CharSequence) "Unable to load calendar. Do you want to try again or exit?").setPositiveButton((CharSequence) "Retry", new ExitOrRetryDialogListener(activity, 1)).setNegativeButton((CharSequence)
                        "Exit", new ExitOrRetryDialogListener(activity, 0)).show();
                // Toast duration 0 is Toast.LENGTH_SHORT. The toast and the dialog appear
                // together.
                Toast.makeText(activity, (CharSequence) "Error Loading Calendar.", 0).show();
                break;
            }
            case 8: {

                activity = this.activity;
                // 16 is WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, so clearing it lets the
                // window take touches before the no-slot layout is shown.
                activity.getWindow().clearFlags(16);
                activity.progressBar.setVisibility(8);
                activity. calendarLayout.setVisibility(8);
                activity.slotGrid.setVisibility(8);
                // 0 is View.VISIBLE and 8 is View.GONE. Unlike the empty-reply path in onResponse,
                // this path updates no message or icon.
                activity.noSlotsLayout.setVisibility(0);
                break;
            }
            default: {

                activity = this.activity;
                // Any kind other than 0 and 8 only delegates here, leaving the progress bar and
                // window flags as they are.
                ErrorHandler.handleError(activity, error);
                break;
            }
        }

    }

    @Override
    public final void a(int i) {
        OPDAppointmentSlotSelectionActivity activity = this.activity;
        Object item = activity.slotItems.get(i);
        SlotItem slotItem = (SlotItem) item;
        TextView selectedSlotView = activity.selectedSlotView;

        selectedSlotView.setText((CharSequence) slotItem.label);

        String selectedDate = activity.selectedDate;
        String value = slotItem.value;
        activity.fetchSlots(value, selectedDate);
    }

    @Override
    public final void onResponse(Object response) {
        Button button = OPDAppointmentSlotSelectionActivity.placeholderButton;
        String strResp = (String) response;

        JSONObject json;
        OPDAppointmentSlotSelectionActivity activity;
        AppointmentDetails2 appointmentDetails2;
        ArrayList slotList;
        switch (this.kind) {
            // default is written first, but Java still tests case 2 and case 4 before falling back
            // to it. Every other kind, including 0, lands here.
            default: {
                activity = this.activity;
                // Touch input is re-enabled before parsing, so it is restored on every path. The
                // JSONException catch clears the flag again.
                activity.getWindow().clearFlags(16);
                try {
                    json = new JSONObject(strResp);
                    // A missing status key throws and goes to the catch, which shows the same
                    // no-slot screen as status "0".
                    String status = json.getString("status");
                    activity.progressBar.setVisibility(8);
                    // Only status "0" counts as empty. Any other value is treated as having slots
                    // and must carry slot_list, or the catch path runs.
                    if (status.equalsIgnoreCase("0")) {
                        activity.slotGrid.setVisibility(8);
                        activity.noSlotsLayout.setVisibility(0);
                        activity.dateLabel.setText((CharSequence) activity.details.appointmentDate);
                        activity.messageView.setText((CharSequence) "No slot is available for the selected date, Kindly select another date.");
                        activity.slotsIcon.setBackgroundResource(R.drawable.thumbs_down);
                    } else {
                        JSONArray slotList_json = json.getJSONArray("slot_list");
                        activity.slotsIcon.setBackgroundResource(R.drawable.slots_available);
                        // The static placeholderButton is shown only on this path. The empty path
                        // leaves it as it was.
                        OPDAppointmentSlotSelectionActivity.placeholderButton.setVisibility(0);
                        activity.dateLabel.setText((CharSequence) activity.details.appointmentDate);
                        // The count is the raw array length, taken before the filter below. For 5
                        // entries with one slot dropped, the message still says 5.
                        activity.messageView.setText((CharSequence) (slotList_json.length() + " Slots Available, Please press confirm to raise appointment request."));
                        for (int i1 = 0; i1 < slotList_json.length(); ++i1) {
                            // Every key is read with getString, so one missing key in any slot
                            // throws and sends the reply to the catch, even after earlier slots
                            // were added.
                            JSONObject slot = slotList_json.getJSONObject(i1);
                            String date = slot.getString("DT");
                            String shiftId = slot.getString("SHIFT");
                            String shiftSDesc = slot.getString("SHIFTNAME");
                            String shiftSTime = slot.getString("SHIFTST");
                            String shiftETime = slot.getString("SHIFTET");
                            String slotSTime = slot.getString("SLOTST");
                            String slotETime = slot.getString("SLOTET");
                            String freeSlotDetail = slot.getString("FREESLOTDETAIL");
                            String slotStatus = slot.getString("SLOTSTATUS");
                            String OPDSlots = slot.getString("OPDSLOTS");
                            String IPDSlots = slot.getString("IPDSLOTS");
                            String OPDBookedSlots = slot.getString("OPDBOOKEDSLOTS");
                            String IPDBookedSlots = slot.getString("IPDBOOKEDSLOTS");
                            // Drops only a slot whose start begins with "23" and whose end begins
                            // with "00", such as 23:30 to 00:00. A 22:30 to 23:00 slot is kept,
                            // and so is 00:00 to 00:30.
                            if ((!slotSTime.startsWith("23") || !slotETime.startsWith("00"))) {
                                // Slots are appended to the activity's existing slotList, which
                                // this method does not clear.
                                activity.slotList.add
                                        (new SlotInfo(date, shiftId, shiftSTime, shiftETime, slotSTime, slotETime, freeSlotDetail));
                            }
                        }

                        GridView grid = activity.slotGrid;

                        slotList = activity.slotList;
                        appointmentDetails2 = activity.details;
                        SlotAdapter slotAdapter = new SlotAdapter();
                        // The adapter's fields are set directly. selectedPosition -1 matches no
                        // grid position, and slots is the activity's own list object, not a copy.
                        slotAdapter.selectedPosition = -1;
                        slotAdapter.context = activity;
                        slotAdapter.slots = slotList;
                        slotAdapter.details = appointmentDetails2;

                        grid.setAdapter(slotAdapter);
                        activity.slotGrid.setVisibility(0);
                        activity.noSlotsLayout.setVisibility(8);
                    }
                } catch (JSONException e) {
                    // This catch also covers a JSON error partway through the slot loop, after
                    // which slotList may already hold entries from this reply.
                    activity.getWindow().clearFlags(16);
                    activity.progressBar.setVisibility(8);
                    activity.dateLabel.setText((CharSequence) activity.details.appointmentDate);
                    activity.messageView.setText((CharSequence) "No slot is available for the selected date, Kindly select another date.");
                    activity.slotsIcon.setBackgroundResource(R.drawable.thumbs_down);
                    activity.slotGrid.setVisibility(8);
                    activity.noSlotsLayout.setVisibility(0);
                    e.printStackTrace();
                }
                break;
            }

            case 2: {
                activity = this.activity;
                try {
                    JSONObject data = new JSONObject(strResp);
                    String status = data.getString("status");
                    // Only status "1" is examined. For any other status, or a duplicatecount of 0
                    // or less, nothing is shown.
                    if ("1".equalsIgnoreCase(status)) {
                        String duplicateCount = data.getString("duplicatecount");
                        int duplicatecount = 0;
                        // A non-numeric duplicatecount throws NumberFormatException, which the
                        // generic catch below absorbs, so no dialog appears.
                        duplicatecount = Integer.parseInt(duplicateCount);
                        if (duplicatecount > 0) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                            String message = "You have already booked appointment in this department. Do you want to change the consultant!!";
                            builder.setMessage((CharSequence) message);
                            // Proceed uses DialogDismissListener kind 1. Cancel uses
                            // BookingDialogClickListener kind 2, whose default branch dismisses
                            // the dialog and opens the login main screen.
                            builder.setPositiveButton((CharSequence) "Proceed", new DialogDismissListener(1));
                            builder.setNegativeButton((CharSequence) "Cancel", new BookingDialogClickListener(activity, 2));
                            builder.create().show();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();

                }
                break;
            }
            case 4: {
                activity = this.activity;

                try {
                    JSONObject data = new JSONObject(strResp);
                    JSONArray features = null;
                    // Without a features key nothing changes. This branch only ever sets
                    // gapAvailable to false, never back to true.
                    if (data.has("features")) {
                        features = data.getJSONArray("features");
                        int arrayCount = features.length() + 0;
                        int i;
                        for (i = 0; i < arrayCount; ++i) {
                            JSONObject feature = features.getJSONObject(i);
                            String featureString = feature.getString("featureId");
                            if (featureString.equalsIgnoreCase("GAP")) {
                                activity.gapAvailable = false;
                                // return stops at the first featureId equal to GAP, ignoring case,
                                // so later features are not read.
                                return;
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
        }


    }
}
