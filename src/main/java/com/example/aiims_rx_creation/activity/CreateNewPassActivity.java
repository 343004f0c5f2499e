/*
 * Binding looks its views up once, so it has to be built after setContentView, as onCreate does.
 * Its fields are plain View, so whatever reads the typed text has to cast them. savePassword
 * builds a form from the "username" extra and the given password and returns it from an overridden
 * getParams. The reply's "message" shows as a toast; a body that is not JSON or has no "message"
 * only prints a stack trace. A request error goes to ErrorHandler.showError.
 */
package com.example.aiims_rx_creation.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.lanrano.aiimsgorakhpur.R;

import app.clicks.ClickDispatcher;
import app.data.ApiUrls;
import app.network2.StringRequest;
import app.response2.ActivityHost;
import app.util.ErrorHandler;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * New-password screen of the doctor's desk, opened by OtpBottomSheet with the verified username:
 * the password is typed twice; the submit click (ClickDispatcher kind 11) requires both, requires
 * them to match, sends the new password (savePassword), then opens LoginDrDesk.
 */
public class CreateNewPassActivity extends ActivityHost {

    /** The screen's views under the names the submit click reads. */
    public static final class Binding {
        public final View root;
        public final View newPasswordInput;
        public final View confirmPasswordInput;
        public final View submitButton;

        public Binding(Activity activity) {
            // android.R.id.content is the frame that holds the set layout, so root covers the
            // whole screen.
            root = activity.findViewById(android.R.id.content);
            newPasswordInput = activity.findViewById(R.id.newPasswordInput);
            confirmPasswordInput = activity.findViewById(R.id.confirmPasswordInput);
            submitButton = activity.findViewById(R.id.submitPasswordButton);
        }
    }

    public Binding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_new_pass);
        // Built after setContentView, because before it every findViewById in Binding would return
        // null.
        binding = new Binding(this);
        binding.submitButton.setOnClickListener(new ClickDispatcher(this, 11));
    }

    /** Sets the username's new password on the server and tells the answer. */
    public final void savePassword(String password) {
        Map<String, String> params = new HashMap<>();
        // Read from the intent on each call rather than stored, so it always matches the extras
        // the screen was opened with.
        params.put("user", getIntent().getStringExtra("username"));
        params.put("pass", password);
        // The anonymous subclass captures params and hands it back from getParams as the form
        // body.
        com.facebook.imageutils.c_2.A(this).add(new StringRequest(1, ApiUrls.RESET_PASSWORD_URL, response -> {
            try {
                // The body is parsed as JSON; a reply without a "message" key also throws
                // JSONException and shows no toast.
                Toast.makeText(this, new JSONObject((String) response).getString("message"), Toast.LENGTH_SHORT).show();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }, error -> ErrorHandler.showError(this, error)) {
            @Override
            protected Map<String, String> getParams() {
                return params;
            }
        });
    }
}
