/*
 * Shows the outcome of an appointment payment from intent extras and, when the gateway status is
 * success, books the appointment on the server. onCreate binds the views, fills the sender,
 * amount, date, order id and bank id lines, then branches on spRespStatus. On success it hides the
 * details behind the progress view and sends an AppointmentBookingRequest. That request is built
 * from the serialized AppointmentDetails2 plus the client transaction id, and
 * PaymentStatusResponseHandler objects sit in both listener slots. On failure it shows the error
 * state and schedules PaymentStatusDelayedTask five seconds later. showFailureDialog separately
 * presents a bottom sheet with a linkified failure message.
 */
package com.lanrano.aiimsgeneric.appointment;

import app.network.RetryPolicy;
import com.android.volley.Request;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.appointment.callbacks.AppointmentBookingRequest;
import app.appointment.callbacks.PaymentDialogClickListener;
import app.appointment.callbacks.PaymentStatusDelayedTask;
import app.appointment.callbacks.PaymentStatusResponseHandler;
import app.clicks.ClickDispatcher;
import app.profile.listeners.PrefsUtil;
import app.response.AppConstants;
import app.response.ResponseHandler;
import app.response2.ActivityHost;

import com.lanrano.aiimsgorakhpur.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;


import app.dialog.ConfirmDialog;

import app.booking.AppointmentDetails2;

/**
 * Fields are public, so the response handlers, delayed task and click listeners built with this
 * activity can reach the views and payment values stored here.
 */
public class PaymentStatusActivity extends ActivityHost {

    public RelativeLayout progressView;
    public String paymentType;
    public AppointmentDetails2 appointmentDetails;
    public LinearLayout dataLayout;

    public TextView headerText, amountView, dateView, fromView, orderIdView, bankIdView, helpText;
    public ImageView statusImage;

