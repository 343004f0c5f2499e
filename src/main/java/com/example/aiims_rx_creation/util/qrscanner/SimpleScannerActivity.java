package com.example.aiims_rx_creation.util.qrscanner;

import android.os.Bundle;
import android.view.ViewGroup;

import com.lanrano.aiimsgorakhpur.R;
import com.norrodor.sovary.qrscanner.profile.BaseScannerActivity;

import app.profile.listeners.ResultHandler;
import app.profile.listeners.BarcodeScannerView;

import java.util.EnumMap;
import java.util.Map;

import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;

/**
 * Hosts a BarcodeScannerView and takes its decode results; the camera runs only between onResume and
 * onPause, so it is released whenever the screen is hidden.
 */
public class SimpleScannerActivity extends BaseScannerActivity implements ResultHandler {
    public BarcodeScannerView scannerView;

    @Override
    public final void onCreate(Bundle state) {
        super.onCreate(state);
        setContentView(R.layout.activity_simple_scanner);
        ViewGroup contentFrame = (ViewGroup) findViewById(R.id.content_frame);

        BarcodeScannerView scannerView1 = new BarcodeScannerView(this);
        // Restrict decoding to the formats of the scanner view
        Map<DecodeHintType,Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, scannerView1.getFormats());
        // The reader and its hints are set here, before onResume starts the camera, so every scan
        // uses them.
        scannerView1.reader = new MultiFormatReader();
        scannerView1.reader.setHints(hints);
        scannerView = scannerView1;

        contentFrame.addView(scannerView);
    }

    @Override
    public final void onPause() {
        super.onPause();
        scannerView.stopCamera(); // Stop camera on pause
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The handler is registered before the camera starts, so a result that arrives right after
        // startCamera already has a receiver.
        scannerView.setResultHandler(this); // Register ourselves as a handler for scan results.
        scannerView.startCamera(); // Start camera on resume
    }

}
