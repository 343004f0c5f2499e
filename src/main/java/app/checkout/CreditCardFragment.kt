/*
 * Collects a card number, holder name, expiry and CVV, checks them locally, and asks a BIN lookup
 * service what kind of card was entered. onCreateView binds the views, hooks every input to
 * validateFields and starts a card-types request. requestCardBinInfo sends the number, and the
 * reply reaches handleCardInfoResponse, which picks the merchant's active mapping for the card's
 * type and brand, highlights the credit or debit tab, shows a brand icon and, for instant pay,
 * fills and encrypts a CreditCardRequest. selectedMapping, cardBrandUnknown and cardBrandSupported
 * are written by the response handler and read by validation and the request path. The host
 * activity is cast to both FinalCheckOutPageActivity and PaymentActivity, so it must be an
 * instance of both.
 */
package app.checkout

import app.checkout.DebitCardInfoCallback as DebitCreditCardInfoCallback

import app.checkout.SourceWrapper as CardInputListener

import android.content.res.Resources
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import app.api.PaymentApi
import callbacks.CardFormCallback
import cardtype.CardTypesListener
import com.lanrano.aiimsgorakhpur.R
import com.google.gson.Gson
import com.sabpaisa.gateway.android.sdk.activity.FinalCheckOutPageActivity
import com.sabpaisa.gateway.android.sdk.customcomponents.SatoshiCreditCardEditText
import com.sabpaisa.gateway.android.sdk.customcomponents.SatoshiExpDateEditText
import com.sabpaisa.gateway.android.sdk.models.ActiveMapping
import com.sabpaisa.gateway.android.sdk.models.CardBean
import com.sabpaisa.gateway.android.sdk.models.CreditCardRequest
import com.sabpaisa.gateway.android.sdk.models.DebitCreditCardInfoRequest
import com.sabpaisa.gateway.android.sdk.models.DebitCreditCardInfoResponse
import com.sabpaisa.gateway.android.sdk.models.EncryptModel
import com.sabpaisa.gateway.android.sdk.models.PaymentDetailsModel
import app.dialogs.CardTypeSelectionFragment
import app.labreport.ClickDispatcher
import extensions.attachViewFunction
import fonts.getRegularFont
import fonts.getSelectedFont
import app.checkout2.PaymentActivity
import app.prescription.InputFormatWatcher
import kotlin.jvm.internal.Ref
import app.log.NetworkLogger
import imageloader.ImageClientHolder.getBinRetrofit
import payment.CardInfoCallback
import retrofit2.Retrofit
import app.tasks.DebounceTask
import tasks.FocusListener
import androidx.core.content.ContextCompat
import app.payment.PaymentUtils.getDeviceInfo
import app.payment.PaymentUtils.loadCachedImage
import app.validation.ExpiryDateValidator
import app.task.SwitchTextWatcher

/**
 * Card entry screen and the receiver of BIN lookup results; it implements CardFormCallback, so
 * other components can call back into it.
 */
class CreditCardFragment : Fragment() ,CardFormCallback {
    companion object {
        const val defaultIndex = 0
    }
    var cardNumberEditText: SatoshiCreditCardEditText? = null
    var binIconView: ImageView? = null
    var validCardErrorView: TextView? = null
    var cvvEditText: EditText? = null
    var expDateEditText: SatoshiExpDateEditText? = null
    var creditCardTab: TextView? = null
    var debitCardTab: TextView? = null
    var creditCardTextWithIcon: TextView? = null
    var debitCardTextWithIcon: TextView? = null
    var performanceView: LinearLayoutCompat? = null
    var cvvImageView: ImageView? = null
    var creditCardView: View? = null
    var debitCardView: View? = null
    var paymentDetails: PaymentDetailsModel? = null
    var payNowButton: Button? = null
    /**
     * True only when the last response named a brand with a bundled icon and cardBrandUnknown was
     * not false; a "Not found." detail sets it false.
     */
    var cardBrandSupported = false
    /**
     * While true, requestCardBinInfo returns at once without sending a lookup.
     */
    var isProcessing = false
    /**
     * Null until a response carries a brand. It is set true when card_Brand_Code equals a cardType
     * in FinalCheckOutPageActivity.cardTypes or the detail is "Not found.", and false when no
     * entry matches.
     */
    var cardBrandUnknown: Boolean? = null
    /**
     * Mapping from paymentDetails.activeMapping chosen for the last looked-up card; null when the
     * type and brand pair is none of the four handled ones.
     */
    var selectedMapping: ActiveMapping? = null
    var cancelButton: Button? = null
    var nameEditText: EditText? = null
    var textValue: String = ""

