/*
 * Lists the net banking options from the client details passed in the arguments and lets the user
 * search, pick one and proceed. Clicks on rows, the clear button and the cancel button go to
 * NetBankingClickListener, which writes selectedMapping and switches the proceed button with
 * disableProceedButton and enableProceedButton. Proceed starts disabled and hands the client
 * details to ClickDispatcher with code 18, while search text changes go to SwitchTextWatcher with
 * code 14.
 */
package app.checkout

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.http.KotlinChecks
import app.labreport.ClickDispatcher
import app.paymode.PaymentOptionsAdapter
import app.task.SwitchTextWatcher
import com.lanrano.aiimsgorakhpur.R
import com.sabpaisa.gateway.android.sdk.activity.FinalCheckOutPageActivity
import com.sabpaisa.gateway.android.sdk.models.ActiveMapping
import com.sabpaisa.gateway.android.sdk.models.PaymentDetailsModel

class NetBankingListFragment : Fragment() {
    var clientDetails: PaymentDetailsModel? = null
    var selectedMapping: ActiveMapping? = null

    val mappings = ArrayList<ActiveMapping>()

    var recyclerView: RecyclerView? = null
    var adapter: PaymentOptionsAdapter? = null
    var proceedButton: Button? = null
    var cancelButton: Button? = null
    var clearButton: ImageButton? = null

    var searchBar: EditText? = null


    var selectedPosition: Int = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            clientDetails = it.getParcelable("client_details")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view: View = inflater.inflate(R.layout.sabpaisa_fragment_netbanking, container, false)

        // The !! needs arguments that carry client details with a non-null activeMapping list, or
        // building the view throws. Null entries are skipped.
        for (mapping in clientDetails?.activeMapping!!) {
            if (mapping != null) {
                // keep only the net banking mappings
                if (mapping.paymode?.paymodeId == 3) {
                    // Copies the bank logo URL into imageUrl before the mapping is added to the
                    // list.
                    mapping.imageUrl = mapping.endpoint?.bankLogoUrl
                    mappings.add(mapping)
                }
            }
        }

        proceedButton = view.findViewById<Button>(R.id.pay_now)
        // Proceed starts disabled, and only a row pick handled by NetBankingClickListener enables
        // it.
        disableProceedButton()
        recyclerView = view.findViewById<RecyclerView>(R.id.netbankingrecyclerview)
        searchBar = view.findViewById<EditText>(R.id.search_bar)
        clearButton = view.findViewById<ImageButton>(R.id.cross_click)
        cancelButton = view.findViewById<Button>(R.id.cancel)
        // Cancel is hidden only on an explicit false; a null flag or null details leave it
        // visible.
        if(clientDetails?.chkoutCancelBtn == false){
            cancelButton?.visibility = View.GONE
        }
        cancelButton?.setOnClickListener(NetBankingClickListener(this, 0))
        clearButton?.setOnClickListener(NetBankingClickListener(this, 1))
        // Rows use action 2, which NetBankingClickListener handles in its fallback branch.
        adapter = PaymentOptionsAdapter(mappings, NetBankingClickListener(this, 2), 1)
        recyclerView?.let { p ->
            p.layoutManager = LinearLayoutManager(
                activity,
                LinearLayoutManager.VERTICAL,
                false
            )
        }
        recyclerView?.adapter = adapter

        searchBar?.addTextChangedListener(SwitchTextWatcher(this,14))

        // Proceed gets a listener only when client details exist.
        clientDetails?.let { proceedButton?.setOnClickListener(ClickDispatcher(18,this, it)) }

        return view
    }

    override fun onResume() {
        super.onResume()
        searchBar?.let { KotlinChecks.runOnView(it, androidx.fragment.app.j_2(this, 6)) }
    }


    /**
     * Dims the button to half opacity, blocks clicks and fills the proceed format with an empty
     * string so that no amount shows.
     */
    fun disableProceedButton(){
        proceedButton?.alpha = 0.5F
        proceedButton?.isEnabled = false
        proceedButton?.let {
            var str = getString(R.string.proceed)
            str = String.format(str, "")
            it.text = str
        }
    }
    fun enableProceedButton(){
        proceedButton?.alpha = 1F
        proceedButton?.isEnabled = true
        proceedButton?.let {
            var str = getString(R.string.proceed)
            // With amountType "INR" and h0 showing "100.00", the argument becomes "(INR 100.00)".
            // String.format ignores it if the proceed string has no specifier.
            str = String.format(str,"(${clientDetails?.amountType} ${(activity as FinalCheckOutPageActivity).h0?.text})")
            it.text = str
        }
    }

}
