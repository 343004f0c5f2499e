/*
 * Drives the doctor's desk screens end to end under Robolectric. Each test opens a patient's
 * details, follows a "view more" button to a list screen and waits for its network data. It then
 * narrows or reorders the list, taps the first row and checks the PDF that the viewer wrote to
 * disk. Responses arrive asynchronously, so every check that depends on them goes through waitFor.
 */
package com.example.aiims_rx_creation.activity;

import static com.lanrano.aiimsgeneric.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.NetworkDispatcher;
import com.example.aiims_rx_creation.DeskScreens;
import com.lanrano.aiimsgeneric.Screens;
import com.lanrano.aiimsgorakhpur.R;

import app.model.InvestigationItem;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

/** From a queued patient's details: all earlier prescriptions and all investigations, with their PDFs. */
@RunWith(RobolectricTestRunner.class)
public class ViewMoreTest {
    @Rule
    public final Screens.His his = new Screens.His();

    /**
     * ISO-8859-1 maps each byte to one char, so binary PDF content can't fail to decode, and
     * literal PDF text strings, written in parentheses, can be matched as plain substrings.
     */
    private static String pdfText(ViewPdfActivityDrDesk viewer) throws Exception {
        return new String(Files.readAllBytes(Path.of(viewer.pdfPath)), StandardCharsets.ISO_8859_1);
    }

    /**
     * Counts live Volley NetworkDispatcher threads. Starting a new RequestQueue starts fresh
     * dispatchers, so an unchanged count shows that later requests went through an existing queue.
     */
    private static long networkDispatchers() {
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t instanceof NetworkDispatcher).count();
    }

    @Test
    public void theDoctorFiltersEarlierPrescriptionsByDepartmentAndOpensOne() throws Exception {
        PatientDetailsActivity details = DeskScreens.patientDetails();
        details.findViewById(R.id.viewMoreRx).performClick();
        ViewMoreRxActivity rx = Screens.next(details, ViewMoreRxActivity.class);
        // Both visits are listed before filtering. The loader must also be gone, because
        // setLoading blocks touches on the window while it shows.
        waitFor(() -> rx.items.size() == 2 && rx.binding.loader.getVisibility() == View.GONE);
        // The baseline is taken after the first load, when the queue's threads already exist.
        long dispatchers = networkDispatchers();

        rx.findViewById(R.id.filterButton).performClick();
        // The dialog only appears once the department list has arrived, so the test waits for both
        // the dialog and its inflated field.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.deptInput) != null);
        AlertDialog choose = ShadowAlertDialog.getLatestAlertDialog();
        ((AutoCompleteTextView) choose.findViewById(R.id.deptInput)).setText("Orthopaedics");
        choose.findViewById(R.id.okButton).performClick();
        // The Orthopaedics filter leaves one of the two visits.
        waitFor(() -> rx.items.size() == 1 && rx.binding.loader.getVisibility() == View.GONE);
        assertEquals("the filter's requests start no new queue threads", dispatchers, networkDispatchers());
        RecyclerView rows = rx.binding.recyclerView;
        // Row views exist only after layout, so the test waits until position 0 has a holder.
        waitFor(() -> rows.findViewHolderForAdapterPosition(0) != null);
        View visit = rows.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Orthopaedics", ((TextView) visit.findViewById(R.id.deptName)).getText().toString());
        assertEquals("09-03-2024", ((TextView) visit.findViewById(R.id.date)).getText().toString());

        visit.performClick();
        ViewPdfActivityDrDesk viewer = Screens.next(rx, ViewPdfActivityDrDesk.class);
        String pdf = pdfText(viewer);
        // Every PDF file begins with the "%PDF-" header.
        assertTrue(pdf.startsWith("%PDF-"));
        assertTrue(pdf.contains("(Department: Orthopaedics / Ortho Unit 2)"));
        assertTrue(pdf.contains("(CR No: 999180000001  Ramesh Kumar)"));
    }

    @Test
    public void theDoctorSortsAllInvestigationsNewestFirstAndOpensOne() throws Exception {
        PatientDetailsActivity details = DeskScreens.patientDetails();
        details.findViewById(R.id.viewMoreInvestigation).performClick();
        ViewMoreInvestigationActivity investigations = Screens.next(details, ViewMoreInvestigationActivity.class);
        // In the first order, Complete Blood Count comes first, so the sort below must visibly
        // change the top entry.
        waitFor(() -> investigations.reportList.size() == 2 && investigations.binding.loader.getVisibility() == View.GONE);
        assertEquals("Complete Blood Count", investigations.reportList.get(0).testName);

        investigations.findViewById(R.id.filterButton).performClick();
        // The assertions follow immediately with no wait, so the newest-first sort must finish
        // synchronously inside the menu action.
        ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(R.id.newest_first, 0);
        InvestigationItem newest = investigations.reportList.get(0);
        assertEquals("Serum Creatinine", newest.testName);
        assertEquals("11-March-2024 00:00", newest.reportDate);
        RecyclerView rows = investigations.binding.recyclerView;
        waitFor(() -> rows.findViewHolderForAdapterPosition(0) != null);
        View row = rows.findViewHolderForAdapterPosition(0).itemView;
        // The row's title view has the id patientName but shows the test name.
        assertEquals("Serum Creatinine", ((TextView) row.findViewById(R.id.patientName)).getText().toString());

        row.performClick();
        ViewPdfActivityDrDesk viewer = Screens.next(investigations, ViewPdfActivityDrDesk.class);
        String pdf = pdfText(viewer);
        assertTrue(pdf.contains("(Investigation Report: Serum Creatinine)"));
        assertTrue(pdf.contains("(Creatinine: 0.9 mg/dL)"));
    }
}
