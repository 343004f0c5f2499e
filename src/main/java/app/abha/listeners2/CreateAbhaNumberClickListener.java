/*
 * Click handler that opens CreateAbhaAddressWithAbhaNumberActivity from CreateAbhaActivity,
 * forwarding the same ten string extras and the intentForLinking boolean that the current screen
 * received. Keys are kept unchanged, so the next screen reads them under the names used here.
 */
package app.abha.listeners2;

import android.content.Intent;
import android.view.View;

import com.norrodor.sovary.qrscanner.registration.CreateAbhaActivity;
import com.norrodor.sovary.qrscanner.registrationwithabhanumber.CreateAbhaAddressWithAbhaNumberActivity;

public final class CreateAbhaNumberClickListener implements View.OnClickListener {

    public final CreateAbhaActivity activity;

    public CreateAbhaNumberClickListener(CreateAbhaActivity createAbhaActivity) {
        this.activity = createAbhaActivity;
    }

    @Override
    public void onClick(View view) {
        CreateAbhaActivity activity = this.activity;
        Intent intent = new Intent(activity, CreateAbhaAddressWithAbhaNumberActivity.class);
        // Extras missing from the current intent come back as null and are put on the new intent
        // as null.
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
        // Defaults to false when absent, so the flag is always present on the new intent.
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
        // The current screen is not finished and stays on the back stack beneath the new one.
        activity.startActivity(intent);
    }
}
