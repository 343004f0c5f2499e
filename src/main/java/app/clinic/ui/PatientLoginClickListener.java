/*
 * Logs in the patient picked from a CrTariffListAdapter row. It first drops cached token data when
 * the stored ABHA address differs from the patient's id. It then copies the patient into the
 * adapter's SessionHandler and opens PatientDrawerHomeActivity. It relies on adapter.session
 * having been assigned during getView and on adapter.context being an Activity.
 */
package app.clinic.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;

import com.lanrano.aiimsgeneric.PatientDrawerHomeActivity;

import app.model.PatientDetails;

public final class PatientLoginClickListener implements View.OnClickListener {

    public final CrTariffListAdapter adapter;
    public final PatientDetails      patient;
    public final int                 position;

    public PatientLoginClickListener(CrTariffListAdapter adapter, PatientDetails patient, int position) {
        this.adapter  = adapter;
        this.patient  = patient;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        String cachedAbha = PreferenceManager.getDefaultSharedPreferences(adapter.context)
                .getString("abhaAddress", "");
        // patient.diagnosis holds the health id (it is also saved by setNdhmHealthId below); with
        // nothing cached the default "" differs from any non-empty id, so the token keys are
        // cleared.
        if (!cachedAbha.equals(patient.diagnosis)) {
            SharedPreferences.Editor editor = PreferenceManager
                    .getDefaultSharedPreferences(adapter.context).edit();
            editor.remove("token");
            editor.remove("abhaAddress");
            editor.remove("loginMethod");
            editor.remove("tokenGeneratedTime");
            editor.remove("tokenExpireIn");
            // apply writes asynchronously, while the row index below is written with commit, which
            // blocks until it is saved.
            editor.apply();
        }
        adapter.session.savePatientDetails(patient);
        SharedPreferences.Editor indexEditor =
                ((SharedPreferences) adapter.session.preferences).edit();
        indexEditor.putInt("index", position);
        // The index is stored before the activity switch, so the next screen can read it.
        indexEditor.commit();
        adapter.session.setCrNo(patient.remarks);
        adapter.session.setPatName(patient.formatName());
        adapter.session.setNdhmHealthId(patient.diagnosis);
        adapter.session.setRegCardExp(patient.encounterType);
        adapter.session.setModuleName("patientlogin");
        Intent intent = new Intent(adapter.context, PatientDrawerHomeActivity.class);
        // The cast on the following line requires the adapter's context to be an Activity, which
        // is then finished so back navigation does not return to the list.
        adapter.context.startActivity(intent);
        ((Activity) adapter.context).finish();
    }
}
