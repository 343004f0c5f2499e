/*
 * Handles clicks for many screens through one View.OnClickListener: the constructor's integer kind
 * selects a branch in onClick, and that branch casts target to the one type it expects and acts on
 * it. Branches open the next activity (often finishing the current one), swap views, switch the
 * torch or password masking, dismiss dialogs, start speech input, send a report request or forward
 * to a callback. The dispatcher holds only its two constructor values; any state read or changed,
 * such as retryCount or a button's label, lives on the target. Each listener is built with its
 * kind and target, and nothing runs until the view is clicked.
 */
package app.clicks

import app.network.RetryPolicy
import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast

import app.prescription.SearchViewHolder

import com.lanrano.aiimsgeneric.LoginMainScreenActivity
import com.lanrano.aiimsgeneric.appointment.AppointmentSummaryActivity
import com.lanrano.aiimsgeneric.appointment.PaymentStatusActivity
import com.lanrano.aiimsgeneric.billing.PaymentStatus
import com.lanrano.aiimsgeneric.billingTransactionhistory.Passbook
import com.lanrano.aiimsgeneric.ccavGateway.activity.StatusActivity
import com.lanrano.aiimsgeneric.drugavailability.DrugAvailabilityActivity
import com.lanrano.aiimsgeneric.sysaVan.sysaVanRequestList
import com.lanrano.aiimsgeneric.galbera.GalberaActivity
import com.lanrano.aiimsgeneric.onboarding.OnBoardingActivity
import com.lanrano.aiimsgorakhpur.R
import com.example.aiims_rx_creation.activity.CreateNewPassActivity
import com.example.aiims_rx_creation.activity.LoginDrDesk
import com.giphy.sdk.ui.GPHContentType
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.dialog.ConfirmDialog
import com.sabpaisa.gateway.android.sdk.activity.CheckoutPaymentInformationActivity

import java.util.Locale

import androidx.fragment.app.DialogFragment
import app.dialogs.InformationDialogFragment
import app.dialogs.PaymentErrorDialogFragment
import app.dialogs.PaymentSuccessFragment
import app.dialogs.QrScanFragment

import app.gifs.ui.m0_2
import app.gifs.ui.z0_2
import app.gifs.ui.s_2

import app.labreport.ReportListFragment2
import app.dialog.ApiRequest
import app.response.AppConstants
import app.response.ResponseHandler
import app.screens.ResponseHandler as ScreensResponseHandler
import handlers.ResponseHandler as Response3ResponseHandler
import app.common2.CrScannerFragment
import app.appointment.callbacks.PaymentDialogClickListener
import app.callback2.ResponseHandler as HostCallback
import app.util.ErrorHandler
import app.util.StringUtils
import kj.e_2
import kj.k_2
import kj.u_2
import rc.g_2

