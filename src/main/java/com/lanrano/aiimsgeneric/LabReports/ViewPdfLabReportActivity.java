/*
 * Builds the screen in code: a vertical LinearLayout inside a ScrollView, which onCreate fills by
 * rendering every page of the PDF to a bitmap as wide as the screen. Try-with-resources closes the
 * file descriptor, the renderer and each page. Any failure replaces the pages with a single line
 * of text.
 */
package com.lanrano.aiimsgeneric.LabReports;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;

/**
 * Shows a PDF saved on the device (a lab report, a bill, a prescription), one page under another.
 * The file's full path comes in the extra "imagepath".
 */
public class ViewPdfLabReportActivity extends AppCompatActivity {
    /**
     * Holds one ImageView per page in page order, or the error text instead.
     */
    public LinearLayout pages;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScrollView scrollView = new ScrollView(this);
        pages = new LinearLayout(this);
        pages.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(pages);
        setContentView(scrollView);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // A missing extra gives null, which makes the File constructor throw, so control lands in
        // the catch.
        String path = getIntent().getStringExtra("imagepath");
        // A missing, unreadable or damaged file leaves a message in place of the pages.
        try (ParcelFileDescriptor descriptor = ParcelFileDescriptor.open(new File(path), ParcelFileDescriptor.MODE_READ_ONLY);
             PdfRenderer renderer = new PdfRenderer(descriptor)) {
            int width = getResources().getDisplayMetrics().widthPixels;
            // Pages are opened one at a time, and each closes at the end of its block before the
            // next opens, because PdfRenderer allows only one open page.
            for (int i = 0; i < renderer.getPageCount(); i++) {
                try (PdfRenderer.Page page = renderer.openPage(i)) {
                    // The height keeps the page's aspect ratio using integer math: a 612×792 page
                    // on a 1080-pixel-wide screen gives 1080 * 792 / 612 = 1397 pixels.
                    Bitmap bitmap = Bitmap.createBitmap(width, width * page.getHeight() / page.getWidth(), Bitmap.Config.ARGB_8888);
                    // A new bitmap starts transparent, so filling it with white first keeps pages
                    // that have no painted background readable.
                    bitmap.eraseColor(Color.WHITE);
                    page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                    ImageView imageView = new ImageView(this);
                    imageView.setAdjustViewBounds(true);
                    imageView.setImageBitmap(bitmap);
                    pages.addView(imageView);
                }
            }
        } catch (Exception | LinkageError e) {
            TextView message = new TextView(this);
            message.setText("Unable to open the report.");
            pages.addView(message);
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
