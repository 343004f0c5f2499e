/*
 * Collects an ABHA number and requests an OTP for it. The continue button starts disabled, the
 * input gets an InputWatcher, and the checkbox and continue click are handled by listeners that
 * receive this activity. sendOtpRequest is static and takes the activity as an argument. It sends
 * the number and the authentication method to the registration init-OTP endpoint.
 */
package com.norrodor.sovary.qrscanner.registrationwithabhanumber;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import app.abha.link.ApiRequest2;
import app.dispatch3.CallbackDispatcher;
import app.response.ResponseHandler;
import app.abha.listeners.CheckedChangeHandler;
import app.abha.registration.AbhaAddressSubmitListener;
import textinput.InputWatcher;

import com.android.volley.DefaultRetryPolicy;
import com.lanrano.aiimsgorakhpur.R;
import com.facebook.imageutils.c_2;

public class CreateAbhaAddressWithAbhaNumberActivity extends AppCompatActivity {
    public Button continueButton;
    public EditText abhaNumberInput;
    public ProgressDialog progressDialog;
    public String abhaNumber;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_create_abha_address_with_abha_number);
        abhaNumberInput = findViewById(R.id.editText);
        abhaNumberInput.addTextChangedListener(new InputWatcher(abhaNumberInput));
        continueButton = findViewById(R.id.materialLogin);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Disabled at start; nothing in this class enables it, so that is left to the listeners
        // that hold the activity.
        continueButton.setEnabled(false);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading...");
        CheckBox checkBox = findViewById(R.id.checkBox);
        // The checkbox handler receives this activity and code 5.
        checkBox.setOnCheckedChangeListener(new CheckedChangeHandler(CreateAbhaAddressWithAbhaNumberActivity.this, 5));
        continueButton.setOnClickListener(new AbhaAddressSubmitListener(CreateAbhaAddressWithAbhaNumberActivity.this));


    }


    @Override
    public final boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    /**
     * Wraps the number and method in an ApiRequest2 with variant 2 and hands it to the
     * ResponseHandler instance for this context.
     */
    public static void sendOtpRequest(CreateAbhaAddressWithAbhaNumberActivity context, String abhaNumber, String authMethod) {

        c_2.A(context.getApplicationContext());

        String url = "https://health-gateway.example/hip/phr/registration/abhano/init/otp";

        // Replies go to handlers.ResponseHandler with code 17 and failures to CallbackDispatcher
        // with code 16. That ResponseHandler is a different class from the imported app.response
        // one used below.
        ApiRequest2 stringRequest = new ApiRequest2(context, url, new handlers.ResponseHandler(context, 17), new CallbackDispatcher(context, 16), abhaNumber, authMethod, 2);
        // 10000 ms gives a 10-second initial timeout, with Volley's default retries and backoff.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(10000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        ResponseHandler.getInstance(context).setConfig(stringRequest);
    }
}
