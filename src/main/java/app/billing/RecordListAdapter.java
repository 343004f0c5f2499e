/*
 * Backs a list view with one of four row layouts chosen by the fixed viewType: appointments, blood
 * stock per component, payment transactions or doctor chat messages. getCount and getItem read the
 * same items list, and getView fetches each row through getItem (or items directly for messages),
 * so the element type must match viewType. The first three layouts use convertView only to skip
 * inflation and look up their child views on every call. The message layout caches its child views
 * in a DoctorMessageHolder stored as the row's tag.
 */
package app.billing;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanrano.aiimsgorakhpur.R;
import app.booking.AppointmentDetails2;
import app.bloodbank.BloodStock;
import app.chat.DoctorMessage;
import app.chat.DoctorMessageHolder;
import androidx.core.content.ContextCompat;
import app.labreport.ClickDispatcher;
import app.payment.PaymentRecord;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter shared by several lists; viewType 0 shows appointments, 1 blood stock,
 * 2 previous transactions and any other value doctor messages.
 */
public final class RecordListAdapter extends BaseAdapter {
    /**
     * Value 0 selects the appointment layout.
     */
    public static final int DEFAULT_VIEW_TYPE = 0;
    /**
     * For viewType 0, 1 and 2 this must be an ArrayList of AppointmentDetails2, BloodStock or
     * PaymentRecord, since those branches cast without checks; only the default type tolerates a
     * null list.
     */
    public final List items;
    public final Context context;
    public final int viewType;

    public RecordListAdapter(Context context, List items, int viewType) {
        this.viewType = viewType;
        this.context = context;
        this.items = items;
    }

    /**
     * The three typed lists are cast to ArrayList and must be non-null. Only message lists map
     * null to a count of 0, so an adapter over a missing message list shows no rows instead of
     * throwing.
     */
    @Override
    public final int getCount() {
        List list = items;
        switch (viewType) {
            case 0:
                return ((ArrayList) list).size();

            case 1:
                return ((ArrayList) list).size();

            case 2:
                return ((ArrayList) list).size();

            default:
                return list != null ? list.size() : 0;
        }
    }

    @Override
    public final Object getItem(int i) {
        List list = items;
        switch (viewType) {
            case 0:
                return ((ArrayList) list).get(i);

            case 1:
                return ((ArrayList) list).get(i);

            case 2:
                return ((ArrayList) list).get(i);

            default:
                return list != null ? (DoctorMessage) list.get(i) : null;
        }
    }

