/*
 * Routes text-change callbacks from many unrelated screens through one TextWatcher, choosing
 * behaviour by the integer kind and casting target to the screen type that kind expects.
 * onTextChanged handles search syncing, list filtering, password-rule cards, diagnosis term
 * lookups, BMI calculation and card pay-button state. afterTextChanged handles caret placement,
 * expiry-date formatting, bank-list filtering and UPI ID checks. For kinds 3, 5–8, 13 and 14 both
 * callbacks act in turn, onTextChanged first, so the after-change step sees the result of the
 * first. A target of the wrong type for its kind fails with a ClassCastException at the cast.
 */
package app.task

import app.network.RetryPolicy
import android.graphics.Color
import android.text.Editable
import android.text.Selection
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import app.handler.ResponseHandler as ResponseListener
import app.checkout.CreditCardFragment
import app.checkout.NetBankingListFragment
import app.checkout.SourceWrapper
import app.checkout.VpaFragment
import androidx.core.content.ContextCompat
import app.screens.ResponseHandler as ErrorCallback
import app.network2.StringRequest
import app.response.AppConstants
import app.response.ResponseHandler
import app.searchbar.SearchBarQueryListener
import app.searchbar.events.SearchTextChangedEvent
import app.validation.ExpiryDateValidator
import clinical.forms.DiagnosisFragment
import com.lanrano.aiimsgeneric.ABDMHealthId.AadhaarCreateHealthID
import com.lanrano.aiimsgeneric.ABDMHealthId.CreateHealthID
import com.lanrano.aiimsgeneric.DoctorDesk.DoctorRequestListActivity
import com.lanrano.aiimsgeneric.OPDEnquiry.Enquiry
import com.lanrano.aiimsgeneric.TariffEnquiry.TariffActivity
import com.lanrano.aiimsgeneric.drugavailability.DrugAvailabilityActivity
import com.lanrano.aiimsgeneric.labEnquiry.LabEnquiryActivity
import com.lanrano.aiimsgorakhpur.R
import com.example.aiims_rx_creation.Nurse.patient_vitals
import com.example.aiims_rx_creation.activity.PatientListActivity
import com.example.imeddeskchatbot.iMedDeskMainActivity
import com.facebook.imageutils.c_2
import com.horcrux.svg.h1_2
import com.sabpaisa.gateway.android.sdk.activity.FinalCheckOutPageActivity
import com.sabpaisa.gateway.android.sdk.customcomponents.SatoshiExpDateEditText
import com.sabpaisa.gateway.android.sdk.models.ActiveMapping
import payment.CreditCardRequestFactory
import java.util.Locale

/**
 * One instance serves one field: kind is fixed at construction and must match the runtime type of
 * target, because every branch casts target without checking it first.
 */
