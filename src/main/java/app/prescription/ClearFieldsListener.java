/*
 * Click handler that blanks the diagnosis, side, remarks and type fields of the FormViewHolder it
 * was built with, leaving everything else on the form as it was.
 */
package app.prescription;

import android.view.View;

public final class ClearFieldsListener implements View.OnClickListener {

    public final FormViewHolder views;


    public ClearFieldsListener(FormViewHolder views) {
        this.views = views;
    }
    @Override
    public void onClick(View v) {
        views.diagnosisInput.setText("");
        views.sideInput.setText("");
        views.remarksInput.setText("");
        views.typeInput.setText("");
    }
}
