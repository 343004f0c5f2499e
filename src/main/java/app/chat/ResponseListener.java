/*
 * Receives the string reply to a chat request and parses it into a JSONObject. It stores the
 * result on the ChatController as lastResponse, then hands it to the ResultCallback. Parse
 * failures and request errors both reach onError with a generic retry message in English or Hindi,
 * chosen by session.isEnglish. Mode 0 expects a JSON array and uses its first element; any other
 * mode expects a single JSON object.
 */
package app.chat;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;


import app.controller.ChatController;

public final class ResponseListener implements Response.Listener, Response.ErrorListener {
    /**
     * 0 means the reply is a JSON array; any other value means it is a plain JSON object.
     */
    public final int mode;
    public final ChatController session;
    public final ResultCallback callback;

    public ResponseListener(ChatController chatSession, ResultCallback callback, int i) {
        this.mode = i;
        this.session = chatSession;
        this.callback = callback;
    }

    public void handleResponse(String result) {
        ResultCallback callback = this.callback;
        ChatController session = this.session;

        switch (this.mode) {
            case 0: {
                // Throws NullPointerException when the reply string is null.
                result.getClass();
                try {
                    // For example, [{"a":1}] yields {"a":1}. An empty array [] makes
                    // getJSONObject(0) throw JSONException, which is reported through onError.
                    JSONObject response = new JSONArray(result).getJSONObject(0);
                    // Stored before the callback runs, so code reached from onResponse already
                    // sees the new reply.
                    session.lastResponse = response;
                    callback.onResponse(response);
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (session.isEnglish) {
                        callback.onError("Something went wrong! Please try again.");
                    } else {
                        callback.onError("कुछ गलत हो गया! कृपया पुन: प्रयास करें।");
                    }
                }
                break;
            }
            default: {
                result.getClass();
                try {
                    // A reply whose top level is an array throws JSONException here and ends up in
                    // onError.
                    JSONObject response = new JSONObject(result);
                    session.lastResponse = response;
                    callback.onResponse(response);

                } catch (JSONException e) {
                    e.printStackTrace();
                    if (session.isEnglish) {
                        callback.onError("Something went wrong! Please try again.");
                    } else {
                        callback.onError("कुछ गलत हो गया! कृपया पुन: प्रयास करें।");
                    }
                }
                break;
            }
        }
    }

    @Override
    public void onErrorResponse(VolleyError requestError) {
        ResultCallback callback = this.callback;
        ChatController session = this.session;

        switch (this.mode) {
            case 0: {
                // Network and server failures get the same generic retry message in both modes.
                requestError.printStackTrace();
                if (session.isEnglish) {
                    callback.onError("Something went wrong! Please try again.");
                } else {
                    callback.onError("कुछ गलत हो गया! कृपया पुन: प्रयास करें।");
                }
                break;
            }
            default: {
                requestError.printStackTrace();
                if (session.isEnglish) {
                    callback.onError("Something went wrong! Please try again.");
                } else {
                    callback.onError("कुछ गलत हो गया! कृपया पुन: प्रयास करें।");
                }
                break;
            }
        }
    }

    @Override
    public void onResponse(Object object) {

        // Both branches hand the reply to handleResponse, which does the mode-specific parsing. A
        // reply that is not a String throws ClassCastException.
        switch (this.mode) {
            case 0:
                handleResponse((String) object);
                break;

            default:
                handleResponse((String ) object);
                break;
        }
    }
}
