/*
 * Runs the forgot-password OTP exchange in a sheet. onCreateView takes the username from the host
 * screen and fires the first request. verify checks the typed length, and send issues both kinds
 * of request to the same URL, which differ only by the otp parameter. The next Intent decides
 * whether a success moves on: the first request passes null, so its reply only shows the server's
 * message.
 */
package app.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.example.aiims_rx_creation.activity.CreateNewPassActivity;
import com.example.aiims_rx_creation.activity.ForgetPasswordActivity;
import com.lanrano.aiimsgorakhpur.R;

import app.data.ApiUrls;
import app.network2.StringRequest;
import app.util.ErrorHandler;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The sheet of the forgot-password screen in which the user types the OTP sent to the registered
 * mobile number of the username typed there: opening it sends the OTP, a verified OTP opens
 * CreateNewPassActivity for that username.
 */
public class OtpBottomSheet extends BottomSheetDialogFragment {

    /**
     * verify rejects any other length before a request is sent.
     */
    public static final int OTP_LENGTH = 6;

    public EditText otpInput;
    /** The username typed on the forgot-password screen. */
    public String username;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bottom_sheet_otp, container, false);
        otpInput = view.findViewById(R.id.otpInput);
        Button verifyButton = view.findViewById(R.id.verifyButton);
        verifyButton.setOnClickListener(v -> verify());
        // The cast requires the sheet to be shown from ForgetPasswordActivity. The username is
        // read once here and reused by every later request.
        username = ((ForgetPasswordActivity) requireActivity()).usernameEditText.getText().toString().trim();
        // Each time the sheet's view is created, an OTP request goes out at once.
        send("", null);
        return view;
    }

    /** Asks for the OTP (otp empty) or checks it; a checked OTP opens the new-password screen. */
    public final void send(String otp, Intent next) {
        String url = ApiUrls.FORGOT_PASSWORD_URL + "?user=" + ErrorHandler.encode(username)
                + (otp.isEmpty() ? "" : "&otp=" + ErrorHandler.encode(otp));
        com.facebook.imageutils.c_2.A(requireContext()).add(new StringRequest(0, url, response -> {
            try {
                JSONObject answer = new JSONObject((String) response);
                Toast.makeText(getContext(), answer.getString("message"), Toast.LENGTH_SHORT).show();
                // Only a verify call whose status is exactly "1" advances; any other status leaves
                // just the toast. A reply lacking message or status lands in the catch, and
                // nothing more happens.
                if (next != null && answer.getString("status").equals("1")) {
                    startActivity(next);
                    dismiss();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }, error -> ErrorHandler.showError(getContext(), error)));
    }

    public final void verify() {
        // The text is trimmed first and only its length is checked: " 123456 " passes, while
        // "12345" shows the toast.
        String otp = otpInput.getText().toString().trim();
        if (otp.length() != OTP_LENGTH) {
            Toast.makeText(requireContext(), "Please enter the " + OTP_LENGTH + "-digit OTP", Toast.LENGTH_SHORT).show();
            return;
        }
        // The new-password screen receives the same username as the "username" extra.
        send(otp, new Intent(requireContext(), CreateNewPassActivity.class).putExtra("username", username));
    }
}
