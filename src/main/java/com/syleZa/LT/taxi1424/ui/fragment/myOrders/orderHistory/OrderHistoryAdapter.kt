/*
 * Shows HistoryOrder entries as swipeable RecyclerView rows. The owner pushes data through
 * updateListData. onCreateViewHolder inflates the single row layout, and onBindViewHolder hands
 * each order to RegularItemViewHolder.bind. bind fills the texts, sends row taps to the item-click
 * listener and sends delete-icon taps to the delete listener. The constructor context serves
 * inflation, date formatting and resource lookups.
 */
package com.syleZa.LT.taxi1424.ui.fragment.myOrders.orderHistory

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.syleZa.LT.taxi1424.R
import com.syleZa.LT.taxi1424.SwipeRevealLayout
import com.syleZa.LT.taxi1424.data.repository.model.HistoryOrder
import com.syleZa.LT.taxi1424.util.DeleteItemClickListener
import com.syleZa.LT.taxi1424.util.ListItemClickedListener

class OrderHistoryAdapter(
    private val context: Context,
    private var list: List<HistoryOrder>,
    private val deleteItemClickListener: DeleteItemClickListener<HistoryOrder>,
    private val historyOrderClickedListener: ListItemClickedListener<HistoryOrder>

) : RecyclerView.Adapter<OrderHistoryAdapter.BaseViewHolder<*>>() {
    companion object {
        /**
         * The only view type this adapter produces. getItemViewType returns it for every position,
         * so the error branches in onCreateViewHolder and onBindViewHolder are not reached.
         */
        const val REGULAR_ITEM = 1
    }

    /**
     * Replaces the list reference rather than merging, then redraws all rows, so passing an empty
     * list leaves no rows shown.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun updateListData(historyOrders: List<HistoryOrder>) {
        list = historyOrders
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        return REGULAR_ITEM
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        return when (viewType) {
            REGULAR_ITEM -> RegularItemViewHolder(
                LayoutInflater.from(context).inflate(
                    R.layout.item_history_order_swipe, parent, false
                ),
                historyOrderClickedListener
            )
            else -> throw IllegalArgumentException("Invalid view type")
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        val historyOrder = list[position]
        // Each holder bound here is marked not recyclable, so RecyclerView keeps it out of its
        // reuse pool.
        holder.setIsRecyclable(false)
        when (holder) {
            is RegularItemViewHolder -> holder.bind(historyOrder)
            else -> throw IllegalArgumentException()
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    abstract class BaseViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView) {
        abstract fun bind(item: T)
    }

    /**
     * Inner class so it can reach the adapter's context and deleteItemClickListener; the row-click
     * listener comes in as its own constructor argument.
     */
    inner class RegularItemViewHolder(
        itemView: View,
        private val historyOrderClickedListener: ListItemClickedListener<HistoryOrder>
    ) : BaseViewHolder<HistoryOrder>(itemView) {
        private var swipeLayout: SwipeRevealLayout =
            itemView.findViewById(R.id.swipeLayout)

        private var rootHistoryOrder: FrameLayout =
            itemView.findViewById(R.id.rootHistoryOrder)
        private var addressFrom: TextView =
            itemView.findViewById(R.id.addressFrom)
        private var dateTime: TextView =
            itemView.findViewById(R.id.dateTime)
        private var orderStatus: TextView =
            itemView.findViewById(R.id.orderStatus)
        private var delete: ImageView =
            itemView.findViewById(R.id.delete)

        override fun bind(item: HistoryOrder) {
            addressFrom.text = item.from
            dateTime.text = item.getCreatedDate(context)
            // Only status "6" changes the status label, setting the ended text in green; any other
            // value leaves the label's text and color as the layout defines them.
            when{
                item.status == "6" -> {
                    orderStatus.text = context.resources.getString(R.string.order_ended)
                    orderStatus.setTextColor(ContextCompat.getColor(context, R.color.main_green))
                }
            }
            rootHistoryOrder.setOnClickListener {
                historyOrderClickedListener.onItemClicked(item)
            }

            // Delete taps go through the outer adapter's listener, not through one passed to the
            // holder.
            delete.setOnClickListener {
                deleteItemClickListener.onItemDeleteClicked(item)

            }
            swipeLayout.setDragEdge(2)
        }
    }
}