@Suppress("NAME_SHADOWING")
class SwitchTextWatcher(val target: Any, val kind: Int) : TextWatcher {
    /**
     * Left empty because no kind needs the text as it was before the edit.
     */
    override fun beforeTextChanged(charSequence: CharSequence, i: Int, i2: Int, i3: Int) {}
    override fun onTextChanged(charSequence: CharSequence, i: Int, i2: Int, i3: Int) {
        when (kind) {
            0 -> {
                val search = target as SearchView
                // The field's text is copied into queryText first, so updateSubmitButton,
                // updateButtons and updateViewState all read the new value.
                search.queryText = search.queryTextView.text
                val hasText = TextUtils.isEmpty(search.queryText).not()
                search.updateSubmitButton(hasText)
                // The secondary button replaces submit only when it is enabled, the view is
                // expanded and the query is empty; typing a single letter falls to the else branch
                // and hides it again.
                if (search.secondaryButtonEnabled && !search.iconified && hasText.not()
                ) {
                    search.submitButton.visibility = View.GONE
                    search.secondaryButton.visibility = View.VISIBLE
                } else search.secondaryButton.visibility = View.GONE
                search.updateButtons()
                search.updateViewState()
                val listener = search.queryListener
                // TextUtils.equals compares content, so setting the same text again dispatches no
                // SearchTextChangedEvent.
                if (listener != null && !TextUtils.equals(
                        charSequence,
                        search.lastQueryText
                    )
                ) {
                    // The listener is cast to SearchBarQueryListener, so a listener of any other
                    // type fails here as soon as the text differs from the last query.
                    val searchBar = (listener as SearchBarQueryListener).searchBar
                    val id = searchBar.id
                    searchBar.dispatchEvent(SearchTextChangedEvent(id, charSequence.toString()))
                }
                // Stored after the comparison above, so the next call is compared against this
                // text.
                search.lastQueryText = charSequence.toString()
            }

            1 -> {
                run {
                    val activity = target as AadhaarCreateHealthID
                    // Each of the four cards is coloured on its own on every keystroke, using the
                    // success colour when its rule passes and the disabled colour otherwise; for
                    // example "Abc12345" passes the length, digit and uppercase rules but not the
                    // special-character rule.
                    val password = activity.passwordInput.text.toString()
                    // The length rule counts characters of any kind, so eight spaces also pass it.
                    if (password.length >= 8) activity.validationCard1.setCardBackgroundColor(
                        Color.parseColor(
                            activity.getString(R.color.success_color)
                        )
                    )
                    else activity.validationCard1.setCardBackgroundColor(
                        Color.parseColor(
                            activity.getString(
                                com.razorpay.R.color.common_google_signin_btn_text_light_disabled
                            )
                        )
                    )

                    // matches() must cover the whole string, so the surrounding .* turn this into
                    // "contains at least one digit".
                    if (password.matches("(.*[0-9].*)".toRegex())) activity.validationCard2.setCardBackgroundColor(
                        Color.parseColor(
                            activity.getString(R.color.success_color)
                        )
                    )
                    else activity.validationCard2.setCardBackgroundColor(
                        Color.parseColor(
                            activity.getString(
                                com.razorpay.R.color.common_google_signin_btn_text_light_disabled
                            )
                        )
                    )

                    if (password.matches("(.*[A-Z].*)".toRegex())) activity.validationCard3.setCardBackgroundColor(
                        Color.parseColor(
                            activity.getString(R.color.success_color)
                        )
                    )
                    else activity.validationCard3.setCardBackgroundColor(
                        Color.parseColor(
                            activity.getString(
                                com.razorpay.R.color.common_google_signin_btn_text_light_disabled
                            )
                        )
                    )

                    // The lookahead passes when any one of the listed characters appears anywhere
                    // in the password.
                    if (password.matches("^(?=.*[_.()\$&@]).*\$".toRegex())) activity.validationCard4.setCardBackgroundColor(
                        Color.parseColor(
                            activity.getString(R.color.success_color)
                        )
                    )
                    else activity.validationCard4.setCardBackgroundColor(
                        Color.parseColor(
                            activity.getString(
                                com.razorpay.R.color.common_google_signin_btn_text_light_disabled
                            )
                        )
                    ) // special characters _ . ( ) $ & @
                }
            }

            2 -> {
                run {
                    val activity = target as CreateHealthID
                    // Applies the same four rules and colours as kind 1, but reads passwordField
                    // on a CreateHealthID target.
                    val password = activity.passwordField.text.toString()
                    if (password.length >= 8) activity.validationCard1.setCardBackgroundColor(
                        Color.parseColor(
                            activity.getString(R.color.success_color)
                        )
                    )
                    else activity.validationCard1.setCardBackgroundColor(
                        Color.parseColor(
                            activity.getString(
                                com.razorpay.R.color.common_google_signin_btn_text_light_disabled
                            )
                        )
                    )

                    if (password.matches("(.*[0-9].*)".toRegex())) activity.validationCard2.setCardBackgroundColor(
                        Color.parseColor(
                            activity.getString(
                                R.color.success_color
                            )
                        )
                    )
                    else activity.validationCard2.setCardBackgroundColor(
                        Color.parseColor(
                            activity.getString(
                                com.razorpay.R.color.common_google_signin_btn_text_light_disabled
                            )
                        )
                    )

                    if (password.matches("(.*[A-Z].*)".toRegex())) activity.validationCard3.setCardBackgroundColor(
                        Color.parseColor(
                            activity.getString(
                                R.color.success_color
                            )
                        )
                    )
                    else activity.validationCard3.setCardBackgroundColor(
                        Color.parseColor(
                            activity.getString(
                                com.razorpay.R.color.common_google_signin_btn_text_light_disabled
                            )
                        )
                    )

                    if (password.matches("^(?=.*[_.()\$&@]).*\$".toRegex())) activity.validationCard4.setCardBackgroundColor(
                        Color.parseColor(
                            activity.getString(
                                R.color.success_color
                            )
                        )
                    )
                    else activity.validationCard4.setCardBackgroundColor(
                        Color.parseColor(
                            activity.getString(
                                com.razorpay.R.color.common_google_signin_btn_text_light_disabled
                            )
                        )
                    ) // special characters _ . ( ) $ & @
                }
            }

            3 -> {
                run {
                    // When the adapter is still null, typing does nothing; otherwise the adapter's
                    // Filter runs with the full current text.
                    val requestAdapter = (target as DoctorRequestListActivity).adapter
                    if (requestAdapter != null) requestAdapter.getFilter().filter(charSequence.toString())
                }
            }

            4 -> {
                // With fewer than three characters no request is built, and earlier results are
                // left as they are.
                if (charSequence.toString().length >= 3) {
                    val fragment = target as DiagnosisFragment
                    val query = charSequence.toString()
                    c_2.A(fragment.activity)
                    // This empty list is handed to the response listener together with the
                    // fragment, so a fresh list is used for each lookup.
                    val terms = ArrayList<String>()
                    // The URL is termSearchUrl followed by the typed query and fixed parameters
                    // asking for active terms, synonyms and at most 10 results.
                    val url = h1_2.l(
                        StringBuilder(), AppConstants.termSearchUrl, query,
                        "&state=active&semantictag=all&acceptability=synonyms&returnlimit=10&refsetid=null"
                    )
                    val responseListener = ResponseListener(fragment, terms, 7)
                    val errorCallback = ErrorCallback(fragment, 21)
                    // method 0 is GET
                    val stringRequest = StringRequest(0, url, responseListener, errorCallback)
                    // Each request gets a new RetryPolicy built from this timeout value.
                    val socketTimeout = 50000
                    val policy: RetryPolicy = RetryPolicy(socketTimeout)
                    stringRequest.retryPolicy = policy
                    // Each qualifying keystroke builds and submits a separate request; this code
                    // does not cancel earlier ones.
                    ResponseHandler.getInstance(fragment.activity).setConfig(stringRequest)
                }
            }

            5 -> {
                run {
                    val enquiryAdapter = (target as Enquiry).adapter
                    if (enquiryAdapter != null) enquiryAdapter.getFilter().filter(charSequence.toString())
                }
            }

            6 -> {
                run {
                    val activity = target as TariffActivity
                    // Filters tariffAdapter with the full current text; the caret is moved to the
                    // end afterwards in afterTextChanged.
                    activity.tariffAdapter.getFilter().filter(charSequence.toString())
                }
            }

            7 -> {
                run {
                    val drugAdapter = (target as DrugAvailabilityActivity).drugAdapter
                    if (drugAdapter != null) drugAdapter.getFilter().filter(charSequence.toString())
                }
            }

            8 -> {
                run {
                    val labsRequest = (target as LabEnquiryActivity).labsRequest
                    if (labsRequest != null) labsRequest.getFilter().filter(charSequence.toString())
                }
            }

            9 -> {
                run {
                    val binding = (target as patient_vitals).binding
                    // Both fields are read on every change to either one, so the BMI updates
                    // whichever value is edited.
                    val weightStr = (binding.weightInput as EditText).text.toString()
                    val heightCmStr = binding.heightInput.text.toString()

                    // If either field is empty, the BMI field is cleared instead of keeping a
                    // stale value.
                    if (weightStr.isNotEmpty() && heightCmStr.isNotEmpty()) {
                        try {
                            val weight = weightStr.toDouble()
                            val heightCm = heightCmStr.toDouble()
                            // Height is entered in centimetres and converted to metres: 70 and 175
                            // give 70 / (1.75 × 1.75) ≈ 22.857, shown as "22.86".
                            val heightM = heightCm / 100.0

                            // A height of zero or below clears the field, so the division is never
                            // done with a zero denominator.
                            if (heightM > 0) {
                                val bmi = weight / (heightM * heightM)
                                // String.format uses the device's default locale, so the decimal
                                // separator follows that locale.
                                binding.bmiInput.setText(String.format("%.2f", bmi))
                            } else {
                                binding.bmiInput.setText("")
                            }
                        } catch (e: NumberFormatException) {
                            binding.bmiInput.setText("")
                        }
                    } else {
                        binding.bmiInput.setText("")
                    }
                }
            }

            10 -> {
                run {
                    (target as PatientListActivity).patientAdapter.filter.filter(charSequence)
                }
            }

            13 -> {
                run {
                    val fragment = target as CreditCardFragment
                    // validateFields is run again on every keystroke, and the pay button follows
                    // its result.
                    if (fragment.validateFields()) fragment.enablePayButton()
                    else fragment.disablePayButton()
                }
            }

            14 -> {
                // The list is made visible on every change; afterTextChanged, which runs next,
                // hides it again when no bank matches.
                run {
                    (target as NetBankingListFragment).recyclerView?.visibility = View.VISIBLE
                }
            }

            else -> {}
        }
    }

