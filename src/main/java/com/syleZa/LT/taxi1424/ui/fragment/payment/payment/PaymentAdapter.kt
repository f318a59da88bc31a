/*
 * Shows the payment options screen as a RecyclerView list with mixed row types: a title, saved
 * cards, cash, company accounts, an "add" row, and a wallet section. Each row's view type comes
 * from the Kotlin class of its list element. getItemViewType picks the type, onCreateViewHolder
 * inflates the matching holder, and onBindViewHolder casts the element to that holder's type. The
 * update methods store new cards, companies or wallet data and then rebuild the whole list in
 * updateList. The current paymentMethod decides which row shows the selected checkmark, and
 * changePayment hides the wallet section and turns off card deletion.
 */
package com.syleZa.LT.taxi1424.ui.fragment.payment.payment

import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.syleZa.LT.taxi1424.R
import com.syleZa.LT.taxi1424.SwipeRevealLayout
import com.syleZa.LT.taxi1424.data.local.model.AddItem
import com.syleZa.LT.taxi1424.data.local.model.Cash
import com.syleZa.LT.taxi1424.data.local.model.PromoCodeItem
import com.syleZa.LT.taxi1424.data.local.model.WalletItem
import com.syleZa.LT.taxi1424.data.repository.model.Card
import com.syleZa.LT.taxi1424.data.repository.model.ClientWallet
import com.syleZa.LT.taxi1424.data.repository.model.CompanyPayment
import com.syleZa.LT.taxi1424.data.repository.model.PaymentMethod
import com.syleZa.LT.taxi1424.ui.fragment.payment.PaymentMethodEnum
import com.syleZa.LT.taxi1424.util.DeleteItemClickListener
import com.syleZa.LT.taxi1424.util.ListItemClickedListener
import java.util.Locale

/**
 * list holds the rows in display order and may mix element types. paymentMethod marks the selected
 * row. changePayment switches to a mode with no wallet rows and no card deletion. hasNameEmail
 * decides what tapping the add row does.
 */
