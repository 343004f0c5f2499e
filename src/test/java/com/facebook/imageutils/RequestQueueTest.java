/*
 * Checks that the system property named by c_2.SERVER_PROPERTY redirects requests. One test passes
 * URLs to c_2.serverUrl and compares the rewritten text. The other starts a local HTTP server on a
 * free port, points the property at it, and queues a Volley StringRequest through c_2.A, so the
 * echoed path shows where the request arrived. Both tests set the property, so clearing it after
 * each test keeps one test's server address from leaking into the next.
 */
package com.facebook.imageutils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.network2.StringRequest;

import com.android.volley.VolleyError;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class RequestQueueTest {

    @After
    public void clearSetting() {
        System.clearProperty(c_2.SERVER_PROPERTY);
    }

    @Test
    public void theSettingReplacesSchemeHostAndPortOnlyWhenSet() {
        String url = "https://his.example/HISServices/service/lookup?crNo=9918&hospcode=99918";
        // While the property is unset, the URL must come back unchanged.
        assertEquals(url, c_2.serverUrl(url));
        System.setProperty(c_2.SERVER_PROPERTY, "http://127.0.0.1:8089/");
        assertEquals("http://127.0.0.1:8089/HISServices/service/lookup?crNo=9918&hospcode=99918", c_2.serverUrl(url));
        // A URL with no path gets no trailing slash from the property value, so only the scheme,
        // host and port are swapped.
        assertEquals("http://127.0.0.1:8089", c_2.serverUrl("https://his.example"));
    }

    @Test
    public void aQueuedStringRequestReachesTheServerOfTheSetting() throws Exception {
        // Port 0 lets the system pick a free port, which is read back with getAddress before the
        // property is built from it.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // The handler answers with the request's own path and query, so the assert sees
            // exactly what reached the server.
            byte[] body = exchange.getRequestURI().toString().getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            System.setProperty(c_2.SERVER_PROPERTY, "http://127.0.0.1:" + server.getAddress().getPort());
            AtomicReference<Object> answer = new AtomicReference<>();
            c_2.A(RuntimeEnvironment.getApplication()).add(new StringRequest(0,
                    "https://his.example/HISServices/rest/state?hospcode=99918",
                    answer::set, (VolleyError error) -> answer.set(error)));
            // Under Robolectric, callbacks queued on the main looper run only when it is idled, so
            // the loop idles it between sleeps. After 200 rounds of 25 ms it gives up and leaves
            // answer null, and the assert fails. The error callback writes into the same
            // reference, so a VolleyError also fails the assert instead of hanging.
            for (int i = 0; i < 200 && answer.get() == null; i++) {
                Thread.sleep(25);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals("/HISServices/rest/state?hospcode=99918", answer.get());
        } finally {
            server.stop(0);
        }
    }
}
