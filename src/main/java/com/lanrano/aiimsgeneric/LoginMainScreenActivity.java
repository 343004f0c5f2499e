/*
 * Two requests to the same OTP URL drive the patient login. sendOtp asks with smsFlag=1 and, on
 * status "1", swaps the number form for the OTP form. verifyOtp asks with smsFlag=0 plus the typed
 * OTP, and onPatientList turns the reply into PatientDetails, saves the first patient and the
 * whole list in the session, and moves on. mobileNo is the state the two steps share: it is set
 * only when a number passes validation and is reused by the verify call.
 */
package com.lanrano.aiimsgeneric;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.facebook.imageutils.c_2;
import com.google.gson.Gson;
import com.lanrano.aiimsgeneric.Notification.RingActivity;
import com.lanrano.aiimsgeneric.healthWorker.HealthWorkerLoginActivity;
import com.lanrano.aiimsgorakhpur.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.dispatch3.CallbackDispatcher;
import app.handlers.SessionHandler;
import app.model.PatientDetails;
import app.network.RetryPolicy;
import app.network2.StringRequest;
import app.registration.ExitOnOkListener;
import app.response.AppConstants;
import app.response2.ActivityHost;
import app.util.ErrorHandler;

/**
 * The login screen. A patient logs in with the mobile number registered at the hospital: the
 * server sends an OTP to that number, and the OTP entered here brings back the patients
 * registered under it. One patient opens the patient home; several open SelectCrActivity to pick
 * one; none offers the registration. A health worker logs in from here too. An incoming-call
 * answer (action "102") opens the call screen.
 */
public class LoginMainScreenActivity extends ActivityHost {
    public SessionHandler session;
    public View progressView;
    /** The OTP form, shown once the OTP was sent. */
    public View formLayout;
    /** The mobile-number form with the patient login button. */
    public View patientLoginLayout;
    public Button loginButton;
    public EditText mobileInput;
    public EditText otpInput;
    public Button verifyButton;
    public TextView otpSentText;
    /**
     * Empty until sendOtp accepts a number; onOtpSent masks all but its last four digits, and
     * verifyOtp sends it again.
     */
    public String mobileNo = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // Answering an incoming call from its notification comes here with action "102".
        if (intent != null && "102".equals(intent.getAction()) && intent.getStringExtra("requestId") != null
                && !intent.getStringExtra("requestId").isEmpty()) {
            // The call screen starts before this screen sets its layout, and this screen is still
            // built beneath it, so going back from the call lands on the login.
            Intent ring = new Intent(this, RingActivity.class);
            ring.putExtra("requestId", intent.getStringExtra("requestId"));
            ring.putExtra("doctorsName", intent.getStringExtra("doctorsName"));
            startActivity(ring);
        }
        setContentView(R.layout.activity_login_main_screen);
        session = new SessionHandler(this);
        progressView = findViewById(R.id.progress_view);
        formLayout = findViewById(R.id.otp_form_layout);
        patientLoginLayout = findViewById(R.id.patient_login_layout);
        loginButton = findViewById(R.id.btn_patient_login);
        mobileInput = findViewById(R.id.edt_mobile_no);
        otpInput = findViewById(R.id.edt_otp);
        verifyButton = findViewById(R.id.btn_verify_otp);
        otpSentText = findViewById(R.id.tv_otp_sent);
        // Only the number form shows at first; the OTP form appears after a successful send.
        progressView.setVisibility(View.GONE);
        formLayout.setVisibility(View.GONE);
        patientLoginLayout.setVisibility(View.VISIBLE);

