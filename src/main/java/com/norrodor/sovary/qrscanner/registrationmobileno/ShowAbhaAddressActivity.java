/*
 * Lists the ABHA addresses already mapped to a mobile number as text-only radio buttons. The
 * addresses arrive as a JSON array string in the "mappedPhrAddress" extra. The confirm button's
 * listener receives the "txnId" extra for the next step; the cancel listener receives only this
 * activity.
 */
package com.norrodor.sovary.qrscanner.registrationmobileno;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.abha.ui.ShowAddressFinishClickListener;
import app.abha.ui.ShowAddressToProfileClickListener;

import com.lanrano.aiimsgorakhpur.R;

import org.json.JSONArray;
import org.json.JSONException;

public class ShowAbhaAddressActivity extends AppCompatActivity {


    public Button cancelButton, successButton;
    public TextView messageText;
    public String mobileNumber;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_show_abha_address);

        RadioGroup radioGroup = findViewById(R.id.radioGroup);
        cancelButton = findViewById(R.id.btn_cancel);
        successButton = findViewById(R.id.btn_success);
        messageText = findViewById(R.id.textView);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        String addresses = getIntent().getStringExtra("mappedPhrAddress");
        // Kept in a public field, read from the "mobileNo" extra.
        mobileNumber = getIntent().getStringExtra("mobileNo");
        String txnId = getIntent().getStringExtra("txnId");

        try {
            JSONArray addressArray = new JSONArray(addresses);

            // With exactly one address the prompt is replaced. For any other count the layout's
            // own text stays.
            if (addressArray.length() == 1) {
                messageText.setText("You already have Abha Address. Do you still want to create new");
            }
            for (int i = 0; i < addressArray.length(); i++) {
                RadioButton radioButton = new RadioButton(ShowAbhaAddressActivity.this);
                radioButton.setText(addressArray.getString(i));
                // Each id equals the array index, so the first address has id 0 and the second id
                // 1. A checked id therefore maps straight back to its array position.
                radioButton.setId(i);
                radioGroup.addView(radioButton);

            }


        } catch (JSONException e) {
            // On malformed JSON the stack trace is printed. Buttons already added for earlier
            // elements stay in the group.
            e.printStackTrace();
        }
        for (int i = 0; i < radioGroup.getChildCount(); i++) {
            View radioButton = radioGroup.getChildAt(i);
            if (radioButton instanceof RadioButton) {
                ((RadioButton) radioButton).setButtonDrawable(null);
            }
            cancelButton.setOnClickListener(new ShowAddressFinishClickListener(ShowAbhaAddressActivity.this));


            successButton.setOnClickListener(new ShowAddressToProfileClickListener(ShowAbhaAddressActivity.this, txnId));
        }


    }


    @Override
    public final boolean onSupportNavigateUp() {

        finish();
        return true;
    }
}
