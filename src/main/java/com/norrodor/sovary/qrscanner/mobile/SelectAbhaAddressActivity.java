/*
 * Lets the user pick one address from a JSON array string passed in the launching intent, creating
 * one radio button per array entry at runtime. The transaction id and login method from the same
 * intent are handed, with the radio group, to the confirm button's listener.
 */
package com.norrodor.sovary.qrscanner.mobile;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.lanrano.aiimsgorakhpur.R;

import org.json.JSONArray;
import org.json.JSONException;

import loginlisteners.AddressSelectClickListener;

public class SelectAbhaAddressActivity extends AppCompatActivity {


    public ProgressDialog progressDialog;
    public Button confirmButton;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_abha_address);

        RadioButton radioButton = findViewById(R.id.radioselectabhaaddress);
        confirmButton = findViewById(R.id.materialLogin);

        final String txnId = getIntent().getStringExtra("txnId");
        final String loginMethod = getIntent().getStringExtra("loginMethod");
        String mappedPhrAddress = getIntent().getStringExtra("mappedPhrAddress");

        RadioGroup radioGroup = findViewById(R.id.radioGroup);

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading...");


        try {
            // If the extra is not a valid JSON array, the JSONException is caught and logged, and
            // the group keeps only what the layout defines.
            JSONArray jsonArray = new JSONArray(mappedPhrAddress);
            for (int i = 0; i < jsonArray.length(); i++) {
                RadioButton newRadioButton = new RadioButton(this);
                newRadioButton.setText(jsonArray.getString(i));
                // Each button's id is its array index, so the checked id equals the entry's
                // position; the third address, for example, gets id 2.
                newRadioButton.setId(i);
                radioGroup.addView(newRadioButton);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The listener gets the group itself rather than a chosen value, so the selection is read
        // when confirm is tapped.
        confirmButton.setOnClickListener(new AddressSelectClickListener(this, radioGroup, loginMethod, txnId));
    }
}
