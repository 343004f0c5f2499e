package app.binding

import android.widget.EditText
import android.widget.ImageButton
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.cardview.widget.CardView

/**
 * The views of fragment_bottom_sheet (the visit-reason sheet), in the order the sheet looks them
 * up. The reason field is read by the sheet's save listener as visitReasonInput.
 */
class FragmentBottomSheetBinding(
    @JvmField val root: RelativeLayout,
    @JvmField val crossImageView: ImageButton,
    @JvmField val departmentTextView: TextView,
    @JvmField val loaderOverlay: CardView,
    @JvmField val visitReasonInput: EditText,
    @JvmField val revisitTextView: TextView,
    @JvmField val saveButton: AppCompatButton,
    @JvmField val departmentLabel: TextView,
    @JvmField val unitLabel: TextView,
    @JvmField val unitTextView: TextView
)
