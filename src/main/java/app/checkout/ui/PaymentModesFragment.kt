/*
 * Builds a checkout screen listing the payment modes in a PaymentDetailsModel read from the
 * fragment arguments under "client_details". onCreateView walks the activeMapping list once per
 * section (UPI apps, cards, UPI ID, QR, net banking, wallet, cash and others). It shows a section
 * and attaches a click handler when a matching paymode id is present, and hides the section
 * otherwise. The UPI app row needs both a mapping with paymode id 15 and entries in the static
 * UpiIntentFragment.upiResponse, and launchUpiApp turns the chosen entry into a UpiRequestBuilder
 * request. Bill and fee rows start hidden and come back only through updateConvenienceFee, and the
 * host activity is cast to CheckoutPaymentInformationActivity and, on the UPI and resume paths, to
 * PaymentActivity.
 */
package app.checkout.ui


import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.checkout.UpiIntentFragment
import upihandler.UpiResponseHandler
import upi.UpiRequestBuilder
import app.checkout2.PaymentActivity
import app.sysavan.ui.RequestAdapter
import app.payment.PaymentUtils
import app.util.setOnClick
import com.lanrano.aiimsgorakhpur.R
import com.sabpaisa.gateway.android.sdk.activity.CheckoutPaymentInformationActivity
import com.sabpaisa.gateway.android.sdk.activity.FinalCheckOutPageActivity
import com.sabpaisa.gateway.android.sdk.models.ActiveMapping
import com.sabpaisa.gateway.android.sdk.models.PaymentDetailsModel
import kotlin.jvm.internal.Ref

class PaymentModesFragment : Fragment(){

    /**
     * First mapping whose paymode id is 15, found in onCreateView; while it is null, showUpiApps
     * hides the preferred UPI block instead of listing apps.
     */
    var creditUpiMapping: ActiveMapping? = null
    /**
     * Set once in onCreate; onCreateView dereferences its activeMapping with !!, so a missing
     * argument or a null list throws before any section is built.
     */
    var paymentDetails: PaymentDetailsModel? = null
    var donationText: TextView? = null
    var donationToggle: Button? = null
    var donationList: RecyclerView? = null
    var donationAdapter: RequestAdapter? = null

    /**
     * True when the id-15 mapping's feeForward equals "Yes" ignoring case, so "yes" and "YES" also
     * count; it decides whether updateConvenienceFee reveals the bill and fee rows.
     */
    var feeForwardEnabled = false
    /**
     * onResume consumes this once: it clears the flag before calling startPayment, so a later
     * resume does not start a second payment.
     */
    var resumeCallbackPending = false
    /**
     * hideUpiSection clears this.
     */
    var upiSectionVisible = false