    /** True once a BIN response has shown the card brand's icon (it is hidden again on reset). */
    val isBinInfoVisible: Boolean
        get() = binIconView?.visibility == View.VISIBLE

    /**
     * A missing "client_details" argument leaves paymentDetails null, and then setupListeners
     * attaches no pay-button click handler.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { args ->
            paymentDetails = args.getParcelable("client_details")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Any Throwable during inflation or binding is printed and the method returns null, so the
        // fragment ends up with no view.
        try {
            val rootView: View? = inflater.inflate(R.layout.sabpaisa_fragment_creditcard, container, false)
            // Bind views and initialize variables

                bindViews(rootView)
                // Uses the paymentDetails read in onCreate, which runs before onCreateView.
                setupListeners(paymentDetails)
                resetPaymentTypeStyles()

            loadCardTypes()
            return rootView
        }catch (e:Throwable){
            e.printStackTrace()
        }

        return null
    }
    /**
     * Binds every view by id. A null root leaves every field null, and the ?. calls below then do
     * nothing.
     */
    fun bindViews(view: View?) {
        payNowButton = view?.findViewById(R.id.pay_now)
        // Called right after the button is bound, so the form always starts with a disabled button
        // at half opacity.
        disablePayButton()
        nameEditText = view?.findViewById(R.id.credit_card_name)
        cvvEditText = view?.findViewById(R.id.credit_card_cvv)
        expDateEditText = view?.findViewById(R.id.credit_card_month)
        validCardErrorView = view?.findViewById(R.id.valid_card_error)
        val tabViews = view?.findViewById<ConstraintLayout>(R.id.tab_view)
        creditCardTab = view?.findViewById(R.id.credit_card_tab)
        debitCardTab = view?.findViewById(R.id.debit_card_tab)
        cvvImageView = view?.findViewById(R.id.cvc_cvv_image)
        cancelButton = view?.findViewById(R.id.cancel)
        performanceView = view?.findViewById(R.id.performance_view)
        creditCardTextWithIcon = view?.findViewById(R.id.credit_card_text_with_icon)
        debitCardTextWithIcon = view?.findViewById(R.id.debit_card_text_with_icon)
        creditCardView = view?.findViewById(R.id.view_credit_card)
        debitCardView = view?.findViewById(R.id.view_debit_card)
        cardNumberEditText = view?.findViewById(R.id.credit_card_number)
        binIconView = view?.findViewById(R.id.bincode_api_imageview)
        // The name field is the focus target after the card number; the !! throws if that view is
        // missing, and the throw is caught in onCreateView.
        cardNumberEditText?.setRequestFocusItem(nameEditText!!)
        expDateEditText?.let { expDate ->
            val cvv = cvvEditText!!
            // Expiry hands focus to the CVV field. One CardInputListener built on this fragment
            // serves as the expiry card listener, and another as the number field's error
            // listener.
            expDate.requestFocusItem = cvv
            expDate.cardListener = CardInputListener(this)
        }
        cardNumberEditText?.setOnCardErrorListener(CardInputListener(this))

        // Shared mutable cells passed to InputFormatWatcher, so the watcher keeps state across
        // text changes; the counter starts at -1.
        val previousText = Ref.BooleanRef()
        val textChangeCounter = Ref.IntRef()
        textChangeCounter.element = -1
        nameEditText?.addTextChangedListener(
            InputFormatWatcher(
                this,
                textChangeCounter,
                previousText
            )
        )

        // Every field reruns validateFields through attachViewFunction; the Boolean it returns is
        // dropped here.
        cardNumberEditText?.attachViewFunction({
            validateFields()
        })

        nameEditText?.attachViewFunction({
            validateFields()
        })

        expDateEditText?.attachViewFunction({
            validateFields()
        })

        cvvEditText?.attachViewFunction({
            validateFields()
        })
        nameEditText?.setOnFocusChangeListener(FocusListener(this, 2))
    }

