/*
 * Shows the about-us layout and hands its back button to a click listener that receives this
 * activity, so the listener decides what back does.
 */
package com.example.aiims_rx_creation.activity;

import android.os.Bundle;
import android.widget.ImageButton;

import app.callbacks.BackClickListener;

import com.lanrano.aiimsgorakhpur.R;

import app.response2.ActivityHost;

public class AboutUsActivity extends ActivityHost {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aboutus);

        ImageButton backButton = findViewById(R.id.back_button);
        backButton.setOnClickListener(new BackClickListener(this));
    }
}
