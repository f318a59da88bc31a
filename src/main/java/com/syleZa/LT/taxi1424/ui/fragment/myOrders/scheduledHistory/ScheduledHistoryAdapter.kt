/*
 * Shows scheduled orders as a single kind of RecyclerView row, filling each row from a
 * HistoryOrder with its time, addresses and a cancel control. The fragment creates the adapter
 * with an empty list and later swaps in whole lists through updateListData, which redraws every
 * row. Tapping a row's cancel area hands that row's order to the listener passed in, so the
 * decision to cancel lives outside the adapter. getItemViewType returns the same type for every
 * position, so only the regular branch is ever taken.
 */
package com.syleZa.LT.taxi1424.ui.fragment.myOrders.scheduledHistory

import android.content.Context
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.syleZa.LT.taxi1424.R
import com.syleZa.LT.taxi1424.data.repository.model.HistoryOrder
import com.syleZa.LT.taxi1424.util.ListItemClickedListener

/**
 * The list reference is replaced, never mutated; getItemCount and onBindViewHolder read whichever
 * list was set last.
 */
class ScheduledHistoryAdapter(
    private val context: Context,
    private var list: List<HistoryOrder>,
    private val onOrderCancelClickedListener: ListItemClickedListener<HistoryOrder>,
) : RecyclerView.Adapter<ScheduledHistoryAdapter.BaseViewHolder<*>>() {

    companion object {
        const val REGULAR_ITEM = 1

    }

    /**
     * Inflates with attachToRoot false because RecyclerView attaches the row itself. Any view type
     * other than REGULAR_ITEM throws, which cannot happen while getItemViewType returns only that
     * value.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        val layoutInflater: LayoutInflater = LayoutInflater.from(context)

        when (viewType) {
            REGULAR_ITEM -> return RegularItemViewHolder(
                layoutInflater.inflate(
                    R.layout.item_scheduled_order,
                    parent,
                    false
                ),
                onOrderCancelClickedListener
            )
            else -> throw IllegalArgumentException("Invalid view type")
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        val order = list[position]

        holder.setIsRecyclable(false)
        when (holder) {
            is RegularItemViewHolder -> holder.bind(order)
            else -> throw IllegalArgumentException()
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * No per-item change is computed, so every visible row is rebound after the swap.
     */
    fun updateListData(historyOrders: List<HistoryOrder>) {
        this.list = historyOrders
        notifyDataSetChanged()
    }

    /**
     * Treats the argument as density-independent units and scales it by the system display
     * density, truncating the result; for example 16 at density 2.75 gives 44.0, so 44 pixels.
     */
    private fun getPx(px: Int): Int {
        val density = Resources.getSystem().displayMetrics.density
        return (px.toFloat() * density).toInt()
    }

    /**
     * setCompoundDrawables draws with the drawable's own bounds, so the setBounds call decides the
     * icon's size. A null drawable clears the left slot.
     */
    fun TextView.leftDrawable(@DrawableRes icRes: Int = 0, size: Int) {
        val drawable = ContextCompat.getDrawable(this.context, icRes)
        val iconSize = getPx(size)
        drawable?.setBounds(0, 0, iconSize, iconSize)

        this.setCompoundDrawables(drawable, null, null, null)
    }

    override fun getItemViewType(position: Int): Int {
        return REGULAR_ITEM
    }

    // Base ViewHolder class
    abstract class BaseViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView) {
        abstract fun bind(item: T)
    }

    // Regular item view holder
    inner class RegularItemViewHolder(
        itemView: View,
        private val onOrderCancelClickedListener: ListItemClickedListener<HistoryOrder>,
    ) : BaseViewHolder<HistoryOrder>(itemView) {
        /**
         * Views are looked up once per holder, so bind only assigns values.
         */
        private val dateTime: TextView = itemView.findViewById(R.id.dateTime)
        private val cancelText: TextView = itemView.findViewById(R.id.cancelText)
        private val addressFrom: TextView = itemView.findViewById(R.id.addressFrom)
        private val addressTo: TextView = itemView.findViewById(R.id.addressTo)
        private val category: TextView = itemView.findViewById(R.id.category)
        private val cancelLayout: FrameLayout = itemView.findViewById(R.id.cancelLayout)

        /**
         * An empty destination shows the not-entered text instead of a blank line, and the
         * category view is always hidden in this list.
         */
        override fun bind(item: HistoryOrder) {
            dateTime.text = item.getPriorDateTime(context)
            addressFrom.text = item.from
            if (item.to.isEmpty()) {
                addressTo.text = context.resources.getString(R.string.not_entered)
            } else {
                addressTo.text = item.to
            }
            cancelText.leftDrawable(R.drawable.ic_close_black, 16)
            cancelText.text = context.resources.getString(R.string.cancel)

            category.visibility = View.GONE
            // The click listener is set again on every bind, so it captures the item currently
            // shown rather than one from an earlier bind.
            cancelLayout.setOnClickListener {
                onOrderCancelClickedListener.onItemClicked(item)
            }
        }
    }
}
