/*
 * Runs the doctor's lab-report flow end to end in Robolectric against the His rule's server. It
 * signs in, opens the CR scanner from the drawer and feeds it a barcode. It then steps through the
 * report list, the test list, a test's parameter table and a parameter's bar chart. Screens load
 * asynchronously, so each step waits for its adapter before asserting. The helpers share the
 * fragment manager whose container holds the current screen.
 */
package app.labreport;

import static com.lanrano.aiimsgeneric.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.FragmentManager;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.example.aiims_rx_creation.DeskScreens;
import com.github.mikephil.charting.data.BarEntry;
import com.google.android.material.navigation.NavigationView;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.lanrano.aiimsgeneric.DoctorDrawerHomeActivity;
import com.lanrano.aiimsgeneric.LabReports.Chart.BarChartActivity;
import com.lanrano.aiimsgeneric.Screens;
import com.lanrano.aiimsgorakhpur.R;

import app.common2.CrScannerFragment;
import app.ui2.MyReportsFragment;
import app.ui2.ReportTableFragment;

import his.ReportRoutes;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The doctor's lab reports: scan a CR number, the reports, a test's trend and a parameter's chart. */
@RunWith(RobolectricTestRunner.class)
public class DoctorLabReportsTest {
    @Rule
    public final Screens.His his = new Screens.His();

    /** Logs the doctor in and opens the drawer's Lab Reports: the CR scanner. */
    private CrScannerFragment scanner() throws Exception {
        DoctorDrawerHomeActivity home = (DoctorDrawerHomeActivity) DeskScreens.logIn("drverma", "Doc@2024");
        ((NavigationView) home.findViewById(R.id.doctor_nav_view)).getMenu()
                .performIdentifierAction(R.id.nav_doctor_lab_reports, 0);
        return (CrScannerFragment) shown(home.getFragmentManager());
    }

    private static Object shown(FragmentManager fragments) {
        // Applies transactions committed with commit(), which would otherwise run later on the
        // main thread. Without this, findFragmentById could still return the previous screen.
        fragments.executePendingTransactions();
        return fragments.findFragmentById(R.id.container);
    }

    /** The camera reads the text off the patient's CR card. */
    private static void scan(CrScannerFragment scanner, String text) {
        // Calls the scanner's callback directly with a CODE_39 result that has no raw bytes,
        // points or source data.
        scanner.callback.barcodeResult(new BarcodeResult(new Result(text, null, null, BarcodeFormat.CODE_39), null));
    }

