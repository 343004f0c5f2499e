/*
 * Login screen for an ABHA address that pre-fills the address from an extra and wires the privacy,
 * submit, register and alternate-login buttons. It also sets a custom selection callback and a
 * long-click listener on the address field. On each start it checks for a stored token and, if one
 * exists, skips this screen by forwarding its incoming extras to ProfileActivity. The static
 * requestOtp builds an ApiRequest2 for the address OTP-init call, with an
 * app.handler.ResponseHandler carrying the access token as the success handler, and hands the
 * request to setConfig on that same class's instance.
 */
package com.norrodor.sovary.qrscanner.login;

import app.network.RetryPolicy;
import com.android.volley.Request;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.norrodor.sovary.qrscanner.profile.ProfileActivity;
import com.lanrano.aiimsgorakhpur.R;
import com.facebook.imageutils.c_2;


import app.abha.link.ApiRequest2;


import app.abha.listeners.AbhaAddressPrivacyListener;
import app.abha.listeners.AbhaAddressSubmitListener;
import app.abha.listeners.ActionModeCallback;
import app.abha.listeners.CheckedChangeHandler;
import app.abha.listeners.ConsumeLongClickListener;
import app.abha.listeners.OpenAbhaNumberLoginListener;
import app.abha.listeners.OpenCreateAbhaListener;
import app.abha.listeners.OpenMobileLoginListener;

import app.handler.ResponseHandler;

public class LoginWithABHAAddress extends AppCompatActivity {
        public Button submitBtn;
        public Button registerBtn;
        public Button abhaNumberLoginButton, abhaMobileLoginButton;
        public EditText abhaAddress;
        public ProgressDialog progressDialog;
       public Button checkboxBtn;


    /**
     * transactionId and accessToken both go into ApiRequest2, and the access token also goes to
     * the success handler; the RetryPolicy value here is 50000, where the ABHA-number screens use
     * 10000.
     */
    public static void requestOtp(LoginWithABHAAddress myActivity, String transactionId, String accessToken) {
            Context applicationContext = myActivity.getApplicationContext();
            c_2.A(applicationContext);
            String ABHAADDRESSLOGINOTPURL ="https://hip.portal.example/hip/phr/login/phrAddress/init/otp";
            Request apiRequ = new ApiRequest2(myActivity, ABHAADDRESSLOGINOTPURL, new ResponseHandler(myActivity, accessToken, 5), new app.callbacks2.CallbackDispatcher(myActivity, 13), transactionId, accessToken, 1 );
            apiRequ.setRetryPolicy(new RetryPolicy(50000));
            ResponseHandler.getInstance(myActivity).setConfig(apiRequ);
        }

    @Override
    public final void onCreate(Bundle bundle) {

        super.onCreate(bundle);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setContentView(R.layout.activity_login_with_abhaaddress);
        getSupportActionBar();
        submitBtn = findViewById(R.id.materialButton);
        this.registerBtn = (Button) findViewById(R.id.materialRegister);
        this.abhaNumberLoginButton = (Button) findViewById(R.id.loginWithAbhaNumber);
        this.abhaMobileLoginButton = (Button) findViewById(R.id.loginWithAbhabyMobile);
        this.checkboxBtn = (Button) findViewById(R.id.materialButton1);
        submitBtn.setEnabled(false);
        this.abhaAddress = (EditText) findViewById(R.id.editText);
        CheckBox check_box = (CheckBox) findViewById(R.id.checkBox);
        String intentExtra = getIntent().getStringExtra("abhaAddress");
        // Without the abhaAddress extra, the field is left as the layout inflated it.
        if (intentExtra != null) {
            // The regex \\@abdm matches the literal text @abdm, so every occurrence is removed;
            // for example name@abdm becomes name.
            String extractedAbhaAddress = intentExtra.replaceAll("\\@abdm", "");
            abhaAddress.setText(extractedAbhaAddress);
        }
        Window window = getWindow();
        // Integer.MIN_VALUE is FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS, needed for the status bar colour
        window.addFlags(Integer.MIN_VALUE);
        window.setStatusBarColor(getResources().getColor(R.color.black));
        check_box.setOnCheckedChangeListener(new CheckedChangeHandler(this, 0));
        checkboxBtn.setOnClickListener(new AbhaAddressPrivacyListener(this));
        submitBtn.setOnClickListener(new AbhaAddressSubmitListener(this));
        abhaNumberLoginButton.setOnClickListener(new OpenAbhaNumberLoginListener(this));

        abhaMobileLoginButton.setOnClickListener(new OpenMobileLoginListener(this));

        abhaAddress.setCustomSelectionActionModeCallback(new ActionModeCallback(this, 0));
        abhaAddress.setOnLongClickListener(new ConsumeLongClickListener());
        registerBtn.setOnClickListener(new OpenCreateAbhaListener(this));

    }


    @Override
    public final void onStart() {
        super.onStart();
        // The token is read on every start, not only on creation, so a token saved while this
        // activity was stopped is picked up when it returns to the foreground.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this.getBaseContext());
        String token = prefs.getString("token", "");
        // With an empty default, a missing token keeps the user on this screen; any non-empty
        // value leads to the profile, since only its presence is checked.
        if (!"".equals(token)) {

            Intent next = new Intent(this, ProfileActivity.class);
            // Each extra is copied as read; one the caller did not set comes back null and is put
            // on the new intent as null.
            String abdmlinkStatus = getIntent().getStringExtra("abdmlinkConfirm");
            String mobileno = getIntent().getStringExtra("mobileno");
            String crno = getIntent().getStringExtra("crno");
            String abdmlinkStatusHos = getIntent().getStringExtra("abdmlinkHosCode");
            String abdmLinkingStatus = getIntent().getStringExtra("abhaLinkingStatus");
            String patDetailUrlE = getIntent().getStringExtra("patdetailurl");
            next.putExtra("mobileno", mobileno);
            next.putExtra("crno", crno);
            next.putExtra("abdmlinkConfirm", abdmlinkStatus);

            next.putExtra("abdmlinkHosCode", abdmlinkStatusHos);
            next.putExtra("abhaLinkingStatus", abdmLinkingStatus);
            next.putExtra("patdetailurl", patDetailUrlE);
            // Defaults to false when the extra is absent.
            Boolean intentForLinking = Boolean.valueOf(getIntent().getBooleanExtra("intentForLinking", false));
            next.putExtra("intentForLinking", intentForLinking);
            // Calling finish before startActivity still opens the profile, because finish only
            // schedules this activity's end; as a result, back from the profile does not return
            // here.
            finish();
            startActivity(next);
        }
    }

    @Override
    public final boolean onSupportNavigateUp() {
        // The up arrow simply closes this screen, and returning true marks the event handled.
        finish();
        return true;

    }


}
