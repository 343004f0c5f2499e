/*
 * Shows a fixed list of teleconsultation help topics and passes taps to
 * HelpTopicItemClickListener, which receives this activity and a fresh empty Bundle.
 */
package com.lanrano.aiimsgeneric.teleconsultency;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.lanrano.aiimsgorakhpur.R;

import app.response2.ActivityHost;
import app.soldafen.listeners.HelpTopicItemClickListener;

/**
 * Teleconsultation help: a list of eight topics; tapping one shows its details in place of the list
 * (HelpDetailsFragment), and Back returns to the list.
 */
public class HelpActivity extends ActivityHost {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // The order must match the positions HelpTopicItemClickListener handles.
        String[] topics = {
                getString(R.string.how_to_login),
                getString(R.string.quick_steps),
                getString(R.string.how_to_raise_a_new_request),
                getString(R.string.how_to_upload_documents),
                getString(R.string.how_to_track_request),
                getString(R.string.how_to_view_prescription),
                getString(R.string.permission_needed),
                getString(R.string.other_issue)
        };
        // The topics are plain strings in a stock one-line list layout; the tapped position, not
        // the text, identifies the topic.
        ListView topicList = findViewById(R.id.lv);
        topicList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, topics));
        // A new empty Bundle is made on each creation, so nothing carries over from a previous
        // instance of this screen.
        topicList.setOnItemClickListener(new HelpTopicItemClickListener(this, new Bundle()));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up is routed through onBackPressed instead of finish(), so it behaves exactly like the
        // Back key.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
