/*
 * Shows the terms_and_Condition_Adhar_html string resource in a WebView with JavaScript on, under
 * an action bar whose up arrow closes the screen.
 */
package com.norrodor.sovary.qrscanner.login;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.lanrano.aiimsgorakhpur.R;

public class TermsAndConditions extends AppCompatActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_terms_and_conditions);
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        WebView wv = (WebView) findViewById(R.id.webView);
        WebSettings webSettings = wv.getSettings();
        webSettings.setJavaScriptEnabled(true);
        String page = getString(R.string.terms_and_Condition_Adhar_html);
        // loadData takes the markup itself rather than a URL, so the resource string is the whole
        // page.
        wv.loadData(page, "text/html", "UTF-8");

    }

    @Override
    public final boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
