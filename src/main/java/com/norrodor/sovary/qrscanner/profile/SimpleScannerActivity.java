package com.norrodor.sovary.qrscanner.profile;

import android.os.Bundle;
import android.view.ViewGroup;

import com.lanrano.aiimsgorakhpur.R;

import java.util.EnumMap;

import support.QrScannerView;
import support.ScanResultHandler;

import barcode.DecodeHint;
import barcode.MultiFormatDecoder;

/**
 * Hosts a QrScannerView inside content_frame and reports results to this activity.
 */
public class SimpleScannerActivity extends BaseScannerActivity implements ScanResultHandler {

    public QrScannerView scannerView;

    @Override
    public final void onCreate(Bundle state) {
        super.onCreate(state);
        setContentView(R.layout.activity_simple_scanner);
        ViewGroup contentFrame = (ViewGroup) findViewById(R.id.content_frame);
        // Programmatically initialize the scanner view
        scannerView = new QrScannerView(this);
        // Limits the decoder to the formats the scanner view reports.
        EnumMap<DecodeHint, Object> hints = new EnumMap<>(DecodeHint.class);
        hints.put(DecodeHint.POSSIBLE_FORMATS, scannerView.getFormats());
        (scannerView.formatDecoder = new MultiFormatDecoder()).setHints(hints);
        contentFrame.addView(scannerView);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The handler is attached again on every resume, before the camera starts. The camera is
        // released on pause.
        scannerView.setResultHandler(this);
        // Start camera on resume
        scannerView.startCamera();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Stop camera on pause
        scannerView.stopCamera();
    }
}