    /**
     * Kinds 0, 1, 2, 4, 9 and 10 do nothing here. Every value not listed below, including anything
     * above 14, falls through to the VPA branch at the end.
     */
    override fun afterTextChanged(editable: Editable?) {
        when (kind) {
            // For kinds 3 and 5–8, after the filter has been started, the caret is put after the
            // last character of the search field.
            3 -> {
                run {
                    val activity = target as DoctorRequestListActivity
                    Selection.setSelection(activity.searchEditText.text, activity.searchEditText.text.length)
                }
            }

            5 -> {
                run {
                    val enquiry = target as Enquiry
                    Selection.setSelection(enquiry.searchEditText.text, enquiry.searchEditText.text.length)
                }
            }

            6 -> {
                run {
                    val activity = target as TariffActivity
                    Selection.setSelection(activity.searchEditText.text, activity.searchEditText.text.length)
                }
            }

            7 -> {
                run {
                    val activity = target as DrugAvailabilityActivity
                    Selection.setSelection(
                        activity.searchEdit.getText(),
                        activity.searchEdit.getText().length
                    )
                }
            }

            8 -> {
                run {
                    val activity = target as LabEnquiryActivity
                    Selection.setSelection(
                        activity.searchEditText.getText(),
                        activity.searchEditText.getText().length
                    )
                }
            }

            11 -> {
                run {
                    (target as iMedDeskMainActivity).updateSendButtons()
                }
            }

            12 -> {
                run {
                    val dateField = target as SatoshiExpDateEditText
                    // The editable is asserted non-null; the expiry logic edits it in place.
                    val text = editable!!
                    // adds the separator after the month digits
                    if (text.length == 3 && !text.toString().contains("/"))
                        // For example, typing "123" becomes "12/3". Inserting into the Editable
                        // re-enters afterTextChanged with length 4, which matches neither branch.
                        text.insert(2, "/")
                    else if (text.length == 5) {
                        // At five characters ("MM/YY") focus moves to focusEdittext when one is
                        // set.
                        dateField.focusEdittext?.requestFocus()
                    }

                    // The pay-button state is refreshed through the wrapped fragment on every
                    // change, before the colour is decided.
                    val errorListener = dateField.iOnExpDateCardError
                    if (errorListener != null) {
                        val fr = (errorListener as SourceWrapper).source
                        if (fr.validateFields()
                        ) fr.enablePayButton()
                        else fr.disablePayButton()
                    }

                    // Empty text keeps whatever colour the field already has.
                    if (text.length > 0) {
                        val value = dateField.text.toString()
                        val color: Int
                        if (value.contains("/")) {
                            val parts = value.split("/")
                            val monthValue = parts[0].toInt()
                            // The month must be 1–12 and the year part exactly two digits: "08/25"
                            // goes on to the expiry check, while "13/25" and "08/2" turn red.
                            if (monthValue in 1..12 && parts[1].isNotEmpty() && parts[1].length == 2
                            ) {
                                val month = text.toString().split("/")[0].toInt()
                                val year = text.toString().split("/")[1].toInt()
                                // When isValidExpiry rejects the date, the method returns before
                                // setColor, so the field keeps its previous colour.
                                if (!ExpiryDateValidator.isValidExpiry(
                                        month,
                                        year
                                    )
                                ) return
                                color = ContextCompat.getColor(
                                    dateField.context,
                                    R.color.sabpaisa_text_color_bold
                                )
                            } else color = ContextCompat.getColor(dateField.context, R.color.sabpaisa_red)
                        } else color = ContextCompat.getColor(dateField.context, R.color.sabpaisa_red)
                        dateField.setTextColor(color)
                    }
                }
            }

            13 -> {
                run {
                    val fragment = target as CreditCardFragment
                    // With no CVV field present, the colour step is skipped.
                    val view = fragment.cvvEditText ?: return
                    // Only emptiness is checked here: an empty CVV turns red, and any content uses
                    // the bold text colour whatever its length.
                    val color = if (editable != null && editable.length == 0) {
                        ContextCompat.getColor(fragment.activity!!, R.color.sabpaisa_red)
                    } else {
                        ContextCompat.getColor(fragment.activity!!, R.color.sabpaisa_text_color_bold)
                    }
                    view.setTextColor(color)
                }
            }

            14 -> {
                run {
                    val fragment = target as NetBankingListFragment
                    // Proceed is disabled on every edit, so a bank must be chosen again after the
                    // filter changes.
                    fragment.disableProceedButton()

                    // Filter banks
                    val filteredMappings = ArrayList<ActiveMapping>()
                    for (mapping in fragment.mappings as ArrayList<ActiveMapping>) {
                        // Both sides are lowercased with Locale.ROOT. An empty filter matches
                        // every bank, because contains("") is true.
                        val bankName = mapping.endpoint?.bankName?.lowercase(Locale.ROOT)!!
                        val filterText = editable.toString().lowercase(Locale.ROOT)
                        val containsText = bankName.contains(filterText, ignoreCase = true)
                        if (containsText) filteredMappings.add(mapping)
                    }

                    // Set visibility and height of recyclerView
                    if (filteredMappings.size == 0) {
                        fragment.recyclerView?.visibility = View.GONE
                    } else {
                        fragment.recyclerView?.visibility = View.VISIBLE
                        val layoutParams = fragment.recyclerView?.layoutParams
                        // The height is capped at four rows: 2 matches give 2 × padding_55_dp, and
                        // 6 matches give 4 × padding_55_dp, leaving the rest to scroll.
                        if (filteredMappings.size <= 4) {
                            if (layoutParams != null) {
                                layoutParams.height = (fragment.activity!!.resources.getDimension(R.dimen.padding_55_dp) * filteredMappings.size).toInt()
                            }
                        } else {
                            if (layoutParams != null) {
                                layoutParams.height = (fragment.activity!!.resources.getDimension(R.dimen.padding_55_dp) * 4).toInt()
                            }
                        }
                        // Assigning the params back makes the view request a layout, so the new
                        // height takes effect.
                        fragment.recyclerView?.layoutParams = layoutParams
                    }

                    // Update adapter
                    fragment.adapter?.apply {
                        // The adapter's items are replaced with the new list, and the whole list
                        // is redrawn.
                        items = filteredMappings
                        notifyDataSetChanged()
                    }
                }
            }

            0, 1, 2, 4, 9, 10 -> {}

            else -> {
                val fragment = target as VpaFragment
                // The ID needs exactly one "@" with at least two characters on each side: "ab@cd"
                // passes, while "a@bank" and "ab@cd@ef" do not.
                if (editable != null && editable.contains("@") && editable.split("@").size == 2
                    && editable.split("@")[0].length > 1 && editable.split("@")[1].length > 1
                ) {
                    // Any edit makes the earlier verification stale, so proceed is disabled and
                    // the verified markers are hidden, while the hint stays visible.
                    fragment.disableProceed()
                    fragment.upiVerifiedText?.visibility = View.INVISIBLE
                    fragment.verifiedIcon?.visibility = View.INVISIBLE
                    fragment.upiHintText?.visibility = View.VISIBLE

                    val creditRequest =
                        if ((fragment.activity as FinalCheckOutPageActivity).I != null) {
                            CreditCardRequestFactory.create(
                                fragment.paymentDetails!!,
                                fragment.upiMapping
                            )
                        } else null
                    fragment.creditRequest = creditRequest
                    creditRequest?.apply {
                        // udf1 carries the typed VPA text for the request built above.
                        udf1 = fragment.vpaInput?.text.toString()
                        fragment.lastInputTime = System.currentTimeMillis()
                        // lastInputTime records the time of this edit, and debounceTask is posted
                        // after DEBOUNCE_MILLIS. Earlier posts are not removed here, so each valid
                        // edit adds another pending run.
                        fragment.handler.postDelayed(fragment.debounceTask, fragment.DEBOUNCE_MILLIS)
                    }
                } else {
                    // When the text does not have the shape of a VPA, the field returns to its
                    // unverified state and proceed stays disabled.
                    fragment.verifiedIcon?.visibility = View.INVISIBLE
                    fragment.upiVerifiedText?.visibility = View.INVISIBLE
                    fragment.upiHintText?.visibility = View.VISIBLE
                    fragment.disableProceed()
                }
            }
        }
    }
}
