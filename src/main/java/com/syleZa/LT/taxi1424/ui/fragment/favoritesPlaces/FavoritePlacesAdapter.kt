/*
 * Shows the saved addresses in a RecyclerView, followed by one "add address" row, using two kinds
 * of view holder chosen by the runtime type of each list element. getItemViewType maps Address to
 * REGULAR_ITEM and FavoriteSection to FAVORITE_SECTION, onCreateViewHolder inflates the matching
 * layout, and onBindViewHolder casts the element back and binds it. Taps on either kind of row go
 * to the shared ListItemClickedListener, while the delete button of an address row goes to the
 * DeleteItemClickListener. updateList replaces the whole list and redraws every row.
 */
package com.syleZa.LT.taxi1424.ui.fragment.favoritesPlaces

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
import com.syleZa.LT.taxi1424.SwipeRevealLayout
import com.syleZa.LT.taxi1424.data.repository.model.Address
import com.syleZa.LT.taxi1424.data.repository.model.FavoriteSection
import com.syleZa.LT.taxi1424.util.DeleteItemClickListener
import com.syleZa.LT.taxi1424.util.ListItemClickedListener

class FavoritePlacesAdapter(
    private val context: Context,
    private var list: List<Any>,
    private val favPlacesClickedListener: ListItemClickedListener<Any>,
    private val deleteItemClickListener: DeleteItemClickListener<Address>
) : RecyclerView.Adapter<FavoritePlacesAdapter.BaseViewHolder<*>>() {

    companion object {
        const val REGULAR_ITEM = 1
        const val FAVORITE_SECTION = 2
    }

    abstract class BaseViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView) {
        abstract fun bind(data: T)
    }

    /**
     * Inner so that bind can reach the adapter's deleteItemClickListener.
     */
    inner class RegularItemViewHolder(
        itemView: View,
        private val favPlacesClickedListener: ListItemClickedListener<Any>
    ) :
        BaseViewHolder<Address>(itemView) {
        private val swipeLayout: SwipeRevealLayout = itemView.findViewById(R.id.swipeLayout)
        private val rootItemAddress: ConstraintLayout = itemView.findViewById(R.id.rootItemAddress)
        private val delete: ImageView = itemView.findViewById(R.id.delete)
        private val name: TextView = itemView.findViewById(R.id.name)
        private val address: TextView = itemView.findViewById(R.id.address)
        private val icon: ImageView = itemView.findViewById(R.id.icon)
        override fun bind(data: Address) {
            name.text = data.name
            address.text = data.address
            icon.setImageResource(R.drawable.ic_address_favorite)

            rootItemAddress.setOnClickListener {
                favPlacesClickedListener.onItemClicked(data)
            }

            delete.setOnClickListener {
                deleteItemClickListener.onItemDeleteClicked(data)
            }

            swipeLayout.setDragEdge(2)
        }
    }

    /**
     * Inner because bind reads the adapter's context and list.
     */
    inner class FavoriteSectionViewHolder(
        itemView: View,
        private val favPlacesClickedListener: ListItemClickedListener<Any>
    ) :
        BaseViewHolder<FavoriteSection>(itemView) {
        private val mainLayout: ConstraintLayout = itemView.findViewById(R.id.mainLayout)
        private val title: TextView = itemView.findViewById(R.id.title)
        override fun bind(data: FavoriteSection) {
            title.text = context.resources.getText(R.string.add_address_item)
            // With more than one element, at least one address sits above this row, so it gets a
            // 16 dp top margin; with the add row alone it keeps its layout margins. setMargins
            // also sets the start, end and bottom margins to 0.
            if (list.size > 1) {
                val marginStart = convertDpToPx(16)
                val layoutParams = mainLayout.layoutParams as ViewGroup.MarginLayoutParams
                layoutParams.setMargins(0, marginStart.toInt(), 0, 0)
                mainLayout.layoutParams = layoutParams
            }

            // The listener receives the FavoriteSection itself, so the receiver can tell this row
            // apart from an Address.
            itemView.setOnClickListener {
                favPlacesClickedListener.onItemClicked(data)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        // viewType only comes from getItemViewType, so the else branch is reached only if the two
        // methods stop agreeing.
        return when (viewType) {
            REGULAR_ITEM -> {
                val view = LayoutInflater.from(context)
                    .inflate(R.layout.item_favorites_swipe, parent, false)
                RegularItemViewHolder(view, favPlacesClickedListener)
            }

            FAVORITE_SECTION -> {
                val view =
                    LayoutInflater.from(context)
                        .inflate(R.layout.item_add, parent, false)
                FavoriteSectionViewHolder(view, favPlacesClickedListener)
            }

            else -> throw IllegalArgumentException("Invalid view type")
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        // Holders are never reused for another position, so listeners and the section row's
        // changed margin cannot carry over to a different element.
        holder.setIsRecyclable(false)
        // The holder was created for the type getItemViewType gave this same position, so each
        // cast matches the element.
        when (holder) {
            is RegularItemViewHolder -> holder.bind(list[position] as Address)
            is FavoriteSectionViewHolder -> holder.bind(list[position] as FavoriteSection)
            else -> throw IllegalArgumentException()
        }
    }

    override fun getItemViewType(position: Int): Int {
        return when (list[position]) {
            is Address -> REGULAR_ITEM
            is FavoriteSection -> FAVORITE_SECTION
            else -> throw IllegalArgumentException("Invalid type of data " + position)
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    // The "add address" item always comes after the saved addresses.
    fun updateList(addressList: List<Address>) {
        // The copy is mutable so the add row can be appended without touching the caller's list;
        // an empty addressList gives a list holding only the add row.
        val newList: MutableList<Any> = addressList.toMutableList()
        newList.add(FavoriteSection())
        list = newList
        // Redraws every row, which also re-runs the list.size check in FavoriteSectionViewHolder
        // now that the size has changed.
        notifyDataSetChanged()
    }

    /**
     * Scales by the screen density: 16 dp at density 3.0 gives 48f, which the caller truncates
     * with toInt.
     */
    fun convertDpToPx(dp: Int): Float {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp.toFloat(),
            context.resources.displayMetrics
        )
    }

}
