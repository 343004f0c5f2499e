/*
 * Sets up a request to a fixed card-PDF endpoint and renders PDF bytes in a PDFView. onCreate
 * shows a progress dialog and builds an ApiRequest carrying the token from the "jass" extra, with
 * a response handler and a dispatcher that both receive this activity. It then sets a retry policy
 * and passes the request to the ResponseHandler singleton. renderPdf wraps the bytes and the view
 * in a configurator, applies its settings to the view in order, and posts the final step to the
 * view's queue.
 */
package com.norrodor.sovary.qrscanner.profile;

import app.network.RetryPolicy;
import com.android.volley.Request;
import android.app.ProgressDialog;
import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.lanrano.aiimsgorakhpur.R;
import com.facebook.imageutils.c_2;
import com.github.barteksc.pdfviewer.PDFView;


import app.common2.ScannerCallbacks;

import app.abha.link.ApiRequest;

import app.response.ResponseHandler;

import app.dispatch3.CallbackDispatcher;

import app.tasks.DeferredTask;

import zc.d_2;

public class AbhaCardActivity extends AppCompatActivity {
    
    public ProgressDialog progressDialog;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_abha_card);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        // getExtras() returns null when the intent has no extras, so the launcher must supply the
        // "jass" token.
        String jassToken = getIntent().getExtras().getString("jass");
        progressDialog=new ProgressDialog(this);
        progressDialog.setMessage("Loading.....");
        // Shown before the request is built; nothing in this file dismisses it.
        progressDialog.show();
        String url = "https://api.example/hip/phr/profile/phr/getCardPdf";
        c_2.A(getApplicationContext());
        final Request jsonStringRequest = new ApiRequest(
                this,    url,
                new handlers.ResponseHandler(this, 13),
                new CallbackDispatcher(this, 12),
                jassToken,4);
        jsonStringRequest.setRetryPolicy(new RetryPolicy(10000));
        // The request is only configured and handed off here; this method does not wait for the
        // response.
        ResponseHandler.getInstance(this).setConfig(jsonStringRequest);
    }
    @Override
    public final boolean onSupportNavigateUp() {
        finish();
        return true;
    }
    public final void renderPdf(byte[] pdfBytes) {
        PDFView pdfView = (PDFView) findViewById(R.id.pdfView);
        pdfView.getPageCount();
        if (pdfView.W) {
            pdfView.getHeight();
        } else {
            pdfView.getWidth();
        }
        // Load the PDF file into the PDFView widget
        d_2 configurator = new d_2(pdfView, new ScannerCallbacks(pdfBytes,13));
        configurator.b=false ;configurator.f=false ;configurator.c=true ;configurator.e=0 ;

        configurator.d=new ResponseHandler(this,pdfView,6);

        pdfView.u();

        PDFView.a(pdfView);
        PDFView.e(pdfView);
        PDFView.f(pdfView);
        PDFView.g(pdfView);
        PDFView.h(pdfView);
        PDFView.i(pdfView);
        PDFView.j(pdfView);

        // Copies the b flag, set to false just above, into the view.
        pdfView.g.e=configurator.b;

        // c was set true above, so this branch always runs and the double-tap listener is
        // attached.
        if (configurator.c) {
            pdfView.g.c.setOnDoubleTapListener(pdfView.g);
        } else {
            pdfView.g.c.setOnDoubleTapListener(null);
        }

        PDFView.l(pdfView,configurator.e);

        // f was set false above, so this always passes true and pages swipe vertically.
        pdfView.setSwipeVertical(!configurator.f);

        pdfView.c0 = false;

        PDFView.m(pdfView);

        pdfView.d0=true;

        PDFView.b(pdfView);

        PDFView.d(pdfView);

        // post queues the last step to run later on the UI thread instead of running it inside
        // this call.
        pdfView.post(new DeferredTask(configurator,14));
    }
}
