/*
 * Shows help text for a topic picked from the help screen's list. onItemClick maps the clicked row
 * position to a heading string resource and a description string resource. It stores both in the
 * args Bundle under textHeading and textDescription. It then replaces the helpmainactivitylayout
 * container with a new HelpDetailsFragment that carries that bundle.
 */
package app.soldafen.listeners;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import app.help2.HelpDetailsFragment;

import com.lanrano.aiimsgeneric.teleconsultency.HelpActivity;
import com.lanrano.aiimsgorakhpur.R;

public final class HelpTopicItemClickListener implements AdapterView.OnItemClickListener {

    private final HelpActivity helpActivity;
    /**
     * One Bundle is kept for the listener's lifetime and handed to every fragment it creates. Each
     * position from 0 to 7 overwrites both keys. A position outside that range leaves whatever the
     * previous click stored.
     */
    private final Bundle args;

    public HelpTopicItemClickListener(HelpActivity helpActivity, Bundle args) {
        this.helpActivity = helpActivity;
        this.args = args;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Each position from 0 to 7 picks one fixed pair of strings. For example, position 3 loads
        // how_to_upload_documents and how_to_upload_documents_description, and position 7 loads
        // other_issue and its description.
        switch (position) {
            case 0:
                args.putString("textHeading", helpActivity.getResources().getString(R.string.how_to_login));
                args.putString("textDescription", helpActivity.getResources().getString(R.string.how_to_login_description));
                break;
            case 1:
                args.putString("textHeading", helpActivity.getResources().getString(R.string.quick_steps));
                args.putString("textDescription", helpActivity.getResources().getString(R.string.quick_steps_description));
                break;
            case 2:
                args.putString("textHeading", helpActivity.getResources().getString(R.string.how_to_raise_a_new_request));
                args.putString("textDescription", helpActivity.getResources().getString(R.string.how_to_raise_a_new_request_description));
                break;
            case 3:
                args.putString("textHeading", helpActivity.getResources().getString(R.string.how_to_upload_documents));
                args.putString("textDescription", helpActivity.getResources().getString(R.string.how_to_upload_documents_description));
                break;
            case 4:
                args.putString("textHeading", helpActivity.getResources().getString(R.string.how_to_track_request));
                args.putString("textDescription", helpActivity.getResources().getString(R.string.how_to_track_request_description));
                break;
            case 5:
                args.putString("textHeading", helpActivity.getResources().getString(R.string.how_to_view_prescription));
                args.putString("textDescription", helpActivity.getResources().getString(R.string.how_to_view_prescription_description));
                break;
            case 6:
                args.putString("textHeading", helpActivity.getResources().getString(R.string.permission_needed));
                args.putString("textDescription", helpActivity.getResources().getString(R.string.permission_needed_description));
                break;
            case 7:
                args.putString("textHeading", helpActivity.getResources().getString(R.string.other_issue));
                args.putString("textDescription", helpActivity.getResources().getString(R.string.other_issue_description));
                break;
        }
        // A fresh fragment is built per click, and it receives the bundle through setArguments
        // before it is attached to the container.
        HelpDetailsFragment fragment = new HelpDetailsFragment();
        fragment.setArguments(args);
        FragmentManager manager = helpActivity.getFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        // replace removes whatever fragment currently sits in the container, so only one details
        // view is shown at a time.
        transaction.replace(R.id.helpmainactivitylayout, fragment);
        // Adding the transaction to the back stack with no name lets the Back key pop this
        // fragment and restore the container's previous content.
        transaction.addToBackStack(null);
        transaction.commit();
    }
}
