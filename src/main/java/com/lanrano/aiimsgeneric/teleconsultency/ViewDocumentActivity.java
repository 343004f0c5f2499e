/*
 * Loads one of a request's uploaded documents per tab and shows it in a zoomable image. onCreate
 * finds the three tab buttons, the three document layouts and their image views, gives each button
 * its listener, then clicks the first tab. The listeners and network handlers work through the
 * public fields. showDocuments builds the GET request for one document, swaps the image for the
 * spinner and locks every tab while the request is pending.
 */
package com.lanrano.aiimsgeneric.teleconsultency;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.github.chrisbanes.photoview.PhotoViewAttacher;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.lanrano.aiimsgorakhpur.R;

import net.bohush.geometricprogressview.GeometricProgressView;

import app.common2.PrescriptionCardViewHolder;
import app.handler.ResponseHandler;
import app.network.RetryPolicy;
import app.response2.ActivityHost;
import app.soldafen.listeners.DocumentTab1ClickListener;
import app.soldafen.listeners.DocumentTab2ClickListener;
import app.soldafen.listeners.DocumentTab3ClickListener;
import app.soldafen.listeners.ViewDocumentSubmitListener;

/**
 * Shows the documents a patient uploaded for an e-consultation request (extra "requestId"): three
 * tabs, one document each, fetched when its tab is chosen; the rotate button turns the document of
 * the selected tab.
 */
public class ViewDocumentActivity extends ActivityHost {
    /** The documents of one request; the request id and the document number (1 to 3) follow. */
    public static final String DOCUMENT_URL = "https://his.example/HISServices/service/eConsult/viewDocument?requestId=";

    /**
     * Read once from the launching intent. If the extra is absent it stays null, and string
     * concatenation then puts the text null into every document URL.
     */
    public String requestId;
    public int selectedTab;
    public Button firstTabButton;
    public Button secondTabButton;
    public Button thirdTabButton;
    public LinearLayout firstDocumentLayout;
    public LinearLayout secondDocumentLayout;
    public LinearLayout thirdDocumentLayout;
    /**
     * Each attacher adds pinch zoom and panning to one of the three document image views. They are
     * created once in onCreate.
     */
    public PhotoViewAttacher firstUploader;
    public PhotoViewAttacher secondUploader;
    public PhotoViewAttacher thirdUploader;
    public GeometricProgressView progressView;
    public Bitmap documentBitmap;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_document);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        requestId = getIntent().getStringExtra("requestId");
        firstTabButton = findViewById(R.id.btn_document1);
        secondTabButton = findViewById(R.id.btn_document2);
        thirdTabButton = findViewById(R.id.btn_document3);
        firstDocumentLayout = findViewById(R.id.ll_document1);
        secondDocumentLayout = findViewById(R.id.ll_document2);
        thirdDocumentLayout = findViewById(R.id.ll_document3);
        progressView = findViewById(R.id.progress_view);
        firstUploader = new PhotoViewAttacher((ImageView) findViewById(R.id.iv_document1));
        secondUploader = new PhotoViewAttacher((ImageView) findViewById(R.id.iv_document2));
        thirdUploader = new PhotoViewAttacher((ImageView) findViewById(R.id.iv_document3));
        FloatingActionButton rotateButton = findViewById(R.id.btn_rotate);

        // Each listener gets this activity so it can reach the public fields and showDocuments.
        firstTabButton.setOnClickListener(new DocumentTab1ClickListener(this));
        secondTabButton.setOnClickListener(new DocumentTab2ClickListener(this));
        thirdTabButton.setOnClickListener(new DocumentTab3ClickListener(this));
        // All listeners must be attached before the click below. performClick runs the attached
        // listener at once, so clicking earlier would start no load.
        rotateButton.setOnClickListener(new ViewDocumentSubmitListener(this));
        // The first document is shown on opening.
        firstTabButton.performClick();
    }

    /**
     * Shows the given document layout and loads document docNo into its image. The tab buttons stay
     * disabled until the reply (or the failure) comes back.
     */
    public void showDocuments(View documentLayout, String docNo) {
        documentLayout.setVisibility(View.VISIBLE);
        // The layout's first child must be the ImageView. A different first child, or a layout
        // that is not a LinearLayout, fails with a ClassCastException.
        ImageView imageView = (ImageView) ((LinearLayout) documentLayout).getChildAt(0);
        // Hiding the image and showing the spinner keeps the previous bitmap out of sight while
        // the new one loads.
        imageView.setVisibility(View.GONE);
        progressView.setVisibility(View.VISIBLE);
        // All three tabs are disabled, not just the chosen one, so no second request can start
        // while this one is pending.
        firstTabButton.setEnabled(false);
        secondTabButton.setEnabled(false);
        thirdTabButton.setEnabled(false);
        // For requestId R7 and docNo 2 the address is DOCUMENT_URL followed by R7&docNo=2. The
        // success handler is given the image view to fill.
        StringRequest request = new StringRequest(Request.Method.GET, DOCUMENT_URL + requestId + "&docNo=" + docNo,
                new ResponseHandler(this, imageView, 17), new PrescriptionCardViewHolder(this, 7));
        request.setRetryPolicy(new RetryPolicy(30000));
        com.facebook.imageutils.c_2.A(this).add(request);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Up arrow enabled in onCreate arrives as android.R.id.home and closes this screen.
        // Every other item goes to the default handling.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
