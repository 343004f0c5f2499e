/*
 * Checks what DeskScreens.dashboard leaves behind: the queue counts on the OPD, referral and
 * appointment cards, and the master data lists stored in the PrescriptionDraft singleton for the
 * prescription screen. The second test goes through the department card to
 * ChooseDepartmentActivity, whose pick leads back to DashboardActivity.
 */
package com.example.aiims_rx_creation.activity;

import static org.junit.Assert.assertEquals;
import static com.lanrano.aiimsgeneric.Screens.waitFor;
import static com.lanrano.aiimsgeneric.Screens.waitForNext;

import android.view.View;
import android.widget.TextView;

import com.example.aiims_rx_creation.DeskScreens;
import com.lanrano.aiimsgeneric.Screens;
import com.lanrano.aiimsgorakhpur.R;

import app.data.PrescriptionDraft;
import app.model.DrugEntry;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The doctor's OPD dashboard: the master data it preloads and the queue's counts on its cards. */
@RunWith(RobolectricTestRunner.class)
public class DashboardTest {
    @Rule
    public final Screens.His his = new Screens.His();

    @Test
    public void theDashboardPreloadsTheMasterDataAndCountsTheUnitsQueue() throws Exception {
        DashboardActivity dashboard = DeskScreens.dashboard();
        TextView opd = dashboard.findViewById(R.id.opdCardText);
        // Only the OPD count is waited for; the referral and appointment counts are read right
        // after, once it is in.
        waitFor(() -> opd.getText().toString().equals("3"));
        assertEquals("1", ((TextView) dashboard.findViewById(R.id.referralButtonText)).getText().toString());
        assertEquals("1", ((TextView) dashboard.findViewById(R.id.appointmentButtonText)).getText().toString());
        // The singleton's lists are read through casts to List; the casts to the element types are
        // unchecked.
        PrescriptionDraft store = PrescriptionDraft.getInstance();
        assertEquals("Complete Blood Count", ((List<JSONObject>) store.testNames).get(0).getString("testname"));
        assertEquals(2, ((List<?>) store.doses).size());
        assertEquals(2, ((List<?>) store.frequencies).size());
        assertEquals("D201", ((List<DrugEntry>) store.drugEntries).get(0).id);
        assertEquals("120", ((List<DrugEntry>) store.drugEntries).get(0).quantity);
    }

    @Test
    public void theDepartmentCardAsksForTheUnitsAgainWithTheStoredLoginAndThePickOpensTheDashboard() throws Exception {
        DashboardActivity dashboard = DeskScreens.dashboard();
        dashboard.findViewById(R.id.specialtyCardView).performClick();
        ChooseDepartmentActivity picker = (ChooseDepartmentActivity) Screens.open(waitForNext(dashboard));
        waitFor(() -> picker.binding.progressBar.getVisibility() == View.GONE);
        // This doctor has one unit, labelled department / unit.
        assertEquals(List.of("Medicine / Unit 1"), picker.deptNames);
        picker.binding.deptInput.setText("Medicine / Unit 1");
        picker.findViewById(R.id.continueButton).performClick();
        // Only the started Intent's target class is checked; the dashboard itself is not launched.
        assertEquals(DashboardActivity.class.getName(), waitForNext(picker).getComponent().getClassName());
    }
}
