/*
 * Builds the JSON body for a chat request from the user's message and the session's language flag.
 * The request goes to the StringRequest base with method code 1, the given URL string and Volley
 * listeners. Mode 0 sends the message under "message" and any other mode under "text". Both modes
 * add "app_name" and "language", which is "EN" when session.isEnglish and "HI" otherwise. A JSON
 * failure while building the body reports a localized message through the ResultCallback.
 */
package app.chat;

import com.android.volley.Response;
import com.horcrux.svg.h1_2;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import app.network2.StringRequest;


import app.controller.ChatController;

public final class ChatRequest extends StringRequest {
    public final String message;
    public final ChatController session;
    public final ResultCallback callback;
    /**
     * 0 selects the "message" key and every other value selects the "text" key, in getBody and the
     * error text alike.
     */
    public final int mode;

    public ChatRequest(ChatController chatSession, String str, Response.Listener callback , Response.ErrorListener errorCallback, String message, ResultCallback resultCallback, int i) {
        super(1, str, callback, errorCallback);
        this.mode = i;
        this.session = chatSession;
        this.message = message;
        this.callback = resultCallback;
    }

    @Override
    public final byte[] getBody() {
        switch (this.mode) {
            case 0: {

                JSONObject jsonObject = new JSONObject();
                String message = this.message;
                ResultCallback callback = this.callback;
                ChatController session = this.session;

                // Throws NullPointerException here when message is null, before any JSON is built.
                message.getClass();

                try {
                    jsonObject.put("message", message);
                    jsonObject.put("app_name", "YOUR_APP_NAME");
                    if (session.isEnglish) {
                        jsonObject.put("language", "EN");
                    } else {
                        jsonObject.put("language", "HI");
                    }

                } catch (JSONException e) {
                    // The error goes to the callback, but the method still returns the body with
                    // whatever keys were put before the failure.
                    e.printStackTrace();
                    if (session.isEnglish) {
                        callback.onError("Please speak properly");
                    } else {
                        callback.onError("कृपया ठीक से बोलें");
                    }

                }

                message = jsonObject.toString();
                // String.getBytes uses the platform default charset, which on Android is UTF-8, so
                // Hindi text reaches the server as UTF-8.
                return message.getBytes();
            }

            // Same as mode 0 except for the "text" key and a different error text.
            default: {
                JSONObject jsonObject = new JSONObject();

                String message = this.message;
                ResultCallback callback = this.callback;
                ChatController session = this.session;
                message.getClass();
                try {
                    jsonObject.put("text", message);
                    jsonObject.put("app_name", "YOUR_APP_NAME");
                    if (session.isEnglish) {
                        jsonObject.put("language", "EN");
                    } else {
                        jsonObject.put("language", "HI");
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    if (session.isEnglish) {
                        callback.onError("Something went wrong! Please try again.");
                    } else {
                        callback.onError("कुछ गलत हो गया! कृपया पुन: प्रयास करें।");
                    }
                }
                message = jsonObject.toString();
                return message.getBytes();
            }
        }
    }

    @Override
    public final Map getHeaders() {
        // Both modes return the same JSON Content-Type, which matches the body getBody produces.
        switch (this.mode) {
            case 0:
                return h1_2.q("Content-Type", "application/json");
            default:
                return h1_2.q("Content-Type", "application/json");
        }
    }
}
