/*
 * Drives the prescription screens against the HIS server run by the His rule: a dashboard card
 * opens an episode list, and tapping a row puts a fragment into R.id.container. The tests then
 * read that fragment's fields and the server's PrescriptionRoutes.documents list. The upload test
 * registers PickedFiles under the authority phone.files, so the picker's result resolves to a real
 * PNG on disk with a display name and a size. The row helper switches the list filter to All and
 * returns the row for one department. Every move between screens goes through Screens.waitFor,
 * because the server answers while the main looper is idled.
 */
package com.lanrano.aiimsgeneric;

import static com.lanrano.aiimsgeneric.Screens.waitFor;
import static com.lanrano.aiimsgeneric.Screens.waitForNext;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.OpenableColumns;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.lanrano.aiimsgorakhpur.R;

import app.prescription2.PrescriptionEpisodeFragment;
import app.prescription2.PrescriptionImageFragment;
import app.prescription2.PrescriptionUploadFragment;
import his.PrescriptionRoutes;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.Base64;

import javax.imageio.ImageIO;

/** Prescription upload and view: the patient's visits, a picked file uploaded for one, the uploaded pages shown. */
@RunWith(RobolectricTestRunner.class)
public class PrescriptionTest {
    @Rule
    public final Screens.His his = new Screens.His();

    /** The phone's file store the picker returns a file of: a PNG named Rx scan.png. */
    public static final class PickedFiles extends ContentProvider {
        /**
         * Static so the test can set it before Robolectric creates the provider. Both query and
         * openFile read it, so it must be set before the picked URI is resolved.
         */
        static File file;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Only DISPLAY_NAME and SIZE are returned, whatever projection is asked for. The
            // single row gives the file's name and its byte length.
            MatrixCursor cursor = new MatrixCursor(new String[]{OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE});
            cursor.addRow(new Object[]{"Rx scan.png", file.length()});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return "image/png";
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
            // A new read-only descriptor is opened on each call, and the caller owns and closes
            // it.
            return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
        }

