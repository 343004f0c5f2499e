/*
 * Creates Volley request queues whose HTTP stack sends every URL through serverUrl before opening
 * it. Nothing is shared: each call to A builds and starts a new queue. serverUrl reads the
 * his.server property on every call, so setting or clearing it affects later requests without a
 * new queue.
 */
package com.facebook.imageutils;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.Volley;

import java.net.URI;

/**
 * Builds the app's Volley request queues. The system property his.server (such as
 * http://127.0.0.1:8089), when set, replaces the scheme, host and port of every URL the queue
 * opens; unset, URLs are left as they are.
 */
public final class c_2 {

    public static final String SERVER_PROPERTY = "his.server";

    private c_2() {
    }

    /** A new request queue whose requests go through {@link #serverUrl(String)}. */
    public static RequestQueue A(Context context) {
        // The method reference serves as HurlStack's URL rewriter, which runs for each request
        // before its connection is opened.
        return Volley.newRequestQueue(context, new HurlStack(c_2::serverUrl));
    }

    /**
     * The URL with the scheme, host and port of the his.server setting in place of its own, path
     * and query kept: with his.server=http://127.0.0.1:8089, https://his.example/a/b?c=1 becomes
     * http://127.0.0.1:8089/a/b?c=1.
     */
    public static String serverUrl(String url) {
        String server = System.getProperty(SERVER_PROPERTY);
        if (server == null || server.isEmpty()) {
            return url;
        }
        // As a device's HTTP stack does, a space (a typed search's) is sent as %20.
        url = url.replace(" ", "%20");
        URI uri = URI.create(url);
        String rest = url.substring(url.indexOf(uri.getRawAuthority()) + uri.getRawAuthority().length());
        return server.replaceAll("/+$", "") + rest;
    }
}
