/*
 * Drives the prescription screen end to end through Robolectric against the His rule's server.
 * DeskScreens.patientDetails logs a doctor in and opens a queued patient's details, and the create
 * button opens CreateRxActivity. The helpers card, row and search then reach into its nested
 * RecyclerViews to tick, type and add entries. The first test saves, checks the JSON that
 * DoctorDeskRoutes recorded, then reopens the details to view the saved prescription as a PDF and
 * share it. The second test checks a refused complaint and that removing the only entry disables
 * saving. Every helper waits for a view holder to be bound before touching it.
 */
package com.example.aiims_rx_creation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.lanrano.aiimsgeneric.Screens.waitFor;
import static com.lanrano.aiimsgeneric.Screens.waitForNext;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.aiims_rx_creation.activity.PatientDetailsActivity;
import com.example.aiims_rx_creation.activity.ViewPdfActivityDrDesk;
import com.lanrano.aiimsgeneric.Screens;
import com.lanrano.aiimsgorakhpur.R;

import app.prescription.InnerItemViewHolder;
import app.prescription.InnerRowViewHolder;
import app.prescription.ListItemViewHolder;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.json.JSONObject;

import his.DoctorDeskRoutes;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

/** The doctor picks a queued patient, sees the patient's reports and writes a prescription. */
@RunWith(RobolectricTestRunner.class)
public class CreateRxTest {
    /**
     * JUnit makes a new test instance, and so a new rule and server, for each test method; tests
     * read what the app sent from his.server's routes after acting.
     */
    @Rule
    public final Screens.His his = new Screens.His();

    /** The card of the prescription form at the position, once it is bound. */
    private static View card(CreateRxActivity rx, int position) throws InterruptedException {
        RecyclerView cards = rx.findViewById(R.id.rxRecycler);
        // Scrolling first makes the RecyclerView bind that position;
        // findViewHolderForAdapterPosition returns null until the holder is laid out, so the wait
        // polls for it.
        cards.scrollToPosition(position);
        waitFor(() -> cards.findViewHolderForAdapterPosition(position) != null);
        return cards.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The holder of the list's row at the position, once it is bound. */
    private static RecyclerView.ViewHolder row(View card, int listId, int position) throws InterruptedException {
        RecyclerView list = card.findViewById(listId);
        // Unlike card, nothing is scrolled here: the wait only ends once the inner list has laid
        // out the row at that position on its own.
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position);
    }

    /** Types the text into the card's search field, waits until the search offers the term and adds it. */
    private static void search(CreateRxActivity rx, View card, String text, String term) throws InterruptedException {
        ((TextView) card.findViewById(R.id.et_complaints)).setText(text);
        // The term shows up as a key of the adapter's suggestionCodes only once the search reply
        // is in; only then is the full term typed and added.
        waitFor(() -> rx.adapter.suggestionCodes.containsKey(term));
        ((TextView) card.findViewById(R.id.et_complaints)).setText(term);
        card.findViewById(R.id.addButton).performClick();
        // The diagnosis field searches the term itself too; its answer is in before another card searches.
        View loader = rx.adapter.diagnosisHolder.loader;
        // The comparison is by identity, so only the diagnosis card, whose Loader view is the
        // diagnosis holder's loader, waits for it to hide; other cards go on at once.
        if (card.findViewById(R.id.Loader) == loader) waitFor(() -> loader.getVisibility() != View.VISIBLE);
    }

