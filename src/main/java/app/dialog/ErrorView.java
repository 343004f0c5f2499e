/*
 * Inflates the error dialog layout once and keeps references to its icon, title, message and two
 * buttons. It then wraps the view in an AlertDialog that is created but not shown. Callers work on
 * the public view fields directly. prepare() ties the dialog to its buttons, and setPositiveButton
 * wires the positive button through ErrorViewClickListener, which runs the caller's action and
 * then dismisses this same dialog.
 */
package app.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.lanrano.aiimsgorakhpur.R;

/**
 * A LovelyDialog-style dialog: a coloured top area (R.id.ld_color_area) with an icon, a title, a
 * message, and a negative and a positive button. Every part but the top area starts hidden:
 * callers colour the top area, call prepare(), show and fill the parts they use, then show
 * dialog. Each button closes the dialog after running its listener (ErrorViewClickListener).
 */
public final class ErrorView {
    public final View dialogView;
    public final ImageView iconView;
    public final TextView titleView;
    public final TextView messageView;
    public final Button negativeButton;
    public final Button positiveButton;
    public final AlertDialog dialog;

    public ErrorView(Context context) {
        // Inflated with no parent, because the AlertDialog becomes the view's container through
        // setView below.
        dialogView = LayoutInflater.from(context).inflate(R.layout.error_view_dialog, null);
        iconView = dialogView.findViewById(R.id.ld_icon);
        titleView = dialogView.findViewById(R.id.ld_title);
        messageView = dialogView.findViewById(R.id.ld_message);
        negativeButton = dialogView.findViewById(R.id.ld_btn_no);
        positiveButton = dialogView.findViewById(R.id.ld_btn_yes);
        // Created once here, so later changes to the held views show up in this dialog, which
        // holds the same view tree.
        dialog = new AlertDialog.Builder(context).setView(dialogView).create();
    }

    /**
     * Makes the dialog answerable only through its buttons: Back and a tap outside no longer
     * close it, so a screen waiting on Retry or Exit is never left without either.
     */
    public final void prepare() {
        dialog.setCancelable(false);
    }

    /** Shows the positive button with this text; a click runs listener, then closes the dialog. */
    public final void setPositiveButton(String text, View.OnClickListener listener) {
        // Made visible on every call because the button may start hidden; a second call replaces
        // both the text and the listener.
        positiveButton.setVisibility(View.VISIBLE);
        positiveButton.setText(text);
        // A null listener is accepted, and the wrapper then only dismisses the dialog.
        positiveButton.setOnClickListener(new ErrorViewClickListener(this, listener));
    }
}
