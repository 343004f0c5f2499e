/*
 * Opens the lab reports card through Screens.openCard and checks the reports listed for one
 * patient. The tests cover the first report's nested results with their ranges, the PDF written
 * for the viewer, a parameter's history screen, and the empty state. Tests change
 * ReportRoutes.reports under the key "999180000001" before opening the card, so the screen loads
 * the edited data. Lists are read through their laid-out children, and each report row holds its
 * own results list under the same id.
 */
package com.lanrano.aiimsgeneric.LabReports;

import static com.lanrano.aiimsgeneric.Screens.waitFor;
import static com.lanrano.aiimsgeneric.Screens.waitForNext;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.lanrano.aiimsgeneric.Screens;
import com.lanrano.aiimsgeneric.Screens;
import com.lanrano.aiimsgorakhpur.R;

import his.ReportRoutes;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

/** The patient's lab reports: the list with each result's range, a parameter's history, and a report's PDF opened. */
@RunWith(RobolectricTestRunner.class)
public class LabReportsTest {
    @Rule
    public final Screens.His his = new Screens.His();

    @Test
    public void thePatientSeesReportsWithRangesAndOpensAReportsPdf() throws Exception {
        // Opens the lab reports screen from its card on the patient home.
        Activity reports = Screens.openCard(his.server, R.id.card_lab_reports);
        ListView list = reports.findViewById(R.id.lv_report_list);
        // The adapter is set only when the reports arrive, so its presence marks the end of
        // loading.
        waitFor(() -> list.getAdapter() != null);
        assertEquals(2, list.getAdapter().getCount());
        View report = list.getChildAt(0);
        assertEquals("Complete Blood Count", ((TextView) report.findViewById(R.id.tv_test_name)).getText().toString());
        assertEquals("Printed", ((TextView) report.findViewById(R.id.tv_status)).getText().toString());
        // The results list is looked up inside the report row, not the screen, because both lists
        // share the id lv_report_list.
        ListView results = report.findViewById(R.id.lv_report_list);
        View haemoglobin = results.getChildAt(0);
        assertEquals("Haemoglobin", ((TextView) haemoglobin.findViewById(R.id.tv_test_name)).getText().toString());
        assertEquals("Result 11.2", ((TextView) haemoglobin.findViewById(R.id.tv_test_result)).getText().toString());
        assertEquals("Low 13", ((TextView) haemoglobin.findViewById(R.id.tv_test_low_range)).getText().toString());
        assertEquals("High 17", ((TextView) haemoglobin.findViewById(R.id.tv_test_high_range)).getText().toString());

        // Tapping PDF writes the report to a file and starts the viewer with that file's path in
        // "imagepath".
        report.findViewById(R.id.tv_pdf).performClick();
        Intent viewer = waitForNext(reports);
        assertEquals(ViewPdfLabReportActivity.class.getName(), viewer.getComponent().getClassName());
        File pdf = new File(viewer.getStringExtra("imagepath"));
        assertEquals("1201.pdf", pdf.getName());
        String text = new String(Files.readAllBytes(pdf.toPath()), StandardCharsets.ISO_8859_1);
        // A valid file starts with the PDF header.
        assertTrue(text.startsWith("%PDF-"));
        // PDF string literals escape parentheses with a backslash, so "(13 - 17)" appears as "\(13
        // - 17\)" inside the outer parentheses of the string.
        assertTrue(text.contains("(Haemoglobin: 11.2 g/dL \\(13 - 17\\))"));
        // The viewer opens on the file; Robolectric has no native PDF renderer to draw its pages.
        Screens.open(viewer);
    }

    /** A parameter found in two reports: its history lists each reading with its own report's date. */
    @Test
    public void aParametersHistoryShowsEachReadingWithItsReportsDate() throws Exception {
        // The reports seeded for the patient with key "999180000001".
        List<JSONObject> seeded = his.server.routes(ReportRoutes.class).reports.get("999180000001");
        // Copies the first parameter of report 0 by re-parsing its text, so report 0 keeps 11.2.
        // The copy gets result 12.6 and is appended to report 1's parameters.
        seeded.get(1).getJSONArray("parameters").put(new JSONObject(seeded.get(0).getJSONArray("parameters")
                .getJSONObject(0).toString()).put("result", "12.6"));
        Activity reports = Screens.openCard(his.server, R.id.card_lab_reports);
        ListView list = reports.findViewById(R.id.lv_report_list);
        waitFor(() -> list.getAdapter() != null);
        ListView results = list.getChildAt(0).findViewById(R.id.lv_report_list);
        // History is opened from the first result row of the first report.
        results.getChildAt(0).findViewById(R.id.historyBtn).performClick();
        TestHistoryActivity history = (TestHistoryActivity) Screens.open(waitForNext(reports));
        // Laying the list out at 1080 by 1920 makes it create its child rows without a window.
        history.historyRecyclerView.layout(0, 0, 1080, 1920);
        assertEquals(2, history.historyRecyclerView.getChildCount());
        View first = history.historyRecyclerView.getChildAt(0);
        View second = history.historyRecyclerView.getChildAt(1);
        // Each reading shows the date of the report it came from, in report order.
        assertEquals("Result 11.2 10-03-2024", Screens.text(first, R.id.tv_test_result) + " " + Screens.text(first, R.id.tv_test_date));
        assertEquals("Result 12.6 11-03-2024", Screens.text(second, R.id.tv_test_result) + " " + Screens.text(second, R.id.tv_test_date));
    }

    @Test
    public void aPatientWithoutReportsSeesNoRecordFound() throws Exception {
        // Removing the key leaves the patient with no reports on the server.
        his.server.routes(ReportRoutes.class).reports.remove("999180000001");
        Activity reports = Screens.openCard(his.server, R.id.card_lab_reports);
        ListView list = reports.findViewById(R.id.lv_report_list);
        waitFor(() -> list.getAdapter() != null);
        // An empty adapter is still set, so the wait above ends.
        assertEquals(0, list.getAdapter().getCount());
        assertEquals(View.GONE, list.getVisibility());
        TextView noRecord = reports.findViewById(R.id.no_record_found);
        assertEquals(View.VISIBLE, noRecord.getVisibility());
        assertEquals("No record found", noRecord.getText().toString());
        // The progress card is hidden once the empty result has arrived.
        assertEquals(View.GONE, reports.findViewById(R.id.progressBarCardView).getVisibility());
    }
}