    companion object {
        const val DEFAULT_FLAG = 0

        /**
         * Maps the display name to a paymentApp code and takes that app's string from
         * UpiIntentFragment.upiResponse. An unmatched mode leaves upiString empty, and a null
         * entry becomes the text "null" through toString. Neither contains "?", so split("?")[1]
         * throws and the catch shows the dialog.
         */
        fun launchUpiApp(paymentModesFrag: PaymentModesFragment, mode: String) {
            try {
                val upiLauncher = UpiRequestBuilder(paymentModesFrag.requireContext())
                // Kept as a shared box because the same object goes to PaymentCallbackImpl and to
                // launch. Only the BHIM and Paytm branches leave it true, which selects the full
                // field parse below. The other modes fill in just the payee address.
                val modeIntentFlag = Ref.BooleanRef()
                modeIntentFlag.element = true
                var upiString = ""
                when(mode) {
                    "BHIM"  -> {
                        upiLauncher.paymentApp =  3
                        upiString = UpiIntentFragment.upiResponse?.bhim.toString()
                        modeIntentFlag.element = true
                    }
                    "Default" -> {
                        upiLauncher.paymentApp =  1
                        upiString = UpiIntentFragment.upiResponse?.default.toString()
                        modeIntentFlag.element = false
                    }
                    "Google Pay" -> {
                        upiLauncher.paymentApp =  4
                        upiString = UpiIntentFragment.upiResponse?.gpay.toString()
                        modeIntentFlag.element = false
                    }
                    "Paytm" -> {
                        upiLauncher.paymentApp =  5
                        upiString = UpiIntentFragment.upiResponse?.paytm.toString()
                        modeIntentFlag.element = true
                    }
                    "PhonePe" -> {
                        upiLauncher.paymentApp =  6
                        upiString = UpiIntentFragment.upiResponse?.phonepe.toString()
                        modeIntentFlag.element = false
                    }
                }
                if(modeIntentFlag.element) {
                    val params = upiString.split("?")[1].split("&")
                    upiLauncher.payeeVpa = params[0].replace("pa=","")
                    upiLauncher.payeeName = params[1].replace("pn=","")
                    upiLauncher.merchantCode = params[2].replace("mc=","")
                    upiLauncher.transactionRef = params[3].replace("tr=","")
                    upiLauncher.amount = params[5].replace("am=","")
                    upiLauncher.currency = params[6].replace("cu=","")
                }
                else {
                    // Only the first query field is read; replace strips "pa=" wherever it occurs
                    // in that field, not just at its start.
                    upiLauncher.payeeVpa = upiString.split("?")[1].split("&")[0].replace("pa=","")
                }
                // Any exception from here back to the string parsing falls to the catch, which
                // casts the activity to PaymentActivity to show the dialog.
                val request = upiLauncher.build()
                // The listener is registered before launch so the response has somewhere to go,
                // and it holds the same BooleanRef that launch receives.
                UpiResponseHandler.listener = PaymentCallbackImpl(modeIntentFlag, paymentModesFrag)
                request.launch(upiString, modeIntentFlag.element)
            }
            catch(ex: Exception) {
                (paymentModesFrag.activity as PaymentActivity).showMessageDialog("Seems like you don't have the required UPI App installed or configured properly. Try Different method.")
                ex.printStackTrace()
            }
        }

        /**
         * Returns without doing anything when paymentDetails, its list or the element at the index
         * is null; an index outside the list throws. Otherwise it starts FinalCheckOutPageActivity
         * for result with request code 901, passing the activity's client details and the selected
         * id. Id 2 and every other id lead to the same launch.
         */
        fun openPaymentMode(paymentModesFrag: PaymentModesFragment, mapping: Int, id: Int) {
            val activeMapping = paymentModesFrag.paymentDetails?.activeMapping?.get(mapping) ?: return
            activeMapping.paymode?.paymodeName
            if(id != 2) {
                val activity = paymentModesFrag.activity as CheckoutPaymentInformationActivity
                val intent = Intent(activity, FinalCheckOutPageActivity::class.java)
                intent.putExtra("client_details", activity.a)
                intent.putExtra("payment_mode_selected", id)
                activity.startActivityForResult(intent, 901)
            }
            else {
                if(id != 2) (paymentModesFrag.activity as PaymentActivity).dismissProcessing()
                val activity = paymentModesFrag.activity as CheckoutPaymentInformationActivity
                val intent = Intent(activity, FinalCheckOutPageActivity::class.java)
                intent.putExtra("client_details", activity.a)
                intent.putExtra("payment_mode_selected", id)
                activity.startActivityForResult(intent, 901)
            }
        }

        /**
         * Hides all twelve bill-breakdown views. updateConvenienceFee can show seven of them
         * again, so the MDR and applicable-tax rows stay hidden in every path of this class.
         */
        fun hideBillFields(view: View) {
            view.findViewById<View>(R.id.horizontal_divider2).visibility = View.GONE
            view.findViewById<View>(R.id.bill_amount_title).visibility = View.GONE
            view.findViewById<View>(R.id.bill_amount_rupee_img).visibility = View.GONE
            view.findViewById<View>(R.id.applicable_tax_amount_img).visibility = View.GONE
            view.findViewById<View>(R.id.convenience_fee_amount_img).visibility = View.GONE
            view.findViewById<View>(R.id.bill_amount).visibility = View.GONE
            view.findViewById<View>(R.id.mdr_title).visibility = View.GONE
            view.findViewById<View>(R.id.mdr_amount).visibility = View.GONE
            view.findViewById<View>(R.id.applicable_tax_title).visibility = View.GONE
            view.findViewById<View>(R.id.applicable_tax_amount).visibility = View.GONE
            view.findViewById<View>(R.id.convenience_fee_title).visibility = View.GONE
            view.findViewById<View>(R.id.convenience_fee_amount).visibility = View.GONE
        }
    }

