/*
 * Handles Volley string replies and errors for many screens through one class. The field a selects
 * the branch, b holds the screen, adapter or fragment, and c holds the extra value. Each branch
 * casts b and c to the types its kind expects, so a mismatched construction fails with
 * ClassCastException only when a reply arrives. onResponse dispatches kinds 3, 4, 5, 10, 13, 15,
 * 16 and 19 to private handlers and ignores the rest. onErrorResponse handles 7 and 8 itself and
 * sends every other error to ErrorHandler when b is a Context.
 */
package androidx.fragment.app;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.lanrano.aiimsgeneric.ABDMHealthId.AadhaarCreateHealthID;
import com.lanrano.aiimsgeneric.ABDMHealthId.ConfirmLinking;
import com.lanrano.aiimsgeneric.RegistrationActivity;
import com.lanrano.aiimsgeneric.appointment.AppointmentSummaryActivity;
import com.lanrano.aiimsgeneric.drugavailability.DrugAvailabilityActivity;
import com.lanrano.aiimsgeneric.patientWallet.PatientWallet;
import com.lanrano.aiimsgeneric.payment.TransactionHistory;
import com.lanrano.aiimsgeneric.sabpaisa.SabpaisaGateway;
import com.lanrano.aiimsgeneric.webprescription.PatientEpisodeListActivity;
import com.lanrano.aiimsgorakhpur.R;

import java.util.ArrayList;
import java.util.LinkedHashSet;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.adapters.FilterableAdapter;
import app.callbacks.ReportFlagPredicate;
import app.fragment.HomeFragment;
import app.healthid.MultiActionDialogListener;
import app.labreport.ReportRecyclerAdapter;
import app.model.DepartmentItem;
import app.model.Genre;
import app.model.Note;
import app.patient.EpisodeRecord;
import app.util.ErrorHandler;

/**
 * One request callback shared by several screens; kind picks the screen and fixes what b (the
 * screen or adapter) and c (the value handed along) hold:
 * <ul>
 * <li>3: ConfirmLinking and the health ID: the link reply; success saves the ID and goes home.</li>
 * <li>4: AadhaarCreateHealthID and the chosen health ID: the create reply; success opens
 * ConfirmLinking.</li>
 * <li>5: RegistrationActivity and an empty list: the state list of the registration form.</li>
 * <li>7 (error): ReportRecyclerAdapter and a Context: the report PDF request failed.</li>
 * <li>8 (error): AppointmentSummaryActivity and its progress view: the details request failed.</li>
 * <li>10: DrugAvailabilityActivity and an empty list: the drug list.</li>
 * <li>13: PatientWallet and the recharge amount: the recharge reply opens the payment page.</li>
 * <li>15: TransactionHistory and an empty list: the transactions of the chosen patient.</li>
 * <li>16: PatientEpisodeListActivity and an empty list of filter names: the episode list.</li>
 * <li>18: PrescriptionAdapter and the drug form: only carried (b, c) to the drug rows.</li>
 * <li>19: HomeFragment and an empty list: the doctor's dashboard (the queue as Notes, and the cards' counts).</li>
 * </ul>
 */
public final class f_2 implements Response.Listener, Response.ErrorListener {
    public final int a;
    public final Object b;
    public final Object c;

    /**
     * The constructor only stores its arguments; nothing is checked until a reply arrives and the
     * kind's branch casts them.
     */
    public f_2(int kind, Object host, Object value) {
        this.a = kind;
        this.b = host;
        this.c = value;
    }

