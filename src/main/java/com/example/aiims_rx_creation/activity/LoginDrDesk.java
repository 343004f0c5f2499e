/*
 * Sign-in screen shared by doctors and nurses. onCreate keeps password in step with the password
 * field on every edit. It wires the eye icon to PasswordToggleListener, forgot-password to
 * LoginClickListener kind 0 and login to kind 1. sendLoginRequest is the second half of login and
 * takes its fields from the stored preferences, not the inputs. That is why it can only work after
 * the salt step has stored the hash. hideProgress is left for the callbacks to undo the loading
 * state.
 */
package com.example.aiims_rx_creation.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.callbacks.LoginCallback;
import app.callbacks.LoginClickListener;
import app.callbacks.PasswordToggleListener;
import app.data.PrefsStore;
import app.dialog.ApiRequest;
import app.network.RetryPolicy;
import app.response2.ActivityHost;

import com.lanrano.aiimsgorakhpur.R;

/**
 * Sign-in of the doctor desk, for doctors and nurses. Login first asks the server for the user's
 * salt (LoginClickListener), stores the salted password hash (LoginCallback) and then sends the
 * login request from here; the reply decides which screen opens next.
 */
public class LoginDrDesk extends ActivityHost {

    public static final int LOGIN_CODE = 100;

    /**
     * Takes the stored username, salted password hash and salt as form fields, and answers with the
     * user's profile and units.
     */
    public static final String LOGIN_URL = "https://his.example/HISServices/service/drlogin/login";

    public EditText usernameInput;
    public EditText passwordInput;
    public ImageView passwordToggle;
    /**
     * Starts hidden; PasswordToggleListener gets this activity and can flip it.
     */
    public boolean passwordVisible = false;
    public View progressBar;
    public PrefsStore prefsStore;
    /**
     * The password as typed; LoginCallback hashes it with the salt.
     */
    public String password = "";
    /**
     * Null until set from outside; nothing in this class writes or reads it.
     */
    public String encryptedPassword;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_dr_desk);
        prefsStore = new PrefsStore(this, 0);
        usernameInput = findViewById(R.id.usernameInput);
        passwordInput = findViewById(R.id.passwordInput);
        passwordToggle = findViewById(R.id.passwordToggle);
        progressBar = findViewById(R.id.progressBar);
        // Hidden at start and never shown by this class; showing it is up to the login click side.
        progressBar.setVisibility(View.GONE);

        passwordInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, so password always equals the field's current text.
                password = s.toString();
            }
        });
        passwordToggle.setOnClickListener(new PasswordToggleListener(this));
        TextView forgotPassword = findViewById(R.id.forgotPassword);
        forgotPassword.setOnClickListener(new LoginClickListener(this, 0));
        Button loginButton = findViewById(R.id.loginButton);
        loginButton.setOnClickListener(new LoginClickListener(this, 1));
    }

    /**
     * Sends the login form (username, salted hash and salt from the stored preferences).
     */
    public final void sendLoginRequest() {
        // The reply and the error each get their own LoginCallback of kind 2; 25 is passed to
        // ApiRequest as given.
        ApiRequest request = new ApiRequest(this, 1, LOGIN_URL, new LoginCallback(this, 2),
                new LoginCallback(this, 2), 25);
        request.setRetryPolicy(new RetryPolicy(50000));
        com.facebook.imageutils.c_2.A(this).add(request);
    }

    /**
     * Hides the progress bar and lets touches through again.
     */
    public final void hideProgress() {
        progressBar.setVisibility(View.GONE);
        // Clears window flag 16, which makes the window ignore touches, so the screen takes input
        // again.
        getWindow().clearFlags(16);
    }
}
