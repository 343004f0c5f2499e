/*
 * Receives a chat result: either the parsed JSON reply or a localized error message.
 */
package app.chat;

import org.json.JSONObject;

public interface ResultCallback {
    void onResponse(JSONObject response);
    void onError(String errorMsg);
}
