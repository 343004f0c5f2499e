/*
 * Shows the chatbot as a dialog over a window pinned to the bottom of the screen. The dialog is
 * built on a context themed with DialogSlideAnim and takes its edge-to-edge flag from that theme.
 * It is sized to the full screen width and 500 pixels high, and it is shown at once from onCreate
 * with its cancel button wired to a ChatBotCancelListener.
 */
package com.lanrano.aiimsgeneric.chatbot;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.widget.Button;

import com.lanrano.aiimsgorakhpur.R;

import app.response2.ActivityHost;

import app.dialog.ConfirmDialog;

import app.chatbot.ChatBotCancelListener;

public class ChatBotActivity extends ActivityHost {
    public ConfirmDialog chatDialog;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_bot);

        getWindow().setGravity(Gravity.BOTTOM);

        // custom dialog
        Context themedContext = new ContextThemeWrapper(this, R.style.DialogSlideAnim);

        // Built on the themed wrapper so that the dialog, and the theme read below, use
        // DialogSlideAnim rather than the activity's own theme.
        chatDialog = new ConfirmDialog(themedContext, 0);

        // Read the edge-to-edge flag from the dialog's theme
        int[] attrs = new int[] { org.jitsi.meet.sdk.R.attr.enableEdgeToEdge };
        TypedArray ta = chatDialog.getContext().getTheme().obtainStyledAttributes(attrs);
        // Index 0 is the only attribute requested; false is used when the theme does not set it.
        chatDialog.edgeToEdgeEnabled = ta.getBoolean(0, false);

        chatDialog.setContentView(R.layout.chatbot_dialog);
        chatDialog.setTitle("Custom Alert Dialog");

        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);

        // Get the width of the screen in pixels
        int screenWidth = displaymetrics.widthPixels;


        // Set the width and height of the dialog
        chatDialog.getWindow().setLayout(screenWidth, 500);


        Button dialogButton = chatDialog.findViewById(R.id.cancel);
        // Looked up on the dialog after setContentView, since the button lives in the
        // chatbot_dialog layout.
        dialogButton.setOnClickListener(new ChatBotCancelListener(this));

        chatDialog.show();
    }
}
