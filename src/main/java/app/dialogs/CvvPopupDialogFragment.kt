/*
 * Shows a popup whose OK button closes it. onCreateView inflates the layout and wires the button.
 * onStart then clears the window background, centers the window and gives it full width with a
 * height that wraps the content.
 */
package app.dialogs

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.DialogFragment
import com.lanrano.aiimsgorakhpur.R

class CvvPopupDialogFragment : DialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.sabpaisa_dialog_fragment_cvv_popup, container, false)
        // The lookup is not null-checked, so a layout without ok_button throws
        // NullPointerException here.
        view.findViewById<Button>(R.id.ok_button).setOnClickListener {
            dismiss()
        }
        return view
    }

    override fun onStart() {
        super.onStart()
        // With a transparent background, only the inflated layout is drawn and the default dialog
        // background is not.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.setGravity(Gravity.CENTER)
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }
}
