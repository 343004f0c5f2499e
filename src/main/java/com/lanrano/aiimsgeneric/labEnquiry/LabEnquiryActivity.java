/*
 * Shows a searchable list of labs. On creation it reveals the progress card, sends one request for
 * the lab data whose success and error handlers both hold this activity, and hooks the search box
 * to a text watcher that also holds it. The mic button starts a speech search whose result comes
 * back through onActivityResult and is written into the same search box, so spoken and typed
 * queries take one path.
 */
package com.lanrano.aiimsgeneric.labEnquiry;

import app.network.RetryPolicy;
import com.android.volley.Request;
import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;

import androidx.cardview.widget.CardView;

import app.response.AppConstants;
import app.response.ResponseHandler;
import app.ui3.SpeechSearchListener;
import app.task.SwitchTextWatcher;
import app.handlers.MultiTypeHandler;
import app.sysavan.ui.TaggedDelegate;
import app.network2.StringRequest;
import app.response2.ActivityHost;
import app.adapters.FilterableAdapter;

import com.lanrano.aiimsgorakhpur.R;

import java.util.ArrayList;

public class LabEnquiryActivity extends ActivityHost {
   public ListView labs_listView;
   public EditText searchEditText;
    /**
     * Public so the helper objects given this activity can reach it; nothing in this class assigns
     * it.
     */
    public FilterableAdapter labsRequest;
    public CardView progressBarCard;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_lab_enquiry);
        //add back button on top left
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        progressBarCard=findViewById(R.id.progressBarCardView);
        labs_listView=findViewById(R.id.labs_listview);
        ImageButton micbtn = findViewById(R.id.speech_search);
        micbtn.setOnClickListener(new SpeechSearchListener(this));
        // Shown before the request is queued, so the card is up while the lab data loads.
        progressBarCard.setVisibility(View.VISIBLE);
        String url = AppConstants.headerPrefix+"0";

        Request jsonStringRequest = new StringRequest(0, url,
                new MultiTypeHandler(this, 7), new TaggedDelegate(this, 3));
        jsonStringRequest.setRetryPolicy(new RetryPolicy(50000));
        ResponseHandler.getInstance(this).setConfig(jsonStringRequest);


        searchEditText=findViewById(R.id.etSearch);
        // Puts the cursor after any text already in the box.
        searchEditText.setSelection(searchEditText.getText().length());
        searchEditText.addTextChangedListener(new SwitchTextWatcher(this, 8));

    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 10 is handled; any other code gets just the superclass handling above.
        if (requestCode == 10) {
            if (resultCode == RESULT_OK && data != null) {
                ArrayList<String> result = data
                        .getStringArrayListExtra(
                                RecognizerIntent.EXTRA_RESULTS);
                // EXTRA_RESULTS lists candidate transcriptions best first, so index 0 is the top
                // match; setText then fires the watcher added in onCreate, which filters just as
                // typing would.
                searchEditText.setText(result.get(0));
            }
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item)

    {
        // The back arrow closes this screen and returns true to mark the item handled; any other
        // item goes to the superclass.
        switch (item.getItemId())
        {
            case android.R.id.home:

                finish();
                break;
            default:
                return super.onOptionsItemSelected(item);
        }

        return true;
    }
}
