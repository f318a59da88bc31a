/*
 * Shows one header row followed by one selectable row per account-deletion reason, all held in one
 * mixed list. getItemViewType maps each String element to a header and each Questionnaire element
 * to a reason row, and onCreateViewHolder and onBindViewHolder dispatch on that result. A click on
 * a reason row reports it to the listener, stores it as the selected reason and rebinds every row,
 * so only the matching row shows its mark. updateList is what puts the header string in front of
 * the reasons.
 */
package com.syleZa.LT.taxi1424.ui.fragment.settingsNavigation.deleteAccount

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.syleZa.LT.taxi1424.R
import com.syleZa.LT.taxi1424.data.repository.model.Questionnaire
import com.syleZa.LT.taxi1424.util.ListItemClickedListener

/**
 * The list is typed Any so header strings and Questionnaire entries can share it, and any other
 * element type makes getItemViewType throw. selectedReason is the adapter's own record of the
 * selection and is matched by equality during bind.
 */
class DeleteAccountAdapter(
    private val context: Context,
    private var list: List<Any>,
    private var selectedReason: Questionnaire?,
    private val questionnaireClickedListener: ListItemClickedListener<Questionnaire>
) : RecyclerView.Adapter<DeleteAccountAdapter.BaseViewHolder<*>>() {

    /**
     * These are the view type codes returned by getItemViewType and matched in onCreateViewHolder.
     */
    companion object {
        const val REGULAR_ITEM = 1
        const val HEADER = 2
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        return when (viewType) {
            REGULAR_ITEM -> {
                val layoutView =
                    LayoutInflater.from(context).inflate(R.layout.item_questionnaire, parent, false)
                RegularItemViewHolder(layoutView, questionnaireClickedListener)
            }
            HEADER -> {
                val layoutView =
                    LayoutInflater.from(context)
                        .inflate(R.layout.item_questionnaire_header, parent, false)
                HeaderViewHolder(layoutView)
            }
            else -> throw IllegalArgumentException("Invalid view type")
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        val item = list[position]
        holder.setIsRecyclable(false)
        // Each cast matches the type that getItemViewType picked for the same position, so a
        // RegularItemViewHolder gets a Questionnaire and a HeaderViewHolder gets a String.
        if (holder is RegularItemViewHolder) {
            holder.bind(item as Questionnaire)
        } else if (holder is HeaderViewHolder) {
            holder.bind(item as String)
        } else {
            throw IllegalArgumentException()
        }
    }

    override fun getItemViewType(position: Int): Int {
        return when (list[position]) {
            is Questionnaire -> REGULAR_ITEM
            is String -> HEADER
            else -> throw IllegalArgumentException("Invalid type of data $position")
        }
    }

    /**
     * Copies the reasons and inserts the localized header at index 0, so three reasons give four
     * rows. An empty input still leaves the header row. The whole list is swapped and redrawn.
     */
    fun updateList(addressList: List<Questionnaire>, context: Context) {
        val resultList = addressList.toMutableList<Any>()
        val header = context.resources.getString(R.string.delete_account_reason)
        resultList.add(0, header)
        list = resultList
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return list.size
    }

    abstract class BaseViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView) {
        abstract fun bind(item: T)
    }

    inner class RegularItemViewHolder(
        itemView: View,
        private val questionnaireClickedListener: ListItemClickedListener<Questionnaire>
    ) : BaseViewHolder<Questionnaire>(itemView) {

        private val question: TextView = itemView.findViewById(R.id.question)
        private val selected: ImageView = itemView.findViewById(R.id.selected)

        override fun bind(item: Questionnaire) {
            question.text = item.question
            // With no selection, selectedReason is null and no row shows the mark.
            if (selectedReason == item) {
                selected.visibility = View.VISIBLE
            } else {
                selected.visibility = View.GONE
            }
            // The click handler is set again on every bind. The listener is told before the
            // selection is stored, and it is also told when the already selected row is clicked
            // again. The full redraw hides the mark on the previously selected row.
            itemView.setOnClickListener {
                questionnaireClickedListener.onItemClicked(item)
                selectedReason = item
                notifyDataSetChanged()
            }
        }
    }

    inner class HeaderViewHolder(itemView: View) :
        BaseViewHolder<String>(itemView) {

        private val title: TextView = itemView.findViewById(R.id.title)
        override fun bind(item: String) {
            title.text = item
        }
    }
}
