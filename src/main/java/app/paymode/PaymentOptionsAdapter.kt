/*
 * Shows a list of payment options in a RecyclerView, using one of four row layouts chosen by the
 * adapter-wide viewType given at construction rather than per item. onCreateViewHolder inflates
 * that layout and stores its child views in the matching holder. onBindViewHolder then casts both
 * the holder and the item at the position to their expected types and fills in text, logos and
 * selection marks. Selection is read from each ActiveMapping's isSelectedAndroid flag, where null
 * counts as unselected. Every row gets an EmojiClickListener built from its position, this adapter
 * and a per-layout number.
 */
package app.paymode

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.gifs.ui.EmojiClickListener
import app.payment.PaymentUtils
import com.lanrano.aiimsgorakhpur.R
import com.sabpaisa.gateway.android.sdk.models.ActiveMapping
import images.ImageLoaderBuilder
import recycler.BaseReportAdapter
import recycler.RecyclerViewHolderBase

/**
 * items is an ArrayList<*>, so every element must be an ActiveMapping or binding throws
 * ClassCastException; viewType fixes one layout for every row this adapter shows.
 */
class PaymentOptionsAdapter(var items: ArrayList<*>, val clickListener: View.OnClickListener, val viewType: Int) : BaseReportAdapter() {

    /**
     * Every branch returns items.size, so the row count does not depend on viewType, and an empty
     * list shows no rows.
     */
    override fun getItemCount(): Int {
        when (viewType) {
            0 -> return items.size
            1 -> return items.size
            2 -> return items.size
            else -> return items.size
        }
    }