    /**
     * The arguments are read here, before onCreateView, which relies on paymentDetails already
     * being set.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            paymentDetails = it.getParcelable("client_details")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        var view = inflater.inflate(R.layout.sabpaisa_fragment_payment_modes_horizontal, container, false)

        donationText = view.findViewById<TextView>(R.id.donation_text)
        donationToggle = view.findViewById<Button>(R.id.donation_toggle_image)
        donationList = view.findViewById<RecyclerView>(R.id.donation_list)
        var details = paymentDetails
        var donationDataList = details?.donationList
        // The donation list appears only when donationFlag is true and the list has at least one
        // item; otherwise the text and toggle are hidden. donationSelectedIndex!! throws if the
        // flag is set but no index was supplied.
        if(details != null && details.donationFlag == true && donationDataList != null && donationDataList.size > 0) {
            var selectedDonation = details.donationSelectedIndex!!
            val toggleListener = CheckoutClickHandler(this, view)
            donationAdapter = RequestAdapter(donationDataList!!, selectedDonation, toggleListener)
            donationList?.layoutManager = LinearLayoutManager(activity)
            donationList?.adapter = donationAdapter
        }
        else {
            donationText?.visibility = View.GONE
            donationToggle?.visibility = View.GONE
        }
        // All bill rows start hidden, and the UPI branch below may reveal some of them through
        // updateConvenienceFee.
        hideBillFields(view)

        // The loop stops at the first id-15 mapping, so later id-15 entries never affect
        // creditUpiMapping or fee forwarding.
        var paymentModeList = paymentDetails?.activeMapping!!
        for(activeMapping in paymentModeList) {
            if(activeMapping != null && activeMapping.paymode?.paymodeId == 15) {
                creditUpiMapping = activeMapping
                feeForwardEnabled = activeMapping.feeForward.equals("Yes", ignoreCase = true)
                break
            }
        }

        view.findViewById<TextView>(R.id.phone_number_header_box)?.apply {
            text = paymentDetails?.payerMobNumber
        }
        view.findViewById<TextView>(R.id.email_header_box)?.apply {
            text = paymentDetails?.payerEmail
        }
        // A performanceFlag on the id-15 mapping shows the performance view and leaves the row
        // without a click handler. Otherwise the row gets a handler. When fee forwarding is off
        // and the donation list is empty (a null list does not match), the mapping is applied at
        // once through J, even when it is null. The row is then left unclickable.
        view.findViewById<FrameLayout>(R.id.upi_payment_type)?.apply {
            findViewById<ImageView>(R.id.left_icon).setImageResource(2131231218)
            findViewById<TextView>(R.id.payment_type_text).text = activity?.getString(R.string.upi_apps)
            val performanceMode = creditUpiMapping?.paymode?.performanceFlag == true
            if(performanceMode) {
                findViewById<LinearLayoutCompat>(R.id.performance_view).visibility = View.VISIBLE
                view.findViewById<LinearLayoutCompat>(R.id.credit_upi_wrapping_layout).setBackgroundResource(R.drawable.background_rectangle_no_border_white_fill)
            }
            else {
                setOnClickListener(CheckoutClickHandler(view, this@PaymentModesFragment))
                if(!feeForwardEnabled && paymentDetails?.donationList?.isEmpty() == true) {
                    (activity as CheckoutPaymentInformationActivity).J(creditUpiMapping)
                    updateConvenienceFee(view)
                    isClickable = false
                }
            }
        }
        // Must run after the id-15 loop, because showUpiApps branches on creditUpiMapping.
        showUpiApps(view)

        // index of the last payment section shown; the divider line below it gets hidden
        var layoutCount = 0
        // Cards take the first mapping with id 1, 2, 12 or 14, and the break keeps the list at one
        // entry. Unlike the later sections, this one checks neither active nor performanceFlag.
        view.findViewById<FrameLayout>(R.id.first_payment_type)?.apply {
            findViewById<ImageView>(R.id.left_icon).setImageResource(2131231263)
            findViewById<TextView>(R.id.payment_type_text).text = this@PaymentModesFragment.context?.getString(R.string.cards)
            val mappingData = ArrayList<ActiveMapping>()
            for (mapping in paymentDetails?.activeMapping!!) {
                val id = mapping?.paymode?.paymodeId
                if(mapping != null && (id == 2 || id == 1 || id == 12 || id == 14)) {
                    mappingData.add(mapping)
                    break
                }
            }
            if(mappingData.size > 0) {
                setOnClick(MappingClickHandler(mappingData, this@PaymentModesFragment, 0))
                layoutCount = 1
            } else {
                view.findViewById<FrameLayout>(R.id.first_payment_type).visibility = View.GONE
                view.findViewById<View>(R.id.first_payment_type_line).visibility = View.GONE
            }
        }
        // All id-6 mappings are collected, but only the first one's active and performanceFlag are
        // checked. A performance-flagged entry is shown without a handler and still counts as the
        // last visible section.
        view.findViewById<FrameLayout>(R.id.second_payment_type)?.apply {
            val paymentAppMode = ArrayList<ActiveMapping>()
            paymentDetails?.activeMapping!!.forEach {
                if (it != null && it.paymode?.paymodeId == 6) {
                    paymentAppMode.add(it)
                }
            }
            if (paymentAppMode.size > 0 ) {
                if (paymentAppMode[0].paymode?.active == true){
                    findViewById<ImageView>(R.id.left_icon).setImageResource(2131231649)
                    findViewById<TextView>(R.id.payment_type_text).text = this@PaymentModesFragment.context?.getString(R.string.upi_id)
                    if (paymentAppMode[0].paymode?.performanceFlag == true) {
                        findViewById<LinearLayoutCompat>(R.id.performance_view).visibility = View.VISIBLE
                    }else{
                        setOnClick(MappingClickHandler(paymentAppMode, this@PaymentModesFragment, 1))
                    }
                    layoutCount = 2
                }else{
                    view.findViewById<FrameLayout>(R.id.second_payment_type).visibility = View.GONE
                    view.findViewById<View>(R.id.second_payment_type_line).visibility = View.GONE
                }
            }else{
                view.findViewById<FrameLayout>(R.id.second_payment_type).visibility = View.GONE
                view.findViewById<View>(R.id.second_payment_type_line).visibility = View.GONE
            }
        }
        // QR sections follow the same rule with id 8. They pass index 2 to MappingClickHandler and
        // need the first match to be active.
        view.findViewById<FrameLayout>(R.id.others6_payment_type)?.apply {
            val qrCodeMode = ArrayList<ActiveMapping>()
            paymentDetails?.activeMapping!!.forEach {
                if (it != null && it.paymode?.paymodeId == 8) {
                    qrCodeMode.add(it)
                }
            }
            if (qrCodeMode.size > 0 && qrCodeMode[0].paymode?.active == true) {
                findViewById<ImageView>(R.id.left_icon).setImageResource(2131231649)
                findViewById<TextView>(R.id.payment_type_text).text = this@PaymentModesFragment.context?.getString(R.string.scan_qr)
                if (qrCodeMode[0].paymode?.performanceFlag == true) {
                    findViewById<LinearLayoutCompat>(R.id.performance_view).visibility = View.VISIBLE
                }else{
                    setOnClick(MappingClickHandler(qrCodeMode, this@PaymentModesFragment, 2))
                }
                layoutCount = 3
            }
            else {
                view.findViewById<FrameLayout>(R.id.others6_payment_type)?.visibility = View.GONE
                view.findViewById<View>(R.id.others6_payment_type_line)?.visibility = View.GONE
            }
        }
        // Net banking uses id 3. It is shown only when the first id-3 mapping is active.
        view.findViewById<FrameLayout>(R.id.others1_payment_type)?.apply {
            val netBankingMode = ArrayList<ActiveMapping>()
            paymentDetails?.activeMapping!!.forEach {
                if (it != null && it.paymode?.paymodeId == 3) {
                    netBankingMode.add(it)
                }
            }
            if(netBankingMode.size > 0 && netBankingMode[0].paymode?.active == true) {
                findViewById<ImageView>(R.id.left_icon).setImageResource(2131231309)
                findViewById<TextView>(R.id.payment_type_text).text = this@PaymentModesFragment.context?.getString(R.string.netbanking)
                if(netBankingMode[0].paymode?.performanceFlag == true){
                    findViewById<LinearLayoutCompat>(R.id.performance_view).visibility = View.VISIBLE
                }else{
                    setOnClick(MappingClickHandler(netBankingMode, this@PaymentModesFragment, 3))
                }
                layoutCount = 4
            }
            else {
                view.findViewById<FrameLayout>(R.id.others1_payment_type)?.visibility = View.GONE
                view.findViewById<View>(R.id.others1_payment_type_line).visibility = View.GONE
            }
        }
        // Wallet uses id 7. Like the sections above it, it checks only the first match's active
        // and performance flags.
        view.findViewById<FrameLayout>(R.id.others4_payment_type)?.apply {
            val walletMode = ArrayList<ActiveMapping>()
            paymentDetails?.activeMapping!!.forEach {
                if (it != null && it.paymode?.paymodeId == 7) {
                    walletMode.add(it)
                }
            }
            if (walletMode.size > 0 && walletMode[0].paymode?.active == true) {
                findViewById<ImageView>(R.id.left_icon).setImageResource(2131231217)
                findViewById<TextView>(R.id.payment_type_text).text = this@PaymentModesFragment.context?.getString(R.string.wallet)
                if (walletMode[0].paymode?.performanceFlag == true){
                    findViewById<LinearLayoutCompat>(R.id.performance_view).visibility = View.VISIBLE
                }else{
                    setOnClick(MappingClickHandler(walletMode, this@PaymentModesFragment, 4))
                }
                layoutCount = 5
            }
            else {
                view.findViewById<FrameLayout>(R.id.others4_payment_type)?.visibility = View.GONE
                view.findViewById<View>(R.id.others4_payment_type_line)?.visibility = View.GONE
            }
        }
        // Cash and others gathers every mapping with id 4, 5 or 13. There is no active or
        // performance check here, so any match shows the section with a handler.
        view.findViewById<FrameLayout>(R.id.others3_payment_type)?.apply {
            val cashMode = ArrayList<ActiveMapping>()
            paymentDetails?.activeMapping!!.forEach {
                val id = it?.paymode?.paymodeId
                if (it != null && (id == 4 || id == 13 || id == 5)) {
                    cashMode.add(it)
                }
            }
            if (cashMode.size > 0) {
                findViewById<ImageView>(R.id.left_icon).setImageResource(2131231011)
                findViewById<TextView>(R.id.payment_type_text).text = this@PaymentModesFragment.context?.getString(R.string.cash_and_others)
                setOnClick(MappingClickHandler(cashMode, this@PaymentModesFragment, 5))
                layoutCount = 6
            }
            else {
                view.findViewById<FrameLayout>(R.id.others3_payment_type)?.visibility = View.GONE
                view.findViewById<View>(R.id.others3_payment_type_line).visibility = View.GONE
            }
        }

        // Hides the separator under the last visible section. For example, with only cards and net
        // banking shown, layoutCount ends at 4, so the net banking line is hidden. At 6 nothing is
        // hidden. At 0 no section is visible, so the "more ways to pay" heading, its description
        // and the bottom section are hidden.
        when(layoutCount) {
            1 -> {
                view.findViewById<View>(R.id.first_payment_type_line).visibility = View.GONE
            }
            2 -> {
                view.findViewById<View>(R.id.second_payment_type_line).visibility = View.GONE
            }
            3 -> {
                view.findViewById<View>(R.id.others6_payment_type_line).visibility = View.GONE
            }
            4 -> {
                view.findViewById<View>(R.id.others1_payment_type_line).visibility = View.GONE
            }
            5 -> {
                view.findViewById<View>(R.id.others4_payment_type_line).visibility = View.GONE
            }
            6 -> {
            }
            else -> {
                view.findViewById<TextView>(R.id.more_ways_to_pay).visibility = View.GONE
                view.findViewById<TextView>(R.id.select_payment_method_description2).visibility = View.GONE
                view.findViewById<LinearLayoutCompat>(R.id.moreways_to_pay_bottom_section).visibility = View.GONE
            }
        }

        (activity as CheckoutPaymentInformationActivity).initUIV2(view)
        (activity as CheckoutPaymentInformationActivity).K(paymentDetails, null, view)

        return view
    }

    /**
     * startPayment runs only when resumeCallbackPending was set, and at most once for each time it
     * is set.
     */
    override fun onResume() {
        super.onResume()

        if(resumeCallbackPending) {
            resumeCallbackPending = false
            (activity as PaymentActivity).apply {
                (activity as PaymentActivity).startPayment(this, paymentDetails)
            }
        }
    }

