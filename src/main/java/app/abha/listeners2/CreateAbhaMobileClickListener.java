/*
 * Click handler that opens CreateAbhaWithMobileNoLogin from CreateAbhaActivity, carrying over the
 * patient and linking details the current screen was started with. It copies ten string extras
 * under the same keys, plus the intentForLinking boolean, then starts the new screen without
 * finishing the current one, so pressing back returns here.
 */
package app.abha.listeners2;

import android.content.Intent;
import android.view.View;

import com.norrodor.sovary.qrscanner.registration.CreateAbhaActivity;
import com.norrodor.sovary.qrscanner.registrationmobileno.CreateAbhaWithMobileNoLogin;

public final class CreateAbhaMobileClickListener implements View.OnClickListener {

    public final CreateAbhaActivity activity;

    public CreateAbhaMobileClickListener(CreateAbhaActivity createAbhaActivity) {
        this.activity = createAbhaActivity;
    }

    @Override
    public void onClick(View view) {
        CreateAbhaActivity activity = this.activity;
        Intent intent = new Intent(activity, CreateAbhaWithMobileNoLogin.class);
        // Any of these extras the current intent lacks is read as null and forwarded as null under
        // the same key.
        String stringExtra = activity.getIntent().getStringExtra("abdmlinkConfirm");
        String stringExtra2 = activity.getIntent().getStringExtra("mobileno");
        String stringExtra3 = activity.getIntent().getStringExtra("crno");
        String stringExtra4 = activity.getIntent().getStringExtra("abdmlinkHosCode");
        String stringExtra5 = activity.getIntent().getStringExtra("abhaLinkingStatus");
        String stringExtra6 = activity.getIntent().getStringExtra("patdetailurl");
        String stringExtra7 = activity.getIntent().getStringExtra("Fname");
        String stringExtra8 = activity.getIntent().getStringExtra("Lname");
        String stringExtra9 = activity.getIntent().getStringExtra("Address");
        String stringExtra10 = activity.getIntent().getStringExtra("GenderCode");
        // A missing intentForLinking defaults to false, so the next screen receives an explicit
        // false rather than no entry.
        intent.putExtra("intentForLinking", Boolean.valueOf(activity.getIntent().getBooleanExtra("intentForLinking", false)));
        intent.putExtra("mobileno", stringExtra2);
        intent.putExtra("crno", stringExtra3);
        intent.putExtra("abdmlinkConfirm", stringExtra);
        intent.putExtra("abdmlinkHosCode", stringExtra4);
        intent.putExtra("abhaLinkingStatus", stringExtra5);
        intent.putExtra("patdetailurl", stringExtra6);
        intent.putExtra("Fname", stringExtra7);
        intent.putExtra("Lname", stringExtra8);
        intent.putExtra("Address", stringExtra9);
        intent.putExtra("GenderCode", stringExtra10);
        activity.startActivity(intent);
    }
}
