/*
 * Shows phone codes in a RecyclerView, one row per entry with its dial code, country name and a
 * flag image found by country name. Tapping a row passes that row's PhoneCode to the listener
 * given to the constructor. The list is typed List<Any>, but only PhoneCode entries are accepted:
 * getItemViewType throws for anything else, so REGULAR_ITEM is the only view type that
 * onCreateViewHolder builds. updateList swaps in a new list and redraws every row.
 */
package com.syleZa.LT.taxi1424.ui.fragment.login.phoneCode

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.syleZa.LT.taxi1424.R
import com.syleZa.LT.taxi1424.data.repository.model.PhoneCode
import com.syleZa.LT.taxi1424.util.ListItemClickedListener

class PhoneCodeAdapter(
    private val context: Context,
    private var list: List<Any>,
    private val phoneCodeClickedListener: ListItemClickedListener<PhoneCode>
) : RecyclerView.Adapter<PhoneCodeAdapter.BaseViewHolder<*>>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        // Any view type other than REGULAR_ITEM throws here.
        return when (viewType) {
            REGULAR_ITEM -> {
                val view = LayoutInflater.from(context).inflate(R.layout.item_phone_code, parent, false)
                return RegularItemViewHolder(view, phoneCodeClickedListener)
            }
            else -> throw IllegalArgumentException("Invalid view type")
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        val data = list[position]
        // Turns off reuse of this holder by the RecyclerView.
        holder.setIsRecyclable(false)
        when (holder) {
            is PhoneCodeAdapter.RegularItemViewHolder -> holder.bind(data as PhoneCode)
            else -> throw IllegalArgumentException()
        }
    }

    /**
     * Decides the view type from the runtime class of the entry, which feeds onCreateViewHolder.
     */
    override fun getItemViewType(position: Int) = when (list[position]) {
        is PhoneCode -> REGULAR_ITEM
        else -> throw IllegalArgumentException("Invalid type of data $position")
    }

    override fun getItemCount(): Int {
        return list.size
    }

    fun updateList(phoneList: List<PhoneCode>) {
        // Keeps the caller's list object rather than a copy, so later changes to it are seen on
        // the next redraw.
        list = phoneList
        notifyDataSetChanged()
    }

    abstract class BaseViewHolder<T : Any>(itemView: View) : RecyclerView.ViewHolder(itemView) {

        abstract fun bind(item: T)
    }

    inner class RegularItemViewHolder(
        itemView: View,
        private val phoneCodeClickedListener: ListItemClickedListener<PhoneCode>
    ) : BaseViewHolder<PhoneCode>(itemView) {

        private val code: TextView = itemView.findViewById(R.id.code)
        private val country: TextView = itemView.findViewById(R.id.country)
        private val flag: ImageView = itemView.findViewById(R.id.flag)

        override fun bind(item: PhoneCode) {
            code.text = item.dialCode
            country.text = item.name
            flag.setImageResource(getResource(item.name))

            // The click listener is set again on each bind, so it always reports the item
            // currently shown in this row.
            itemView.setOnClickListener {
                phoneCodeClickedListener.onItemClicked(item)
            }
        }
    }

    // Flag drawables are named after the country, lowercased with spaces replaced by underscores
    fun getResource(name: String): Int {
        val resourceName = name.replace(" ", "_").lowercase()
        // For example, "New Zealand" becomes "new_zealand"; getIdentifier returns 0 when the
        // package has no drawable with that name.
        return context.resources.getIdentifier(resourceName, "drawable", context.packageName)
    }

    companion object {
        const val REGULAR_ITEM = 1
    }
}