    /**
     * Hides the UPI app list and its dotted divider, re-hides the bill rows that
     * updateConvenienceFee may have shown, then has the activity's K refresh the view with a null
     * second argument.
     */
    fun hideUpiSection(view: View) {
        upiSectionVisible = false
        view.findViewById<LinearLayoutCompat>(R.id.all_upi_view).visibility = View.GONE
        view.findViewById<View>(R.id.upi_dotted_view).visibility = View.GONE
        hideBillFields(view)
        (activity as CheckoutPaymentInformationActivity).K(paymentDetails, null, view)
    }

    /**
     * Each of the five upiResponse entries that is non-null gets a visible row, a click handler
     * and a cached icon. The handler indexes are 0 for Google Pay, 1 for PhonePe, 2 for Paytm, 3
     * for BHIM and 4 for default. When all five are null, hideUpiSection runs.
     */
    fun showUpiApps(view: View) {
        if(creditUpiMapping != null) {
            var upiAppAvailable = false
            if(UpiIntentFragment.upiResponse?.gpay != null) {
                upiAppAvailable = true
                view.findViewById<View>(R.id.google_pay_view).setOnClick(PaymentAppClickHandler(this, 0))
                view.findViewById<LinearLayoutCompat>(R.id.google_pay_view).visibility = View.VISIBLE
                context?.let { PaymentUtils.loadCachedImage(it, view.findViewById<ImageView>(R.id.gpay_icon), "googlepay") }
            } else {
                view.findViewById<LinearLayoutCompat>(R.id.google_pay_view).visibility = View.GONE
            }

            if(UpiIntentFragment.upiResponse?.phonepe != null) {
                upiAppAvailable = true
                view.findViewById<View>(R.id.phonepe_view).setOnClick(PaymentAppClickHandler(this, 1))
                view.findViewById<LinearLayoutCompat>(R.id.phonepe_view).visibility = View.VISIBLE
                context?.let { PaymentUtils.loadCachedImage(it, view.findViewById<ImageView>(R.id.phonepe_icon), "phonepe") }
            } else {
                view.findViewById<LinearLayoutCompat>(R.id.phonepe_view).visibility = View.GONE
            }

            if(UpiIntentFragment.upiResponse?.paytm != null) {
                upiAppAvailable = true
                view.findViewById<View>(R.id.paytm).setOnClick(PaymentAppClickHandler(this, 2))
                view.findViewById<LinearLayoutCompat>(R.id.paytm).visibility = View.VISIBLE
                context?.let { PaymentUtils.loadCachedImage(it, view.findViewById<ImageView>(R.id.paytm_icon), "paytm") }
            } else {
                view.findViewById<LinearLayoutCompat>(R.id.paytm).visibility = View.GONE
            }

            if(UpiIntentFragment.upiResponse?.bhim != null) {
                upiAppAvailable = true
                view.findViewById<View>(R.id.bhim).setOnClick(PaymentAppClickHandler(this, 3))
                view.findViewById<LinearLayoutCompat>(R.id.bhim).visibility = View.VISIBLE
                context?.let { PaymentUtils.loadCachedImage(it, view.findViewById<ImageView>(R.id.bhim_icon), "bhim") }
            } else {
                view.findViewById<LinearLayoutCompat>(R.id.bhim).visibility = View.GONE
            }

            if(UpiIntentFragment.upiResponse?.default != null) {
                upiAppAvailable = true
                view.findViewById<View>(R.id.default_upi).setOnClick(PaymentAppClickHandler(this, 4))
                view.findViewById<LinearLayoutCompat>(R.id.default_upi).visibility = View.VISIBLE
                context?.let { PaymentUtils.loadCachedImage(it, view.findViewById<ImageView>(R.id.default_icon), "default") }
            } else {
                view.findViewById<LinearLayoutCompat>(R.id.default_upi).visibility = View.GONE
            }
            if(!upiAppAvailable) hideUpiSection(view)
        }
        else {
            view.findViewById<TextView>(R.id.select_payment_method_description).visibility = View.GONE
            view.findViewById<LinearLayoutCompat>(R.id.credit_upi_wrapping_layout).visibility = View.GONE
            view.findViewById<TextView>(R.id.preffered_payment_title).visibility = View.GONE
        }
    }

