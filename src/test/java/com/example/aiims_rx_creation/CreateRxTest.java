package com.example.aiims_rx_creation;

import static org.junit.Assert.assertEquals;
import static com.lanrano.aiimsgeneric.Screens.waitFor;
import static com.lanrano.aiimsgeneric.Screens.waitForNext;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.aiims_rx_creation.activity.DashboardActivity;
import com.example.aiims_rx_creation.activity.PatientDetailsActivity;
import com.example.aiims_rx_creation.activity.PatientListActivity;
import com.lanrano.aiimsgeneric.Screens;
import com.lanrano.aiimsgorakhpur.R;

import org.robolectric.shadows.ShadowAlertDialog;
import org.json.JSONObject;

import his.DoctorDeskRoutes;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The doctor picks a queued patient, sees the patient's reports and writes a prescription. */
@RunWith(RobolectricTestRunner.class)
public class CreateRxTest {
    @Rule
    public final Screens.His his = new Screens.His();

    @Test
    public void theDoctorAddsATestToAQueuedPatientsPrescriptionAndSavesIt() throws Exception {
        DashboardActivity dashboard = DeskScreens.dashboard();
        waitFor(() -> ((TextView) dashboard.findViewById(R.id.opdCardText)).getText().toString().equals("3"));
        dashboard.findViewById(R.id.opdCard).performClick();
        PatientListActivity list = (PatientListActivity) Screens.open(waitForNext(dashboard));
        RecyclerView rows = list.findViewById(R.id.PatientListRv);
        waitFor(() -> rows.findViewHolderForAdapterPosition(0) != null);
        // Waiting patients come first, in queue order: Ramesh Kumar.
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        PatientDetailsActivity details = (PatientDetailsActivity) Screens.open(waitForNext(list));
        assertEquals("999180000001", ((TextView) details.findViewById(R.id.crNoText)).getText().toString());
        waitFor(() -> details.investigationList.size() == 1);
        assertEquals(View.VISIBLE, details.findViewById(R.id.noRxText).getVisibility());

        details.findViewById(R.id.createRxButton).performClick();
        CreateRxActivity rx = (CreateRxActivity) Screens.open(waitForNext(details));
        RecyclerView cards = rx.findViewById(R.id.rxRecycler);
        cards.scrollToPosition(2);
        waitFor(() -> cards.findViewHolderForAdapterPosition(2) != null);
        View investigations = cards.findViewHolderForAdapterPosition(2).itemView;
        ((TextView) investigations.findViewById(R.id.testsName)).setText("Complete Blood Count");
        investigations.findViewById(R.id.addButton).performClick();
        RecyclerView added = investigations.findViewById(R.id.rv3);
        waitFor(() -> added.getChildCount() == 1);
        assertEquals("Complaints: 0   Diagnosis: 0   Tests: 1   Drugs: 0",
                ((TextView) rx.findViewById(R.id.summaryText)).getText().toString());

        rx.findViewById(R.id.saveButton).performClick();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
        assertEquals("Saved Successfully", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        JSONObject saved = his.server.routes(DoctorDeskRoutes.class).prescriptions.get(0);
        assertEquals("999180000001", saved.getString("crNo"));
        assertEquals("T101", saved.getJSONArray("investigations").getJSONObject(0).getString("test_code"));
        // Back on the patient's details, the saved prescription is listed.
        PatientDetailsActivity again = (PatientDetailsActivity) Screens.open(details.getIntent());
        waitFor(() -> again.rxList.size() == 1);
        assertEquals(View.GONE, again.findViewById(R.id.noRxText).getVisibility());
    }
}