        /**
         * The store is read-only for the test: inserts return null, and deletes and updates report
         * no rows changed.
         */
        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** Opens the dashboard card's screen and waits for its list row with this department. */
    private View row(Activity screen, String department) throws InterruptedException {
        ListView list = screen.findViewById(R.id.lv);
        // The list needs both an adapter and at least one child before the filter is touched, so
        // its first results have been laid out.
        waitFor(() -> list.getAdapter() != null && list.getChildCount() > 0);
        Spinner filter = screen.findViewById(R.id.filter_spinner);
        // Every entry equal to All is selected, so the last match wins. If no entry matches, the
        // filter stays as it was.
        for (int i = 0; i < filter.getCount(); i++) {
            if ("All".equals(filter.getItemAtPosition(i))) {
                filter.setSelection(i);
            }
        }
        // A one-element array lets the lambda hand the found row out, since a captured local must
        // be effectively final.
        View[] found = new View[1];
        // The rows are scanned again on each poll, because they change once the filtered results
        // arrive. If several rows match, the last is kept; if none appears in time, waitFor fails
        // the test.
        waitFor(() -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                View child = list.getChildAt(i);
                if (department.equals(((TextView) child.findViewById(android.R.id.text1)).getText().toString())) {
                    found[0] = child;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    @Test
    public void aPickedFileIsUploadedForTheChosenVisit() throws Exception {
        // A 40 by 60 PNG written to a temp file gives the provider real bytes, so the uploaded
        // content can be compared byte for byte at the end.
        BufferedImage image = new BufferedImage(40, 60, BufferedImage.TYPE_INT_RGB);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        PickedFiles.file = File.createTempFile("rxscan", ".png");
        PickedFiles.file.deleteOnExit();
        Files.write(PickedFiles.file.toPath(), png.toByteArray());
        // The authority must match the content URI handed back as the picker's result below.
        Robolectric.setupContentProvider(PickedFiles.class, "phone.files");
        // Ten files uploaded already for the Medicine visit: the list scrolls, the buttons keep their height.
        PrescriptionRoutes rx = his.server.routes(PrescriptionRoutes.class);
        for (int i = 0; i < 10; i++) {
            // Each copy is re-parsed from the first document's text, so the ten entries are
            // independent objects, each moved to episode 10111001.
            rx.documents.add(new JSONObject(rx.documents.get(0).toString()).put("episode_code", "10111001"));
        }

        PatientDrawerHomeActivity home = Screens.patientHome(his.server, "9876543210");
        home.findViewById(R.id.card_upload_prescription).performClick();
        Activity scanner = Screens.open(waitForNext(home));
        row(scanner, "Medicine").performClick();
        // Tapping the row swaps PrescriptionUploadFragment into the container. Waiting first
        // avoids casting before that fragment transaction has run.
        waitFor(() -> scanner.getFragmentManager().findFragmentById(R.id.container) instanceof PrescriptionUploadFragment);
        PrescriptionUploadFragment upload = (PrescriptionUploadFragment) scanner.getFragmentManager().findFragmentById(R.id.container);
        waitFor(() -> upload.listView.getAdapter() != null);
        assertEquals("Name: \tRamesh Kumar", upload.nameText.getText().toString());
        assertEquals("CR No: \t999180000001", upload.crNoText.getText().toString());
        assertEquals("Dept Name: \tMedicine", upload.deptText.getText().toString());
        // The adapter holds exactly the ten copies added above for this visit.
        assertEquals(10, upload.listView.getAdapter().getCount());
        waitFor(() -> upload.listView.getChildCount() > 0);
        // Fewer than ten children on screen means the list scrolls instead of growing, and a
        // positive height shows the upload button was still laid out.
        assertTrue(upload.uploadButton.getHeight() > 0 && upload.listView.getChildCount() < 10);

        upload.uploadButton.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        Spinner docType = dialog.findViewById(R.id.filter_spinner);
        // The document type spinner is filled asynchronously; the test waits for both entries
        // before using the dialog.
        waitFor(() -> docType.getAdapter() != null && docType.getCount() == 2);
        dialog.findViewById(R.id.filemanager).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(scanner).getNextStartedActivityForResult();
        // The picker is started through a chooser, so the GET_CONTENT action is read from the
        // wrapped EXTRA_INTENT.
        assertEquals(Intent.ACTION_GET_CONTENT,
                ((Intent) pick.intent.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        // The result is delivered for the same request intent. Its URI names the provider's
        // authority, and %20 decodes to the space in the file name.
        shadowOf(scanner).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://phone.files/Rx%20scan.png")));
        EditText fileName = dialog.findViewById(R.id.filename);
        // The display name Rx scan.png shows as Rx_scan: the extension is dropped and the space
        // becomes an underscore.
        assertEquals("Rx_scan", fileName.getText().toString());
        dialog.findViewById(R.id.btn_scan).performClick();

        waitFor(() -> "Prescription uploaded successfully".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // Index 12 is read as the entry stored after the existing documents and the ten copies.
        JSONObject stored = rx.documents.get(12);
        assertEquals("999180000001 10111001 1 1 Rx_scan.png image/png", stored.getString("cr_no") + " "
                + stored.getString("episode_code") + " " + stored.getString("visit_no") + " "
                + stored.getString("doc_type_code") + " " + stored.getString("file_name") + " " + stored.getString("content_type"));
        // The MIME decoder accepts any line breaks in the Base64 text, and the stored content must
        // decode to exactly the PNG bytes written above.
        assertArrayEquals(png.toByteArray(), Base64.getMimeDecoder().decode(stored.getString("content_base64")));
    }

    @Test
    public void theUploadedPagesOfAnEpisodeAreShown() throws Exception {
        PatientDrawerHomeActivity home = Screens.patientHome(his.server, "9876543210");
        home.findViewById(R.id.card_view_prescription).performClick();
        Activity viewer = Screens.open(waitForNext(home));
        row(viewer, "Orthopaedics").performClick();
        waitFor(() -> viewer.getFragmentManager().findFragmentById(R.id.container) instanceof PrescriptionImageFragment);
        PrescriptionImageFragment images = (PrescriptionImageFragment) viewer.getFragmentManager().findFragmentById(R.id.container);
        // The checks below are made only once the progress bar is gone.
        waitFor(() -> images.progressBar.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, images.image1.getVisibility());
        assertNotNull(((ImageView) images.image1).getDrawable());
        assertNotNull(images.image2.getDrawable());
        // The Orthopaedics episode has two pages here: the page-two button shows and the
        // page-three button stays hidden.
        assertEquals(View.VISIBLE, images.pageTwoButton.getVisibility());
        assertEquals(View.GONE, images.pageThreeButton.getVisibility());

        // An episode with nothing uploaded says so and goes back to the episodes.
        images.rootView.findViewById(R.id.btn_back).performClick();
        waitFor(() -> viewer.getFragmentManager().findFragmentById(R.id.container) instanceof PrescriptionEpisodeFragment);
        row(viewer, "Medicine").performClick();
        waitFor(() -> "No Prescription found for this episode".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // This second wait confirms the container is back on the episode list after the toast.
        waitFor(() -> viewer.getFragmentManager().findFragmentById(R.id.container) instanceof PrescriptionEpisodeFragment);
    }
}
