/*
 * Shows the payments of one patient, chosen in a spinner filled from the session's stored patient
 * list. onCreate builds the spinner, preselects the entry that prints like the session's current
 * patient, and gives one SpinnerSelectionListener to both the spinner and the pull-to-refresh
 * gesture, so a refresh sends the same request as picking the patient again. The answer comes back
 * through showTransactions, which turns each JSON row into a PaymentRecord and replaces the list's
 * adapter.
 */
package com.lanrano.aiimsgeneric.payment;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Spinner;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lanrano.aiimsgeneric.App;
import com.lanrano.aiimsgorakhpur.R;

import org.json.JSONObject;

import java.util.ArrayList;

import app.billing.RecordListAdapter;
import app.handlers.SessionHandler;
import app.model.PatientDetails;
import app.payment.PaymentRecord;
import app.response2.ActivityHost;
import app.task.SpinnerSelectionListener;

/**
 * The payments made by the patient picked in itemSpinner. Each selection asks for
 * TRANSACTION_LIST_URL (SpinnerSelectionListener kind 14); f_2 kind 15 hands the rows to
 * showTransactions. Pulling the list down asks again.
 */
public class TransactionHistory extends ActivityHost {

    /** The patient selected first: the session's own patient, or the list's first. */
    public static final int INITIAL_INDEX = 0;

    public SessionHandler session;
    public Spinner itemSpinner;
    public SwipeRefreshLayout swipeRefresh;
    public View dataLayout, noRecordLayout;
    public ListView transactionList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transaction_history);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        session = new SessionHandler(this);
        itemSpinner = findViewById(R.id.patient_spinner);
        swipeRefresh = findViewById(R.id.swipe_refresh);
        dataLayout = findViewById(R.id.ll_data);
        noRecordLayout = findViewById(R.id.norecordcard);
        transactionList = findViewById(R.id.lv);

        // When parseArrayList gives null, an empty list is used instead, so the adapter and the
        // matching loop below always get a list; the spinner then simply has no entries.
        ArrayList<PatientDetails> patients = App.parseArrayList(session.getCrList());
        if (patients == null) {
            patients = new ArrayList<>();
        }
        itemSpinner.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, patients));
        int selected = INITIAL_INDEX;
        PatientDetails current = session.getPatientDetails();
        // Patients are matched by their toString text, and the loop keeps scanning after a match,
        // so if entries 1 and 3 both print like the current patient, entry 3 is selected; with no
        // current patient or no match, INITIAL_INDEX stays selected.
        for (int i = 0; current != null && i < patients.size(); i++) {
            if (current.toString().equals(patients.get(i).toString())) {
                selected = i;
            }
        }
        // Skips setSelection when the list is empty, since index 0 would not exist.
        if (selected < patients.size()) {
            itemSpinner.setSelection(selected);
        }
        SpinnerSelectionListener listener = new SpinnerSelectionListener(this, 14);
        // Selecting (also the first, automatic selection) loads the transactions.
        itemSpinner.setOnItemSelectedListener(listener);
        // A refresh replays the current selection through the same listener; with nothing selected
        // no request is sent, so the indicator is stopped here, as no answer will arrive to stop
        // it.
        swipeRefresh.setOnRefreshListener(() -> {
            if (itemSpinner.getSelectedItem() != null) {
                listener.onItemSelected(itemSpinner, itemSpinner.getSelectedView(), itemSpinner.getSelectedItemPosition(), 0);
            } else {
                swipeRefresh.setRefreshing(false);
            }
        });
    }

    /** Lists the rows (JSON objects of the server's answer), newest as sent. */
    public final void showTransactions(ArrayList rows) {
        // Every row must be a JSONObject, or the cast throws ClassCastException; an empty rows
        // list leaves the list view showing nothing.
        ArrayList<PaymentRecord> records = new ArrayList<>();
        for (Object row : rows) {
            records.add(PaymentRecord.fromJson((JSONObject) row));
        }
        // A new adapter replaces the old one on each answer, so a refresh shows only the latest
        // rows and never adds to earlier ones.
        transactionList.setAdapter(new RecordListAdapter(this, records, 2));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow enabled in onCreate just closes this screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