    /**
     * Runs only when the activity has a clientConfig. The call uses the BIN Retrofit client, and a
     * null client makes the ?. chain skip the request. Results go to CardTypesListener through
     * CardInfoCallback with id 0, while requestCardBinInfo uses id 1.
     */
    fun loadCardTypes() {
        if ((activity as FinalCheckOutPageActivity).clientConfig != null) {
            val apiCallback = CardTypesListener()
            val retrofit: Retrofit? = getBinRetrofit()
            val service = retrofit?.create(PaymentApi::class.java)
            val call = service?.getCardTypes()
            call?.enqueue(CardInfoCallback(apiCallback, 0))
        }
    }

    /**
     * Opened by tapping the CVV image. It builds CardTypeSelectionFragment with the current card
     * number text and this fragment, stores it as PaymentActivity.infoDialog, and makes it
     * non-cancelable before showing it.
     */
    fun showOtpDialog() {
        val paymentActivity = activity as PaymentActivity
        paymentActivity.infoDialog = CardTypeSelectionFragment(cardNumberEditText?.text.toString(), this)
        paymentActivity.infoDialog!!.setCancelable(false)
        paymentActivity.infoDialog!!.show(
            paymentActivity.supportFragmentManager,
            ""
        )
    }

    fun setupListeners(paymentDetails: PaymentDetailsModel?) {
        // Set up click and text listeners for the cancel button, CVV field, CVV image and pay button
        if (paymentDetails != null && paymentDetails.chkoutCancelBtn == false) cancelButton?.visibility = View.GONE
        cancelButton?.setOnClickListener {
            (activity as PaymentActivity).onNavBackPress()
        }
        cvvEditText?.addTextChangedListener(SwitchTextWatcher(this, 13))
        cvvImageView?.setOnClickListener {
            showOtpDialog()
        }

        // The pay click handler is attached only when payment details exist, so without them the
        // button stays inert even if enabled.
        paymentDetails?.let {
            payNowButton?.setOnClickListener(
                ClickDispatcher(16, this@CreditCardFragment, paymentDetails)
            )
        }
    }

    val mainHandler = Handler(Looper.getMainLooper())
    val delayMillis: Long = 2000 // Delay in milliseconds

    val refreshRunnable: DebounceTask = DebounceTask(this, 13)

    /**
     * The proceed label gets the amount type and the activity's amountView text in parentheses,
     * with a space between them.
     */
    fun enablePayButton() {
        payNowButton?.alpha = 1.0f
        payNowButton?.isEnabled = true
        payNowButton?.text = String.format(
            getString(R.string.proceed),
            "(${paymentDetails?.amountType} ${(activity as FinalCheckOutPageActivity).amountView?.text})"
        )

    }

    fun disablePayButton() {
        payNowButton?.alpha = 0.5f
        payNowButton?.isEnabled = false
        // The same proceed label, with the amount part left blank.
        payNowButton?.text = String.format(
            getString(R.string.proceed),
            ""
        )

    }

    /**
     * Returns true only when the number, expiry, CVV and name all pass, no card error is visible
     * and the mapping has no performance flag. Invalid expiry, CVV and name fields also get their
     * error background. The name is checked only when the expiry has exactly five characters.
     */
    fun validateFields(): Boolean {
        var allFieldValid: Boolean
        // Check Credit Card Number
        if(cardNumberEditText?.text.toString().length==19){
            // A performance flag on the chosen paymode shows performanceView and blocks
            // submission, even for a complete number.
            if (selectedMapping!=null && selectedMapping!!.paymode!=null && selectedMapping!!.paymode?.performanceFlag==true) {
                performanceView?.visibility = View.VISIBLE
                allFieldValid = false
            }
            else{
                performanceView?.visibility = View.GONE
                allFieldValid = true
            }
        }
        else{
            performanceView?.visibility = View.GONE
            allFieldValid = false
        }

        // Check Expiry Date
        if (expDateEditText?.text != null && expDateEditText?.text!!.isNotEmpty() && expDateEditText?.text!!.length == 5) {

            expDateEditText?.clearFieldError()
            val expiryMonth = expDateEditText?.text.toString().split("/")[0]
            val expiryYear = expDateEditText?.text.toString().split("/")[1]

            // A visible card error keeps the form invalid
            if (validCardErrorView != null && validCardErrorView?.visibility == View.VISIBLE){
                allFieldValid = false
            }

            if(expDateEditText?.text.toString().isNotEmpty()){
                // toInt throws NumberFormatException if either part contains a non-digit.
                if (!ExpiryDateValidator.isValidExpiry(expiryMonth.toInt(), expiryYear.toInt())) {
                    expDateEditText?.showFieldError()
                    allFieldValid = false
                } else {
                    expDateEditText?.clearFieldError()
                }
            }

            // Check CVV
            if (cvvEditText?.text.toString().isNotEmpty()) {
                // Only exactly three characters pass; a four-character entry gets the error
                // background and fails.
                if (cvvEditText?.text.toString().length == 3) {
                    cvvEditText?.clearFieldError()
                } else {
                    cvvEditText?.showFieldError()
                    allFieldValid = false
                }
            } else {
                allFieldValid = false
            }

            // Check Name
            if (nameEditText?.text.toString().trim().isNotEmpty() && nameEditText?.text.toString().trim().length >=2) {
                nameEditText?.clearFieldError()
                return allFieldValid
            }
            nameEditText?.showFieldError()
            return false

        } else {
            // A partly typed expiry such as "07/2" is marked as an error; an empty field is left
            // as it is.
            if(expDateEditText?.text!=null && expDateEditText?.text!!.isNotEmpty()) {
                expDateEditText?.showFieldError()
            }
        }

        return false
    }

