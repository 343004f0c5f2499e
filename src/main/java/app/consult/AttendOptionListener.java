/*
 * Turns a click on the note dialog's confirm button into a second prompt that asks whether to
 * attend now or later. The note dialog is dismissed first, but its noteInput, index and owner stay
 * in this object and are read by AttendChoiceListener when a button is pressed, so the typed note
 * survives the dismissal.
 */
package app.consult;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

public final class AttendOptionListener implements View.OnClickListener {
    public final ConsultRequestList owner;
    public final Dialog dialog;
    public final int index;
    public final EditText noteInput;

    public AttendOptionListener(int index, Dialog dialog, EditText noteInput, ConsultRequestList owner) {
        this.owner = owner;
        this.dialog = dialog;
        this.index = index;
        this.noteInput = noteInput;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
        AlertDialog.Builder builder = new AlertDialog.Builder(this.owner.context);
        builder.setTitle("Choose an Option");
        builder.setMessage("Would you like to attend now or attend later?");
        // Attend Now passes choice 0 and Attend Later passes 1; AttendChoiceListener branches only
        // on 0 versus anything else.
        builder.setPositiveButton("Attend Now", new AttendChoiceListener(this, 0));
        builder.setNegativeButton("Attend Later", new AttendChoiceListener(this, 1));
        builder.create().show();
    }
}
