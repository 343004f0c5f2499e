/*
 * Drives the discharge summary card under Robolectric. The screen fetches the patient's stays from
 * the server held by the His rule and lists them. A click on a discharged stay writes its summary
 * to a file and starts the PDF viewer with that file's path. The single test checks the listed
 * row, the viewer intent and the saved bytes, then opens the viewer on that intent.
 */
package com.lanrano.aiimsgeneric.discahrgeSummary;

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
import com.lanrano.aiimsgeneric.LabReports.ViewPdfLabReportActivity;
import com.lanrano.aiimsgeneric.Screens;
import com.lanrano.aiimsgorakhpur.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** Discharge summary: the patient's IPD stays; a discharged stay's summary PDF saved and opened. */
@RunWith(RobolectricTestRunner.class)
public class DischargeSummaryTest {
    @Rule
    public final Screens.His his = new Screens.His();

    @Test
    public void aDischargedStaysSummaryIsSavedAndOpened() throws Exception {
        Activity summaries = Screens.openCard(his.server, R.id.card_discharge_summary);
        ListView list = summaries.findViewById(R.id.dslistview);
        // The stand-in holds an IPD stay and an OPD visit: only the stay is listed.
        waitFor(() -> list.getAdapter() != null && list.getChildCount() == 1);
        assertEquals(View.GONE, summaries.findViewById(R.id.norecordcard).getVisibility());
        View stay = list.getChildAt(0);
        assertEquals("5001", ((TextView) stay.findViewById(R.id.admissionno)).getText().toString());
        assertEquals("Discharged", ((TextView) stay.findViewById(R.id.dischargestatus)).getText().toString());
        stay.performClick();
        Intent viewer = waitForNext(summaries);
        assertEquals(ViewPdfLabReportActivity.class.getName(), viewer.getComponent().getClassName());
        // The saved file's path travels in the "imagepath" extra, and the file is named after the
        // admission number: 5001 gives 5001.pdf.
        File pdf = new File(viewer.getStringExtra("imagepath"));
        assertEquals("5001.pdf", pdf.getName());
        // ISO-8859-1 maps every byte to exactly one char, so the binary PDF decodes without loss
        // and its plain-text parts can be searched as a string.
        String text = new String(Files.readAllBytes(pdf.toPath()), StandardCharsets.ISO_8859_1);
        assertTrue(text.startsWith("%PDF-") && text.contains("(Diagnosis: Typhoid fever)"));
        // Opening the viewer last checks that it starts on the intent the list produced.
        Screens.open(viewer);
    }
}
