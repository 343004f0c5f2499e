/*
 * Serves pages to a WebView over real HTTP. Both loadUrl and postUrl reach open, which GETs or
 * POSTs the address, stores the body and address in page and url, and then calls the
 * WebViewClient's start and finish callbacks in that order. follow and the javascript branch both
 * work on whatever open last stored, so they need a page to have been loaded first.
 */
package com.lanrano.aiimsgeneric;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;
import android.webkit.WebView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWebView;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Robolectric's WebView loads no page: with this shadow (a test's @Config(shadows = Browser.class))
 * a WebView loads the pages it is sent (the HIS stand-in's) as a browser would, tells its
 * WebViewClient when each has started and finished, and runs the one script the payment pages use,
 * which hands the page to the app's "HTMLOUT" JavaScript interface.
 */
@Implements(WebView.class)
public class Browser extends ShadowWebView {
    /**
     * The real WebView, passed to the client callbacks so they receive the same view the screen
     * holds.
     */
    @RealObject
    private WebView web;
    /** The page shown and its address. */
    public String url;
    public String page;

    /** The browser of the WebView the screen shows, once the screen has one. */
    public static Browser of(Activity activity) {
        // Only the direct children of the content view are searched, so a WebView nested deeper
        // yields null.
        ViewGroup content = activity.findViewById(android.R.id.content);
        for (int i = 0; i < content.getChildCount(); i++) {
            if (content.getChildAt(i) instanceof WebView) {
                return Shadow.extract(content.getChildAt(i));
            }
        }
        return null;
    }

    @Implementation
    protected void postUrl(String address, byte[] form) {
        try {
            open(address, form);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @Implementation
    @Override
    protected void loadUrl(String address) {
        // Calling super first keeps ShadowWebView's own record of loaded URLs alongside the page
        // fetch.
        super.loadUrl(address);
        try {
            if (address.startsWith("javascript:window.HTMLOUT.processHTML(")) {
                Object bridge = getJavascriptInterface("HTMLOUT");
                // The interface comes back as a plain Object, so processHTML is found by
                // reflection. The stored page is wrapped in head tags before it is handed over.
                bridge.getClass().getMethod("processHTML", String.class).invoke(bridge, "<head>" + page + "</head>");
            } else {
                open(address, null);
            }
        } catch (ReflectiveOperationException | IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Taps the page's link with this text. */
    public void follow(String text) throws IOException {
        // Matches only an anchor whose href is its sole attribute and whose text equals the given
        // text exactly. The text is quoted so any regex characters in it are taken literally.
        Matcher link = Pattern.compile("<a href=\"([^\"]*)\">" + Pattern.quote(text) + "</a>").matcher(page);
        assertTrue(page, link.find());
        // A relative href is resolved against the current page's address; for example, "c" on a
        // page at "/a/b" opens "/a/c".
        open(URI.create(url).resolve(link.group(1)).toString(), null);
    }

    private void open(String address, byte[] form) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
        // A form body turns the request into a POST with a URL-encoded body, while a null form
        // leaves it a plain GET.
        if (form != null) {
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(form);
            }
        }
        // An error status makes getInputStream throw IOException, which callers rethrow as
        // IllegalStateException.
        page = new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        url = address;
        // The page and url are stored before the client is told, so callbacks that read them see
        // the new page.
        getWebViewClient().onPageStarted(web, address, null);
        getWebViewClient().onPageFinished(web, address);
    }
}