    public String transDate;
    public String clientTxId;
    public String responseStatus;
    public String sabPaisaTxId;
    public String amountText;
    public String defaultText = "";
    /**
     * Used as a drawable resource id, where 0 tells setCompoundDrawablesWithIntrinsicBounds to
     * draw nothing on that side.
     */
    public final static int DEFAULT_INT = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_payment_status);
        progressView = findViewById(R.id.progress_view);
        // Precondition: the appointmentDetails extra must be present and be an
        // AppointmentDetails2. Otherwise the cast fails or the field reads for the sender line and
        // the booking request throw.
        appointmentDetails = (AppointmentDetails2) getIntent().getSerializableExtra("appointmentDetails");
        dataLayout = findViewById(R.id.ll_data);
        headerText = findViewById(R.id.tv_header);
        amountView = findViewById(R.id.tv_amount);
        dateView = findViewById(R.id.tv_date);
        fromView = findViewById(R.id.tv_from);
        orderIdView = findViewById(R.id.tv_order_id);
        bankIdView = findViewById(R.id.tv_bank_id);
        helpText = findViewById(R.id.tv_help_order_details);
        statusImage = findViewById(R.id.img_status);
        Intent intent1 = getIntent();
        if (intent1 != null) {

            String firstName = intent1.getStringExtra("firstName");
            String emailId = intent1.getStringExtra("email");
            String mobile = intent1.getStringExtra("mobileNo");
            transDate = intent1.getStringExtra("transDate");
            responseStatus = intent1.getStringExtra("spRespStatus");
            String payMode = intent1.getStringExtra("payMode");
            sabPaisaTxId = intent1.getStringExtra("SabPaisaTxId");
            clientTxId = intent1.getStringExtra("ClientTxId");
            String amount = intent1.getStringExtra("amount");
            // The rupee sign is prefixed to the orgTxnAmount extra, not to the amount extra. If
            // orgTxnAmount is absent, string concatenation yields "₹ null".
            amountText = "\u20B9 " + intent1.getStringExtra("orgTxnAmount");
            paymentType = intent1.getStringExtra("paymentType");

            // The sender line comes from the serialized appointment details, not from the
            // firstName and email extras read above: first name, space, last name, then the email
            // in brackets.
            fromView.setText(appointmentDetails.firstName+" "+appointmentDetails.lastName+" ("+appointmentDetails.emailId+")");
            amountView.setText(amountText);
            dateView.setText(transDate);
            PrefsUtil.appendToView(new StringBuilder("Order Id : "), clientTxId, orderIdView);
            PrefsUtil.appendToView(new StringBuilder("Bank Id : "), sabPaisaTxId, bankIdView);

            // The comparison ignores case, so "SUCCESS" or "success" also take the booking path
            // and every other value goes to the failure branch. A missing spRespStatus extra makes
            // this call throw.
            if (responseStatus.equalsIgnoreCase("Success")) {

                // The progress view replaces the details layout while the booking request is
                // pending.
                progressView.setVisibility(View.VISIBLE);
                dataLayout.setVisibility(View.GONE);
                headerText.setText("Money Paid");
                helpText.setText("View Appointment Summary");
                statusImage.setImageResource(R.drawable.right);

                // The booking fields are copied out of the deserialized details, so every value
                // the request sends comes from the sender's AppointmentDetails2.
                AppointmentDetails2 appointmentDetails1 = appointmentDetails;
                String patFName = appointmentDetails1.firstName;
                String patMName = appointmentDetails1.middleName;
                String patLName = appointmentDetails1.lastName;
                String mSpeciality = appointmentDetails1.deptUnitCode;
                String mDepartment = appointmentDetails1.deptUnitName;
                String patMobileNo = appointmentDetails1.mobileNo;
                String mAddress = appointmentDetails1.address;
                String mAge = appointmentDetails1.age;
                String mGender = appointmentDetails1.gender;
                String doctorCode = appointmentDetails1.doctor;
                String regNo = appointmentDetails1.bookingRef;
                String guardianName = appointmentDetails1.guardianName;
                String spouseName = appointmentDetails1.spouseName;
                String numOfFamilyMembers = appointmentDetails1.appointmentDate;
                String preferredDate = appointmentDetails1.appointmentDate;
                String finalShiftEndTime = appointmentDetails1.shiftEnd;
                String doctorId = appointmentDetails1.doctor;
                String unitCode = appointmentDetails1.deptUnitCode;
                String shiftId = appointmentDetails1.shiftId;
                String finalShiftStartTime = appointmentDetails1.shiftStart;
                String id1 = appointmentDetails1.crNo;
                String email = appointmentDetails1.emailId;
                String engagementType = appointmentDetails1.remarks;
                String appointmentTime = appointmentDetails1.appointmentTime;

                // The payment's client transaction id from the extras is passed as the last string
                // argument of the booking request.
                String clientTxnId = clientTxId;

                progressView.setVisibility(View.VISIBLE);
                dataLayout.setVisibility(View.GONE);

                // Payment succeeded: book the appointment
                Request stringRequest = new AppointmentBookingRequest(PaymentStatusActivity.this,
                        AppConstants.APPOINTMENT_BOOK_URL, new PaymentStatusResponseHandler(this),
                        new PaymentStatusResponseHandler(this), patFName, patMName, patLName,
                        guardianName, spouseName, preferredDate, email, patMobileNo, appointmentTime,
                        engagementType, appointmentDetails1.ageUnit, mAge, appointmentDetails1.genderCode, shiftId,
                        appointmentDetails1.slotEndTime, appointmentDetails1.deptType, finalShiftStartTime, finalShiftEndTime,
                        unitCode, mDepartment, appointmentDetails1.deptLocation, id1, "1",
                        appointmentDetails1.tariffId, appointmentDetails1.paymentFee, clientTxnId, 1
                );

                // RetryPolicy is given 50000 here, while most billing requests give it 500000. The
                // policy is set before the request is handed to ResponseHandler so that it applies
                // to this request.
                stringRequest.setRetryPolicy(new RetryPolicy(50000));
                ResponseHandler.getInstance(PaymentStatusActivity.this).setConfig(stringRequest);

            } else {

                // The no-argument Handler posts to the current thread's looper, which is the main
                // thread in onCreate. Only the failure path schedules this task, 5000 ms ahead.
                new Handler().postDelayed(new PaymentStatusDelayedTask(this, 0), 5000);
                headerText.setText("Payment Failed");
                helpText.setText("Need Help?");
                // Places the error icon to the left of the help text, with DEFAULT_INT leaving the
                // top, right and bottom empty.
                helpText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_baseline_error_24, DEFAULT_INT, DEFAULT_INT, DEFAULT_INT);
                statusImage.setImageResource(R.drawable.ic_baseline_error_24);

            }
            // The listener is attached after both branches, so the help text responds to clicks
            // whether the payment succeeded or failed. The dispatcher is built with this activity
            // and code 2.
            helpText.setOnClickListener(new ClickDispatcher(this, 2));
        }

    }

    public final void showFailureDialog() {
        ConfirmDialog dialog = new ConfirmDialog(PaymentStatusActivity.this, R.style.BottomSheetDialog);
        dialog.setContentView(getLayoutInflater().inflate(R.layout.appointment_failed_dialog, null));
        // Forces the bottom sheet fully open. The lookup must follow setContentView, because the
        // sheet frame is only in the dialog once content has been set.
        BottomSheetBehavior.from((FrameLayout) dialog.findViewById(com.karumi.dexter.R.id.design_bottom_sheet)).setState(BottomSheetBehavior.STATE_EXPANDED);
        dialog.setCancelable(true);

        TextView transactionMessage = dialog.findViewById(R.id.tv_transaction_message);
        TextView btn_home = dialog.findViewById(R.id.btn_home);
        // The home button listener is built with the activity, the dialog itself and code 2.
        btn_home.setOnClickListener(new PaymentDialogClickListener(PaymentStatusActivity.this, dialog, 2));
        SpannableString spannableString = new SpannableString(getText(R.string.appointment_failed));
        // Linkify turns email addresses in the string resource into URL spans. Those spans only
        // respond to taps because LinkMovementMethod is installed on the view below.
        Linkify.addLinks(spannableString, Linkify.EMAIL_ADDRESSES);
        transactionMessage.setText(spannableString);
        transactionMessage.setMovementMethod(LinkMovementMethod.getInstance());
        transactionMessage.setText(spannableString);
        dialog.show();
    }

}
