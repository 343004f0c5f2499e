/*
 * Lists the ABHA addresses already linked to an ABHA number as text-only radio buttons, read from
 * the JSON array string in the "mappedPhrAddress" extra. After the list is built, cancel is wired
 * to FinishClickListener. The success button is wired to ShowAbhaToPhrClickListener, which
 * receives the "txnId" extra.
 */
package com.norrodor.sovary.qrscanner.registrationwithabhanumber;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.abha.registration.FinishClickListener;
import app.abha.registration.ShowAbhaToPhrClickListener;

import com.lanrano.aiimsgorakhpur.R;

import org.json.JSONArray;
import org.json.JSONException;

public class ShowAbhaAddressActivity extends AppCompatActivity {

    public Button successButton, cancelButton;
    public TextView messageText;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_show_abha_address2);

        RadioGroup radioGroup = findViewById(R.id.radioGroup);
        successButton = findViewById(R.id.btn_success);
        cancelButton = findViewById(R.id.btn_cancel);
        messageText = findViewById(R.id.textView);
        String addresses = getIntent().getStringExtra("mappedPhrAddress");
        String txnId = getIntent().getStringExtra("txnId");

        try {
            JSONArray addressArray = new JSONArray(addresses);

            // Exactly one existing address replaces the prompt. Other counts keep the layout's
            // text.
            if (addressArray.length() == 1) {
                messageText.setText("You already have Abha Address. Do you still want to create new");
            }
            for (int i = 0; i < addressArray.length(); i++) {
                RadioButton radioButton = new RadioButton(ShowAbhaAddressActivity.this);
                radioButton.setText(addressArray.getString(i));
                // The id is the array index, so the third address gets id 2 and a checked id maps
                // back to its position.
                radioButton.setId(i);
                radioGroup.addView(radioButton);
            }


        } catch (JSONException e) {
            // Malformed JSON is only logged. Buttons added before the failing element remain.
            e.printStackTrace();
        }
        for (int i = 0; i < radioGroup.getChildCount(); i++) {
            View radioButton = radioGroup.getChildAt(i);
            if (radioButton instanceof RadioButton) {
                ((RadioButton) radioButton).setButtonDrawable(null);
            }
        }
        // Both listeners are attached once, after the group has been filled.
        cancelButton.setOnClickListener(new FinishClickListener(ShowAbhaAddressActivity.this));


        successButton.setOnClickListener(new ShowAbhaToPhrClickListener(ShowAbhaAddressActivity.this,txnId));


    }
    @Override
    public final boolean onSupportNavigateUp() {

        finish();
        return true;
    }




}