    /**
     * Ids are the position, so a row's id changes when items before it are inserted or removed.
     */
    @Override
    public final long getItemId(int i) {
        switch (viewType) {
            case 0:
                return i;

            case 1:
                return i;

            case 2:
                return i;

            default:
                return i;
        }
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        Context context2 = context;
        switch (viewType) {
            // Appointment rows show number, date and time, unit, payment state and status, with
            // cancel and reschedule buttons.
            case 0:
                if (view == null) {
                    view = LayoutInflater.from(context2).inflate(R.layout.my_appointments_model, viewGroup, false);
                }
                // getItem returns the raw element, so an element of another type throws
                // ClassCastException at this cast.
                AppointmentDetails2 appointmentDetails = (AppointmentDetails2) getItem(i);
                TextView textView = view.findViewById(R.id.tv_appointment_number);
                TextView textView2 = view.findViewById(R.id.tv_appointment_date_time);
                TextView textView3 = view.findViewById(R.id.tv_appointment_for);
                TextView textView4 = view.findViewById(R.id.tv_status);
                TextView textView5 = view.findViewById(R.id.tv_payment_status);
                View findViewById = view.findViewById(R.id.status_view);
                LinearLayout linearLayout = view.findViewById(R.id.ll_cancel_reschedule);
                // The cancel/reschedule bar is made visible first so that a recycled row, hidden
                // for a cancelled or completed appointment, starts out shown again. Statuses 0 and
                // 3 hide it again below.
                linearLayout.setVisibility(View.VISIBLE);
                // The cancel listener is built only with the constant 0, while the reschedule
                // listener below also receives the row's appointment.
                view.findViewById(R.id.btn_cancel_appointment).setOnClickListener(new ConstantClickListener(0));
                // Both branches set the payment text and its colour, so a recycled row always gets
                // this row's payment state.
                String str = appointmentDetails.feesPaid;
                int i2;
                // Only "1", in any case, counts as paid; every other value, including empty, shows
                // pay at hospital. A null feesPaid throws NullPointerException.
                if (!str.equalsIgnoreCase("1")) {
                    textView5.setText("Payment Status: Pay at Hospital");
                    i2 = context2.getResources().getColor(android.R.color.holo_blue_dark);
                } else {
                    textView5.setText("Payment Status: Paid");
                    i2 = Color.parseColor("#0B7E14");
                }
                textView5.setTextColor(i2);
                // The reschedule handler is built with this adapter and the tapped row's
                // appointment.
                view.findViewById(R.id.btn_reschedule_appointment).setOnClickListener(new ClickDispatcher(2, this, appointmentDetails));
                // Fields are concatenated as received, so a null field appears as the text null.
                textView.setText("Appointment Number : " + appointmentDetails.appointmentNumber);
                textView2.setText("Appointment On : " + appointmentDetails.appointmentDate + " (" + appointmentDetails.appointmentTime + " hrs)");
                textView3.setText("Dept/Unit: " + appointmentDetails.departmentLabel);
                // The status text starts blue. Only the four codes below change the label and the
                // status strip, so any other code leaves them as the layout or a previous row set
                // them. A null status throws NullPointerException.
                textView4.setTextColor(context2.getColor(android.R.color.holo_blue_dark));
                String str2 = appointmentDetails.status;
                if (str2.equalsIgnoreCase("0")) {
                    textView4.setText("Status : Cancelled");
                    textView4.setTextColor(context2.getColor(android.R.color.holo_red_dark));
                    findViewById.setBackgroundColor(context2.getResources().getColor(android.R.color.holo_red_dark));
                    linearLayout.setVisibility(View.GONE);
                }
                // The four checks are separate ifs, but because the codes differ, at most one of
                // them matches.
                if (str2.equalsIgnoreCase("1")) {
                    textView4.setText("Status : Booked");
                    textView4.setTextColor(context2.getColor(android.R.color.holo_green_dark));
                    findViewById.setBackgroundColor(context2.getResources().getColor(android.R.color.holo_green_dark));
                    linearLayout.setVisibility(View.VISIBLE);
                }
                // Rescheduled rows keep the cancel/reschedule bar, like booked ones.
                if (str2.equalsIgnoreCase("2")) {
                    textView4.setTextColor(context2.getColor(android.R.color.holo_blue_dark));
                    findViewById.setBackgroundColor(context2.getResources().getColor(android.R.color.holo_blue_dark));
                    textView4.setText("Status : Rescheduled");
                    linearLayout.setVisibility(View.VISIBLE);
                }
                if (str2.equalsIgnoreCase("3")) {
                    textView4.setText("Status : Completed");
                    findViewById.setBackgroundColor(context2.getResources().getColor(android.R.color.holo_green_dark));
                    textView4.setTextColor(context2.getColor(android.R.color.holo_green_dark));
                    linearLayout.setVisibility(View.GONE);
                }
                return view;

            // Blood stock rows show one component with a count per blood group. A group whose
            // count is "0" has its cell hidden and its text blanked.
            case 1:
                if (view == null) {
                    view = LayoutInflater.from(context2).inflate(R.layout.blood_stock_model, viewGroup, false);
                }
                BloodStock bloodStock = (BloodStock) getItem(i);
                TextView textView6 = view.findViewById(R.id.blood_component);
                TextView textView7 = view.findViewById(R.id.tv_oneg);
                TextView textView8 = view.findViewById(R.id.tv_aneg);
                TextView textView9 = view.findViewById(R.id.tv_opos);
                TextView textView10 = view.findViewById(R.id.tv_apos);
                TextView textView11 = view.findViewById(R.id.tv_abpos);
                TextView textView12 = view.findViewById(R.id.tv_bpos);
                TextView textView13 = view.findViewById(R.id.tv_bneg);
                TextView textView14 = view.findViewById(R.id.tv_abneg);
                TextView findViewById2 = view.findViewById(R.id.tv_stock_not_available);
                // The not-available message is hidden up front and shown again only when no group
                // has stock.
                findViewById2.setVisibility(View.GONE);
                LinearLayout linearLayout2 = view.findViewById(R.id.ll_oneg);
                LinearLayout linearLayout3 = view.findViewById(R.id.ll_aneg);
                LinearLayout linearLayout4 = view.findViewById(R.id.ll_opos);
                LinearLayout linearLayout5 = view.findViewById(R.id.ll_apos);
                LinearLayout linearLayout6 = view.findViewById(R.id.ll_abpos);
                LinearLayout linearLayout7 = view.findViewById(R.id.ll_bpos);
                LinearLayout linearLayout8 = view.findViewById(R.id.ll_bneg);
                LinearLayout linearLayout9 = view.findViewById(R.id.ll_abneg);
                // All eight group cells are shown first, so a recycled row whose groups were
                // hidden for another component starts from a full layout.
                linearLayout2.setVisibility(View.VISIBLE);
                linearLayout3.setVisibility(View.VISIBLE);
                linearLayout4.setVisibility(View.VISIBLE);
                linearLayout5.setVisibility(View.VISIBLE);
                linearLayout6.setVisibility(View.VISIBLE);
                linearLayout7.setVisibility(View.VISIBLE);
                linearLayout8.setVisibility(View.VISIBLE);
                linearLayout9.setVisibility(View.VISIBLE);
                String str3 = bloodStock.oNegative;
                textView6.setText(bloodStock.componentName);
                // Each count is compared with equalsIgnoreCase, so a null count throws
                // NullPointerException.
                if (bloodStock.oNegative.equalsIgnoreCase("0")) {
                    linearLayout2.setVisibility(View.GONE);
                    str3 = "";
                }
                String str4 = bloodStock.aNegative;
                if (str4.equalsIgnoreCase("0")) {
                    linearLayout3.setVisibility(View.GONE);
                    str4 = "";
                }
                String str5 = bloodStock.oPositive;
                if (str5.equalsIgnoreCase("0")) {
                    linearLayout4.setVisibility(View.GONE);
                    str5 = "";
                }
                String str6 = bloodStock.aPositive;
                if (str6.equalsIgnoreCase("0")) {
                    linearLayout5.setVisibility(View.GONE);
                    str6 = "";
                }
                String str7 = bloodStock.abPositive;
                if (str7.equalsIgnoreCase("0")) {
                    linearLayout6.setVisibility(View.GONE);
                    str7 = "";
                }
                String str8 = bloodStock.bPositive;
                if (str8.equalsIgnoreCase("0")) {
                    linearLayout7.setVisibility(View.GONE);
                    str8 = "";
                }
                String str9 = bloodStock.bNegative;
                if (str9.equalsIgnoreCase("0")) {
                    linearLayout8.setVisibility(View.GONE);
                    str9 = "";
                }
                String str10 = bloodStock.abNegative;
                // Only AB negative also treats an empty count as absent. For the other groups, an
                // empty string leaves the cell visible with blank text.
                if (str10.equalsIgnoreCase("0") || str10.equalsIgnoreCase("")) {
                    linearLayout9.setVisibility(View.GONE);
                    str10 = "";
                }
                // The counts are joined with spaces and trimmed. The result is empty only when
                // every count is "0" or empty, for example all eight "0", and then the
                // not-available message is shown instead of writing the counts.
                StringBuilder s = new StringBuilder(" ").append(str3).append("  ").append(str4).append("  ");
                s.append(str5).append("   ").append(str6).append("   ");
                s.append(str7).append("   ").append(str8).append("   ");
                if (!s.append(str9).append("   ").append(str10).toString().trim().equalsIgnoreCase("")) {
                    textView7.setText(str3);
                    textView8.setText(str4);
                    textView9.setText(str5);
                    textView10.setText(str6);
                    textView11.setText(str7);
                    textView12.setText(str8);
                    textView13.setText(str9);
                    textView14.setText(str10);
                } else {
                    findViewById2.setVisibility(View.VISIBLE);
                }
                return view;
                
            // Transaction rows show success or failure, purpose, order id, date, payment mode and
            // amount.
            case 2:
                if (view == null) {
                    view = LayoutInflater.from(context2).inflate(R.layout.previous_transactions_model, viewGroup, false);
                }
                PaymentRecord paymentRecord = (PaymentRecord) getItem(i);
                ImageView imageView = view.findViewById(R.id.img_status);
                TextView textView15 = view.findViewById(R.id.tv_paid_for);
                TextView textView16 = view.findViewById(R.id.tv_txm_amount);
                TextView textView17 = view.findViewById(R.id.tv_trans_id);
                TextView textView18 = view.findViewById(R.id.tv_trans_date);
                TextView textView19 = view.findViewById(R.id.tv_payment_mode);
                TextView textView20 = view.findViewById(R.id.tv_status);
                ProgressBar progressBar = view.findViewById(R.id.progressbar);
                // Any status other than FAILED (in any case), including unknown values, is shown
                // as Success in the success colour. The position parameter i is reused to hold the
                // colour, since getItem has already been called.
                if (paymentRecord.status.equalsIgnoreCase("FAILED")) {
                    imageView.setImageDrawable(ContextCompat.getDrawable(context2, R.drawable.ic_baseline_error_24));
                    textView20.setText("Failed");
                    i = context2.getResources().getColor(android.R.color.holo_red_dark);
                } else {
                    imageView.setImageDrawable(ContextCompat.getDrawable(context2, R.drawable.right));
                    textView20.setText("Success");
                    i = context2.getResources().getColor(R.color.success_color);
                }
                textView20.setTextColor(i);
                // Only payment type "1" sets the purpose text; other types leave it unchanged.
                if (paymentRecord.paymentType.equalsIgnoreCase("1")) {
                    textView15.setText("Paid for appointment");
                }
                textView17.setText("Order Id: " + paymentRecord.orderId);
                textView18.setText(paymentRecord.transactionDate);
                textView19.setText("Payment Mode: " + paymentRecord.paymentMode);
                // The amount is shown as received, prefixed with the rupee sign, with no number
                // formatting.
                textView16.setText("₹ " + paymentRecord.amount);
                return view;
            // Message rows show a chat bubble aligned right for outgoing messages and left for
            // incoming ones.
            default:
                DoctorMessage doctorMessage = null;
                if (items != null) {
                    doctorMessage = (DoctorMessage) items.get(i);
                }
                LayoutInflater layoutInflater = (LayoutInflater) context2.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                DoctorMessageHolder holder;
                // A fresh row builds a DoctorMessageHolder with its child views and stores it as
                // the tag. A recycled row reuses that holder, so convertView must come from this
                // same layout.
                if (view == null) {
                    // Inflating with a null parent means the root's own layout_ attributes are
                    // ignored.
                    view = layoutInflater.inflate(R.layout.doctor_message_list_item, null);
                    holder = new DoctorMessageHolder();
                    holder.messageText = view.findViewById(R.id.txtMessage);
                    holder.content = view.findViewById(com.razorpay.R.id.content);
                    holder.contentWithBackground = view.findViewById(R.id.contentWithBackground);
                    holder.infoText = view.findViewById(R.id.txtInfo);
                    holder.byText = view.findViewById(R.id.tv_by);
                    view.setTag(holder);
                } else {
                    holder = (DoctorMessageHolder) view.getTag();
                }
                // Both branches reset the alignments they share, because a holder may last have
                // shown a message of the other direction. ALIGN_PARENT_LEFT or RIGHT is removed by
                // passing 0 before the opposite rule is added; otherwise RelativeLayout would keep
                // both rules.
                if (doctorMessage.outgoing) {
                    holder.contentWithBackground.setBackgroundResource(R.drawable.rounded_from2);
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.contentWithBackground.getLayoutParams();
                    layoutParams.gravity = Gravity.RIGHT;
                    holder.contentWithBackground.setLayoutParams(layoutParams);
                    RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) holder.content.getLayoutParams();
                    layoutParams2.addRule(RelativeLayout.ALIGN_PARENT_LEFT, 0);
                    layoutParams2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    holder.content.setLayoutParams(layoutParams2);
                    LinearLayout.LayoutParams layoutParams3 = (LinearLayout.LayoutParams) holder.messageText.getLayoutParams();
                    layoutParams3.gravity = Gravity.RIGHT;
                    holder.messageText.setLayoutParams(layoutParams3);
                    LinearLayout.LayoutParams layoutParams4 = (LinearLayout.LayoutParams) holder.infoText.getLayoutParams();
                    layoutParams4.gravity = Gravity.RIGHT;
                    holder.infoText.setLayoutParams(layoutParams4);
                } else {
                    holder.contentWithBackground.setBackgroundResource(R.drawable.incoming_chat);
                    LinearLayout.LayoutParams layoutParams5 = (LinearLayout.LayoutParams) holder.contentWithBackground.getLayoutParams();
                    layoutParams5.gravity = Gravity.LEFT;
                    holder.contentWithBackground.setLayoutParams(layoutParams5);
                    RelativeLayout.LayoutParams layoutParams6 = (RelativeLayout.LayoutParams) holder.content.getLayoutParams();
                    layoutParams6.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
                    layoutParams6.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                    holder.content.setLayoutParams(layoutParams6);
                    LinearLayout.LayoutParams layoutParams7 = (LinearLayout.LayoutParams) holder.messageText.getLayoutParams();
                    layoutParams7.gravity = Gravity.LEFT;
                    holder.messageText.setLayoutParams(layoutParams7);
                    LinearLayout.LayoutParams layoutParams8 = (LinearLayout.LayoutParams) holder.infoText.getLayoutParams();
                    layoutParams8.gravity = Gravity.LEFT;
                    holder.infoText.setLayoutParams(layoutParams8);
                    // Only incoming messages set the sender label's gravity, placing it on the
                    // right.
                    LinearLayout.LayoutParams layoutParams9 = (LinearLayout.LayoutParams) holder.byText.getLayoutParams();
                    layoutParams9.gravity = Gravity.RIGHT;
                    holder.byText.setLayoutParams(layoutParams9);
                }
                // The text fields are set on every call, so new and recycled rows alike show their
                // own message, info and sender.
                holder.messageText.setText(doctorMessage.message);
                holder.infoText.setText(doctorMessage.info);
                holder.byText.setText(doctorMessage.sender);
                return view;
        }
    }
}