    /**
     * Applies the UPI mapping and fees before listing the apps. Because showUpiApps calls
     * hideUpiSection when upiResponse has no app entries, the section shown here can be hidden
     * again by the same call.
     */
    fun showUpiSection(view: View) {
        view.findViewById<LinearLayoutCompat>(R.id.all_upi_view).visibility = View.VISIBLE
        view.findViewById<View>(R.id.upi_dotted_view).visibility = View.VISIBLE
        (activity as CheckoutPaymentInformationActivity).J(creditUpiMapping)
        updateConvenienceFee(view)
        showUpiApps(view)
    }

    /**
     * With fee forwarding on, reveals the bill and convenience-fee rows. With it off, it hides
     * only the two rupee images and leaves the other rows as they were, which is hidden after
     * onCreateView.
     */
    fun updateConvenienceFee(view: View) {
        if(feeForwardEnabled) {
            view.findViewById<View>(R.id.horizontal_divider2).visibility = View.VISIBLE
            view.findViewById<View>(R.id.bill_amount_title).visibility = View.VISIBLE
            view.findViewById<View>(R.id.bill_amount).visibility = View.VISIBLE
            view.findViewById<TextView>(R.id.bill_amount_rupee_img).visibility = View.VISIBLE
            view.findViewById<View>(R.id.convenience_fee_title).visibility = View.VISIBLE
            view.findViewById<View>(R.id.convenience_fee_amount).visibility = View.VISIBLE
            view.findViewById<TextView>(R.id.convenience_fee_amount_img).visibility = View.VISIBLE
        }
        else {
            view.findViewById<TextView>(R.id.bill_amount_rupee_img).visibility = View.GONE
            view.findViewById<TextView>(R.id.convenience_fee_amount_img).visibility = View.GONE
        }
    }

}