    @Test
    public void theDoctorScansACrNumberAndFollowsATestsTrendToAParametersChart() throws Exception {
        // An earlier blood count, so the test has a history.
        his.server.routes(ReportRoutes.class).reports.get("999180000001").add(0, new JSONObject("{testName:'Complete Blood Count',"
                + "reqDNo:'1101',reportDate:'10-01-2024',fasting:'Fasting',status:'Result Printed',parameters:[{parameterName:"
                + "'Haemoglobin',fromRefRange:'13',toRefRange:'17',unit:'g/dL',totRefRange:'13 - 17',result:'12.4'}]}"));
        CrScannerFragment scanner = scanner();
        FragmentManager fragments = scanner.getFragmentManager();
        scan(scanner, "999180000001");

        ReportListFragment reports = (ReportListFragment) shown(fragments);
        // The adapter and the patient name arrive separately and asynchronously. Waiting on only
        // one of them could assert against a half-filled screen.
        waitFor(() -> reports.reportList.getAdapter() != null && reports.nameText.length() > 0);
        assertEquals("Ramesh Kumar ( 45 Yr/M )", reports.nameText.getText().toString());
        // Two reports: the one just inserted, and one other on the server for this CR number.
        assertEquals(2, reports.reportList.getAdapter().getCount());
        // Row 0 shows the other report's date, not the inserted one's, even though the inserted
        // report is first in the server's list. So the list is not shown in server order.
        View latest = reports.reportList.getAdapter().getView(0, null, reports.reportList);
        assertEquals("Complete Blood Count", ((TextView) latest.findViewById(R.id.tv_test_name)).getText().toString());
        assertEquals("10-03-2024", ((TextView) latest.findViewById(R.id.tv_date)).getText().toString());

        reports.trendsButton.performClick();
        MyReportsFragment tests = (MyReportsFragment) shown(fragments);
        waitFor(() -> tests.listView.getAdapter() != null && tests.nameText.length() > 0);
        // Unlike the report list, this header shows the sex without the age when a sex is
        // recorded.
        assertEquals("Ramesh Kumar ( M )", tests.nameText.getText().toString());
        // Item 1 is a different test, so item 0, clicked next, is the blood count whose table
        // follows.
        assertEquals("Serum Creatinine", tests.listView.getAdapter().getItem(1));
        // A null view and id 0 are enough to fire the list's item listener for position 0.
        tests.listView.performItemClick(null, 0, 0);

        ReportTableFragment table = (ReportTableFragment) shown(fragments);
        waitFor(() -> table.listView.getAdapter() != null);
        assertEquals("Complete Blood Count", table.testNameText.getText().toString());
        // Three rows span both blood-count reports. Row 0 holds the inserted reading, so the table
        // starts with the earlier report.
        assertEquals(3, table.listView.getAdapter().getCount());
        View first = table.listView.getAdapter().getView(0, null, table.listView);
        assertEquals("Haemoglobin", ((TextView) first.findViewById(R.id.tv_parameter_name)).getText().toString());
        assertEquals("12.4", ((TextView) first.findViewById(R.id.tv_value)).getText().toString());
        assertEquals("10-01-2024", ((TextView) first.findViewById(R.id.tv_date)).getText().toString());

        // The row's trends button opens the chart-type dialog, and its positive button picks the
        // bar chart.
        first.findViewById(R.id.btn_trends).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        BarChartActivity chart = Screens.next(table.getActivity(), BarChartActivity.class);
        waitFor(() -> chart.chartView.getVisibility() == View.VISIBLE && chart.chartView.getData() != null);
        assertEquals("Haemoglobin", chart.titleText.getText().toString());
        List<BarEntry> bars = chart.entries;
        // One bar per report, in date order: 12.4 from the earlier report, then 11.2 from the
        // later one.
        assertEquals(2, bars.size());
        assertEquals(12.4f, bars.get(0).getY(), 0.001f);
        assertEquals(11.2f, bars.get(1).getY(), 0.001f);
        // Each label is its report's date with the dashes removed.
        assertEquals(List.of("10012024", "10032024"), chart.labels);
    }

    @Test
    public void aPatientWithNoSexRecordedIsNamedOnTheTrendScreen() throws Exception {
        // Blanks the sex of the first patient on the server before anything is fetched.
        his.server.patients.get(0).put("gender", "");
        CrScannerFragment scanner = scanner();
        FragmentManager fragments = scanner.getFragmentManager();
        scan(scanner, "999180000001");
        ReportListFragment reports = (ReportListFragment) shown(fragments);
        waitFor(() -> reports.reportList.getAdapter() != null && reports.nameText.length() > 0);
        reports.trendsButton.performClick();
        MyReportsFragment tests = (MyReportsFragment) shown(fragments);
        waitFor(() -> tests.listView.getAdapter() != null && tests.nameText.length() > 0);
        // With no sex recorded, the header shows the age instead, so only the text up to the age
        // is checked.
        assertTrue(tests.nameText.getText().toString().startsWith("Ramesh Kumar ( 45 Yr"));
    }

    @Test
    public void aShortTypedCrNumberIsRefusedAndAnUnknownScannedOneLeadsBackToTheScanner() throws Exception {
        CrScannerFragment scanner = scanner();
        FragmentManager fragments = scanner.getFragmentManager();
        ((EditText) scanner.getView().findViewById(R.id.edtcr)).setText("999180000001");
        // A number typed in and submitted through proceed is refused with a toast, and the scanner
        // stays in the container.
        scanner.getView().findViewById(R.id.proceed_button).performClick();
        assertEquals("Please Enter a Valid CR Number", ShadowToast.getTextOfLatestToast());
        assertEquals(scanner, shown(fragments));

        // An unknown scanned number still opens the report list first. The lookup then finds
        // nothing, shows the toast and puts the scanner back, which the test waits for.
        scan(scanner, "999180000099");
        assertEquals(ReportListFragment.class, shown(fragments).getClass());
        waitFor(() -> fragments.findFragmentById(R.id.container) instanceof CrScannerFragment);
        assertEquals("No record found", ShadowToast.getTextOfLatestToast());
    }
}
