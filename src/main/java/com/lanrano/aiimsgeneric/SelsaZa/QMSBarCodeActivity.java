/*
 * Renders one visit's queue slip from a serialized EpisodeRecord passed in the intent, and draws
 * the CR number as a CODE_128 barcode image. onCreate reads the extra and closes at once when it
 * is absent. Otherwise it copies seven fields into labelled text views and then encodes the
 * barcode. The up arrow in the action bar only finishes the screen.
 */
package com.lanrano.aiimsgeneric.SelsaZa;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.journeyapps.barcodescanner.BarcodeEncoder;
import com.lanrano.aiimsgorakhpur.R;

import app.patient.EpisodeRecord;
import app.response2.ActivityHost;

/**
 * The OPD slip of one visit (extra "qmsDetails"): hospital, patient, department and unit, queue
 * number and date, with the CR number as a barcode for the queue management counter to scan.
 */
public class QMSBarCodeActivity extends ActivityHost {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qms_barcode);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // A missing extra gives null, and the cast passes it through. The screen then finishes
        // before any view is filled, because every getter below would be called on null.
        EpisodeRecord details = (EpisodeRecord) getIntent().getSerializableExtra("qmsDetails");
        if (details == null) {
            finish();
            return;
        }
        ((TextView) findViewById(R.id.tv_hospital_name)).setText(details.getHospitalName());
        ((TextView) findViewById(R.id.tv_name)).setText(details.getPatientName());
        ((TextView) findViewById(R.id.tv_crno)).setText("CR No: " + details.getPatientCrNo());
        ((TextView) findViewById(R.id.tv_deptname)).setText(details.getDeptName());
        ((TextView) findViewById(R.id.tv_unit_name)).setText(details.getDeptUnitName());
        ((TextView) findViewById(R.id.tv_queue_no)).setText("Queue No: " + details.getQueueNo());
        ((TextView) findViewById(R.id.tv_episode_date)).setText(details.getEpisodeStartDate());
        ImageView barcodeView = findViewById(R.id.iv_barcode);
        try {
            // The bitmap is 600 by 200 pixels, a 3:1 strip. ZXing reports content that its Code
            // 128 writer cannot encode as one of the two caught exceptions; an empty CR number or
            // characters outside the code set are examples.
            Bitmap barcode = new BarcodeEncoder().encodeBitmap(details.getPatientCrNo(), BarcodeFormat.CODE_128, 600, 200);
            barcodeView.setImageBitmap(barcode);
        } catch (WriterException | IllegalArgumentException e) {
            // If encoding fails, the image is left blank instead of the screen crashing. The text
            // fields are already filled, so the rest of the slip still shows.
            barcodeView.setImageDrawable(null);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow enabled in onCreate arrives as android.R.id.home. Finishing returns to
        // whichever screen opened the slip.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
