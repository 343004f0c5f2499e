/*
 * Adds nothing to StringRequest: the constructor passes method, URL and both listeners straight
 * through, so all behaviour comes from StringRequest or a subclass.
 */
package app.network2;

import com.android.volley.Response;

/**
 * The text request under the name several screens use for it: a Volley request whose reply body
 * is delivered as a String (see StringRequest). Form parameters and headers come from subclasses.
 */
public class TextRequest extends StringRequest {
    public TextRequest(int method, String url, Response.Listener listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
    }
}
