/*
 * Opens the billing history from the home card and checks its one receipt row. Downloading the
 * receipt writes a PDF named by the receipt number under Documents/myReports and starts the PDF
 * viewer with that path in the imagepath extra.
 */
package com.lanrano.aiimsgeneric.billingTransactionhistory;

import static com.lanrano.aiimsgeneric.Screens.print;
import static com.lanrano.aiimsgeneric.Screens.waitFor;
import static com.lanrano.aiimsgeneric.Screens.waitForNext;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.lanrano.aiimsgeneric.LabReports.ViewPdfLabReportActivity;
import com.lanrano.aiimsgeneric.PatientDrawerHomeActivity;
import com.lanrano.aiimsgeneric.Screens;
import com.lanrano.aiimsgorakhpur.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class PassbookTest {
    @Rule
    public final Screens.His his = new Screens.His();

    @Test
    public void aReceiptOfTheBillHistoryIsSavedAsPdfAndOpened() throws Exception {
        PatientDrawerHomeActivity home = Screens.patientHome(his.server, "9876543210");
        home.findViewById(R.id.card_test_billing_history).performClick();
        Passbook passbook = (Passbook) Screens.open(waitForNext(home));
        waitFor(() -> passbook.passbookList.getChildCount() == 1);
        print(passbook);
        View row = passbook.passbookList.getChildAt(0);
        assertEquals("Rs 110", ((TextView) row.findViewById(R.id.deposit)).getText().toString());
        // The tariff names of one receipt are joined by line breaks.
        assertEquals("Registration\nConsultation", ((TextView) row.findViewById(R.id.tariffname)).getText().toString());

        row.findViewById(R.id.btn_downloadpdf).performClick();
        Intent viewer = waitForNext(passbook);
        assertEquals(ViewPdfLabReportActivity.class.getName(), viewer.getComponent().getClassName());
        File pdf = new File(viewer.getStringExtra("imagepath"));
        assertTrue(pdf.getPath().endsWith("Documents/myReports/5001.pdf"));
        // ISO-8859-1 maps each byte to one character, so the file's bytes can be searched as text;
        // the check relies on the receipt line being stored uncompressed.
        String text = new String(Files.readAllBytes(pdf.toPath()), "ISO-8859-1");
        assertTrue(text.startsWith("%PDF") && text.contains("Receipt R5001 CR 999180000001"));
        // Launching the viewer with this intent checks that it opens the saved file without
        // failing.
        Screens.open(viewer);
    }
}
