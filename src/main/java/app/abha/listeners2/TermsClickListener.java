/*
 * Opens the terms and conditions screen when the bound view is clicked, leaving CreateAbhaActivity
 * open beneath it on the back stack.
 */
package app.abha.listeners2;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.norrodor.sovary.qrscanner.login.TermsAndConditions;
import com.norrodor.sovary.qrscanner.registration.CreateAbhaActivity;

public final class TermsClickListener implements View.OnClickListener {
    public final CreateAbhaActivity activity;

    public TermsClickListener(CreateAbhaActivity createAbhaActivity) {
        this.activity = createAbhaActivity;
    }

    @Override
    public void onClick(View view) {
        // The activity itself serves as the Context for the new intent.
        Context context = this.activity;
        context.startActivity(new Intent(context, TermsAndConditions.class));
    }
}
