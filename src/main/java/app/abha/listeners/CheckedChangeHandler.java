/*
 * Enables or disables one button to match a consent check box, so the action can only run while
 * consent is given. One handler class serves every screen. The constructor stores the screen
 * object and a kind number. onCheckedChanged then casts target according to kind and calls
 * setEnabled with the new checked state. target must be of the class its kind expects, or the cast
 * throws as soon as the box changes.
 */
package app.abha.listeners;

import android.view.View;
import android.widget.CompoundButton;

import com.lanrano.aiimsgorakhpur.R;
import com.norrodor.sovary.qrscanner.login.LoginWithABHAAddress;
import com.norrodor.sovary.qrscanner.login.LoginWithAbhaNumber;
import com.norrodor.sovary.qrscanner.mobile.LoginWithMobile;
import com.norrodor.sovary.qrscanner.registration.CreateAbhaActivity;
import com.norrodor.sovary.qrscanner.registrationmobileno.CreateAbhaWithMobileNoLogin;
import com.norrodor.sovary.qrscanner.registrationwithabhanumber.CreateAbhaAddressWithAbhaNumberActivity;

import app.ui.listeners.ShowSwitchDialogListener;

/**
 * Consent boxes of the ABHA screens: the screen's action button is usable only while the box is
 * ticked. kind picks the screen: 0 ABHA-address login, 1 ABHA-number login, 2 mobile login,
 * 3 Aadhaar creation, 4 creation by mobile, 5 creation by ABHA number. Kind 6 is the doctor desk's
 * switch dialog, whose OK button follows the switch.
 */
public final class CheckedChangeHandler implements CompoundButton.OnCheckedChangeListener {
    public final Object target;
    public final int kind;

    public CheckedChangeHandler(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Any kind other than 0 to 5 falls to the dialog branch, so kind 6 and every unknown value
        // expect a ShowSwitchDialogListener.
        switch (kind) {
            case 0:
                ((LoginWithABHAAddress) target).submitBtn.setEnabled(isChecked);
                return;
            case 1:
                ((LoginWithAbhaNumber) target).loginBtn.setEnabled(isChecked);
                return;
            case 2:
                ((LoginWithMobile) target).loginButton.setEnabled(isChecked);
                return;
            case 3:
                ((CreateAbhaActivity) target).continueButton.setEnabled(isChecked);
                return;
            case 4:
                ((CreateAbhaWithMobileNoLogin) target).loginButton.setEnabled(isChecked);
                return;
            case 5:
                ((CreateAbhaAddressWithAbhaNumberActivity) target).continueButton.setEnabled(isChecked);
                return;
            default:
                View ok = ((ShowSwitchDialogListener) target).dialog.findViewById(R.id.dialogButtonOK);
                // findViewById returns null when the dialog's layout has no view with that id; the
                // change is then ignored.
                if (ok != null) {
                    ok.setEnabled(isChecked);
                }
        }
    }
}
