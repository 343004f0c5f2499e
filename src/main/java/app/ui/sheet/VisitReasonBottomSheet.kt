/*
 * Shows a bottom sheet with the department and unit taken from its arguments, a reason text field,
 * a save button and a close button. onCreateView inflates the layout, checks that each required
 * view exists and builds the binding, throwing if one is absent. onViewCreated relies on that
 * binding and on the host references stored earlier: it prepares a dialog builder with the save
 * layout, reads the visit fields from the arguments and wires both buttons to VisitClickListener.
 * showAlertDialog shows a message in its own dialog, hideProgress ends the loading state, and
 * onDestroyView clears the binding.
 */
package app.ui.sheet

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.cardview.widget.CardView
import androidx.fragment.app.FragmentActivity
import app.base.BaseSheetFragment
import app.binding.FragmentBottomSheetBinding
import app.data.PrefsStore
import androidx.appcompat.app.AlertDialog.Builder as DialogBuilder
import app.labreport.ClickDispatcher
import app.model.PatientDetails
import com.lanrano.aiimsgorakhpur.R
import kotlin.jvm.internal.i_2

open class VisitReasonBottomSheet : BaseSheetFragment() {

    // The fields are @JvmField: the Java listeners of this sheet read them directly.
    @JvmField var binding : FragmentBottomSheetBinding? = null
    /**
     * Created in onViewCreated from the host context with mode 0.
     */
    @JvmField var loadingDialog: PrefsStore? = null
    /**
     * These visit fields are filled from the argument bundle in onViewCreated; each stays null
     * when there are no arguments or its key is absent.
     */
    @JvmField var deptName : String? = null
    @JvmField var unitCode : String? = null
    @JvmField var deptCode : String? = null
    @JvmField var tariffId : String? = null
    @JvmField var charges : String? = null
    @JvmField var unitName : String? = null
    @JvmField var lastVisitDate : String? = null
    @JvmField var visitNo : String? = null
    @JvmField var patientDetails : PatientDetails? = null
    /**
     * Captured in onCreateView, and onViewCreated needs hostActivity to be non-null for its dialog
     * builder.
     */
    @JvmField var hostContext : Context? = null
    @JvmField var hostActivity : FragmentActivity? = null
    @JvmField var alertBuilder : DialogBuilder? = null
    @JvmField var dialogView : View? = null
    /**
     * Looked up by id without a check, and hideProgress dereferences it with !!, so the layout
     * must contain it.
     */
    @JvmField var progressCard : CardView? = null

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        val rootView = inflater.inflate(R.layout.fragment_bottom_sheet, container, false)
        // Id of the view being looked up, reported when it is missing
        var missingId = R.id.crossImageView
        // Before each lookup, missingId is set to that view's id, so the exception at the end
        // names the first absent view; if only unitTextView is missing, the message names
        // R.id.unitTextView.
        val crossImageView = i_2.e(R.id.crossImageView, rootView) as ImageButton?
        if (crossImageView != null) {
            missingId = R.id.departmentTextView
            val departmentTextView = i_2.e(R.id.departmentTextView, rootView) as TextView?
            if (departmentTextView != null) {
                missingId = R.id.loaderOverlay
                val loaderOverlay = i_2.e(R.id.loaderOverlay, rootView) as CardView?
                if (loaderOverlay != null) {
                    missingId = R.id.reasonEditText
                    val reasonEditText = i_2.e(R.id.reasonEditText, rootView) as EditText?
                    if (reasonEditText != null) {
                        missingId = R.id.revisitTextView
                        val revisitTextView = i_2.e(R.id.revisitTextView, rootView) as TextView?
                        if (revisitTextView != null) {
                            missingId = R.id.saveButton
                            val saveButton = i_2.e(R.id.saveButton, rootView) as AppCompatButton?
                            if (saveButton != null) {
                                missingId = R.id.tv_department_label
                                val departmentLabel = i_2.e(R.id.tv_department_label, rootView) as TextView?
                                if (departmentLabel != null) {
                                    missingId = R.id.tv_unit_label
                                    val unitLabel = i_2.e(R.id.tv_unit_label, rootView) as TextView?
                                    if (unitLabel != null) {
                                        missingId = R.id.unitTextView
                                        val unitTextView = i_2.e(R.id.unitTextView, rootView) as TextView?
                                        if (unitTextView != null) {
                                            // The binding casts rootView to RelativeLayout, so the
                                            // root of the layout must be a RelativeLayout.
                                            binding = FragmentBottomSheetBinding(
                                                rootView as RelativeLayout,
                                                crossImageView,
                                                departmentTextView,
                                                loaderOverlay,
                                                reasonEditText,
                                                revisitTextView,
                                                saveButton,
                                                departmentLabel,
                                                unitLabel,
                                                unitTextView
                                            )

                                            // This card is outside the checked set, and
                                            // findViewById returns null if the id is absent.
                                            progressCard = rootView.findViewById<CardView>(R.id.progressBarCardView)

                                            // context and activity are stored here for later use
                                            // by onViewCreated and the dialog methods.
                                            hostContext = context
                                            hostActivity = activity
                                            return rootView
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null.
        throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(missingId))
    }

    final override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding stops the fragment from holding destroyed views; any binding!!
        // after this point throws.
        binding = null
    }

    /**
     * Runs after onCreateView, so the binding and host references are already set; hostActivity!!
     * throws if the fragment had no activity at that point.
     */
    final override fun onViewCreated(view: View) {
        loadingDialog = PrefsStore(hostContext,0)
        alertBuilder= DialogBuilder(hostActivity!!)
        // The inflater is created on first use and cached for later calls.
        var inflater = cachedLayoutInflater
        if (inflater == null) {
            inflater = createLayoutInflater(null)
            cachedLayoutInflater = inflater
        }
        // The save layout is inflated without a parent and attached to the builder, but no dialog
        // is created from it here.
        dialogView = inflater.inflate(R.layout.dialog_save, null)
        alertBuilder!!.setView(dialogView)

        // Read the visit details passed in the arguments
        val bundle :Bundle?= arguments
        // Without arguments, the fields stay null and the department and unit views keep their
        // layout text.
        if (bundle != null){
            deptName = bundle.getString("DEPT_NAME")
            unitCode = bundle.getString("UNIT_CODE")
            deptCode = bundle.getString("DEPT_CODE")
            tariffId = bundle.getString("TARIFF_ID")
            charges = bundle.getString("CHARGES")
            unitName = bundle.getString("UNIT_NAME")
            lastVisitDate = bundle.getString("lastVisitDate")
            visitNo = bundle.getString("VisitNo")
            // The value must have been stored as a Serializable PatientDetails, or the cast
            // throws.
            patientDetails=bundle.getSerializable("patientDetails") as PatientDetails?

            binding!!.departmentTextView.text= deptName
            (binding!!.unitTextView as TextView).text = unitName

        }

        (binding!!.saveButton as AppCompatButton).setOnClickListener(VisitClickListener(this,0))

        // Save and close share VisitClickListener and differ only in the second argument: 0 for
        // save and 1 for close.
        binding!!.crossImageView.setOnClickListener(VisitClickListener(this,1))

    }
    /**
     * Does nothing when there is no host activity or it is finishing, so no dialog is shown on a
     * closing window.
     */
    fun showAlertDialog(message: String?,title : String?) {
        val currentActivity = hostActivity
        if (currentActivity != null && !currentActivity.isFinishing) {
            // Uses a fresh local builder, separate from the alertBuilder field prepared in
            // onViewCreated.
            val alertBuilder = DialogBuilder(currentActivity)
            alertBuilder.setCancelable(true)
            val dialogView = currentActivity.layoutInflater.inflate(R.layout.save_alartbox, null)
            alertBuilder.setView(dialogView)
            val dialog1 = alertBuilder.create()

            val dialogIcon = dialogView.findViewById<ImageView>(R.id.dialog_icon)
            val dialogTitle = dialogView.findViewById<TextView>(R.id.dialog_title)
            val dialogMessage = dialogView.findViewById<TextView>(R.id.dialog_message)
            // The button id comes from the com.razorpay R class, while the other ids come from the
            // app's own R.
            val dialogButton = dialogView.findViewById<Button>(com.razorpay.R.id.dialog_button)

            dialogIcon.setImageResource(R.drawable.cancel)
            dialogTitle.text = title
            dialogMessage.text = message


            dialogButton.setOnClickListener(ClickDispatcher(4,this,dialog1))
            dialog1.show()
        }
    }
    fun hideProgress() {
        // Hides the progress card and clears FLAG_NOT_TOUCHABLE so the sheet's window accepts
        // touches again; requireDialog throws if the sheet has no dialog.
        progressCard!!.visibility = View.GONE

        requireDialog().window!!.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
    }

    companion object {
        /**
         * Holds 0, a value with no flag bits set.
         */
        const val NO_FLAGS = 0

    }
}
