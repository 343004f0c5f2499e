/*
 * Shows the list of CR entries stored in the session and a registration card, and asks before
 * leaving the app. The card is hidden when the session has no patient details or when the list has
 * at least AppConstants.appCode entries.
 */
package com.lanrano.aiimsgeneric;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;

import androidx.cardview.widget.CardView;

import app.clinic.ui.CrTariffListAdapter;

import com.lanrano.aiimsgorakhpur.R;

import app.response2.ActivityHost;

import app.handlers.SessionHandler;

import app.registration.AbhaCheckClickListener;
import app.registration.DialogFinishListener;

import app.response.AppConstants;

import java.util.ArrayList;

public class SelectCrActivity extends ActivityHost {

    public SessionHandler session;
    public ListView listView;
    public CardView registrationCard;

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed: with an empty back stack it opens an exit prompt, and otherwise
        // it does nothing.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            if (getFragmentManager().getBackStackEntryCount() == 0) {
                // DialogFinishListener is told its role by the flag, 1 for "Yes" and 0 for "No".
                new AlertDialog.Builder(this).setMessage("Do you want to exit application?").setPositiveButton("Yes", new DialogFinishListener(this, 1)).setNegativeButton("No", new DialogFinishListener(this, 0)).show();
            }
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_cr);
        session = new SessionHandler(this);
        listView = findViewById(R.id.lv);
        registrationCard = findViewById(R.id.card_registration);
        registrationCard.setOnClickListener(new AbhaCheckClickListener(this));

        if (session.getPatientDetails() == null) {
            registrationCard.setVisibility(View.GONE);
        }
        // The CR list is parsed from the session's stored value into a raw ArrayList, which the
        // adapter receives with a first argument of 0.
        ArrayList crList = App.parseArrayList(session.getCrList());
        CrTariffListAdapter adapter = new CrTariffListAdapter(0, SelectCrActivity.this, crList);
        listView.setAdapter(adapter);

        // The null test guards against a parse that returned nothing; a list of at least appCode
        // entries hides the card.
        if (crList != null && crList.size() >= AppConstants.appCode) {
            if (registrationCard != null)
                registrationCard.setVisibility(View.GONE);
        }
    }

}