    /**
     * Does nothing while isProcessing is set or when the activity has no clientConfig. The full
     * number, with spaces removed, goes in the request body, but the JSON logged with the call
     * holds only the first six digits. The reply is routed to handleCardInfoResponse through
     * DebitCreditCardInfoCallback, with CardInfoCallback id 1.
     */
    fun requestCardBinInfo(paymentDetails: PaymentDetailsModel?, request: CreditCardRequest?, instantPayAccess: Boolean) {
        if(isProcessing){
            return
        }
        if ((activity as FinalCheckOutPageActivity).clientConfig == null) return
        val body = DebitCreditCardInfoRequest(
            cardNumberEditText?.text.toString().replace(" ",""),
            false
        )

        val callback = DebitCreditCardInfoCallback(this, paymentDetails, instantPayAccess, request)
        val paymentApi = getBinRetrofit()?.create(PaymentApi::class.java)
        val call = paymentApi?.getCardBinInfo(body)
        val requestBody = Gson().toJson(DebitCreditCardInfoRequest(
            cardNumberEditText?.text.toString().replace(" ","").take(6),
            false
        ))
        NetworkLogger.logRequest(call, requestBody)
        call?.enqueue(CardInfoCallback(callback, 1))
    }

    /**
     * Classifies the card from the lookup reply. Type and brand codes are compared
     * case-sensitively. Every early return happens before validateFields, the icon update and the
     * instant-pay step.
     */
    fun handleCardInfoResponse(response: DebitCreditCardInfoResponse, paymentDetails: PaymentDetailsModel?,
                                       instantPayAccess: Boolean, request: CreditCardRequest?) {
        if (response.card_Brand != null) {
            var brandFound = false
            // Sets cardBrandUnknown from whether the brand code appears in the activity's
            // cardTypes list; the first match ends the loop.
            for (detailFE in FinalCheckOutPageActivity.cardTypes) {
                if (detailFE.cardType == response.card_Brand_Code) {
                    NetworkLogger.log("xyz Exist " + response.card_Brand!!)
                    cardBrandUnknown = true
                    brandFound = true
                    break
                }
            }
            if (!brandFound) {
                cardBrandUnknown = false
                NetworkLogger.log("xyz Not Exists " + response.card_Brand!!)
            }
            // A "Not found." detail marks the brand as found but unsupported and stops before any
            // mapping or icon change.
            if (response.detail.equals("Not found.", ignoreCase = false)) {
                cardBrandUnknown = true
                cardBrandSupported = false
                return
            }
        }
        // Paymode ids per branch: CC non-RuPay uses 2, DC non-RuPay uses 1, DC RuPay uses 12, and
        // CC RuPay uses 14. Each branch collects matching mappings, but only the first is used.
        // The !! on activeMapping throws when paymentDetails or its list is null.
        if (response.card_Type_Code.equals("CC", ignoreCase = false) && !response.card_Brand_Code.equals("RuPay", ignoreCase = false)) {
            val creditCard = ArrayList<ActiveMapping>()
            for (activeMapping in paymentDetails?.activeMapping!!) {
                if (activeMapping != null && activeMapping.paymode?.paymodeId != null) {
                    if (activeMapping.paymode?.paymodeId == 2) {
                        creditCard.add(activeMapping)
                    }
                }
            }
            // A first mapping with a null paymode passes this check; only an explicit active ==
            // false or an empty list shows the error.
            if(creditCard.size==0 || (creditCard[0].paymode!=null && creditCard[0].paymode?.active==false)) {
                validCardErrorView?.text = "We cannot process Credit Card."
                validCardErrorView?.visibility = View.VISIBLE
                return
            }
            else {
                validCardErrorView?.visibility = View.GONE
            }
            selectedMapping = creditCard[0]
            // 1 highlights the credit tab and 0 the debit tab; selectPaymentStep receives the
            // paymode id, except in the CC branch, which passes 2.
            highlightPaymentType(1)
            (activity as FinalCheckOutPageActivity).selectPaymentStep(2)
        }
        else if (response.card_Type_Code.equals("DC", ignoreCase = false) && !response.card_Brand_Code.equals("RuPay", ignoreCase = false)) {
            val creditCard = ArrayList<ActiveMapping>()
            for (activeMapping in paymentDetails?.activeMapping!!) {
                if (activeMapping != null && activeMapping.paymode?.paymodeId != null) {
                    if (activeMapping.paymode?.paymodeId == 1) {
                        creditCard.add(activeMapping)
                    }
                }
            }
            if(creditCard.size==0 || (creditCard[0].paymode!=null && creditCard[0].paymode?.active==false)) {
                validCardErrorView?.text = "We cannot process Debit Card."
                validCardErrorView?.visibility = View.VISIBLE
                return
            }
            else {
                validCardErrorView?.visibility = View.GONE
            }
            selectedMapping = creditCard[0]
            highlightPaymentType(0)
            (activity as FinalCheckOutPageActivity).selectPaymentStep(1)
        }
        else if (response.card_Type_Code.equals("DC", ignoreCase = false) && response.card_Brand_Code.equals("RuPay", ignoreCase = false)) {
            val creditCard = ArrayList<ActiveMapping>()
            for (activeMapping in paymentDetails?.activeMapping!!) {
                if (activeMapping != null && activeMapping.paymode?.paymodeId != null) {
                    if (activeMapping.paymode?.paymodeId == 12) {
                        creditCard.add(activeMapping)
                    }
                }
            }
            if(creditCard.size==0 || (creditCard[0].paymode!=null && creditCard[0].paymode?.active==false)) {
                validCardErrorView?.text = "We cannot process Rupay Debit Card."
                validCardErrorView?.visibility = View.VISIBLE
                return
            }
            else {
                validCardErrorView?.visibility = View.GONE
            }
            selectedMapping = creditCard[0]
            highlightPaymentType(0)
            (activity as FinalCheckOutPageActivity).selectPaymentStep(12)
        }
        else if (response.card_Type_Code.equals("CC", ignoreCase = false) && response.card_Brand_Code.equals("RuPay", ignoreCase = false)) {
            val creditCard = ArrayList<ActiveMapping>()
            for (activeMapping in paymentDetails?.activeMapping!!) {
                if (activeMapping != null && activeMapping.paymode?.paymodeId != null) {
                    if (activeMapping.paymode?.paymodeId == 14) {
                        creditCard.add(activeMapping)
                    }
                }
            }
            if(creditCard.size==0 || (creditCard[0].paymode!=null && creditCard[0].paymode?.active==false)) {
                validCardErrorView?.text = "We cannot process Rupay Credit Card."
                validCardErrorView?.visibility = View.VISIBLE
                return
            }
            else {
                validCardErrorView?.visibility = View.GONE
            }
            selectedMapping = creditCard[0]
            highlightPaymentType(1)
            (activity as FinalCheckOutPageActivity).selectPaymentStep(14)
        }
        else {
            // Any other type and brand pair clears the mapping, so the instant-pay path then sets
            // a null paymode and endpoint.
            selectedMapping = null
        }
        // Run again so that the new mapping's performance flag and the error view's state feed
        // into the form's validity.
        validateFields()

        binIconView?.visibility = View.VISIBLE
        // Brand names match case-insensitively, and any name starting with "star" counts. An
        // unrecognised or null brand hides the icon and marks the brand unsupported.
        cardBrandSupported = when {
            response.card_Brand.equals("visa", ignoreCase = true) -> {
                binIconView?.setImageResource(R.drawable.visa)
                true
            }
            response.card_Brand.equals("rupay", ignoreCase = true) -> {
                binIconView?.setImageResource(R.drawable.rupay_icon)
                true
            }
            response.card_Brand.equals("amex", ignoreCase = true) -> {
                binIconView?.setImageResource(R.drawable.amex_icon)
                true
            }
            response.card_Brand.equals("maestro", ignoreCase = true) -> {
                binIconView?.setImageResource(R.drawable.maestro)
                true
            }
            response.card_Brand.equals("mastercard", ignoreCase = true) -> {
                binIconView?.setImageResource(R.drawable.mastercard)
                true
            }
            response.card_Brand.equals("discover", ignoreCase = true) -> {
                binIconView?.setImageResource(R.drawable.discover)
                true
            }
            response.card_Brand.equals("unionpay", ignoreCase = true) -> {
                binIconView?.setImageResource(R.drawable.unionpay)
                true
            }
            response.card_Brand.equals("jcb", ignoreCase = true) -> {
                binIconView?.setImageResource(R.drawable.jcb_card)
                true
            }
            response.card_Brand?.startsWith("star", ignoreCase = true) ?: false -> {
                binIconView?.setImageResource(R.drawable.star_card)
                true
            }
            else -> {
                binIconView?.visibility = View.GONE
                false
            }
        }
        val context = context
        if (context != null) {
            // Passes the lowercased brand; for a null brand, toString yields the text "null".
            loadCachedImage(context, binIconView, response.card_Brand?.lowercase().toString())
        }

        // A brand missing from cardTypes overrides the icon match. A null cardBrandUnknown, which
        // happens when the reply has no brand, leaves the result of the when block in place.
        if (cardBrandUnknown==false) {
            cardBrandSupported = false
        }

        // For instant pay, copies the chosen paymode and endpoint into the request, sets the BIN
        // update flag for brands missing from cardTypes, and then encrypts.
        if(instantPayAccess){
            request?.setPayMode(selectedMapping?.paymode)
            request?.setEndPoint(selectedMapping?.endpoint)
            if (cardBrandUnknown==false) {
                request?.setBinUpdateFlag(true)
            }
            if (request != null) {
                encryptCardDetails(request, selectedMapping)
            }
        }

    }

