/*
 * A Volley string request sent as POST with a body the caller built. The owner and type fields are
 * only carried along with the request.
 */
package payload;

import com.android.volley.Request;
import com.android.volley.Response;

import java.nio.charset.StandardCharsets;

import app.network2.StringRequest;

/**
 * A POST whose body is a ready JSON text (the lab report smart-view requests). owner is the
 * screen that sent it and type tells the request apart (17 doctor list, 18 patient list).
 */
public final class PayloadRequest extends StringRequest {
    public final Object owner;
    public final String body;
    public final int type;

    public PayloadRequest(Object owner, String url, Response.Listener listener, Response.ErrorListener errorListener, String body, int type) {
        super(Request.Method.POST, url, listener, errorListener);
        this.owner = owner;
        this.body = body;
        this.type = type;
    }

    @Override
    public String getBodyContentType() {
        // The declared charset matches the UTF-8 encoding used in getBody.
        return "application/json; charset=utf-8";
    }

    @Override
    public byte[] getBody() {
        // A null body gives a null byte array rather than an empty one.
        return body == null ? null : body.getBytes(StandardCharsets.UTF_8);
    }
}
