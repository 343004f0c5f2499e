package app.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.lanrano.aiimsgorakhpur.R;

/**
 * The sheet of the forgot-password screen in which the user types the OTP sent to the registered
 * mobile number. The desk has no password-reset service, so a complete OTP only tells the user to
 * ask the administrator for the reset.
 */
public class OtpBottomSheet extends BottomSheetDialogFragment {

    public static final int OTP_LENGTH = 6;

    public EditText otpInput;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bottom_sheet_otp, container, false);
        otpInput = view.findViewById(R.id.otpInput);
        Button verifyButton = view.findViewById(R.id.verifyButton);
        verifyButton.setOnClickListener(v -> verify());
        return view;
    }

    public final void verify() {
        String otp = otpInput.getText().toString().trim();
        if (otp.length() != OTP_LENGTH) {
            Toast.makeText(requireContext(), "Please enter the " + OTP_LENGTH + "-digit OTP", Toast.LENGTH_SHORT).show();
            return;
        }
        Toast.makeText(requireContext(), "Please contact the administrator to reset your password.", Toast.LENGTH_LONG).show();
        dismiss();
    }
}
