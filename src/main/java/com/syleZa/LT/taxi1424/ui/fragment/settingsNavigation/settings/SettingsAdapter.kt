/*
 * Shows settings rows in a RecyclerView and reports the tapped row to a listener. getItemViewType
 * maps each list element to a view type, and onCreateViewHolder inflates item_settings for that
 * type. onBindViewHolder then passes the element to RegularItemViewHolder.bind, which fills the
 * title and shows either the language text or the arrow. The list is whatever the constructor got
 * until updateList replaces it whole. Only SettingsItem elements are accepted; any other element
 * throws when its type is asked.
 */
package com.syleZa.LT.taxi1424.ui.fragment.settingsNavigation.settings

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.syleZa.LT.taxi1424.R
import com.syleZa.LT.taxi1424.data.local.model.SettingsItem
import com.syleZa.LT.taxi1424.util.ListItemClickedListener

class SettingsAdapter(
        private val context: Context,
        private var list: List<Any>,
        private val settingsClickedListener: ListItemClickedListener<SettingsItem>
) : androidx.recyclerview.widget.RecyclerView.Adapter<SettingsAdapter.BaseViewHolder<*>>() {
    companion object {
        /**
         * The only view type; getItemViewType returns it for every SettingsItem.
         */
        const val REGULAR_ITEM = 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        return when (viewType) {
            // Any other view type throws, so only types produced by getItemViewType are expected
            // here.
            REGULAR_ITEM -> {
                val view = LayoutInflater.from(context).inflate(R.layout.item_settings, parent, false)
                RegularItemViewHolder(view, settingsClickedListener)
            }
            else -> throw IllegalArgumentException("Invalid view type")
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        val data: Any = list[position]
        // Holders are marked not recyclable, so RecyclerView keeps them instead of reusing them
        // for other positions.
        holder.setIsRecyclable(false)
        when (holder) {
            is RegularItemViewHolder -> holder.bind(data as SettingsItem)
            else -> throw IllegalArgumentException()
        }
    }

    /**
     * The list is typed Any, so any element that is not a SettingsItem throws here, with its
     * position in the message.
     */
    override fun getItemViewType(position: Int) = when (list[position]) {
        is SettingsItem -> REGULAR_ITEM
        else -> throw IllegalArgumentException("Invalid type of data " + position)
    }

    /**
     * The whole list is replaced and every row redrawn; the given list is held by reference.
     */
    fun updateList(settingsList: List<SettingsItem>) {
        this.list = settingsList
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return list.size
    }

    abstract class BaseViewHolder<T>(itemView: View) : androidx.recyclerview.widget.RecyclerView.ViewHolder(itemView) {
        abstract fun bind(item: T)
    }

    inner class RegularItemViewHolder(
            itemView: View,
            private val settingsClickedListener: ListItemClickedListener<SettingsItem>
    ) : BaseViewHolder<SettingsItem>(itemView) {
        private val title: TextView = itemView.findViewById(R.id.title)
        private val next: ImageView = itemView.findViewById(R.id.next)
        private val language: TextView = itemView.findViewById(R.id.language)


        override fun bind(item: SettingsItem) {
            title.text = item.title
            // LANGUAGE rows show the current language name in place of the arrow; every other type
            // shows the arrow and hides the language text.
            if (item.type == SettingsType.LANGUAGE) {
                next.visibility = View.GONE
                language.visibility = View.VISIBLE
                language.text = item.language
            } else {
                next.visibility = View.VISIBLE
                language.visibility = View.GONE
            }
            // The listener is set on every bind so it captures the item bound at this position.
            itemView.setOnClickListener { settingsClickedListener.onItemClicked(item) }
        }
    }
}
