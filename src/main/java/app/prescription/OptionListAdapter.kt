/*
 * RecyclerView adapter with two layouts, chosen by which constructor is used. In mode 0 it shows a
 * row of text chips, and the chip at selectedIndex is drawn purple with white text. In mode 1 it
 * shows a card-type list where each row loads an image and shows a radio drawable for its
 * selection state. Row clicks go to ClickDispatcher or EmojiClickListener, each given this
 * adapter. The untyped context and imageLoader fields hold different objects per mode.
 */
package app.prescription

import android.content.Context
import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import recycler.BaseReportAdapter
import recycler.RecyclerViewHolderBase
import app.dialogs.CardTypeClickListener
import app.gifs.ui.EmojiClickListener
import app.labreport.ClickDispatcher
import app.paymode.CardTypeViewHolder
import com.lanrano.aiimsgorakhpur.R
import com.sabpaisa.gateway.android.sdk.models.CardTypeModel
import images.ImageLoader
import images.ImageLoaderBuilder
import reactive.RxAdapterHolder

class OptionListAdapter : BaseReportAdapter {
    /**
     * Holds a Context in mode 0. In mode 1 it holds the CardTypeClickListener, so mode 1 inflates
     * from the parent's context instead.
     */
    @JvmField
    val context: Any?
    @JvmField
    var items: List<*>
    @JvmField
    val mode: Int
    /**
     * In mode 0 the first chip is highlighted by default. Mode 1 starts at -1, meaning nothing is
     * chosen yet.
     */
    @JvmField
    var selectedIndex: Int = 0
    /**
     * Mode 0 stores the RxAdapterHolder passed in. Mode 1 replaces it with a new ImageLoader each
     * time a view holder is created.
     */
    @JvmField
    var imageLoader: Any? = null

    constructor(context: Context, items: List<*>, imageLoader: RxAdapterHolder) : super() {
        mode = 0 // TOP
        this.context = context
        this.items = items
        this.imageLoader = imageLoader
    }

    constructor(items: ArrayList<*>, listener: CardTypeClickListener) : super() {
        mode = 1 // CARD_TYPE
        context = listener
        this.selectedIndex = -1
        this.items = items
    }

    override fun getItemCount(): Int {
        return when (mode) {
            0 -> items.size
            else -> (items as ArrayList<*>).size
        }
    }

    override fun onBindViewHolder(holder: RecyclerViewHolderBase, position: Int) {
        when (mode) {
            0 -> {
                val cardViewHolder = holder as CardViewHolder
                val model = items[position] as String
                cardViewHolder.textView.setText(model)
                val selectedPosition = selectedIndex
                val textView = cardViewHolder.textView
                val cardView = cardViewHolder.cardView
                val itContext = context as Context
                val textColor: Int
                // Colour follows position, so with selectedIndex 2 only the third chip is purple.
                // Every other row is reset to a white background and black text, which also clears
                // colours left on recycled views.
                if (position == selectedPosition) {
                    cardView.setCardBackgroundColor(itContext.resources.getColor(R.color.purple))
                    textColor = itContext.resources.getColor(R.color.white)
                } else {
                    cardView.setCardBackgroundColor(itContext.resources.getColor(R.color.white))
                    textColor = itContext.resources.getColor(R.color.black)
                }
                textView.setTextColor(textColor)
                // A new listener is made on each bind, carrying this adapter and the current
                // holder.
                cardViewHolder.itemView.setOnClickListener(ClickDispatcher(9, this, cardViewHolder))
            }

            else -> {
                val cardTypeViewHolder = holder as CardTypeViewHolder
                val model = (items as ArrayList<CardTypeModel>)[position]
                (imageLoader as ImageLoader?)
                    ?.load(model.getImageUrl())
                    ?.into(cardTypeViewHolder.title)
                val selectedPosition = selectedIndex
                // With selectedIndex -1 every row shows the plain radio. Otherwise selectedIndex
                // is compared with the model's getIndex, not its list position, so selectedIndex 1
                // marks the model whose index is 1.
                val drawableRes = if (selectedPosition != -1) {
                    if (selectedPosition == model.getIndex()) R.drawable.ic_selected_card_type else R.drawable.card_not_selected
                } else {
                    R.drawable.radio_notselected
                }
                cardTypeViewHolder.radio.setImageResource(drawableRes)
                // The listener keeps the row's position as it was at bind time.
                cardTypeViewHolder.itemView.setOnClickListener(EmojiClickListener(position, this, 1))
            }
        }
    }

    override fun onCreateViewHolder(parent: RecyclerView, viewType: Int): RecyclerViewHolderBase {
        val layoutInflater: LayoutInflater
        val layoutRes: Int
        when (mode) {
            0 -> {
                layoutInflater = LayoutInflater.from(context as Context)
                layoutRes = R.layout.item_top
            }

            else -> {
                layoutInflater = LayoutInflater.from(parent.context)
                layoutRes = R.layout.sabpaisa_itemview_cardtype
            }
        }
        // attachToRoot is false because RecyclerView adds the row itself.
        val view = layoutInflater.inflate(layoutRes, parent, false)
        return when (mode) {
            0 -> {
                CardViewHolder(view).apply {
                    cardView = view.findViewById(R.id.topItemLayout)
                    textView = view.findViewById(R.id.topTextView)
                }
            }

            else -> {
                // Created here so binding can load card images. The item views are found by ids
                // from Razorpay's R class.
                imageLoader = ImageLoaderBuilder(parent.context).build()
                CardTypeViewHolder(view).apply {
                    radio = view.findViewById(com.razorpay.R.id.radio)
                    title = view.findViewById(com.razorpay.R.id.title)
                }
            }
        }
    }
}