    /**
     * The holder cast in each branch must match the holder class that onCreateViewHolder builds
     * for the same viewType.
     */
    override fun onBindViewHolder(holder: RecyclerViewHolderBase, position: Int) {
        when (viewType) {
            0 -> {
                val cashViewHolder = holder as CashViewHolder
                // A null paymode, a null id or any id other than 4, 5 or 13 falls through to
                // "E-IMPS"; for example, id 13 gives "E-RTGS".
                cashViewHolder.cashModeName.text = when ((items.get(position) as ActiveMapping).paymode?.paymodeId) {
                    4 -> "CASH"
                    5 -> "E-NEFT"
                    13 -> "E-RTGS"
                    else -> "E-IMPS"
                }
                // The icon depends first on the id and then on the selection flag; id 5 with a
                // null flag picks neft_cash_mode_logo_disabled.
                cashViewHolder.cashButton.setImageResource(when {
                    (items.get(position) as ActiveMapping).paymode?.paymodeId == 5 ->
                        if ((items.get(position) as ActiveMapping).isSelectedAndroid == true)
                            R.drawable.neft_cash_mode_logo_enabled
                        else R.drawable.neft_cash_mode_logo_disabled

                    (items.get(position) as ActiveMapping).paymode?.paymodeId == 13 ->
                        if ((items.get(position) as ActiveMapping).isSelectedAndroid == true)
                            R.drawable.bank_cash_mode_logo_enabled
                        else R.drawable.bank_cash_mode_logo_disabled

                    (items.get(position) as ActiveMapping).paymode?.paymodeId == 4 ->
                        if ((items.get(position) as ActiveMapping).isSelectedAndroid == true)
                            R.drawable.rupee_cash_mode_logo
                        else R.drawable.rupee_cash_mode_logo_disable

                    else -> if ((items.get(position) as ActiveMapping).isSelectedAndroid == true)
                        R.drawable.imps_cash_mode_logo_enabled
                    else R.drawable.imps_cash_mode_logo_disabled
                })
                // This uses the same null-as-false rule as the icon choice, so the button state
                // and the icon always agree.
                cashViewHolder.cashButton.isSelected = (items.get(position) as ActiveMapping).isSelectedAndroid == true
                // The listener is rebuilt on each bind so it carries the row's current position;
                // the third argument is 2 here, while the other layouts pass 3, 4 and 5.
                cashViewHolder.itemView.setOnClickListener(EmojiClickListener(position, this, 2))
            }
            1 -> {
                val netBankingViewHolder = holder as NetBankingViewHolder
                netBankingViewHolder.bankName.text = (items.get(position) as ActiveMapping).endpoint?.bankName
                // The check state is written on every bind, so a recycled row never keeps the
                // previous item's radio state.
                netBankingViewHolder.radioSelection.isChecked = (items.get(position) as ActiveMapping).isSelectedAndroid == true
                val itemView = holder.itemView
                // With a null or empty imageUrl this block is skipped, and the logo view's image
                // and visibility are not touched here.
                if (!(items.get(position) as ActiveMapping).imageUrl.isNullOrEmpty()) {
                    // The cache key is the bankId's string form; a null endpoint or bankId gives
                    // the key "null".
                    val cacheKey = (items.get(position) as ActiveMapping).endpoint?.bankId.toString()
                    val imageView = netBankingViewHolder.bankLogo
                    // loadCachedImage reports whether it found a cached image, and the URL load
                    // below runs only when it did not.
                    val foundInCache = PaymentUtils.loadCachedImage(itemView.context, imageView, cacheKey)
                    // Not cached: load the bank logo from its URL
                    if (!foundInCache) {
                        ImageLoaderBuilder(itemView.context).build().load((items.get(position) as ActiveMapping).imageUrl).into(imageView)
                    }
                    imageView.visibility = View.VISIBLE
                }
                itemView.setOnClickListener(EmojiClickListener(position, this, 3))
            }
            2 -> {
                val walletViewHolder = holder as WalletViewHolder
                // Spaces become line breaks so each word sits on its own line, e.g. "Google Pay"
                // becomes "Google\nPay".
                walletViewHolder.walletName.text = (items.get(position) as ActiveMapping).paymode?.paymodeName?.replace(" ", "\n")
                // These matches are exact and case-sensitive; a name matching none of them sets no
                // drawable, so the view keeps whatever it showed before.
                if ((items.get(position) as ActiveMapping).paymode?.paymodeName == "Google Pay") {
                    walletViewHolder.walletImage.setImageResource(R.drawable.ic_googlepay_logo)
                } else if ((items.get(position) as ActiveMapping).paymode?.paymodeName == "Paytm") {
                    walletViewHolder.walletImage.setImageResource(R.drawable.paytm_logo)
                } else if ((items.get(position) as ActiveMapping).paymode?.paymodeName == "PhonePe") {
                    walletViewHolder.walletImage.setImageResource(R.drawable.phone_pay_logo)
                } else if ((items.get(position) as ActiveMapping).paymode?.paymodeName == "BHIM") {
                    walletViewHolder.walletImage.setImageResource(R.drawable.ic_bhim_logo)
                }
                walletViewHolder.itemView.setOnClickListener(EmojiClickListener(position, this, 4))
            }
            else -> {
                val walletSelectedViewHolder = holder as WalletSelectedViewHolder
                walletSelectedViewHolder.walletName.text = (items.get(position) as ActiveMapping).endpoint?.bankName?.replace(" ", "\n")
                // GONE rather than INVISIBLE, so an unselected row gives up the mark's space.
                walletSelectedViewHolder.selectedImage.visibility = if ((items.get(position) as ActiveMapping).isSelectedAndroid == true) View.VISIBLE else View.GONE
                val imageView = walletSelectedViewHolder.walletImage
                // Each check ignores case; equals with a null bankName is false, so a null
                // endpoint or name sets no drawable.
                if ("AMAZONPAY".equals((items.get(position) as ActiveMapping).endpoint?.bankName, ignoreCase = true)) {
                    imageView.setImageResource(R.drawable.amazon_logo)
                } else if ("Airtel money".equals((items.get(position) as ActiveMapping).endpoint?.bankName, ignoreCase = true)) {
                    imageView.setImageResource(R.drawable.airtel_logo)
                } else if ("Phonepe".equals((items.get(position) as ActiveMapping).endpoint?.bankName, ignoreCase = true)) {
                    imageView.setImageResource(R.drawable.phone_pay_logo)
                } else if ("Paytm".equals((items.get(position) as ActiveMapping).endpoint?.bankName, ignoreCase = true)) {
                    imageView.setImageResource(R.drawable.paytm_logo)
                } else if ("FreeCharge".equals((items.get(position) as ActiveMapping).endpoint?.bankName, ignoreCase = true)) {
                    imageView.setImageResource(R.drawable.free_charge_logo)
                } else if ("OLAMoney".equals((items.get(position) as ActiveMapping).endpoint?.bankName, ignoreCase = true)) {
                    imageView.setImageResource(R.drawable.ola_money_logo)
                } else if ("Reliance Jio Money".equals((items.get(position) as ActiveMapping).endpoint?.bankName, ignoreCase = true)) {
                    imageView.setImageResource(R.drawable.relience_jio_logo)
                }
                // This runs after the fixed drawable above, so anything it puts into imageView is
                // applied last; its result is ignored, and no URL load follows a miss.
                PaymentUtils.loadCachedImage(holder.itemView.context, imageView, (items.get(position) as ActiveMapping).endpoint?.bankId.toString())
                holder.itemView.setOnClickListener(EmojiClickListener(position, this, 5))
            }
        }
    }

