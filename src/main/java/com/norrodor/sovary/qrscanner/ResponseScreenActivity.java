/*
 * Shows the result of an Abha address link or delink, or of a profile share, chosen from intent
 * extras, and hands the button's clicks to ActionButtonListener.
 */
package com.norrodor.sovary.qrscanner;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.lanrano.aiimsgorakhpur.R;

import app.listeners.ActionButtonListener;
import app.response2.ActivityHost;

public class ResponseScreenActivity extends ActivityHost {
    public TextView statusView;
    public Button actionButton;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_response_screen);
        statusView = findViewById(R.id.Success);
        actionButton = findViewById(R.id.materialSuccess);
        // Both flags default to false when absent, so a missing status reads as failure and a
        // missing linkWithAbha reads as delink.
        Boolean link = getIntent().getBooleanExtra("linkWithAbha", false);
        Boolean status = getIntent().getBooleanExtra("status", false);
        String STATUS = getIntent().getStringExtra("QR_STATUS");
        String QR_TOKEN = getIntent().getStringExtra("QR_TOKEN");
        String abhaAddress = getIntent().getStringExtra("abhaAddress");
        String abhaNumber = getIntent().getStringExtra("abhaNumber");
        // abhaNumber takes priority over QR_TOKEN. For example, abhaNumber present, status true
        // and linkWithAbha false gives the delinked message.
        if (abhaNumber != null) {
            if (status) {
                if (link) {
                    statusView.setText("Your Abha Address " + abhaAddress + " is successfully linked with " + abhaNumber);
                } else {
                    statusView.setText("Your Abha Address " + abhaAddress + " is successfully Delinked from " + abhaNumber);
                }
            } else {
                if (link) {
                    statusView.setText("Your Abha Address is Unable to link");
                } else {
                    statusView.setText("Your Abha Address is Unable to Delink");
                }
            }
        } else if (QR_TOKEN != null) {
            // QR_STATUS must come with QR_TOKEN, since a missing one makes equals throw; any value
            // other than SUCCESS shows the failure text.
            if (STATUS.equals("SUCCESS")) {
                statusView.setText("Your ABHA profile is shared successfully and token number is " + QR_TOKEN);
            } else {
                statusView.setText(" Unable to Share Your Abha Profile Try Again");
            }
        }
        // With neither abhaNumber nor QR_TOKEN, the status view keeps its layout text and only the
        // button is wired.
        actionButton.setOnClickListener(new ActionButtonListener(this));
    }
}
