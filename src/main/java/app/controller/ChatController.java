/*
 * Fixes the context and language at construction and gets the request queue once for that context,
 * so every request of one session goes through the same queue. lastResponse is the only field that
 * changes, and it stays null until it is set.
 */
package app.controller;

import android.content.Context;

import com.android.volley.RequestQueue;

import org.json.JSONObject;

/**
 * One chat session of the chatbot screen: the language chosen in the dialog, the Volley queue its
 * requests go through, and the last parsed reply. A new controller is made whenever the language
 * or category changes.
 */
public final class ChatController {
    public final Context context;
    public final boolean isEnglish;
    public final RequestQueue requestQueue;
    public JSONObject lastResponse;

    public ChatController(Context context, boolean isEnglish) {
        this.context = context;
        this.isEnglish = isEnglish;
        this.requestQueue = com.facebook.imageutils.c_2.A(context);
    }
}
