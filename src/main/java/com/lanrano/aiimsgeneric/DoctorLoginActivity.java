/*
 * Signs a doctor in through three requests in sequence: the hospital list fills the spinner, a
 * login tap asks for the salt, and the salt reply calls sendLogin. The password is hashed twice
 * with ErrorHandler.computeHash, first with the username appended and then with the salt appended,
 * and only the second hash goes into the login URL. A valid reply writes the profile and the login
 * type into SessionHandler before the request list opens. sendLogin reads hospitalCode, which
 * nothing in this class assigns.
 */
package com.lanrano.aiimsgeneric;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Toast;

import com.android.volley.Request;
import com.lanrano.aiimsgeneric.DoctorDesk.DoctorRequestListActivity;
import com.lanrano.aiimsgorakhpur.R;

import net.bohush.geometricprogressview.GeometricProgressView;
import net.bohush.geometricprogressview.TYPE;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;

import app.data.ApiUrls;
import app.handlers.SessionHandler;
import app.models.TextPair;
import app.network.RetryPolicy;
import app.network2.StringRequest;
import app.response.AppConstants;
import app.response2.ActivityHost;
import app.task.SpinnerSelectionListener;
import app.util.ErrorHandler;

/**
 * Login of the eConsultation doctor. The hospital is chosen first (SpinnerSelectionListener 5
 * shows the form and saves it); login asks for the salt, hashes the password hash with it and sends
 * the login. A saved session of type "doctorlogin" goes straight to the request list.
 */
public class DoctorLoginActivity extends ActivityHost {

    /** Takes user, pass (salted hash), salt, hcode and role; answers valid, userId, userdisplayname, hospCode. */
    public static final String DOCTOR_LOGIN_URL = "https://his.example/HISServices/service/drlogin/doctorLogin";
    /** The role the eConsultation doctor signs in with. */
    public static final int DOCTOR_ROLE = 1;

