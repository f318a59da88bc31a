/*
 * Shows a wallet screen as one RecyclerView list that mixes three kinds of rows: section titles
 * (plain strings), summary rows (WalletItem) and wallet rows (ClientWallet.Wallet).
 * getItemViewType maps each element's class to a view-type constant, onCreateViewHolder turns that
 * constant into the matching holder, and onBindViewHolder casts the element to that holder's type.
 * updateListData rebuilds the list and the translation lookup from a ClientWallet and redraws
 * every row. Both kinds of money row inflate the same item_wallet layout and differ only in how
 * they fill it.
 */
package com.syleZa.LT.taxi1424.ui.fragment.payment.workPayment

import android.annotation.SuppressLint
import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.syleZa.LT.taxi1424.R
import com.syleZa.LT.taxi1424.data.local.model.WalletItem
import com.syleZa.LT.taxi1424.data.repository.model.ClientWallet
import com.google.gson.JsonObject

/**
 * The list may hold only ClientWallet.Wallet, WalletItem or String elements; any other element
 * makes getItemViewType throw.
 */
class WalletAdapter(
    private val context: Context,
    private var list: List<Any>,
    private var translations: JsonObject
) : RecyclerView.Adapter<WalletAdapter.BaseViewHolder<*>>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        return when (viewType) {
            TITLE -> {
                val view = LayoutInflater.from(context).inflate(R.layout.item_list_title, parent, false)
                TitleItemViewHolder(view)
            }
            // WALLET rows hold ClientWallet.Wallet and WALLET_ITEM rows hold WalletItem, so they
            // get different holders despite sharing a layout.
            WALLET -> {
                val view = LayoutInflater.from(context).inflate(R.layout.item_wallet, parent, false)
                WalletItemViewHolder(view)
            }
            WALLET_ITEM -> {
                val view = LayoutInflater.from(context).inflate(R.layout.item_wallet, parent, false)
                WalletViewHolder(view)
            }
            else -> throw IllegalArgumentException("Invalid view type")
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        val item = list[position]
        (holder as BaseViewHolder<Any?>).apply {
            // Marks the holder as not recyclable, so RecyclerView does not return it to its pool
            // for reuse.
            setIsRecyclable(false)
            if (holder is WalletItemViewHolder) {
                // Each cast matches the class that getItemViewType checked for this position, so
                // it holds as long as the list is not swapped between the two calls.
                holder.bind(item as ClientWallet.Wallet)
            } else if (holder is WalletViewHolder) {
                holder.bind(item as WalletItem)
            }  else if (holder is TitleItemViewHolder) {
                holder.bind(list[position] as String)
            } else throw IllegalArgumentException()
        }

    }

    override fun getItemViewType(position: Int): Int {
        return when (list[position]) {
            is ClientWallet.Wallet -> {
                WALLET
            }

            is WalletItem -> {
                WALLET_ITEM
            }

            is String -> {
                TITLE
            }

            else -> throw IllegalArgumentException("Invalid type of data $position")
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    inner class WalletViewHolder(itemView: View) : BaseViewHolder<WalletItem>(itemView) {

        private val title: TextView = itemView.findViewById(R.id.title)
        private val money: TextView = itemView.findViewById(R.id.money)

        private val divider: View = itemView.findViewById(R.id.divider)

        @SuppressLint("SetTextI18n")
        override fun bind(item: WalletItem) {
            money.text = String.format(context.getString(R.string.eur_float), item.money)
            // A WalletItem with a null color throws here, so every summary row must carry a color.
            money.setTextColor(item.color!!)
            title.text = item.title
            divider.visibility = View.VISIBLE
        }

    }

    inner class WalletItemViewHolder(itemView: View) : BaseViewHolder<ClientWallet.Wallet>(itemView) {

        private val title: TextView = itemView.findViewById(R.id.title)
        private val money: TextView = itemView.findViewById(R.id.money)

        private val divider: View = itemView.findViewById(R.id.divider)

        @SuppressLint("SetTextI18n")
        override fun bind(item: ClientWallet.Wallet) {
            money.text =
                String.format(context.getString(R.string.eur_float), item.sum)
            // The wallet type is used as the key into the translations object
            title.text = translations[item.type?.toString() ?: ""]?.asString ?: ""
            divider.visibility = View.VISIBLE
        }

    }

    inner class TitleItemViewHolder(itemView: View) : BaseViewHolder<String>(itemView) {

        private val title: TextView = itemView.findViewById(R.id.title)

        override fun bind(item: String) {
            title.text = item
        }

    }

    /**
     * Given two wallets, the resulting rows are: the syleza_money title, has_money, spent, the
     * history title, then both wallets, six in total. With no wallets, only the first three rows
     * remain.
     */
    fun updateListData(clientWallet: ClientWallet) {
        translations = clientWallet.translations
        var walletList = clientWallet.walletList.toMutableList<Any>()

        if (walletList.isNotEmpty()){
            walletList.add(0,context.resources.getString(R.string.history))
        }
        // Header rows are inserted at the top, so they are added in reverse display order
        walletList.let {
            it.add(0, WalletItem(context.resources.getString(R.string.spent), clientWallet.spent, context.getColor(R.color.main_red)))
            it.add(0, WalletItem(context.resources.getString(R.string.has_money), clientWallet.money, context.getColor(R.color.main_green)))
            it.add(0, context.resources.getString(R.string.syleza_money))
            this.list = it
        }
        // The whole list object is replaced, so a full refresh is used instead of per-item change
        // notifications.
        notifyDataSetChanged()
    }

    /**
     * Converts using the display density. For example, 16 dp on a density of 2.0 gives 32f.
     */
    fun convertDpToPx(dp : Int): Float {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp.toFloat(),
            context.resources.displayMetrics
        )
    }

    /**
     * Gives onBindViewHolder one common type to cast to before dispatching on the concrete holder.
     */
    abstract class BaseViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView) {
        abstract fun bind(item: T)
    }

    /**
     * These view-type ids are what getItemViewType returns and what onCreateViewHolder switches
     * on.
     */
    companion object {
        const val TITLE = 0
        const val WALLET = 1
        const val WALLET_ITEM = 2
    }



}
