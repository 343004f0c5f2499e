/*
 * Hosts a camera barcode scanner inside the layout's content frame. onCreate builds the scanner
 * view and gives it a MultiFormatReader limited to the view's own formats. onResume registers this
 * activity as the result handler and starts the camera, and onPause stops it.
 */
package com.norrodor.sovary.qrscanner.profile;

import android.os.Bundle;
import android.view.ViewGroup;

import com.lanrano.aiimsgorakhpur.R;

import java.util.EnumMap;

import app.profile.listeners.BarcodeScannerView;
import app.profile.listeners.ResultHandler;

import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;

/**
 * Hosts a BarcodeScannerView inside content_frame and reports results to this activity.
 */
public class SimpleScannerActivity extends BaseScannerActivity implements ResultHandler {

    public BarcodeScannerView scannerView;

    @Override
    public final void onCreate(Bundle state) {
        super.onCreate(state);
        setContentView(R.layout.activity_simple_scanner);
        ViewGroup contentFrame = (ViewGroup) findViewById(R.id.content_frame);
        // Programmatically initialize the scanner view
        scannerView = new BarcodeScannerView(this);
        EnumMap<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        // The hints restrict decoding to the formats the view reports, so other symbologies are
        // not attempted.
        hints.put(DecodeHintType.POSSIBLE_FORMATS, scannerView.getFormats());
        (scannerView.reader = new MultiFormatReader()).setHints(hints);
        contentFrame.addView(scannerView);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The handler is set on every resume, before the camera starts, so frames decoded after a
        // pause still reach this activity.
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