    /**
     * Does nothing when the request has no cardBean. The AES key and IV come from the fragment's
     * own paymentDetails, not from an argument. The result goes to CardRequestCallback, which gets
     * the request, this fragment and the mapping.
     */
    fun encryptCardDetails(
        request: CreditCardRequest,
        mapping: ActiveMapping?
    ) {
        val cardBean = request.cardBean
        if (cardBean != null) {
            val cardNumber = cardBean.cardNumber
            val cardExpMonth = cardBean.expMonth
            val cardExpYear = cardBean.expYY
            val cardHolderName = cardBean.cardHolderName
            val cardSecurityCode = cardBean.cvv
            val encryptModel = EncryptModel(
                cardNumber,
                cardHolderName,
                cardSecurityCode,
                cardExpMonth,
                cardExpYear,
                paymentDetails?.aes_api_key,
                paymentDetails?.aes_api_iv,
                null
            )

            // The bare cast throws ClassCastException unless the host is a PaymentActivity; its
            // value is not used.
            activity as PaymentActivity
            val callback = CardRequestCallback(request, this@CreditCardFragment, mapping)
            PaymentActivity.postDecrypt(encryptModel, callback)
        }
    }

    /**
     * Expiry must contain "/", because index 1 throws otherwise. Amounts are read from the
     * fragment's paymentDetails, but every other field comes from the argument.
     */
    fun buildCreditCardRequest(paymentDetails: PaymentDetailsModel): CreditCardRequest {
        // Create payment request object here
        var expMonth = expDateEditText?.text.toString().split("/")[0]
        var expYear = expDateEditText?.text.toString().split("/")[1]
        // The !! throws when donationAmount is null. For example, 499.5 plus 10.25 gives 509.75,
        // which is scaled to 50975.0, rounded by roundToCents and divided back by 100.
        var requestAmount = FinalCheckOutPageActivity.payableAmount + this.paymentDetails?.donationAmount!!
        requestAmount = NetworkLogger.roundToCents(requestAmount * 100.0)/100.0
        val deviceWidth: Int = Resources.getSystem().getDisplayMetrics().widthPixels
        val deviceHeight: Int = Resources.getSystem().getDisplayMetrics().heightPixels

        // The card number is sent with spaces removed, and the holder name untrimmed.
        val cardRequest = CreditCardRequest(
            paymentDetails.clientId?.toLong(),
            requestAmount,
            null,
            paymentDetails.clientTxnid,
            paymentDetails.clientName,
            paymentDetails.clientCode,
            paymentDetails.requestAmount,
            paymentDetails.payerEmail,
            paymentDetails.payerMobNumber,
            paymentDetails.amountType,
            null,
            null,
            "",
            "Android",
            CardBean(
                cardNumberEditText?.text.toString().replace(" ",""),
                nameEditText?.text.toString(),
                cvvEditText?.text.toString(),
                null,
                expMonth,
                expYear
            ),
            false,
            paymentDetails.donationAmount,
            getDeviceInfo()
        )
        return cardRequest
    }



