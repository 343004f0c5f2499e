/*
 * Shows the active cash and bank transfer pay modes as a grid, with a list below it of the
 * mappings for the chosen mode. onCreateView filters mappings by pay mode ids 4, 5, 10 and 13 and
 * keeps one grid entry per id. It then wires click handlers with action codes 0 to 4 and selects
 * the first mode. selectPaymode moves the selection flag, sets the title, refills bankMappings in
 * place and disables the pay button. The adapters are built from these field lists, so the lists
 * are changed rather than replaced.
 */
package app.checkout

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.paymode.PaymentOptionsAdapter
import com.lanrano.aiimsgorakhpur.R
import com.sabpaisa.gateway.android.sdk.customcomponents.SatoshiBoldTextView
import com.sabpaisa.gateway.android.sdk.models.ActiveMapping
import com.sabpaisa.gateway.android.sdk.models.PaymentDetailsModel

class PaymentModesFragment : Fragment() {

    var paymentDetails: PaymentDetailsModel? = null
    var pageTitle: SatoshiBoldTextView? = null
    var searchBar: TextView? = null
    var paymodeRecycler: RecyclerView? = null
    var bankRecycler: RecyclerView? = null
    var paymodeAdapter: PaymentOptionsAdapter? = null
    var bankAdapter: PaymentOptionsAdapter? = null
    var payNowButton: Button? = null
    var cardView: CardView? = null
    var howItWorksImage: ImageView? = null
    var performanceView: LinearLayoutCompat? = null
    var cancelButton: Button? = null

    /**
     * Holds every active mapping with pay mode id 4, 5, 10 or 13, in the order received; it is the
     * source for the other two lists.
     */
    var activeMappings: ArrayList<ActiveMapping> = ArrayList<ActiveMapping>()
    /**
     * Holds one mapping per pay mode id, the first one seen, and is shown in the grid;
     * selectPaymode takes indices into this list.
     */
    var paymodeMappings: ArrayList<ActiveMapping> = ArrayList<ActiveMapping>()
    var bankMappings: ArrayList<ActiveMapping> = ArrayList<ActiveMapping>()

    var selectedMapping: ActiveMapping? = null

    var initialIndex: Int = -1

    /**
     * Index in paymodeMappings of the selected grid item, or -1 before the first selection.
     */
    var selectedPosition = -1
    var lastPosition = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Read from the arguments under client_details; onCreateView needs it set, because it
            // dereferences activeMapping with !!.
            paymentDetails = it.getParcelable(ARG_PARAM3)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        var localView = inflater.inflate(R.layout.sabpaisa_fragment_cash_accept, container, false)

        pageTitle = localView.findViewById(R.id.wallet_page_title)

        // Keep only the active cash and bank transfer pay modes
        for (mapping in paymentDetails?.activeMapping!!) {

            // Mappings with a null mapping or pay mode give a null id and are skipped, and so are
            // inactive ones.
            when (mapping?.paymode?.paymodeId) {
                4, 13,
                5, 10 ->
                    if (mapping?.paymode?.active == true) {
                        activeMappings.add(mapping)
                    }
            }

        }

        for (mapping in activeMappings) {

            // Cash mappings also fill the bank list
            if (mapping?.paymode != null &&
                mapping?.paymode?.paymodeId == 4
            ) {
                // Pre-fills the bank list with cash mappings; selectPaymode(0) below clears and
                // refills it anyway, because selectedPosition is still -1 at that point.
                bankMappings.add(mapping)
            }

            // Add to paymode mappings if not already there
            if (paymodeMappings.size <= 0 ||
                !paymodeMappings?.any { it?.paymode?.paymodeId == mapping?.paymode?.paymodeId }!!
            ) {
                paymodeMappings.add(mapping)
            }

        }

        payNowButton = localView.findViewById(R.id.pay_now)
        payNowButton?.text = String.format(getString(R.string.proceed), "")
        bankRecycler = localView.findViewById(R.id.netbankingrecyclerview)
        searchBar = localView.findViewById(com.razorpay.R.id.search_bar)
        paymodeRecycler = localView.findViewById(R.id.recycler_view)
        cardView = localView.findViewById(R.id.cardview)
        howItWorksImage = localView.findViewById(R.id.how_it_works_image_view)
        performanceView = localView.findViewById(R.id.performance_view)
        cancelButton = localView.findViewById(R.id.cancel)
        if (paymentDetails?.chkoutCancelBtn == false)
            cancelButton?.visibility = View.GONE
        cancelButton?.setOnClickListener(ClickHandler(this, 1))

        paymodeAdapter = PaymentOptionsAdapter(paymodeMappings,
            ClickHandler(this, 2), 0)
        // The pay mode grid uses four columns, while banks appear in a vertical list.
        paymodeRecycler?.layoutManager = GridLayoutManager(activity, 4)
        paymodeRecycler?.adapter = paymodeAdapter

        bankAdapter = PaymentOptionsAdapter(bankMappings,
            ClickHandler(this, 3), 1)
        bankRecycler?.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        bankRecycler?.adapter = bankAdapter

        payNowButton?.setOnClickListener(ClickHandler(this, 4))

        // Selects the first pay mode; get(0) throws if no mapping matched, because paymodeMappings
        // is then empty.
        selectPaymode(0)

        return localView
    }

    override fun onStart() {
        super.onStart()

        searchBar?.setOnClickListener(ClickHandler(this, 0))

    }

    companion object {

        const val NO_POSITION = 0

        private const val ARG_PARAM3 = "client_details"
    }

    fun selectPaymode(index: Int) {
        // Choosing the index that is already selected does nothing, so the bank list is not
        // rebuilt.
        if (selectedPosition != index) {
            if (selectedPosition != -1) {
                paymodeMappings?.get(selectedPosition)?.selectedAndroid = false
                paymodeAdapter?.notifyItemChanged(selectedPosition)
            }

            // Sets the title by pay mode id: 4 gives Cash, 5 gives E-NEFT, 13 gives E-RTGS, and
            // any other id (here only 10) gives E-IMPS.
            pageTitle?.text = when (paymodeMappings?.get(index)?.paymode?.paymodeId) {
                4 -> {
                    "Cash Payment"
                }
                5 -> {
                    "E-NEFT Payment"
                }
                13 -> {
                    "E-RTGS Payment"
                }
                else -> {
                    "E-IMPS Payment"
                }
            }

            paymodeMappings?.get(index)?.selectedAndroid = true
            paymodeAdapter?.notifyItemChanged(index)

            searchBar?.visibility = View.VISIBLE
            cardView?.visibility = View.VISIBLE
            howItWorksImage?.visibility = View.GONE

            // The list is cleared and refilled in place rather than replaced, because the bank
            // adapter was built from this same list object.
            bankMappings?.clear()

            for (mapping in activeMappings) {
                if (mapping?.paymode?.paymodeId == paymodeMappings[index]?.paymode?.paymodeId) {
                    bankMappings?.add(mapping)
                }
            }

            searchBar?.text = context?.getString(R.string.select_your_banks)
            // The pay button stays dimmed and disabled until other code enables it.
            payNowButton?.alpha = 0.5f
            payNowButton?.isEnabled = false

            bankRecycler?.visibility = View.GONE
            performanceView?.visibility = View.GONE

            bankAdapter?.e()

            // Set last so that the next call can clear this item's selection flag.
            selectedPosition = index
        }
    }

}