    @Test
    public void theDoctorWritesAQueuedPatientsPrescriptionSavesItAndSharesItsPdf() throws Exception {
        PatientDetailsActivity details = DeskScreens.patientDetails();
        assertEquals("999180000001", ((TextView) details.findViewById(R.id.crNoText)).getText().toString());
        // Before anything is saved, the details show one investigation and the no-prescription
        // text.
        waitFor(() -> details.investigationList.size() == 1);
        assertEquals(View.VISIBLE, details.findViewById(R.id.noRxText).getVisibility());

        details.findViewById(R.id.createRxButton).performClick();
        // waitForNext gives the Intent the details screen started, and Screens.open launches it;
        // the cast fails if the button led anywhere else.
        CreateRxActivity rx = (CreateRxActivity) Screens.open(waitForNext(details));
        // A usual complaint ticked, a diagnosis found by a two-word search and a drug by its search
        // (typed again, it is refused), a typed test and a usual drug ticked.
        ((InnerRowViewHolder) row(card(rx, 0), R.id.chiefInnerRv, 0)).tickButton.performClick();
        search(rx, card(rx, 1), "diabetes m", "Diabetes mellitus type 2");
        View investigations = card(rx, 2);
        ((TextView) investigations.findViewById(R.id.testsName)).setText("Complete Blood Count");
        investigations.findViewById(R.id.addButton).performClick();
        search(rx, card(rx, 3), "amox", "Amoxicillin 250mg Cap");
        // The second add of the same drug raises the Already Added dialog and is not counted. The
        // summary's Drugs: 2 is the searched drug plus the usual one ticked below.
        search(rx, card(rx, 3), "amox", "Amoxicillin 250mg Cap");
        assertEquals("Already Added", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        // Clears the recorded dialogs so the wait after saving cannot end on this dialog.
        ShadowAlertDialog.reset();
        ((ListItemViewHolder) row(card(rx, 3), R.id.inner_rv, 0)).tickButton.performClick();
        // The counts trace the steps above: one ticked complaint, one searched diagnosis, one
        // typed test, and two drugs.
        assertEquals("Complaints: 1   Diagnosis: 1   Tests: 1   Drugs: 2", Screens.text(rx, R.id.summaryText));

        rx.findViewById(R.id.saveButton).performClick();
        // Saving shows a ProgressDialog first, which is itself an AlertDialog; the wait skips it
        // and ends on the result dialog.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
        assertEquals("Saved Successfully", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        // The server keeps each posted prescription as JSON; index 0 is the only one saved in this
        // test.
        JSONObject saved = his.server.routes(DoctorDeskRoutes.class).prescriptions.get(0);
        assertEquals("999180000001", saved.getString("crNo"));
        assertEquals("25064002", saved.getJSONArray("chiefComplaints").getJSONObject(0).getString("cf_Code"));
        assertEquals("44054006", saved.getJSONArray("diagnosis").getJSONObject(0).getString("diagnosisCode"));
        assertEquals("T101", saved.getJSONArray("investigations").getJSONObject(0).getString("test_code"));
        // drugAdvice keeps the order of adding: the searched drug comes before the usual drug
        // ticked after it, which is also the order in the PDF.
        assertEquals("D202", saved.getJSONArray("drugAdvice").getJSONObject(0).getString("drugId"));
        assertEquals("D201", saved.getJSONArray("drugAdvice").getJSONObject(1).getString("drugId"));

        // Back on the patient's details, the saved prescription is listed and opens as a PDF; the
        // row keeps its text once the PDF has loaded.
        PatientDetailsActivity again = (PatientDetailsActivity) Screens.open(details.getIntent());
        // Reopening with the same Intent loads the patient's prescriptions again, now holding the
        // one just saved, so the empty text is gone.
        waitFor(() -> again.rxList.size() == 1);
        assertEquals(View.GONE, again.findViewById(R.id.noRxText).getVisibility());
        // row takes any View, so the window's decor view lets it find rxRv anywhere on the screen.
        View rxRow = row(again.getWindow().getDecorView(), R.id.rxRv, 0).itemView;
        rxRow.performClick();
        ViewPdfActivityDrDesk viewer = Screens.next(again, ViewPdfActivityDrDesk.class);
        assertTrue(rxRow.findViewById(R.id.dateTime).isShown());
        // ISO-8859-1 maps each byte to exactly one char, so PDF text strings such as the one
        // checked below can be searched as plain text.
        String pdf = new String(Files.readAllBytes(Path.of(viewer.pdfPath)), StandardCharsets.ISO_8859_1);
        assertTrue(pdf.contains("(Complaints: Headache)"));
        assertTrue(pdf.contains("(Drugs: Amoxicillin 250mg Cap, Paracetamol 500mg Tab)"));

        // The doctor allows what the app asks for: a device grants only the permissions its manifest declares.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(viewer.getPackageManager()
                .getPackageInfo(viewer.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
        viewer.findViewById(R.id.shareButton).performClick();
        Intent chooser = shadowOf(viewer).getNextStartedActivity();
        Uri shared = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        // The share button starts a chooser whose EXTRA_INTENT carries the PDF as an EXTRA_STREAM
        // content Uri; its authority is the app's file provider.
        assertEquals("com.lanrano.aiimsgorakhpur.fileprovider", shared.getAuthority());
    }

    /**
     * A typed complaint that is no suggestion is refused with a dialog. Ticking a usual diagnosis
     * enables saving, and removing it again sets every count to zero and disables the save button.
     */
    @Test
    public void aTypedComplaintThatIsNoSuggestionIsRefusedAndARemovedDiagnosisLeavesNothingToSave() throws Exception {
        PatientDetailsActivity details = DeskScreens.patientDetails();
        details.findViewById(R.id.createRxButton).performClick();
        CreateRxActivity rx = (CreateRxActivity) Screens.open(waitForNext(details));
        View complaints = card(rx, 0);
        ((TextView) complaints.findViewById(R.id.et_complaints)).setText("Pain in left knee");
        complaints.findViewById(R.id.addButton).performClick();
        assertEquals("Please Enter Valid Chief Complaints",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());

        View diagnoses = card(rx, 1);
        ((InnerItemViewHolder) row(diagnoses, R.id.inner_rv, 0)).tickButton.performClick();
        assertEquals("Complaints: 0   Diagnosis: 1   Tests: 0   Drugs: 0", Screens.text(rx, R.id.summaryText));
        assertTrue(rx.saveButton.isEnabled());
        // rv3 lists the diagnoses already added; the cross button on row 0 removes the only one.
        row(diagnoses, R.id.rv3, 0).itemView.findViewById(R.id.crossButton).performClick();
        assertEquals("Complaints: 0   Diagnosis: 0   Tests: 0   Drugs: 0", Screens.text(rx, R.id.summaryText));
        assertFalse(rx.saveButton.isEnabled());
    }
}
