/*
 * Shows addresses in a RecyclerView, with a single text row in their place when the list is empty.
 * Items live in one List<Any>: a String gets the TITLE type and an Address gets REGULAR_ITEM, and
 * getItemViewType, onCreateViewHolder and onBindViewHolder must keep that same mapping or a cast
 * fails. updateList replaces the whole list and redraws it. Tapping an address row passes its
 * Address to the listener.
 */
package com.syleZa.LT.taxi1424.ui.fragment.favoritesPlaces.addAddress

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.syleZa.LT.taxi1424.R
import com.syleZa.LT.taxi1424.data.repository.model.Address
import com.syleZa.LT.taxi1424.util.ListItemClickedListener

class AddAddressAdapter(
    private val context: Context,
    private var list: List<Any>,
    private val addressClickedListener: ListItemClickedListener<Address>
) : RecyclerView.Adapter<AddAddressAdapter.BaseViewHolder<*>>() {

    companion object {
        const val TITLE = 0
        const val REGULAR_ITEM = 1
    }

    /**
     * The type parameter lets onBindViewHolder cast the raw list item to what each holder's bind
     * expects.
     */
    abstract class BaseViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView) {
        abstract fun bind(item: T)
    }

    inner class TitleItemViewHolder(
        itemView: View
    ) : BaseViewHolder<String>(itemView) {
        private var title: TextView = itemView.findViewById(R.id.title)
        override fun bind(item: String) {
            title.text = item
            // The empty listener makes the title row take clicks without doing anything.
            itemView.setOnClickListener { }
        }
    }

    inner class RegularItemViewHolder(
        itemView: View,
        private val addressClickedListener: ListItemClickedListener<Address>
    ) : BaseViewHolder<Address>(itemView) {
        private var name: TextView = itemView.findViewById(R.id.name)
        private var address: TextView = itemView.findViewById(R.id.address)
        private var icon: ImageView = itemView.findViewById(R.id.icon)

        override fun bind(item: Address) {
            val description = item.description
            if (description != null) {
                // The description is split at its first comma: for "Main St 5, Vilnius" the comma
                // is at 9, so address shows "Main St 5" and name shows "Vilnius" from index 11.
                val index = description.indexOf(",")
                // A missing comma (-1) or a leading comma (0) puts the whole description into
                // address and leaves name unset.
                if (index > 0) {
                    address.text = item.description!!.substring(0, index)

                    // skip the comma and the following space when there is text after it
                    var firstWhiteSpaceIndex = index + 2
                    // When the comma is at or next to the end, index + 2 runs past the text; for
                    // "Home," the index is 4 and 6 >= 5, so name falls back to index 4 and shows
                    // ",".
                    if (firstWhiteSpaceIndex >= description.length) {
                        firstWhiteSpaceIndex = index
                    }
                    name.text = item.description!!.substring(firstWhiteSpaceIndex, description.length)
                } else {
                    address.text = item.description
                }
            } else {
                // A null description is passed to address as null.
                address.text = item.description
            }
            icon.setImageResource(R.drawable.ic_address_location)
            itemView.setOnClickListener {
                addressClickedListener.onItemClicked(item)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        return when (viewType) {
            TITLE -> {
                val view = LayoutInflater.from(context).inflate(R.layout.item_empty_list, parent, false)
                TitleItemViewHolder(view)
            }
            REGULAR_ITEM -> {
                val view = LayoutInflater.from(context).inflate(R.layout.item_address, parent, false)
                RegularItemViewHolder(view, addressClickedListener)
            }
            else -> throw IllegalArgumentException("Invalid view type")
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        val o = list[position]
        // Marking the holder not recyclable keeps RecyclerView from reusing it, so fields that
        // bind leaves unset, such as name, cannot carry text over from another row.
        holder.setIsRecyclable(false)
        when (holder) {
            is TitleItemViewHolder -> {
                holder.bind(o as String)
            }
            is RegularItemViewHolder -> {
                holder.bind(o as Address)
            }
            else -> throw IllegalArgumentException()
        }
    }

    override fun getItemViewType(position: Int): Int {
        return when (list[position]) {
            is String -> TITLE
            is Address -> REGULAR_ITEM
            else -> throw IllegalArgumentException("Invalid type of data $position")
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    fun updateList(addressList: List<Address>) {
        val list: MutableList<Any> = addressList.toMutableList()
        // An empty address list gets the localized list_empty string at position 0, which becomes
        // the one TITLE row.
        if (list.size == 0) {
            val string = context.resources.getString(R.string.list_empty)
            list.add(0, string)
        }
        this.list = list
        // The whole list is replaced, so every row is redrawn rather than just the changed ones.
        notifyDataSetChanged()
    }
}