class PaymentAdapter(
    private val context: Context,
    private var list: List<Any>,
    private val paymentClickedListener: ListItemClickedListener<Any>,
    private val deleteItemClickListener: DeleteItemClickListener<Card>?,
    private var paymentMethod: PaymentMethod,
    private var cardPayments: List<Card>?,
    private var companyPayments: List<CompanyPayment>?,
    private var clientWallet: ClientWallet?,
    private var changePayment: Boolean,
    private val hasNameEmail: Boolean
) : RecyclerView.Adapter<PaymentAdapter.BaseViewHolder<*>>() {

    /**
     * View type ids. getItemViewType returns them and onCreateViewHolder reads them, so both
     * when-blocks must change together when a row kind is added.
     */
    companion object {
        const val TITLE = 0
        const val PAYMENT_ITEM = 1
        const val CASH = 2
        const val COMPANY_PAYMENT = 3
        const val ADD_PAYMENT = 4
        const val WALLET = 5
        const val PROMO_CODE = 6
    }

    /**
     * Cash, company and wallet rows share the item_payment layout, so their holders look up the
     * same view ids. Any id outside the constants throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> = when (viewType) {
        TITLE ->
            TitleItemViewHolder(
                LayoutInflater.from(context).inflate(
                    R.layout.item_list_title,
                    parent,
                    false
                )
            )

        PAYMENT_ITEM ->
            PaymentItemViewHolder(
                LayoutInflater.from(context).inflate(
                    R.layout.item_payment_swipe,
                    parent,
                    false
                ), paymentClickedListener
            )

        CASH ->
            CashItemViewHolder(
                LayoutInflater.from(context).inflate(
                    R.layout.item_payment,
                    parent,
                    false
                ), paymentClickedListener
            )

        COMPANY_PAYMENT ->
            CompanyPaymentItemViewHolder(
                LayoutInflater.from(context).inflate(
                    R.layout.item_payment,
                    parent,
                    false
                ), paymentClickedListener
            )

        ADD_PAYMENT ->
            AddPaymentItemViewHolder(
                LayoutInflater.from(context).inflate(
                    R.layout.item_add,
                    parent,
                    false
                ), paymentClickedListener, hasNameEmail
            )

        WALLET ->
            WalletItemViewHolder(
                LayoutInflater.from(context).inflate(
                    R.layout.item_payment,
                    parent,
                    false
                ), paymentClickedListener
            )

        PROMO_CODE ->
            PromoCodeItemViewHolder(
                LayoutInflater.from(context).inflate(
                    R.layout.item_settings,
                    parent,
                    false
                ), paymentClickedListener
            )

        else -> throw IllegalArgumentException("Invalid view type")
    }


    /**
     * The cast is safe only because the holder was created for the view type that getItemViewType
     * gave the same element. A new element class needs a branch in all three methods.
     */
    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        val data = list[position]
        // Recycling is turned off for every holder, so each bind starts from a freshly inflated
        // view. Visibility and listeners set in bind are never carried over to another row.
        holder.setIsRecyclable(false)
        when (holder) {
            is PaymentItemViewHolder -> holder.bind(data as Card)
            is CashItemViewHolder -> holder.bind(data as Cash)
            is TitleItemViewHolder -> holder.bind(data as String)
            is CompanyPaymentItemViewHolder -> holder.bind(data as CompanyPayment)
            is AddPaymentItemViewHolder -> holder.bind(data as AddItem)
            is WalletItemViewHolder -> holder.bind(data as WalletItem)
            is PromoCodeItemViewHolder -> holder.bind(data as PromoCodeItem)
            else -> throw IllegalArgumentException()
        }
    }

    /**
     * Checks run on the element's runtime class. For example, a String becomes a section title,
     * and an object of any unlisted class throws with its position.
     */
    override fun getItemViewType(position: Int): Int {
        return when (list[position]) {
            is String -> TITLE
            is Card -> PAYMENT_ITEM
            is Cash -> CASH
            is CompanyPayment -> COMPANY_PAYMENT
            is AddItem -> ADD_PAYMENT
            is WalletItem -> WALLET
            is PromoCodeItem -> PROMO_CODE
            else -> throw IllegalArgumentException("Invalid type of data $position")
        }
    }

    override fun getItemCount(): Int = list.size

    /**
     * Only the checkmark state changes here, so the rows are rebound without rebuilding the list.
     */
    fun updatePaymentMethod(paymentMethod: PaymentMethod) {
        this.paymentMethod = paymentMethod
        notifyDataSetChanged()
    }

    /**
     * Each of these setters replaces one source and calls updateList. The list is then rebuilt
     * from all stored sources, not patched.
     */
    fun updateCardPayments(cardPayments: List<Card>) {
        this.cardPayments = cardPayments
        updateList()
    }

    fun updateCompanyPayments(companyPayments: List<CompanyPayment>) {
        this.companyPayments = companyPayments
        updateList()
    }

    fun updateClientWallet(clientWallet: ClientWallet) {
        this.clientWallet = clientWallet
        updateList()
    }

    /**
     * Rows are rebuilt in a fixed order. Example: 2 cards, 1 company and changePayment false give
     * 8 rows: title, card, card, Cash, company, AddItem, money title, WalletItem.
     */
    fun updateList() {
        val temporaryList: MutableList<Any> = mutableListOf()

        cardPayments?.let {
            temporaryList.addAll(it.toMutableList())
        }
        //title
        temporaryList.add(0, context.resources.getString(R.string.payment_method))

        //cash
        temporaryList.add(
            Cash(
                context.resources.getString(R.string.cash),
                context.resources.getString(R.string.cash_small)
            )
        )

        //company payments
        companyPayments?.let {
            temporaryList.addAll(it)
        }

        temporaryList.add(AddItem(context.resources.getString(R.string.add_card_1)))

        // In change-payment mode the money title and wallet row are left out, so the list ends
        // with the add row.
        if (!changePayment) {
            //money
            temporaryList.add(context.resources.getString(R.string.syleza_money))

            // If clientWallet is null, null is passed to the format call as the amount.
            temporaryList.add(
                WalletItem(
                    String.format(context.resources.getString(R.string.eur_float), clientWallet?.money)
                )
            )
        }

        // The list is swapped all at once and then fully refreshed. No per-item notifications are
        // sent.
        this.list = temporaryList
        notifyDataSetChanged()
    }

    /**
     * T is contravariant, so through BaseViewHolder<*> the bind parameter becomes Nothing. That is
     * why onBindViewHolder smart-casts to each concrete holder before calling bind.
     */
    abstract class BaseViewHolder<in T>(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        abstract fun bind(item: T)
    }

    /**
     * Converts dp to pixels with the current display density. For example, 16 dp at density 2.0
     * gives 32.0 px.
     */
    fun convertDpToPx(dp: Int): Float {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(),
            context.resources.displayMetrics
        )
    }

    inner class TitleItemViewHolder(private val itemView: View) : BaseViewHolder<String>(itemView) {

        private val title: TextView = itemView.findViewById(R.id.title)

        override fun bind(item: String) {
            title.text = item
        }
    }

    /**
     * Card row inside a swipe container. The front part (payment) selects the card, and the
     * revealed delete icon removes it.
     */
    inner class PaymentItemViewHolder(
        private val itemView: View,
        private val paymentClickedListener: ListItemClickedListener<Any>
    ) : BaseViewHolder<Card>(itemView) {

        private val swipeLayout : SwipeRevealLayout = itemView.findViewById(R.id.swipeLayout)
        private val payment : ConstraintLayout = itemView.findViewById(R.id.payment)
        private val delete : ImageView = itemView.findViewById(R.id.delete)

        private val cardIcon: ImageView = itemView.findViewById(R.id.cardIcon)
        private val cardNumber: TextView = itemView.findViewById(R.id.cardNumber)
        private val cardName: TextView = itemView.findViewById(R.id.cardName)
        private val nextImg: ImageView = itemView.findViewById(R.id.nextImg)
        private val selectedImg: ImageView = itemView.findViewById(R.id.selectedImg)
        private val divider: View = itemView.findViewById(R.id.divider)

        override fun bind(item: Card) {
            cardNumber.text = item.cardNumber
            // A card with an empty name shows the generic payment-card label instead.
            if(item.cardName == ""){
                cardName.text = context.resources.getString(R.string.payment_card)
            }else{
                cardName.text = item.cardName
            }
            divider.visibility = View.VISIBLE
            nextImg.visibility = View.GONE
            // Both checks are needed: the method type must be the card type and the card id must
            // match. If no card is selected, the null id never equals a card id.
            if(paymentMethod.paymentMethod == PaymentMethodEnum.CARD.type && paymentMethod.card?.cardId == item.cardId){
                selectedImg.visibility = View.VISIBLE
            }else{
                selectedImg.visibility = View.GONE
            }

            // The scheme is lowercased before matching, and each Visa variant maps to the Visa
            // icon. A scheme that is not listed keeps the icon from the inflated layout.
            when (item.cardScheme.lowercase(Locale.getDefault())) {
                "mastercard" -> cardIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_card_mastercard))
                "visa" -> cardIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_card_visa))
                "visa electron" -> cardIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_card_visa))
                "visa debit" -> cardIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_card_visa))
                "debit mastercard" -> cardIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_card_mastercard))
                "visa purchasing" -> cardIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_card_visa))
            }

            // The listener goes on the payment child, not itemView, so the click does not cover
            // the delete area behind it.
            payment.setOnClickListener { paymentClickedListener.onItemClicked(item) }

            // Deletion is wired only outside change-payment mode. In that mode the swipe is locked
            // with setLockDrag(true) and no delete listener is attached.
            if(!changePayment){
                delete.setOnClickListener {
                    // The delete listener is nullable, so a tap does nothing when no listener was
                    // given.
                    deleteItemClickListener?.onItemDeleteClicked(item)
                }
                swipeLayout.setDragEdge(2)
            }else{
                swipeLayout.setLockDrag(true)
            }
        }

    }

    inner class CashItemViewHolder(
        private val itemView: View,
        private val paymentClickedListener: ListItemClickedListener<Any>
    ) : BaseViewHolder<Cash>(itemView) {

        private val cardIcon: ImageView = itemView.findViewById(R.id.cardIcon)
        private val cardNumber: TextView = itemView.findViewById(R.id.cardNumber)
        private val cardName: TextView = itemView.findViewById(R.id.cardName)
        private val nextImg: ImageView = itemView.findViewById(R.id.nextImg)
        private val selectedImg: ImageView = itemView.findViewById(R.id.selectedImg)
        private val divider: View = itemView.findViewById(R.id.divider)

        override fun bind(item: Cash) {
            cardNumber.text = item.name
            cardName.text = item.description
            divider.visibility = View.VISIBLE
            cardIcon.setImageResource(R.drawable.ic_wallet)
            nextImg.visibility = View.GONE
            // Cash has no id, so it is marked selected whenever the method is cash.
            if (paymentMethod.getPaymentMethod == PaymentMethodEnum.CASH) {
                selectedImg.visibility = View.VISIBLE
            } else {
                selectedImg.visibility = View.GONE
            }


            itemView.setOnClickListener { paymentClickedListener.onItemClicked(item) }
        }

    }

    inner class CompanyPaymentItemViewHolder(
        private val itemView: View,
        private val paymentClickedListener: ListItemClickedListener<Any>
    ) : BaseViewHolder<CompanyPayment>(itemView) {

        private val cardIcon: ImageView = itemView.findViewById(R.id.cardIcon)
        private val cardNumber: TextView = itemView.findViewById(R.id.cardNumber)
        private val cardName: TextView = itemView.findViewById(R.id.cardName)
        private val nextImg: ImageView = itemView.findViewById(R.id.nextImg)
        private val selectedImg: ImageView = itemView.findViewById(R.id.selectedImg)
        private val divider: View = itemView.findViewById(R.id.divider)

        override fun bind(item: CompanyPayment) {
            cardNumber.text = item.companyName
            // The second line always shows the fixed company-payment label, not data from the
            // item.
            cardName.text = context.resources.getString(R.string.company_payment)
            divider.visibility = View.VISIBLE
            cardIcon.setImageResource(R.drawable.ic_work_black)
            nextImg.visibility = View.GONE
            // Company rows need both checks: the method must be company and the company id must
            // match. With several companies, only the chosen one shows the checkmark.
            if (paymentMethod.getPaymentMethod == PaymentMethodEnum.COMPANY
                && paymentMethod.companyPayment?.companyId == item.companyId) {
                selectedImg.visibility = View.VISIBLE
            } else {
                selectedImg.visibility = View.GONE
            }

            itemView.setOnClickListener { paymentClickedListener.onItemClicked(item) }
        }

    }

    /**
     * This holder has no checkmark or arrow. Only the title text and icon are set, and the second
     * text line is hidden.
     */
    inner class WalletItemViewHolder(
            private val itemView: View,
            private val paymentClickedListener: ListItemClickedListener<Any>
    ) : BaseViewHolder<WalletItem>(itemView) {

        private val cardIcon: ImageView = itemView.findViewById(R.id.cardIcon)
        private val cardNumber: TextView = itemView.findViewById(R.id.cardNumber)
        private val cardName: TextView = itemView.findViewById(R.id.cardName)
        private val divider: View = itemView.findViewById(R.id.divider)

        override fun bind(item: WalletItem) {
            cardNumber.text = item.title
            divider.visibility = View.VISIBLE
            cardIcon.setImageResource(R.drawable.syleza_logo_small)
            cardName.visibility = View.GONE

            itemView.setOnClickListener { paymentClickedListener.onItemClicked(item) }
        }

    }

    /**
     * hasNameEmail arrives through the constructor from the adapter and is read at click time.
     */
    inner class AddPaymentItemViewHolder(
        private val itemView: View,
        private val paymentClickedListener: ListItemClickedListener<Any>,
        private val hasNameEmail : Boolean
    ): BaseViewHolder<AddItem>(itemView) {

        private val title : TextView = itemView.findViewById(R.id.title)

        override fun bind(item: AddItem) {

            title.text = item.title

            itemView.setOnClickListener {
                // With name and email present, the click passes the add item to the listener.
                // Otherwise it calls onItemCallback with no argument.
                if (hasNameEmail) paymentClickedListener.onItemClicked(item)
                else paymentClickedListener.onItemCallback()
            }

        }

    }

    /**
     * Reuses the settings row layout: the arrow is shown and the language label is hidden.
     */
    inner class PromoCodeItemViewHolder(
        private val itemView: View,
        private val paymentClickedListener: ListItemClickedListener<Any>
    ) : BaseViewHolder<PromoCodeItem>(itemView) {

        private val title: TextView = itemView.findViewById(R.id.title)
        private val next : ImageView = itemView.findViewById(R.id.next)
        private val language : TextView = itemView.findViewById(R.id.language)

        override fun bind(item: PromoCodeItem) {

            title.text = item.title
            next.visibility = View.VISIBLE
            language.visibility = View.GONE
            itemView.setOnClickListener { paymentClickedListener.onItemClicked(item) }
        }

    }


}