// One listener for many screens: kind selects the handler, target is the object it acts on
class ClickDispatcher(val target: Any, val kind: Int) : View.OnClickListener {
    /**
     * Each branch casts target without checking, so a target whose type does not match kind throws
     * ClassCastException at click time rather than when the listener is built.
     */
    override fun onClick(view: View) {
        when (kind) {
            0 -> run {
                val fullscreenView = target as FullscreenView
                fullscreenView.setFullscreen(!fullscreenView.isFullscreen)
            }
            1 -> run {
                val reportFragment = target as ReportListFragment2
                // The button's own label is the mode flag. A label of "Smart View" switches to the
                // list and reloads it. A label of "Normal View" switches back and fetches from the
                // server. Any other label does nothing.
                if (StringUtils.textEquals(reportFragment.smartViewButton, "Smart View")) {
                    reportFragment.smartViewButton.setText("Normal View")
                    reportFragment.reportRecyclerView.visibility = View.GONE
                    reportFragment.reportListView.visibility = View.VISIBLE
                    // Returning here keeps the second check from seeing the label just set to
                    // "Normal View" and flipping straight back.
                    reportFragment.loadReports()
                    return
                }

                if (StringUtils.textEquals(reportFragment.smartViewButton, "Normal View")) {
                    reportFragment.smartViewButton.setText("Smart View")
                    reportFragment.reportRecyclerView.visibility = View.VISIBLE
                    reportFragment.reportListView.visibility = View.GONE
                    // The progress card is shown before the request starts; this branch never
                    // hides it again.
                    reportFragment.progressCard.visibility = View.VISIBLE
                    // The request goes to AppConstants.REPORT_URL, with handler kinds 23 and 24
                    // from two different ResponseHandler classes, both bound to the same fragment.
                    val apiRequest = ApiRequest(reportFragment, 1, AppConstants.REPORT_URL, ScreensResponseHandler(reportFragment, 23), Response3ResponseHandler(reportFragment, 24), 8)
                    apiRequest.retryPolicy = RetryPolicy(50000)
                    ResponseHandler.getInstance(reportFragment.activity).setConfig(apiRequest)
                }
            }
            2 -> run {
                val m_status_activity = target as PaymentStatusActivity
                // The status is compared ignoring case. On success, a non-empty defaultText is
                // passed on as the appointment number, while an empty one shows the failure dialog
                // instead of the summary.
                if (m_status_activity.responseStatus.equals("SUCCESS", ignoreCase = true)) {
                    if (m_status_activity.defaultText.isNotEmpty()) {
                        val intent = Intent(m_status_activity, AppointmentSummaryActivity::class.java)
                        intent.putExtra("appointmentDetails", m_status_activity.appointmentDetails)
                        intent.putExtra("apptno", m_status_activity.defaultText)
                        intent.putExtra("paymentType", m_status_activity.paymentType)
                        intent.putExtra("transactionId", ErrorHandler.toTransactionId(m_status_activity.clientTxId))
                        m_status_activity.startActivity(intent)
                        // Finishing removes the status screen, so Back from the summary does not
                        // return to it.
                        m_status_activity.finish()
                    } else {
                        m_status_activity.showFailureDialog()
                    }
                    return
                }

                val m_confirmDialog = ConfirmDialog(m_status_activity, R.style.BottomSheetDialog)
                m_confirmDialog.setContentView(m_status_activity.layoutInflater.inflate(R.layout.payment_failed_dialog, null))
                // The inflated layout must contain design_bottom_sheet and the ids looked up
                // below, since each !! throws NullPointerException if a view is missing. Expanding
                // the sheet shows the whole dialog at once.
                BottomSheetBehavior.from(m_confirmDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)!!).setState(BottomSheetBehavior.STATE_EXPANDED)
                m_confirmDialog.setCancelable(true)
                val m_messageTextView = m_confirmDialog.findViewById<TextView>(R.id.tv_transaction_message)!!
                val m_proceedButton = m_confirmDialog.findViewById<TextView>(R.id.btn_dialog_proceed)!!
                // Both buttons share one listener class and are told apart by kind: 0 for proceed,
                // 1 for dismiss.
                m_proceedButton.setOnClickListener(PaymentDialogClickListener(m_status_activity, m_confirmDialog, 0))
                val m_dismissButton = m_confirmDialog.findViewById<TextView>(R.id.btn_dismiss)!!
                m_dismissButton.setOnClickListener(PaymentDialogClickListener(m_status_activity, m_confirmDialog, 1))
                // For clientTxId "A1" and sabPaisaTxId "B2" the message reads "Your payment
                // transaction has failed.\nOrder ID: A1\nBank ID: B2\n".
                val sb = StringBuilder()
                sb.append("Your payment transaction has failed.")
                sb.append("\n")
                sb.append("Order ID: ")
                sb.append(m_status_activity.clientTxId)
                sb.append("\n")
                sb.append("Bank ID: ")
                sb.append(m_status_activity.sabPaisaTxId)
                sb.append("\n")
                m_messageTextView.text = sb.toString()
                m_confirmDialog.show()
            }
            3 -> run {
                val this_ = target as PaymentStatus
                // Both conditions are needed. A "success" status with an empty txnId falls through
                // to the error toast.
                if (this_.transStatus.equals("SUCCESS", ignoreCase = true) && this_.txnId.isNotEmpty()) {
                    val intent = Intent(this_, Passbook::class.java)
                    // HOSCODE is sent as a string, together with the user's mobile and CR numbers.
                    intent.putExtra("hospcode", AppConstants.HOSCODE.toString())
                    intent.putExtra("mobileno", this_.userHelper.mobileNumber())
                    intent.putExtra("crno", this_.userHelper.crNumber())
                    this_.startActivity(intent)
                    this_.finish()
                    return
                }
                Toast.makeText(this_, "Something went wrong please try again", Toast.LENGTH_SHORT).show()
            }
            4 -> run {
                val this_ = target as StatusActivity
                // Only the exact text "Transaction Successful!", ignoring case, counts as success.
                // On success, serviceType picks the next screen. For example, serviceType
                // "EBILLING" with txnId "T9" opens Passbook.
                if (this_.transStatus.equals("Transaction Successful!", ignoreCase = true)) {
                    if (this_.txnId.isNotEmpty() && this_.serviceType.equals("sysaVan", ignoreCase = true)) {
                        val intent = Intent(this_, sysaVanRequestList::class.java)
                        intent.putExtra("hospcode", AppConstants.HOSCODE.toString())
                        intent.putExtra("mobileno", this_.paymentHelper.mobileNumber())
                        intent.putExtra("crno", this_.paymentHelper.crNumber())
                        this_.startActivity(intent)
                        this_.finish()
                    } else if (this_.txnId.isNotEmpty() && this_.serviceType.equals("eBilling", ignoreCase = true)) {
                        val intent2 = Intent(this_, Passbook::class.java)
                        intent2.putExtra("hospcode", AppConstants.HOSCODE.toString())
                        intent2.putExtra("mobileno", this_.paymentHelper.mobileNumber())
                        intent2.putExtra("crno", this_.paymentHelper.crNumber())
                        this_.startActivity(intent2)
                        this_.finish()
                    }
                    // A success with an empty txnId or an unknown serviceType returns here without
                    // a toast and stays on this screen.
                    return
                }
                Toast.makeText(this_, "Something went Wrong Please try again", Toast.LENGTH_SHORT).show()
            }
            5 -> run {
                val m_drugAvailabilityActivity = target as DrugAvailabilityActivity
                // The action and extras are the platform's speech recognizer keys, written as raw
                // strings. Free-form input is requested in the device's default locale.
                val intent3 = Intent("android.speech.action.RECOGNIZE_SPEECH")
                intent3.putExtra("android.speech.extra.LANGUAGE_MODEL", "free_form")
                intent3.putExtra("android.speech.extra.LANGUAGE", Locale.getDefault())
                // Checking resolveActivity first avoids ActivityNotFoundException on devices with
                // no recognizer. The result comes back to the activity with request code 10.
                if (intent3.resolveActivity(m_drugAvailabilityActivity.packageManager) != null) {
                    m_drugAvailabilityActivity.startActivityForResult(intent3, 10)
                    return
                }
                Toast.makeText(m_drugAvailabilityActivity, "Your Device Don't Support Speech Input", Toast.LENGTH_SHORT).show()
            }
            6 -> run {
                val this_ = target as GalberaActivity
                // retryCount works as the torch state: 0 turns the torch on and stores 1, and 1
                // turns it off and stores 0. Any other value leaves the torch unchanged.
                if (this_.retryCount == 0) {
                    this_.retryCount = 1
                    this_.barcodeView.barcodeView.setTorch(true)
                    return
                }
                if (this_.retryCount == 1) {
                    this_.retryCount = 0
                    this_.barcodeView.barcodeView.setTorch(false)
                }
            }
            // Here the target is a HostCallback, and its host must be an GalberaActivity.
            7 -> run {
                ((target as HostCallback).host as GalberaActivity).confirmDialog.dismiss()
            }
            8 -> run {
                val this_ = target as CrScannerFragment
                // Same torch switch as kind 6, here driven by the fragment's scannerView.
                if (this_.retryCount == 0) {
                    this_.retryCount = 1
                    this_.scannerView.barcodeView.setTorch(true)
                    return
                }
                if (this_.retryCount == 1) {
                    this_.retryCount = 0
                    this_.scannerView.barcodeView.setTorch(false)
                }
            }
            9 -> run {
                val this_ = target as OnBoardingActivity
                this_.startActivity(Intent(this_, LoginMainScreenActivity::class.java))
                // Finishing onboarding keeps Back on the login screen from returning to it.
                this_.finish()
            }
            // Kind 10 expects the AppCompat AlertDialog and kind 12 the framework one. The two are
            // separate types, so passing the wrong one to a kind fails the cast.
            10 -> run {
                (target as androidx.appcompat.app.AlertDialog).dismiss()
            }
            11 -> run {
                val m_createNewPassActivity = target as CreateNewPassActivity
                val text2 = (m_createNewPassActivity.binding.newPasswordInput as EditText).text.toString()
                val text3 = (m_createNewPassActivity.binding.confirmPasswordInput as EditText).text.toString()
                // Both fields must be non-empty before they are compared. For "abc" and "abd",
                // only the confirm field is cleared and the new password field is kept.
                if (text2.isNotEmpty() && text3.isNotEmpty()) {
                    if (text2 != text3) {
                        Toast.makeText(m_createNewPassActivity, "Passwords do not match", Toast.LENGTH_SHORT).show()
                        (m_createNewPassActivity.binding.confirmPasswordInput as EditText).setText("")
                        return
                    }
                    // The password is saved before the login screen opens. This activity is not
                    // finished, so Back returns to it.
                    m_createNewPassActivity.savePassword(text2)
                    m_createNewPassActivity.startActivity(Intent(m_createNewPassActivity, LoginDrDesk::class.java))
                    return
                }
                Toast.makeText(m_createNewPassActivity, "Both fields are required", Toast.LENGTH_SHORT).show()
            }
            12 -> run {
                val alertDialog = target as AlertDialog
                alertDialog.dismiss()
            }
            13 -> run {
                val searchViewHolder = target as SearchViewHolder
                // Clears all five search inputs; no search is run afterwards.
                searchViewHolder.diagnosisInput.setText("")
                searchViewHolder.nameInput.setText("")
                searchViewHolder.typeInput.setText("")
                searchViewHolder.remarksInput.setText("")
                searchViewHolder.sideInput.setText("")
            }
            14 -> run {
                val this_ = target as g_2
                this_.u.invoke()
            }
            15 -> run {
                val this_ = target as s_2
                val tag = view.tag
                // The clicked view's tag must hold a GPHContentType. A missing or different tag
                // fails the cast before anything is set or invoked.
                this_.setGphContentType(tag as GPHContentType)
                this_.N.invoke(this_.P)
            }
            16 -> run {
                // Any no-argument function fits here. Its result is ignored.
                val onClick = target as Function0<*>
                onClick.invoke()
            }
            17 -> run {
                val this_ = target as m0_2
                this_.dismiss()
            }
            18 -> run {
                val this_ = target as z0_2
                this_.dismiss()
            }
            19 -> run {
                val this_ = target as com.google.android.material.datepicker.n_2
                this_.n0()
            }
            20 -> run {
                val this_ = target as e_2
                val edittext = this_.i
                // When i is null, nothing is cleared and q is not called.
                edittext?.let {
                    edittext.text?.clear()
                    this_.q()
                }
            }
            21 -> run {
                val this_ = target as k_2
                this_.u()
            }
            22 -> run {
                val this_ = target as u_2
                // The cursor position is read before the transformation method changes, so that it
                // can be put back afterwards.
                val edittext2 = this_.f ?: return
                val selectionEnd = edittext2.selectionEnd
                // When the field is masked, masking is removed; otherwise it is masked again.
                if (this_.f != null && this_.f?.transformationMethod is PasswordTransformationMethod) {
                    this_.f?.transformationMethod = null
                } else {
                    this_.f?.transformationMethod = PasswordTransformationMethod.getInstance()
                }
                // A selectionEnd of -1 means the field had no cursor, so nothing is restored.
                if (selectionEnd >= 0) {
                    this_.f?.setSelection(selectionEnd)
                }
                this_.q()
            }
            23 -> run {
                val this_ = target as CheckoutPaymentInformationActivity
                // Opens a fixed web page through the system chooser, so the user picks the
                // browser.
                this_.startActivity(Intent.createChooser(Intent("android.intent.action.VIEW", Uri.parse("https://sabpaisa.in/disclaimer/")), "Choose browser of your choice"))
            }
            24 -> run {
                // Kinds 24 and 25 both accept any DialogFragment and only dismiss it.
                val this_ = target as DialogFragment
                this_.dismiss()
            }
            25 -> run {
                val this_ = target as DialogFragment
                this_.dismiss()
            }
            26 -> run {
                val this_ = target as InformationDialogFragment
                // Dismisses before calling the callback, so the dialog is already closing when the
                // primary action runs.
                this_.dismiss()
                this_.callback.onPrimaryAction()
            }
            27 -> run {
                val this_ = target as PaymentErrorDialogFragment
                // Calls the callback without dismissing, so the dialog stays shown unless the
                // callback closes it.
                this_.callback.onPrimaryAction()
            }
            28 -> run {
                val this_ = target as PaymentSuccessFragment
                this_.listener.onPrimaryAction()
            }
            else -> run {
                // Every kind not matched above, including negative values and values above 28,
                // takes this path and expects a QrScanFragment.
                val fragment = target as QrScanFragment
                val m_activity = fragment.activity
                // A fragment that is no longer attached has a null activity, and then the click
                // does nothing.
                if (m_activity != null) {
                    m_activity.onBackPressed()
                }
            }
        }
    }
}
