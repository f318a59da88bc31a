/*
 * Shows a mixed list in a RecyclerView, where each element's runtime type picks its row: a String
 * becomes a title row, an Address an address row, and a FavoriteSection a saved-addresses row.
 * getItemViewType maps each element to a view-type constant. onCreateViewHolder inflates the
 * matching layout and holder, and onBindViewHolder casts the element and binds it. updateList
 * rebuilds the list and can add a favorites row and an empty-list message in front. The holders
 * are inner classes, so at bind time they read the adapter's current context, list and
 * isShortList, and address and favorite rows send clicks to the one shared listener.
 */
package com.syleZa.LT.taxi1424.ui.fragment.address

import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.syleZa.LT.taxi1424.R
import com.syleZa.LT.taxi1424.data.repository.model.Address
import com.syleZa.LT.taxi1424.data.repository.model.FavoriteSection
import com.syleZa.LT.taxi1424.util.ListItemClickedListener

class AddressAdapter(private var context: Context,
                     private var list: List<Any>,
                     private var isShortList: Boolean,
                     private val addressClickedListener: ListItemClickedListener<Any>) :
    RecyclerView.Adapter<AddressAdapter.BaseViewHolder<*>>() {

    /**
     * View-type constants that getItemViewType returns and onCreateViewHolder switches on, so the
     * two must stay in step.
     */
    companion object {
        const val TITLE = 0
        const val REGULAR_ITEM = 1
        const val FAVORITE_SECTION = 2
    }

    /**
     * Each view type gets its own layout and holder, and only the address and favorite holders
     * receive the click listener; an unknown view type throws IllegalArgumentException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        return when (viewType) {
            TITLE -> {
                val itemView = LayoutInflater.from(context).inflate(R.layout.item_empty_list, parent, false)
                TitleItemViewHolder(itemView)
               }
            REGULAR_ITEM -> {
                val itemView = LayoutInflater.from(context).inflate(R.layout.item_address, parent, false)
                RegularItemViewHolder(itemView, addressClickedListener)
                }
            FAVORITE_SECTION -> {
                val itemView = LayoutInflater.from(context).inflate(R.layout.item_list_favourite_place, parent, false)
                FavoriteSectionViewHolder(itemView, addressClickedListener)
            }
            else -> {
                throw IllegalArgumentException("Invalid view type")
            }
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        val item = list[position]
        // Marks the holder as not recyclable, so RecyclerView does not return it to the pool for
        // reuse with other positions.
        holder.setIsRecyclable(false)
        // The casts hold because the holder was created from getItemViewType for the same
        // position; if the list changes without a notify call, a cast can fail with
        // ClassCastException.
        when (holder) {
            is TitleItemViewHolder -> holder.bind(item as String)
            is RegularItemViewHolder -> holder.bind(item as Address)
            is FavoriteSectionViewHolder -> holder.bind(item as FavoriteSection)
            else -> throw IllegalArgumentException()
        }
    }

    /**
     * The element's class alone decides the row kind, so any other type in the list throws, and
     * the message gives the position.
     */
    override fun getItemViewType(position: Int): Int {

        val item = list[position]
        return when (item) {
            is String -> TITLE
            is Address -> REGULAR_ITEM
            is FavoriteSection -> FAVORITE_SECTION
            else -> {
                throw IllegalArgumentException("Invalid type of data " + position)
            }
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Replaces the context used for inflation, string lookups and dp conversion; holders already
     * bound keep what they showed until they are bound again.
     */
    fun updateContext(appContext: Context) {
        this.context = appContext
    }

    /**
     * The title goes in at 0 first, and the favorite row then goes in at 0 and pushes it to index
     * 1: an empty input on a full list gives [FavoriteSection, empty-list text], two addresses
     * give [FavoriteSection, a1, a2], and a short list is copied unchanged.
     */
    fun updateList(addressList: List<Any>) {
        // The inserts go into a new mutable copy, so the caller's list is left as it was.
        val arrayList = addressList.toMutableList()
        if (!isShortList) {
            if (arrayList.size == 0) {
                val title = context.resources.getString(R.string.list_empty)
                arrayList.add(0,title)
            }
            arrayList.add(0,FavoriteSection())
        }
        this.list = arrayList
        // Rebinds every row, which also refreshes which row counts as last for the divider.
        notifyDataSetChanged()
    }

    /**
     * Scales by the screen density, so 4 dp at density 2.0 gives 8.0 px.
     */
    fun convertDpToPx(dp: Int): Float {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), context.resources.displayMetrics)
    }

    inner class RegularItemViewHolder(itemView: View, private val addressClickedListener: ListItemClickedListener<Any>) : BaseViewHolder<Address>(itemView) {
        private var rootItemAddress: ConstraintLayout = itemView.findViewById(R.id.rootItemAddress)
        private var name: TextView = itemView.findViewById(R.id.name)
        private var address: TextView = itemView.findViewById(R.id.address)
        private var icon: ImageView = itemView.findViewById(R.id.icon)
        private var divider: View = itemView.findViewById(R.id.divider)


        /**
         * A named address shows its name and address as given; otherwise the description is split,
         * and a row with neither a name nor a description gets a null address text.
         */
        override fun bind(item: Address) {
            if (item.name != null) {
                name.text = item.name
                address.text = item.address
            } else {
                if (item.description != null) {
                    // The part before the first comma goes to the address line, the rest to the name line
                    val streetAddress = item.description
                    val comma = streetAddress!!.indexOf(",")
                    if (comma > 0) {
                        address.text = streetAddress.substring(0, comma)
                        // Skips the comma and the space after it: for "Main St 5, Vilnius" the
                        // comma is at 9, the address is "Main St 5" and the name starts at 11,
                        // giving "Vilnius"; for "Main," 6 < 5 is false, so start stays 4 and the
                        // name is ",".
                        val start = if (comma + 2 < streetAddress.length)comma + 2 else comma
                        name.text = streetAddress.substring(start, streetAddress.length)
                    } else {
                        // A comma at index 0 or no comma at all (-1) puts the whole description on
                        // the address line.
                        address.text = item.description
                    }
                } else {
                    address.text = item.description
                }
            }

            // A null type leaves the icon as it was.
            when (item.addressType) {
                AddressType.NEAREST, AddressType.GOOGLE -> {
                    icon.setImageResource(R.drawable.ic_address_location)
                }
                AddressType.FAVOURITES -> {
                    icon.setImageResource(R.drawable.ic_address_favorite)
                }
                AddressType.HISTORY -> {
                    icon.setImageResource(R.drawable.ic_address_recents)
                }
                null -> {}
            }

            // Only the last row hides its divider. The position is the holder's own position.
            if (layoutPosition == list.size -1) {
                // With three rows, only position 2 hides its divider.
                divider.visibility = View.GONE
            } else {
                divider.visibility = View.VISIBLE
            }

            // The click passes the bound Address itself to the listener.
            rootItemAddress.setOnClickListener { addressClickedListener.onItemClicked(item) }
        }
    }

    inner class FavoriteSectionViewHolder(itemView: View, private val addressClickedListener: ListItemClickedListener<Any>) : BaseViewHolder<FavoriteSection>(itemView) {
        private var rootFavPlace: ConstraintLayout = itemView.findViewById(R.id.rootFavPlace)
        private var address: TextView = itemView.findViewById(R.id.address)

        override fun bind(item: FavoriteSection) {
            address.text = context.resources.getString(R.string.saved_addresses)
            // Bottom padding is 0 in a short list and otherwise 4 dp turned into whole pixels.
            rootFavPlace.setPadding(0,0,0, if (isShortList)0 else convertDpToPx(4).toInt())
            // Here the whole row is clickable and passes the FavoriteSection item.
            itemView.setOnClickListener { addressClickedListener.onItemClicked(item) }
        }

    }

    inner class TitleItemViewHolder(itemView: View) : BaseViewHolder<String>(itemView) {
        private var title: TextView = itemView.findViewById(R.id.title)

        override fun bind(item: String) {
            title.text = item
        }
    }

    /**
     * Holders are typed by the element they bind, and onBindViewHolder casts to that type.
     */
    abstract class BaseViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView) {
        abstract fun bind(item: T)
    }
}
