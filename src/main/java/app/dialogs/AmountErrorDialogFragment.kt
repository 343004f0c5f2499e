/*
 * Shows a dialog whose single button closes it. onCreateView inflates the content and wires the
 * button, then onStart, once the dialog window exists, makes that window full width.
 */
package app.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import androidx.fragment.app.DialogFragment
import com.lanrano.aiimsgorakhpur.R

class AmountErrorDialogFragment : DialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.sabpaisa_amount_error_layout, container, false)

        // The safe call lets the dialog still show if the layout has no yes_button, though it then
        // has no button to close it.
        view.findViewById<Button>(R.id.yes_button)?.setOnClickListener {
            dismiss()
        }

        return view
    }

    override fun onStart() {
        super.onStart()
        // Width spans the screen while height wraps the inflated content; the null checks skip
        // this when no dialog window exists.
        dialog?.window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
    }
}