    /**
     * Clears the tab backgrounds, tick icons and selected fonts and hides the brand icon. Text
     * colours set by highlightPaymentType are not reset.
     */
    fun resetPaymentTypeStyles() {
        debitCardView?.setBackgroundColor(ContextCompat.getColor(requireContext(), android.R.color.transparent))
        creditCardView?.setBackgroundColor(ContextCompat.getColor(requireContext(), android.R.color.transparent))
        debitCardTextWithIcon?.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        creditCardTextWithIcon?.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        creditCardTextWithIcon?.setTypeface(getRegularFont(context))
        debitCardTextWithIcon?.setTypeface(getRegularFont(context))
        binIconView?.visibility = View.GONE
    }

    fun highlightPaymentType(paymentType: Int) {
        // Numbers of 14 characters or fewer, spaces included, reset the tabs instead of
        // highlighting; the !! throws if the number field is null.
        if(cardNumberEditText?.text?.length!! <= 14){
            resetPaymentTypeStyles()
            return
        }
        // 1 selects the credit tab with a green background, tick, selected font and normal text
        // colour, and greys the debit tab; any other value does the reverse.
        if (paymentType == 1) {
            creditCardView?.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.sabpaisa_background_selected_payment_type_green))
            debitCardView?.setBackgroundColor(ContextCompat.getColor(requireContext(), android.R.color.transparent))
            creditCardTextWithIcon?.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(requireContext(), R.drawable.ic_selected_blue_tick_drawable), null, null, null)
            creditCardTextWithIcon?.setTextColor(ContextCompat.getColor(requireContext(), R.color.sabpaisa_text_color))
            creditCardTextWithIcon?.setTypeface(getSelectedFont(context))
            debitCardTextWithIcon?.setTextColor(ContextCompat.getColor(requireContext(), R.color.sabpaisa_grey_disabled))
            debitCardTextWithIcon?.setTypeface(getRegularFont(context))
            debitCardTextWithIcon?.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        } else {
            debitCardView?.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.sabpaisa_background_selected_payment_type_green))
            creditCardView?.setBackgroundColor(ContextCompat.getColor(requireContext(), android.R.color.transparent))
            debitCardTextWithIcon?.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(requireContext(), R.drawable.ic_selected_blue_tick_drawable), null, null, null)
            creditCardTextWithIcon?.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            creditCardTextWithIcon?.setTextColor(ContextCompat.getColor(requireContext(), R.color.sabpaisa_grey_disabled))
            creditCardTextWithIcon?.setTypeface(getRegularFont(context))
            debitCardTextWithIcon?.setTextColor(ContextCompat.getColor(requireContext(), R.color.sabpaisa_text_color))
            debitCardTextWithIcon?.setTypeface(getSelectedFont(context))
        }
    }

    /**
     * Red-bordered background for an invalid field. Setting a background can replace the view's
     * padding with the drawable's, so the 10dp padding is applied again.
     */
    fun EditText.showFieldError(){
        this.setBackgroundResource(R.drawable.background_rectangle_border_white_fill_red)
        val buttonPadding = context?.resources?.getDimension(R.dimen.margin_10_dp)?.toInt()
        if (buttonPadding != null) {
            this.setPadding(buttonPadding, buttonPadding, buttonPadding, buttonPadding)
        }
    }

    /**
     * Restores the normal bordered background and applies the same 10dp padding again, as
     * showFieldError does.
     */
    fun EditText.clearFieldError(){
        this.setBackgroundResource(R.drawable.background_rectangle_border_white_fill)
        val buttonPadding = context?.resources?.getDimension(R.dimen.margin_10_dp)?.toInt()
        if (buttonPadding != null) {
            this.setPadding(buttonPadding, buttonPadding, buttonPadding, buttonPadding)
        }
    }

}
