/*
 * Renders the profile settings list in a RecyclerView with three row layouts. getItemViewType maps
 * each item's ProfileType to a view type constant, onCreateViewHolder inflates the matching layout
 * and holder, and onBindViewHolder dispatches by holder class to bind. Every holder forwards row
 * clicks to the one shared listener together with the clicked item. The list is held by reference
 * and replaced as a whole through updateList, which redraws every row.
 */
package com.syleZa.LT.taxi1424.ui.fragment.settingsNavigation.profile

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.syleZa.LT.taxi1424.R
import com.syleZa.LT.taxi1424.data.local.model.ProfileItem
import com.syleZa.LT.taxi1424.util.ListItemClickedListener

class ProfileAdapter(
    private val context: Context,
    private var list: List<ProfileItem>,
    private val profileClickedListener: ListItemClickedListener<ProfileItem>
) :
    RecyclerView.Adapter<ProfileAdapter.BaseViewHolder<*>>() {


    /**
     * View type ids returned by getItemViewType and matched in onCreateViewHolder; any other value
     * throws there.
     */
    companion object {
        const val REGULAR_ITEM = 1
        const val RATING = 2
        const val DELETE_ACCOUNT = 3
    }

    /**
     * Common base so one adapter can hold holders of different row kinds; T is the item type that
     * each bind accepts.
     */
    abstract class BaseViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView) {
        abstract fun bind(item: T)
    }

    inner class RegularItemViewHolder(
        itemView: View,
        private val profileClickedListener: ListItemClickedListener<ProfileItem>
    ) : BaseViewHolder<ProfileItem>(itemView) {
        private val title: TextView = itemView.findViewById(R.id.title)
        private val value: TextView = itemView.findViewById(R.id.value)
        private val emailVerified: TextView = itemView.findViewById(R.id.emailVerified)
        private val next: ImageView = itemView.findViewById(R.id.next)

        override fun bind(item: ProfileItem) {
            title.text = item.title

            // An empty or null value hides the value text entirely instead of leaving a blank
            // line.
            if (item.value.isNullOrEmpty().not()) {
                value.text = item.value
                value.visibility = View.VISIBLE
            } else {
                value.visibility = View.GONE
            }

            // Phone rows lose the chevron and get grey text for both title and value, but they
            // still register the click listener below.
            if (item.type == ProfileType.PHONE) {
                next.visibility = View.GONE
                title.setTextColor(ContextCompat.getColor(context, R.color.dark_grey))
                value.setTextColor(ContextCompat.getColor(context, R.color.dark_grey))
            } else if (item.type == ProfileType.EMAIL && item.value.isNullOrEmpty().not()) {
                emailVerified.visibility = View.VISIBLE
                emailVerified.setTextColor(
                    ContextCompat.getColor(
                        context,
                        if (item.isEmailVerified == true) R.color.main_green else R.color.main_red
                    )
                )
                emailVerified.text =
                    context.resources.getString(if (item.isEmailVerified == true) R.string.verified else R.string.not_verified)
            }

            itemView.setOnClickListener { profileClickedListener.onItemClicked(item) }
        }
    }

    inner class RatingViewHolder(
        itemView: View,
        private val profileClickedListener: ListItemClickedListener<ProfileItem>
    ) : BaseViewHolder<ProfileItem>(itemView) {
        private val title: TextView = itemView.findViewById(R.id.title)
        private val rating: TextView = itemView.findViewById(R.id.rating)

        override fun bind(item: ProfileItem) {
            title.text = item.title
            // The literal string "false" leaves the rating text as the layout holds it; any other
            // value is parsed as a float and formatted with the two_decimals resource.
            if (item.rating != "false") {
                rating.text =
                    String.format(
                        context.getString(R.string.two_decimals),
                        item.rating?.toFloat()
                    )

            }
            itemView.setOnClickListener { profileClickedListener.onItemClicked(item) }
        }
    }

    inner class DeleteViewHolder(
        itemView: View,
        private val profileClickedListener: ListItemClickedListener<ProfileItem>
    ) : BaseViewHolder<ProfileItem>(itemView) {
        private val title: TextView = itemView.findViewById(R.id.title)

        override fun bind(item: ProfileItem) {
            title.text = item.title
            itemView.setOnClickListener {
                profileClickedListener.onItemClicked(item)
            }
        }
    }

    /**
     * viewType comes from getItemViewType, so in practice only the three constants arrive here.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        return when (viewType) {
            REGULAR_ITEM -> {
                val view = LayoutInflater.from(context).inflate(R.layout.item_profile, parent, false)
                RegularItemViewHolder(view, profileClickedListener)
            }

            RATING -> {
                val view = LayoutInflater.from(context).inflate(R.layout.item_rating, parent, false)
                RatingViewHolder(view, profileClickedListener)
            }

            DELETE_ACCOUNT -> {
                val view = LayoutInflater.from(context).inflate(R.layout.item_delete, parent, false)
                DeleteViewHolder(view, profileClickedListener)
            }

            else -> {
                throw IllegalArgumentException("Invalid view type")
            }
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        val item = list[position]
        // Holders are kept out of the recycle pool, so a view whose visibility or colours an
        // earlier bind changed is never reused for another item.
        holder.setIsRecyclable(false)

        // Each concrete holder is matched so that bind receives a ProfileItem despite the
        // star-projected parameter type.
        when (holder) {
            is RegularItemViewHolder -> holder.bind(item)
            is RatingViewHolder -> holder.bind(item)
            is DeleteViewHolder -> holder.bind(item)
            else -> {
                throw IllegalArgumentException()
            }
        }
    }

    /**
     * For example, FIRST_NAME, LAST_NAME, PHONE and EMAIL all yield REGULAR_ITEM (1), RATING
     * yields 2 and DELETE_ACCOUNT yields 3; any other type throws with the position in the
     * message.
     */
    override fun getItemViewType(position: Int): Int {
        return when (list[position].type) {
            ProfileType.FIRST_NAME, ProfileType.LAST_NAME, ProfileType.PHONE, ProfileType.EMAIL -> REGULAR_ITEM
            ProfileType.RATING -> RATING
            ProfileType.DELETE_ACCOUNT -> DELETE_ACCOUNT
            else -> {
                throw IllegalArgumentException("Invalid type of data $position")
            }
        }
    }

    /**
     * Replaces the held reference and notifies a full data change, so every visible row is rebound
     * from the new list.
     */
    fun updateList(profileItems: List<ProfileItem>) {
        list = profileItems
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return list.size
    }
}