        loginButton.setOnClickListener(v -> sendOtp());
        verifyButton.setOnClickListener(v -> verifyOtp());
        findViewById(R.id.btn_health_worker_login).setOnClickListener(
                v -> startActivity(new Intent(this, HealthWorkerLoginActivity.class)));
        findViewById(R.id.btn_doctor_login).setOnClickListener(v -> startActivity(new Intent(this, com.example.aiims_rx_creation.activity.LoginDrDesk.class)));
    }

    /** Asks the server to send an OTP to the mobile number entered. */
    public void sendOtp() {
        String mobile = mobileInput.getText().toString().trim();
        // Exactly ten digits are needed after trimming. "01234 5678" has length 10 but fails
        // because of the inner space, and a number with a country prefix fails on length.
        if (mobile.length() != 10 || !android.text.TextUtils.isDigitsOnly(mobile)) {
            mobileInput.setError("Please enter a valid 10 digit mobile number");
            return;
        }
        mobileNo = mobile;
        // The button is re-enabled in onOtpSent, which stops repeated taps from sending more OTPs
        // while the request is in flight.
        loginButton.setEnabled(false);
        loginButton.setText("Please wait...");
        progressView.setVisibility(View.VISIBLE);
        // smsFlag=1 makes this the send step; the verify step uses the same URL with smsFlag=0.
        StringRequest request = new StringRequest(0, AppConstants.otpUrl + mobile + "&smsFlag=1",
                (Response.Listener<String>) this::onOtpSent, this::onRequestError);
        request.setRetryPolicy(new RetryPolicy(50000));
        c_2.A(this).add(request);
    }

    public void onOtpSent(String response) {
        progressView.setVisibility(View.GONE);
        loginButton.setEnabled(true);
        loginButton.setText("Login as Patient");
        try {
            JSONObject result = new JSONObject(response);
            // Status is compared as a string, and optString turns a number into its text, so
            // status 1 is accepted whether the JSON holds it as text or as a number.
            if ("1".equals(result.optString("status"))) {
                patientLoginLayout.setVisibility(View.GONE);
                formLayout.setVisibility(View.VISIBLE);
                // With a ten-digit number, substring(6) keeps the last four digits, so 0123456789
                // shows as XXXXXX6789.
                otpSentText.setText("OTP sent to XXXXXX" + mobileNo.substring(6));
                // Clears any earlier OTP so that a resent code is typed from scratch.
                otpInput.setText("");
            } else {
                Toast.makeText(this, result.optString("message", "Unable to send OTP. Please try again."), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(this, "Unable to send OTP. Please try again.", Toast.LENGTH_SHORT).show();
        }
    }

    /** Sends the OTP entered; the server answers with the patients registered under the number. */
    public void verifyOtp() {
        String otp = otpInput.getText().toString().trim();
        if (otp.isEmpty()) {
            otpInput.setError("Please enter the OTP");
            return;
        }
        verifyButton.setEnabled(false);
        progressView.setVisibility(View.VISIBLE);
        // The OTP goes through ErrorHandler.encode before it is put into the query; the number is
        // used as is, since it passed the digits-only check.
        StringRequest request = new StringRequest(0, AppConstants.otpUrl + mobileNo + "&smsFlag=0&otp=" + ErrorHandler.encode(otp),
                (Response.Listener<String>) this::onPatientList, this::onRequestError);
        request.setRetryPolicy(new RetryPolicy(50000));
        c_2.A(this).add(request);
    }

    public void onPatientList(String response) {
        progressView.setVisibility(View.GONE);
        verifyButton.setEnabled(true);
        try {
            JSONObject result = new JSONObject(response);
            // Only a status that is present and not "1" counts as an error. A reply without a
            // status goes on to the patient list, and if its patientdetails array is missing, that
            // throws into the catch.
            if (result.has("status") && !"1".equals(result.optString("status"))) {
                Toast.makeText(this, result.optString("message", "Invalid OTP"), Toast.LENGTH_SHORT).show();
                return;
            }
            ArrayList<PatientDetails> list = patients(result.getJSONArray("patientdetails"), mobileNo);
            // The number is saved even when no patient is found, before the registration is
            // offered.
            session.setMobileNo(mobileNo);
            if (list.isEmpty()) {
                new AlertDialog.Builder(this)
                        .setMessage("No patient is registered with this mobile number. Do you want to register?")
                        .setPositiveButton("Register", (d, w) -> startActivity(new Intent(this, RegistrationActivity.class)))
                        .setNegativeButton("Cancel", null)
                        .show();
                return;
            }
            // The first patient becomes the session's patient even when several come back;
            // SelectCrActivity gets the full list through setCrList.
            PatientDetails first = list.get(0);
            session.savePatientDetails(first);
            session.setCrNo(first.crNo);
            session.setPatName(first.formatName());
            session.setNdhmHealthId(first.abhaId);
            session.setRegCardExp(first.encounterType);
            session.setModuleName("patientlogin");
            session.setCrList(new Gson().toJson(list));
            Intent next;
            // markMultiCr is set only when more than one patient is registered under the number.
            if (list.size() > 1) {
                session.markMultiCr();
                next = new Intent(this, SelectCrActivity.class);
            } else {
                next = new Intent(this, PatientDrawerHomeActivity.class);
            }
            startActivity(next);
            // Finishing takes the login off the back stack, so going back from the next screen
            // does not return here.
            finish();
        } catch (JSONException | ParseException e) {
            e.printStackTrace();
            Toast.makeText(this, "Unable to read the patient details. Please try again.", Toast.LENGTH_SHORT).show();
        }
    }

    /** The patients of the HIS's patient list (patientdetails) registered under the mobile number. */
    public static ArrayList<PatientDetails> patients(JSONArray patients, String mobileNo) throws JSONException, ParseException {
        ArrayList<PatientDetails> list = new ArrayList<>();
        // Each JSON object becomes one PatientDetails, in reply order. An empty array gives an
        // empty list, which the caller treats as no registered patient.
        for (int i = 0; i < patients.length(); i++) {
            JSONObject p = patients.getJSONObject(i);
            String firstName = p.optString("firstName");
            String middleName = p.optString("middleName");
            // A middle name is joined to the first name and passed through
            // ErrorHandler.formatName; without one, the first name is kept exactly as sent.
            if (!middleName.isEmpty()) {
                firstName = ErrorHandler.formatName(firstName + " " + middleName);
            }
            // The card's expiry ("yyyy-MM-dd HH:mm:ss") is shown as dd-MMM-yyyy; an empty one stays empty.
            String regcardExp = p.optString("regcardExp");
            if (!regcardExp.isEmpty()) {
                // Only the part before the first space is parsed. A value that does not start with
                // yyyy-MM-dd throws ParseException, which fails the whole list.
                regcardExp = new SimpleDateFormat("dd-MMM-yyyy", Locale.US).format(new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(regcardExp.split(" ")[0]));
            }
            // A patient without a mobileNo of its own takes the number used to log in.
            list.add(new PatientDetails(p.optString("crno"), p.optString("mobileNo", mobileNo), firstName,
                    p.optString("lastName"), p.optString("age"), p.optString("gender"), p.optString("fatherName"),
                    p.optString("motherName"), p.optString("spouseName"), p.optString("city"), p.optString("stateId"),
                    p.optString("districtId"), p.optString("email"), p.optString("ndhmHealthId"), regcardExp));
        }
        return list;
    }

    public void onRequestError(com.android.volley.VolleyError error) {
        // Only the verify button is re-enabled here; CallbackDispatcher kind 24 then handles the
        // error.
        verifyButton.setEnabled(true);
        new CallbackDispatcher(this, 24).onErrorResponse(error);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back on the OTP form returns to the number form and keeps mobileNo, rather than
            // leaving the screen.
            if (formLayout.getVisibility() == View.VISIBLE) {
                formLayout.setVisibility(View.GONE);
                patientLoginLayout.setVisibility(View.VISIBLE);
                return true;
            }
            new AlertDialog.Builder(this).setMessage("Do you want to exit application?")
                    .setPositiveButton("Yes", new ExitOnOkListener(this, 1))
                    .setNegativeButton("No", new ExitOnOkListener(this, 0)).show();
            // Returning true consumes the back key, so the activity stays open until the user
            // answers the dialog.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
