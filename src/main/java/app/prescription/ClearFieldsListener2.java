/*
 * Click handler that empties the type, name and remarks inputs of one PrescriptionViewHolder and
 * leaves its other fields as they are.
 */
package app.prescription;

import android.view.View;

public final class ClearFieldsListener2 implements View.OnClickListener {
    public final PrescriptionViewHolder holder;

    public ClearFieldsListener2(PrescriptionViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        holder.typeInput.setText("");
        holder.nameInput.setText("");
        holder.remarksInput.setText("");
    }
}