    public EditText usernameInput;
    public EditText passwordInput;
    /**
     * Read by sendLogin. It stays null until something outside this class sets it.
     */
    public String hospitalCode;
    public GeometricProgressView progressView;
    /**
     * The first-stage hash, kept from the login tap until the salt reply arrives.
     */
    public String hashedPassword;
    public SessionHandler session;
    public LinearLayout dataLayout;
    public Spinner hospitalSpinner;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doctor_login);
        session = new SessionHandler(this);
        // Calling equalsIgnoreCase on the literal means a null user type gives false instead of
        // throwing. The return skips the view setup below.
        if ("doctorlogin".equalsIgnoreCase(session.getUserType())) {
            startActivity(new Intent(this, DoctorRequestListActivity.class));
            finish();
            return;
        }
        dataLayout = findViewById(R.id.doctor_login_data);
        usernameInput = findViewById(R.id.doctor_username);
        passwordInput = findViewById(R.id.doctor_password);
        progressView = findViewById(R.id.doctor_login_progress);
        progressView.setType(TYPE.KITE);
        progressView.setNumberOfAngles(10);
        progressView.setColor(Color.parseColor("#FF9F00"));
        hospitalSpinner = findViewById(R.id.doctor_hosp_spinner);
        findViewById(R.id.doctor_login_button).setOnClickListener(this::login);
        loadHospitals();
    }

    /** Fills the hospital spinner; the first entry, code "-1", means none chosen. */
    private void loadHospitals() {
        progressView.setVisibility(View.VISIBLE);
        Request request = new StringRequest(0, AppConstants.HOSPITAL_LIST_URL, response -> {
            progressView.setVisibility(View.GONE);
            ArrayList<TextPair> hospitals = new ArrayList<>();
            // The placeholder always sits at index 0, so real hospitals start at index 1.
            hospitals.add(new TextPair("-1", "Select Hospital"));
            try {
                // A malformed reply is only logged. The spinner still gets the placeholder and any
                // hospitals parsed before the failure.
                JSONArray array = new JSONArray((String) response);
                for (int i = 0; i < array.length(); i++) {
                    JSONObject hospital = array.getJSONObject(i);
                    hospitals.add(new TextPair(hospital.getString("hospCode"), hospital.getString("hospName")));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            hospitalSpinner.setAdapter(new ArrayAdapter<>(this, R.layout.new_patient_custom_layout, hospitals));
            hospitalSpinner.setOnItemSelectedListener(new SpinnerSelectionListener(this, 5));
        }, error -> {
            progressView.setVisibility(View.GONE);
            ErrorHandler.showError(this, error);
        });
        request.setRetryPolicy(new RetryPolicy(50000));
        com.facebook.imageutils.c_2.A(this).add(request);
    }

    public void login(View v) {
        String username = usernameInput.getText().toString().trim();
        String password = passwordInput.getText().toString();
        // The username is checked first, so when both fields are empty the message asks for the
        // username.
        if (username.isEmpty() || password.isEmpty()) {
            Toast.makeText(this, username.isEmpty() ? "Please enter username" : "Please enter password", Toast.LENGTH_SHORT).show();
            return;
        }
        // Hides the keyboard so that it does not cover the progress view and the toasts.
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
        try {
            // The username is appended to the password before hashing; for example, 'pw' and 'dr1'
            // are hashed as 'pwdr1'. If hashing fails, the method returns with only a logged stack
            // trace.
            hashedPassword = ErrorHandler.computeHash(password + username);
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
            e.printStackTrace();
            return;
        }
        progressView.setVisibility(View.VISIBLE);
        Request request = new StringRequest(0, ApiUrls.SALT_URL, response -> {
            // The salt is the raw reply body. It is hashed in as read, but it is URL-encoded
            // before going into the query.
            String salt = (String) response;
            try {
                // Second stage: the first hash with the salt appended is hashed again, and that
                // result is sent as pass.
                sendLogin(ErrorHandler.computeHash(hashedPassword + salt), URLEncoder.encode(salt, "utf-8"));
            } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
                progressView.setVisibility(View.GONE);
                e.printStackTrace();
            }
        }, error -> {
            progressView.setVisibility(View.GONE);
            Toast.makeText(this, "Please check your internet connection and try again.", Toast.LENGTH_SHORT).show();
        });
        request.setRetryPolicy(new RetryPolicy(50000));
        com.facebook.imageutils.c_2.A(this).add(request);
    }

    /** Sends the login for the chosen hospital; a valid reply stores the profile and opens the request list. */
    public final void sendLogin(String pass, String salt) {
        String username = usernameInput.getText().toString().trim();
        // The username and hospital code are encoded here, the hash is appended as is, and the
        // salt arrives already encoded.
        String url = DOCTOR_LOGIN_URL + "?user=" + Uri.encode(username) + "&pass=" + pass + "&salt=" + salt
                + "&hcode=" + Uri.encode(hospitalCode) + "&role=" + DOCTOR_ROLE;
        Request request = new StringRequest(0, url, response -> {
            progressView.setVisibility(View.GONE);
            try {
                JSONObject json = new JSONObject((String) response);
                // Only "1", in any case, logs the doctor in, and any other value shows the invalid
                // toast. A missing key or non-JSON reply throws JSONException, which is only
                // logged, with no toast.
                if (json.getString("valid").equalsIgnoreCase("1")) {
                    session.setUsername(username);
                    session.setUserDisplayName(json.getString("userdisplayname"));
                    session.setUserId(json.getString("userId"));
                    session.setHospitalCode(json.getString("hospCode"));
                    // All session fields are written before the next screen starts.
                    session.setLoginType("doctorlogin");
                    startActivity(new Intent(this, DoctorRequestListActivity.class));
                    // finish removes the login from the back stack, so Back from the request list
                    // does not return here.
                    finish();
                } else {
                    Toast.makeText(this, "Invalid username or password", Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }, error -> {
            progressView.setVisibility(View.GONE);
            ErrorHandler.showError(this, error);
        });
        request.setRetryPolicy(new RetryPolicy(50000));
        com.facebook.imageutils.c_2.A(this).add(request);
    }
}
