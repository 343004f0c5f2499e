package com.example.aiims_rx_creation.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.lanrano.aiimsgorakhpur.R;

import app.clicks.ClickDispatcher;
import app.response2.ActivityHost;

/**
 * New-password screen of the doctor's desk: the password is typed twice; the submit click
 * (ClickDispatcher kind 11) requires both, requires them to match, then opens LoginDrDesk.
 */
public class CreateNewPassActivity extends ActivityHost {

    /** The screen's views under the names the submit click reads. */
    public static final class Binding {
        public final View root;
        public final View newPasswordInput;
        public final View confirmPasswordInput;
        public final View submitButton;

        public Binding(Activity activity) {
            root = activity.findViewById(android.R.id.content);
            newPasswordInput = activity.findViewById(R.id.newPasswordInput);
            confirmPasswordInput = activity.findViewById(R.id.confirmPasswordInput);
            submitButton = activity.findViewById(R.id.submitPasswordButton);
        }
    }

    public Binding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_new_pass);
        binding = new Binding(this);
        binding.submitButton.setOnClickListener(new ClickDispatcher(this, 11));
    }
}
