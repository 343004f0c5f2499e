/*
 * Searches the drug list by typed or spoken text. onCreate binds the views, gives the speech
 * button a ClickDispatcher with code 5 and gives the search box a SwitchTextWatcher with code 7.
 * It then queues one request for DRUG_LIST_URL, whose success listener gets code 10, this activity
 * and a new empty list, and whose error path is a MultiTaskCallback with code 11. onActivityResult
 * handles request code 10 by writing the first recognized phrase into the search box, and as a
 * setText that change also reaches the text watcher.
 */
package com.lanrano.aiimsgeneric.drugavailability;

import app.network.RetryPolicy;
import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.text.Selection;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;

import androidx.fragment.app.f_2;

import app.response.ResponseHandler;
import app.response.AppConstants;

import com.lanrano.aiimsgorakhpur.R;

import app.callback.MultiTaskCallback;


import app.response2.ActivityHost;

import java.util.ArrayList;

import app.clicks.ClickDispatcher;

import app.task.SwitchTextWatcher;

import app.adapters.FilterableAdapter;

import net.bohush.geometricprogressview.GeometricProgressView;

import app.network2.StringRequest;

public class DrugAvailabilityActivity extends ActivityHost {
    public static final int DEFAULT_CODE = 0;

    public GeometricProgressView progressView;
    public FilterableAdapter drugAdapter;
    public ImageButton speechButton;
    public ListView resultsList;
    public EditText searchEdit;

    @Override
    public final void onCreate(Bundle savedState)
    {
        super.onCreate(savedState);
        setContentView(R.layout.activity_drug_availability);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        progressView = (GeometricProgressView) findViewById(R.id.progress_view);
        resultsList = (ListView) findViewById(R.id.lv);
        speechButton = (ImageButton) findViewById(R.id.speech_search);
        searchEdit = (EditText) findViewById(R.id.etSearch);
        // Puts the cursor after any text the layout already holds, so typing appends instead of
        // inserting at the start.
        Selection.setSelection(searchEdit.getText(), searchEdit.getText().length());

        speechButton.setOnClickListener(new ClickDispatcher(DrugAvailabilityActivity.this, 5));
        searchEdit.addTextChangedListener(new SwitchTextWatcher(this, 7));

        // The list starts empty and is handed only to the success listener; nothing else in this
        // class reads it.
        final ArrayList msgArrayData = new ArrayList();

        StringRequest drugsReq = new StringRequest(0, AppConstants.DRUG_LIST_URL, new f_2(10, this, msgArrayData), new MultiTaskCallback(this, 11));
        // 50000 matches the mark and patient-details requests, a tenth of the discharge and
        // sysaVan list value.
        drugsReq.setRetryPolicy(new RetryPolicy(50000));
        ResponseHandler.getInstance(DrugAvailabilityActivity.this).setConfig(drugsReq);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 10:
                // Only a successful result that carries data is used, so a cancelled recognition
                // leaves the search text as it was.
                if (resultCode == RESULT_OK && data != null) {
                    ArrayList<String> result = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                    // Recognizer results are ordered best match first, so index 0 is the top
                    // guess.
                    searchEdit.setText(result.get(0));
                }
                // Other request codes fall through with only the super call having run.
                break;
        }
    }
}
