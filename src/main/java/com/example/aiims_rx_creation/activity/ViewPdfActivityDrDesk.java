/*
 * Turns base64 PDF text, held by the PrescriptionDraft singleton, into a cache file and shows it
 * as page images stacked one under another. onCreate reads the extras, decodes and writes the
 * file, records its path in pdfPath, then calls showPages. Any failure ends in showMessage, which
 * appends a line of text where the pages would be. sharePdf takes a path, and the share button's
 * listener is the one driving it.
 */
package com.example.aiims_rx_creation.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.util.Base64;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import app.callbacks.ViewPdfClickListener;
import app.data.PrescriptionDraft;
import app.response2.ActivityHost;

import com.lanrano.aiimsgorakhpur.R;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Shows a report PDF of the doctor desk (an Rx or an investigation report). The PDF arrives as
 * base64 text in PrescriptionDraft.pdfBase64; it is written to a file in the cache, shown page by
 * page, and can be shared from there. The extra "entryFrom" tells where the viewer was opened
 * from ("rx", "investigation" or "CreateRx"), "reportType" names the file.
 */
public class ViewPdfActivityDrDesk extends ActivityHost {

    public static final int requestCode = 1;

    /**
     * The entryFrom extra exactly as given, possibly null. This class never reads it.
     */
    public String mode;
    /**
     * Stays null when there is no data, or when decoding or writing fails.
     */
    public String pdfPath;
    public LinearLayout pages;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_pdf_dr_desk);
        pages = findViewById(R.id.pdfPages);
        TextView titleText = findViewById(R.id.pdfTitle);
        findViewById(R.id.backButton).setOnClickListener(new ViewPdfClickListener(this, 0));
        findViewById(R.id.shareButton).setOnClickListener(new ViewPdfClickListener(this, 1));

        Intent intent = getIntent();
        mode = intent.getStringExtra("entryFrom");
        String reportType = intent.getStringExtra("reportType");
        // A missing or empty name falls back to "report", giving report.pdf. Any other value
        // becomes the file name, so a later report of the same type overwrites the earlier file.
        if (reportType == null || reportType.isEmpty()) {
            reportType = "report";
        }
        // Only the exact value "investigation_report" gets that title. Every other value, the
        // fallback included, is titled Prescription.
        titleText.setText("investigation_report".equals(reportType) ? "Investigation Report" : "Prescription");

        Object data = PrescriptionDraft.getInstance().pdfBase64;
        // Read as Object and checked, so null, a non-string or an empty string ends here with a
        // message and no file written.
        if (!(data instanceof String) || ((String) data).isEmpty()) {
            showMessage("No PDF data available.");
            return;
        }
        try {
            // Base64.decode throws IllegalArgumentException on malformed text. The catch below
            // turns that into the error message.
            byte[] bytes = Base64.decode((String) data, Base64.DEFAULT);
            File file = new File(getCacheDir(), reportType + ".pdf");
            // try-with-resources closes the stream before the path is recorded, so all bytes are
            // on disk before the renderer opens the file.
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(bytes);
            }
            pdfPath = file.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            showMessage("Error processing PDF data.");
            return;
        }
        showPages(new File(pdfPath));
    }

    /**
     * Draws every page of the file, one under another, as wide as the screen.
     */
    public final void showPages(File file) {
        // The descriptor and the renderer both close when the loop ends. Each page closes before
        // the next openPage, since PdfRenderer allows only one open page at a time.
        try (ParcelFileDescriptor descriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
             PdfRenderer renderer = new PdfRenderer(descriptor)) {
            int width = getResources().getDisplayMetrics().widthPixels;
            for (int i = 0; i < renderer.getPageCount(); i++) {
                try (PdfRenderer.Page page = renderer.openPage(i)) {
                    // The height keeps the page's aspect ratio, with integer division truncating.
                    // A 612×792 page on a 1080-pixel-wide screen gives 1080 × 792 / 612 = 1397
                    // pixels.
                    Bitmap bitmap = Bitmap.createBitmap(width, width * page.getHeight() / page.getWidth(), Bitmap.Config.ARGB_8888);
                    // PDF pages need not paint a background. Without the white fill, their
                    // transparent areas would show whatever is behind the image.
                    bitmap.eraseColor(Color.WHITE);
                    page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                    ImageView imageView = new ImageView(this);
                    imageView.setAdjustViewBounds(true);
                    imageView.setImageBitmap(bitmap);
                    pages.addView(imageView);
                }
            }
        } catch (Exception | LinkageError e) {
            showMessage("Unable to open the report.");
        }
    }

    /**
     * Appends rather than replaces, so the message appears after anything already in the page
     * list.
     */
    public final void showMessage(String message) {
        TextView text = new TextView(this);
        text.setText(message);
        pages.addView(text);
    }

    /**
     * Offers the saved PDF to other apps through the app's file provider.
     */
    public final void sharePdf(String path) {
        // The content URI is built with the package name plus ".fileprovider" as its authority, so
        // the receiving app gets a URI rather than a file path.
        Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", new File(path));
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("application/pdf");
        share.putExtra(Intent.EXTRA_STREAM, uri);
        // Lets the receiving app read this one URI without any storage permission of its own.
        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            startActivity(Intent.createChooser(share, "Share PDF"));
        } catch (Exception e) {
            Toast.makeText(this, "No app found to share the PDF", Toast.LENGTH_SHORT).show();
        }
    }
}