    /**
     * The i parameter is ignored; the layout comes only from the adapter's viewType.
     */
    override fun onCreateViewHolder(viewGroup: RecyclerView, i: Int): RecyclerViewHolderBase {
        when (viewType) {
            0 -> {
                // Inflating with the parent but attachToRoot false gives the row its parent's
                // layout params and leaves attaching to RecyclerView.
                val cashView = LayoutInflater.from(viewGroup.context).inflate(R.layout.sabpaisa_itemview_cash, viewGroup, false)
                val cashHolder = CashViewHolder(cashView)
                cashHolder.cashButton = cashView.findViewById<ImageButton>(R.id.cash)
                cashHolder.cashModeName = cashView.findViewById<TextView>(R.id.cash_mode_name)
                return cashHolder
            }
            1 -> {
                val bankView = LayoutInflater.from(viewGroup.context).inflate(R.layout.sabpaisa_itemview_netbanking, viewGroup, false)
                val bankHolder = NetBankingViewHolder(bankView)
                bankHolder.bankLogo = bankView.findViewById<ImageView>(R.id.bank_logo)
                bankHolder.bankName = bankView.findViewById<TextView>(R.id.bank_name)
                bankHolder.radioSelection = bankView.findViewById<RadioButton>(R.id.radio_selection)

                return bankHolder
            }
            2 -> {
                // Both wallet layouts use sabpaisa_itemview_wallet; this variant does not look up
                // selected_image.
                val walletView = LayoutInflater.from(viewGroup.context).inflate(R.layout.sabpaisa_itemview_wallet, viewGroup, false)
                val walletHolder = WalletViewHolder(walletView)
                walletHolder.walletImage = walletView.findViewById<ImageView>(R.id.wallet_image)
                walletHolder.walletName = walletView.findViewById<TextView>(R.id.wallet_name)
                return walletHolder
            }
            else -> {
                // This variant needs the shared wallet layout to contain a selected_image view,
                // which bind shows or hides.
                val walletView = LayoutInflater.from(viewGroup.context).inflate(R.layout.sabpaisa_itemview_wallet, viewGroup, false)
                val walletViewHolder = WalletSelectedViewHolder(walletView)
                walletViewHolder.walletImage = walletView.findViewById<ImageView>(R.id.wallet_image)
                walletViewHolder.walletName = walletView.findViewById<TextView>(R.id.wallet_name)
                walletViewHolder.selectedImage = walletView.findViewById<ImageView>(R.id.selected_image)
                return walletViewHolder
            }
        }
    }
}
