/*
 * Bridges Volley's typed listener to an untyped method: implement handleResponse, and onResponse
 * forwards the String to it as is.
 */
package app.http;

import com.android.volley.Response;

/**
 * A Volley listener whose text reply goes to handleResponse.
 */
public interface HttpListener extends Response.Listener<String> {
    void handleResponse(Object response);

    @Override
    default void onResponse(String response) {
        handleResponse(response);
    }
}
