/*
 * Password-recovery screen that shows a username field and gives the continue button a click
 * listener holding this activity.
 */
package com.example.aiims_rx_creation.activity;

import android.os.Bundle;
import android.widget.EditText;

import app.callbacks.ForgetPasswordClickListener;

import com.lanrano.aiimsgorakhpur.R;

import app.response2.ActivityHost;

public class ForgetPasswordActivity extends ActivityHost {

    /**
     * The field is public and kept on the activity, so the listener can reach the typed username
     * through the activity it holds.
     */
    public EditText usernameEditText;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_password);

        // Initialize username edit text and continue button
        usernameEditText = findViewById(R.id.usernameEditText);
        findViewById(R.id.continueButton).setOnClickListener(new ForgetPasswordClickListener(this));
    }


}
