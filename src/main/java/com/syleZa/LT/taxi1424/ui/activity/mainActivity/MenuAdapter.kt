/*
 * Shows the menu as a RecyclerView list with a single row type. Each list item must be a MenuItem,
 * bound to a row showing its title. A tap passes that item to the supplied listener. The whole
 * list is swapped and every row redrawn through updateList.
 */
package com.syleZa.LT.taxi1424.ui.activity.mainActivity

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.syleZa.LT.taxi1424.R
import com.syleZa.LT.taxi1424.util.ListItemClickedListener

class MenuAdapter (private val context: Context,
                   private var list: List<Any>,
                   private val menuItemClickedListener: ListItemClickedListener<MenuItem>):
    RecyclerView.Adapter<MenuAdapter.BaseViewHolder<*>>() {

    companion object {
        const val MENU_ITEM = 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        return when (viewType) {
            // Only MENU_ITEM is supported. Any other view type throws.
            MENU_ITEM -> MenuViewHolder(
                LayoutInflater.from(context).inflate(R.layout.item_menu, parent, false),
                menuItemClickedListener)
            else -> throw IllegalArgumentException("Invalid view type")
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        val data = list[position]
        // Bound holders are marked non-recyclable, so the RecyclerView does not reuse their views
        // for other rows.
        holder.setIsRecyclable(false)
        when (holder) {
            is MenuViewHolder -> holder.bind(data as MenuItem)
            else -> throw IllegalArgumentException()
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The list is typed Any, but any element that is not a MenuItem throws here.
        when (list[position]) {
            is MenuItem -> return MENU_ITEM
            else -> throw IllegalArgumentException("Invalid type of data " + position)
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    fun updateList(settingsList: List<MenuItem>) {
        // Replaces the reference rather than copying, then redraws every row.
        list = settingsList
        notifyDataSetChanged()
    }

    abstract class BaseViewHolder<T> internal constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
        abstract fun bind(item: T)
    }

    inner class MenuViewHolder internal constructor(itemView: View, private val menuItemClickedListener: ListItemClickedListener<MenuItem>) :
        BaseViewHolder<MenuItem>(itemView) {
        private var menuTitle: TextView = itemView.findViewById(R.id.menuTitle)

        override fun bind(item: MenuItem) {
            menuTitle.text = item.title
            // Reset on every bind, so the click reports the item currently bound.
            itemView.setOnClickListener { menuItemClickedListener.onItemClicked(item) }
        }
    }
}
