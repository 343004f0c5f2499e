/*
 * Shows the result of a new registration from four string extras, then replaces the whole task
 * with the patient home on Continue or Back. onCreate binds the four text views and the button,
 * fills each view through a format string resource with its matching extra, and registers this
 * activity as the button's listener. onClick and onBackPressed both lead to openHome.
 */
package com.lanrano.aiimsgeneric;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.lanrano.aiimsgorakhpur.R;

import app.response2.ActivityHost;

/**
 * Shown once a new registration is done: the patient's name, new CR number, gender and age as the
 * registration reply gave them (extras name, crno, gender and age). The lookup before it has already
 * made this patient the session's patient, so Continue (and Back) open the patient's home.
 */
public class RegistrationSummaryActivity extends ActivityHost implements View.OnClickListener {
    public TextView nameView;
    public TextView crNoView;
    public TextView genderView;
    public TextView ageView;
    public Button continueButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registration_summary);
        nameView = findViewById(R.id.tv_summary_name);
        crNoView = findViewById(R.id.tv_summary_crno);
        genderView = findViewById(R.id.tv_summary_gender);
        ageView = findViewById(R.id.tv_summary_age);
        continueButton = findViewById(R.id.btn_summary_continue);

        Intent intent = getIntent();
        // getStringExtra returns null for an extra that is absent. textOf turns that into an empty
        // string so the format string still shows its label. For example, with no "age" extra the
        // age line shows its label with nothing after it.
        nameView.setText(getString(R.string.summary_name, textOf(intent.getStringExtra("name"))));
        crNoView.setText(getString(R.string.summary_crno, textOf(intent.getStringExtra("crno"))));
        genderView.setText(getString(R.string.summary_gender, textOf(intent.getStringExtra("gender"))));
        ageView.setText(getString(R.string.summary_age, textOf(intent.getStringExtra("age"))));
        continueButton.setOnClickListener(this);
    }

    private static String textOf(String value) {
        return value == null ? "" : value;
    }

    @Override
    public void onClick(View view) {
        openHome();
    }

    @Override
    public void onBackPressed() {
        openHome();
    }

    /** Opens the patient's home as the only screen of the task. */
    private void openHome() {
        Intent intent = new Intent(this, PatientDrawerHomeActivity.class);
        // FLAG_ACTIVITY_CLEAR_TASK only works together with FLAG_ACTIVITY_NEW_TASK. Together they
        // drop every activity in the task, so the home becomes the task's root.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }
}
