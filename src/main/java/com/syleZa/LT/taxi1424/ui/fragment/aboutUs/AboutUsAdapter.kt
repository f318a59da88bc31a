/*
 * Shows AboutUsItem values in a RecyclerView as two kinds of row: a titled row that can be
 * clicked, and a blank row for items of type EMPTY. getItemViewType turns each item's type into
 * one of the two constants, onCreateViewHolder inflates the matching layout, and onBindViewHolder
 * smart-casts the holder so that it can call bind. Clicks go straight to the listener passed in.
 * updateList swaps in a new list and redraws every row.
 */
package com.syleZa.LT.taxi1424.ui.fragment.aboutUs

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.syleZa.LT.taxi1424.R
import com.syleZa.LT.taxi1424.data.local.model.AboutUsItem
import com.syleZa.LT.taxi1424.util.ListItemClickedListener

class AboutUsAdapter(
    private val context: Context,
    private var list: List<AboutUsItem>,
    private val aboutUsClickedListener: ListItemClickedListener<AboutUsItem>
) : RecyclerView.Adapter<AboutUsAdapter.BaseViewHolder<*>>() {

    /**
     * View-type codes shared by getItemViewType and onCreateViewHolder; any other code makes
     * onCreateViewHolder throw.
     */
    companion object {
        const val REGULAR_ITEM = 1
        const val EMPTY_ITEM = 2
    }

    inner class HeaderViewHolder(itemView: View) : BaseViewHolder<AboutUsItem>(itemView) {

        /**
         * Blank rows show nothing, so binding leaves the inflated empty layout unchanged.
         */
        override fun bind(item: AboutUsItem) {
        }
    }

    inner class RegularItemViewHolder(
        itemView: View,
        private val aboutUsClickedListener: ListItemClickedListener<AboutUsItem>
    ) : BaseViewHolder<AboutUsItem>(itemView) {

        private var value: TextView = itemView.findViewById(R.id.value)

        override fun bind(item: AboutUsItem) {
            value.text = item.title
            // The listener is set again on each bind, so a click always reports the item bound
            // most recently.
            itemView.setOnClickListener { aboutUsClickedListener.onItemClicked(item) }
        }
    }


    /**
     * T is contravariant, so the holder only consumes items through bind.
     */
    abstract class BaseViewHolder<in T>(itemView: View) : RecyclerView.ViewHolder(itemView) {
        abstract fun bind(item: T)
    }

    override fun getItemViewType(position: Int): Int {
        val item = list[position]
        // Example: the fragment's list has EMPTY at index 2, so that position gets EMPTY_ITEM and
        // item_empty; all other types share item_about_us.
        return when (item.type) {
            AboutUsType.EMPTY -> EMPTY_ITEM
            else -> REGULAR_ITEM
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        return when (viewType) {
            REGULAR_ITEM -> {
                val itemView: View =
                    LayoutInflater.from(context).inflate(R.layout.item_about_us, parent, false)
                RegularItemViewHolder(itemView, aboutUsClickedListener)
            }
            EMPTY_ITEM -> {
                val itemView: View =
                    LayoutInflater.from(context).inflate(R.layout.item_empty, parent, false)
                HeaderViewHolder(itemView)
            }
            else -> throw IllegalArgumentException("Invalid view type")
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        val item = list[position]
        // Holders are marked non-recyclable, so RecyclerView does not reuse them for other
        // positions.
        holder.setIsRecyclable(false)

        // A BaseViewHolder<*> cannot accept an item, so the smart cast to a concrete holder is
        // what makes bind callable.
        when (holder) {
            is RegularItemViewHolder -> holder.bind(item)
            is HeaderViewHolder -> holder.bind(item)
            else -> throw IllegalArgumentException()
        }
    }

    fun updateList(settingsList: List<AboutUsItem>) {
        list = settingsList
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return list.size
    }
}
