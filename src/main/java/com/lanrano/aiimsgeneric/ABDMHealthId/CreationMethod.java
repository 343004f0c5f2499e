/*
 * Lets the user choose Aadhaar or mobile number as the way to create a health ID, then opens the
 * matching OTP screen. The two radio handlers keep at most one option selected, show the chosen
 * option's text and enable the next button. btn_creationmethod_next passes on the mobile number
 * and crNo held by the SessionHandler created in onCreate, not values from the incoming intent.
 */
package com.lanrano.aiimsgeneric.ABDMHealthId;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.handlers.SessionHandler;

import com.lanrano.aiimsgorakhpur.R;

import java.util.Objects;

public class CreationMethod extends AppCompatActivity {

    public RadioButton aadhaarRadio, mobileRadio;
    public TextView aadhaarText, mobileText;
    public Button nextButton;
    public SessionHandler session;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_abdm_creationmethod);
        Toolbar s_tool = findViewById(R.id.patient_toolbar);
        setSupportActionBar(s_tool);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().show();
        session = new SessionHandler(this);

        Bundle extras = getIntent().getExtras();
        if(extras != null) {
            extras.getString("mobileno");
            extras.getString("crno");
        }

        aadhaarRadio = findViewById(R.id.aadhaarno);
        mobileRadio = findViewById(R.id.mobileno);
        aadhaarText = findViewById(R.id.aadhaartext);
        mobileText = findViewById(R.id.mobiletext);
        nextButton = findViewById(R.id.btn_abdm_next);
    }

    public void btn_creationmethod_next(View v) {
        Intent i = null;
        // When neither option is checked, a toast is shown and the method returns before any
        // screen opens.
        if(aadhaarRadio.isChecked()) {
            i = new Intent(this, AadhaarGenerateOTP.class);
        } else if(mobileRadio.isChecked()) {
            i = new Intent(this, GenerateOTP.class);
        } else {
            Toast.makeText(this, "Please select one of the method to proceed.", Toast.LENGTH_LONG).show();
            return;
        }

        // Both values come from the session, so they are the same whichever option was chosen.
        i.putExtra("mobileno", session.getMobileNo());
        i.putExtra("crno", session.getCrNo());

        startActivity(i);
    }

    /**
     * Unchecks the mobile option and shows only the Aadhaar text, so at most one option is
     * selected before next is enabled.
     */
    public void onAadhaarRadioButtonClicked(View v) {
        aadhaarText.setVisibility(View.VISIBLE);
        mobileText.setVisibility(View.GONE);
        mobileRadio.setChecked(false);
        nextButton.setEnabled(true);
    }

    /**
     * Mirror of the Aadhaar handler: unchecks the Aadhaar option and shows only the mobile text.
     */
    public void onMobileNoRadioButtonClicked(View v) {
        mobileText.setVisibility(View.VISIBLE);
        aadhaarText.setVisibility(View.GONE);
        aadhaarRadio.setChecked(false);
        nextButton.setEnabled(true);
    }
}