    @Override
    public final void onResponse(Object obj) {
        // Every reply is cast to String, so this listener must sit on a request that delivers
        // String bodies. Kinds with no branch, such as 7, 8 and 18, fall to default and do
        // nothing.
        String response = (String) obj;
        switch (this.a) {
            case 3:
                linkConfirmed(response);
                return;
            case 4:
                aadhaarHealthIdCreated(response);
                return;
            case 5:
                showStates(response);
                return;
            case 10:
                showDrugs(response);
                return;
            case 13:
                openRechargePayment(response);
                return;
            case 15:
                showTransactions(response);
                return;
            case 16:
                showEpisodes(response);
                return;
            case 19:
                showDashboard(response);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        switch (this.a) {
            case 7: {
                // The report PDF request failed: the loading card goes away, as for the report list.
                ReportRecyclerAdapter adapter = (ReportRecyclerAdapter) this.b;
                ((CardView) adapter.extra).setVisibility(View.GONE);
                // The adapter is not a Context, so the toast uses the Context carried in c.
                Toast.makeText((Context) this.c, "Unable to connect", Toast.LENGTH_SHORT).show();
                return;
            }
            case 8: {
                AppointmentSummaryActivity activity = (AppointmentSummaryActivity) this.b;
                ((View) this.c).setVisibility(View.GONE);
                // The progress view is hidden before the error is handled, so the screen does not
                // keep its spinner after a failure.
                ErrorHandler.handleError(activity, error);
                return;
            }
            default:
                // When b is not a Context, as with an adapter or a fragment, the error is dropped
                // without any message.
                if (this.b instanceof Context) {
                    ErrorHandler.handleError((Context) this.b, error);
                }
                return;
        }
    }

    /** Kind 3: {status_code, message}; "1" means the health ID is now linked to the CR number. */
    private void linkConfirmed(String response) {
        ConfirmLinking activity = (ConfirmLinking) this.b;
        String healthId = (String) this.c;
        // A null body returns here without re-enabling the confirm button.
        if (response == null) {
            return;
        }
        try {
            JSONObject json = new JSONObject(response);
            // getString throws when status_code is absent; the catch then re-enables the button
            // and shows no dialog.
            String status = json.getString("status_code");
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setCancelable(false);
            // The comparison ignores case, and any value other than "1" takes the failure path.
            if (status.equalsIgnoreCase("1")) {
                builder.setMessage("ABHA ID " + healthId + " has been linked successfully.");
                // Saves the ID in the session, then returns to the home screen.
                builder.setPositiveButton("OK", new MultiActionDialogListener(0, activity, healthId));
            } else {
                String message = json.optString("message", "");
                // Example: status "0" with message "Already linked" shows that text. Status "0"
                // with an empty message, or any other status, shows the generic text.
                builder.setMessage(status.equalsIgnoreCase("0") && !message.isEmpty()
                        ? message : "Unable to link ABHA ID. Please try again later.");
                // The button was disabled when the request was sent; it is enabled again to retry.
                builder.setPositiveButton("OK", (dialog, which) -> {
                    dialog.dismiss();
                    activity.confirmButton.setEnabled(true);
                });
            }
            builder.create().show();
        } catch (JSONException e) {
            e.printStackTrace();
            activity.confirmButton.setEnabled(true);
        }
    }

    /**
     * Kind 4: {status_code, message}; "1" means the health ID was created. The message, when it
     * holds the created profile as JSON text, gives the details ConfirmLinking shows; what it
     * lacks is shown as NA there (ConfirmLinking turns the text "null" into NA).
     */
    private void aadhaarHealthIdCreated(String response) {
        AadhaarCreateHealthID activity = (AadhaarCreateHealthID) this.b;
        String chosenId = (String) this.c;
        if (response == null) {
            return;
        }
        try {
            JSONObject json = new JSONObject(response);
            String status = json.getString("status_code");
            if (status.equalsIgnoreCase("1")) {
                // profile starts empty, so when the message is not JSON every optString below
                // falls back to its default.
                JSONObject profile = new JSONObject();
                String message = json.optString("message", "");
                try {
                    profile = new JSONObject(message);
                } catch (JSONException notJson) {
                    // A plain-text message carries no profile.
                }
                String firstName = activity.firstNameInput.getText().toString().trim();
                String middleName = activity.middleNameInput.getText().toString().trim();
                String lastName = activity.lastNameInput.getText().toString().trim();
                // Example: first name A, empty middle, last name C gives "A C"; with middle name B
                // it gives "A B C". An empty first name gives " C", which the trim at the name
                // extra reduces to "C".
                String name = middleName.isEmpty() ? firstName + " " + lastName
                        : firstName + " " + middleName + " " + lastName;
                // Without healthId in the profile, the ID is built from the chosen one; for
                // example, chosen "abc" gives "abc@abdm".
                String healthId = profile.optString("healthId", chosenId + "@abdm");
                // The codes M and F become words regardless of case; anything else, including the
                // "null" default, passes through unchanged.
                String gender = profile.optString("gender", "null");
                if (gender.equalsIgnoreCase("M")) {
                    gender = "Male";
                } else if (gender.equalsIgnoreCase("F")) {
                    gender = "Female";
                }
                Intent link = new Intent(activity, ConfirmLinking.class);
                link.putExtra("name", profile.optString("name", name.trim()));
                link.putExtra("healthid", healthId);
                // healthidnumber is added only when the profile has it, so otherwise the extra is
                // absent rather than the text "null".
                if (profile.has("healthIdNumber")) {
                    link.putExtra("healthidnumber", profile.optString("healthIdNumber"));
                }
                link.putExtra("yob", profile.optString("yearOfBirth", "null"));
                link.putExtra("gender", gender);
                link.putExtra("mobileno", activity.mobileNo);
                link.putExtra("address", profile.optString("address", "null"));
                link.putExtra("state", profile.optString("stateName", "null"));
                link.putExtra("district", profile.optString("districtName", "null"));
                link.putExtra("crno", activity.crNo);
                // 1 = a health ID created here (2 = an existing one linked).
                link.putExtra("actionflag", "1");
                activity.startActivity(link);
                // finish removes this form from the back stack, so Back from ConfirmLinking does
                // not return to it.
                activity.finish();
                return;
            }
            String message = json.optString("message", "");
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setMessage(status.equalsIgnoreCase("0") && !message.isEmpty()
                    ? message : "Unable to create Health ID. Please try again later.");
            builder.setCancelable(true);
            builder.setPositiveButton("OK", (dialog, which) -> dialog.dismiss());
            builder.create().show();
            // The submit button is enabled again on a non-"1" status and on unparseable JSON so
            // the user can resubmit; a null body leaves it as it was.
            activity.submitButton.setEnabled(true);
        } catch (JSONException e) {
            e.printStackTrace();
            activity.submitButton.setEnabled(true);
        }
    }

    /** Kind 5: [{ID, NAME}] of states; choosing one (StateSpinnerListener 0) loads its districts. */
    private void showStates(String response) {
        RegistrationActivity activity = (RegistrationActivity) this.b;
        // States are appended to the list from c, which starts empty, and the adapter below shows
        // that same list.
        ArrayList list = (ArrayList) this.c;
        try {
            JSONArray states = new JSONArray(response);
            for (int i = 0; i < states.length(); i++) {
                JSONObject state = states.getJSONObject(i);
                list.add(new DepartmentItem(state.getString("ID"), state.getString("NAME")));
            }
            // ArrayAdapter renders each DepartmentItem with its toString.
            ArrayAdapter adapter = new ArrayAdapter(activity, R.layout.new_patient_custom_layout, list);
            activity.stateSpinner.setAdapter(adapter);
        } catch (JSONException e) {
            // A parse error part-way keeps the states already appended but never sets the adapter,
            // so the spinner stays as it was.
            e.printStackTrace();
        }
    }

    /** Kind 10: [{DRUG_NAME, DRUG_CODE}]; the search field filters the list by name. */
    private void showDrugs(String response) {
        DrugAvailabilityActivity activity = (DrugAvailabilityActivity) this.b;
        ArrayList list = (ArrayList) this.c;
        // The progress view is hidden before parsing, so it goes away even when the body is not
        // valid JSON.
        activity.progressView.setVisibility(View.GONE);
        try {
            JSONArray drugs = new JSONArray(response);
            for (int i = 0; i < drugs.length(); i++) {
                JSONObject drug = drugs.getJSONObject(i);
                // A missing DRUG_CODE becomes an empty string, while a missing DRUG_NAME throws
                // and stops the loop.
                list.add(new Genre(drug.getString("DRUG_NAME"), drug.optString("DRUG_CODE", "")));
            }
            activity.drugAdapter = new FilterableAdapter(activity, list, 5);
            activity.resultsList.setAdapter(activity.drugAdapter);
            // Text typed (or spoken) before the list arrived applies at once.
            String query = activity.searchEdit.getText().toString();
            if (!query.isEmpty()) {
                activity.drugAdapter.getFilter().filter(query);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // On a parse error the adapter is not set, and any drugs already appended stay in the
            // list.
            Toast.makeText(activity, "No drug found", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Kind 13: {status_code, txnId}; "1" opens the payment page for the amount and the wallet's account.
     * Whether the payment is made is known only from the gateway's own result.
     */
    private void openRechargePayment(String response) {
        PatientWallet activity = (PatientWallet) this.b;
        String amount = (String) this.c;
        try {
            JSONObject json = new JSONObject(response);
            // status_code is read first and status only when status_code is absent. Example:
            // {status:"1", txnId:"T1"} passes, while {} yields "" and shows the failure toast.
            if (json.optString("status_code", json.optString("status")).equalsIgnoreCase("1")) {
                Intent intent = new Intent(activity, SabpaisaGateway.class);
                intent.putExtra("amount", amount);
                // getString throws when txnId is missing, and the catch turns that into the same
                // failure toast.
                intent.putExtra("txnid", json.getString("txnId"));
                // The wallet account and hospital code come from the screen; the CR number, mobile
                // number and name come from its session.
                intent.putExtra("patwalletaccno", activity.patWalletAccNo);
                intent.putExtra("hospcode", activity.hospCode);
                intent.putExtra("crno", activity.session.getCrNo());
                intent.putExtra("mobileno", activity.session.getMobileNo());
                intent.putExtra("name", activity.session.getPatName());
                activity.startActivity(intent);
            } else {
                Toast.makeText(activity, "Unable to recharge wallet. Please try again later.", Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(activity, "Unable to recharge wallet. Please try again later.", Toast.LENGTH_SHORT).show();
        }
    }

    /** Kind 15: an array of transactions; an empty one shows the no-record layout. */
    private void showTransactions(String response) {
        TransactionHistory activity = (TransactionHistory) this.b;
        ArrayList list = (ArrayList) this.c;
        // The pull-to-refresh spinner stops first, whatever the body holds.
        activity.swipeRefresh.setRefreshing(false);
        try {
            JSONArray transactions = new JSONArray(response);
            for (int i = 0; i < transactions.length(); i++) {
                list.add(transactions.getJSONObject(i));
            }
        } catch (JSONException e) {
            // A parse failure keeps whatever was already appended, so a bad body with nothing
            // parsed falls through to the no-record layout below.
            e.printStackTrace();
        }
        if (list.isEmpty()) {
            activity.noRecordLayout.setVisibility(View.VISIBLE);
            activity.dataLayout.setVisibility(View.GONE);
        } else {
            activity.dataLayout.setVisibility(View.VISIBLE);
            activity.noRecordLayout.setVisibility(View.GONE);
            activity.showTransactions(list);
        }
    }

    /**
     * Kind 16: an array of episodes (EpisodeRecord's keys). The filter spinner offers "All" and
     * each department once, in the order met.
     */
    private void showEpisodes(String response) {
        PatientEpisodeListActivity activity = (PatientEpisodeListActivity) this.b;
        ArrayList filterNames = (ArrayList) this.c;
        activity.progressCard.setVisibility(View.GONE);
        try {
            JSONArray episodes = new JSONArray(response);
            Gson gson = new Gson();
            // LinkedHashSet drops repeated department names but keeps the order they were first
            // met; for example, Ortho, ENT, Ortho gives Ortho, ENT.
            LinkedHashSet departments = new LinkedHashSet();
            for (int i = 0; i < episodes.length(); i++) {
                // Each object is turned back into text and passed through Gson, so EpisodeRecord's
                // fields are filled by matching key names.
                EpisodeRecord record = gson.fromJson(episodes.getJSONObject(i).toString(), EpisodeRecord.class);
                // Records go into the activity's own episodeList, not into c, and are appended to
                // whatever it already holds.
                activity.episodeList.add(record);
                if (record.getDeptName() != null) {
                    departments.add(record.getDeptName());
                }
            }
            // An empty array returns before the spinner gets any names, so filterNames stays
            // empty.
            if (activity.episodeList.isEmpty()) {
                activity.noRecordCard.setVisibility(View.VISIBLE);
                activity.listView.setVisibility(View.GONE);
                activity.headingText.setVisibility(View.GONE);
                return;
            }
            // "All" is added before the departments, so it is always at position 0 of the spinner.
            filterNames.add("All");
            filterNames.addAll(departments);
            ArrayAdapter filterAdapter = new ArrayAdapter(activity, android.R.layout.simple_spinner_item, filterNames);
            filterAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            activity.filterSpinner.setAdapter(filterAdapter);
            activity.dataHolder = new FilterableAdapter(activity, activity.episodeList, 3);
            activity.listView.setAdapter(activity.dataHolder);
            activity.noRecordCard.setVisibility(View.GONE);
            activity.listView.setVisibility(View.VISIBLE);
            activity.headingText.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            // Exception is caught rather than only JSONException, so a Gson failure also shows the
            // no-record card; headingText keeps its visibility.
            e.printStackTrace();
            activity.noRecordCard.setVisibility(View.VISIBLE);
            activity.listView.setVisibility(View.GONE);
        }
    }

    /** Kind 19: the dashboard entries of the doctor's unit; loading ends either way. */
    private void showDashboard(String response) {
        HomeFragment fragment = (HomeFragment) this.b;
        ArrayList list = (ArrayList) this.c;
        try {
            // The body may be a bare array or an object holding the array under data, so both
            // [...] and {"data":[...]} work. An object without data gives null, and no entries are
            // added.
            JSONArray entries = response.trim().startsWith("[") ? new JSONArray(response)
                    : new JSONObject(response).optJSONArray("data");
            if (entries != null) {
                // The queue entries travel on to the patient list as Notes (Parcelable).
                for (int i = 0; i < entries.length(); i++) {
                    list.add(new Gson().fromJson(entries.getJSONObject(i).toString(), Note.class));
                }
            }
            // setItems receives the list even when it is empty because nothing parsed.
            fragment.setItems(list);
            // The cards' counts: today's OPD, the referred patients and the appointments.
            if (fragment.getBinding() != null) {
                ((android.widget.TextView) fragment.getBinding().getActionsContainer()).setText(String.valueOf(list.size()));
                ((android.widget.TextView) fragment.getBinding().getDialogBody()).setText(
                        String.valueOf(list.stream().filter(new ReportFlagPredicate(0)).count()));
                fragment.getBinding().getGphActionRemoveText().setText(
                        String.valueOf(list.stream().filter(new ReportFlagPredicate(1)).count()));
            }
        } catch (JSONException e) {
            // A malformed entry stops the loop and skips setItems and the counts, while the
            // entries parsed so far stay in the list.
            e.printStackTrace();
        } finally {
            fragment.setLoading(false);
        }
    }
}
