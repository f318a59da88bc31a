/*
 * Shows a RecyclerView list of nearest drivers, or a single order-now entry when no drivers are
 * available. The list holds mixed items typed as Any. getItemViewType maps each item's class to a
 * view-type constant, onCreateViewHolder inflates the matching layout, and onBindViewHolder casts
 * the item back to that class for the holder. The isLoading flag is shared by the adapter and its
 * inner holders, and it only changes what the order-now entry shows. Clicks go to two separate
 * listeners, one for each kind of item.
 */
package com.syleZa.LT.taxi1424.ui.fragment.carSelection

import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.syleZa.LT.taxi1424.R
import com.syleZa.LT.taxi1424.data.remote.response.NearestDriver
import com.syleZa.LT.taxi1424.util.CarSelectionItemClick
import com.syleZa.LT.taxi1424.util.ListItemClickedListener
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.shape.CornerFamily
import com.nostra13.universalimageloader.core.DisplayImageOptions
import com.nostra13.universalimageloader.core.ImageLoader

/**
 * list must hold only NearestDriver and OrderNowItem values, because any other element makes
 * getItemViewType throw IllegalArgumentException.
 */
class CarSelectionAdapter(
    private val context: Context,
    private var list: List<Any>,
    private var isLoading: Boolean,
    private val carSelectionImageLoaderOptions: DisplayImageOptions,
    private val carSelectionClickedListener: CarSelectionItemClick<NearestDriver>,
    private val listItemClickedListener: ListItemClickedListener<OrderNowItem>
) : RecyclerView.Adapter<CarSelectionAdapter.BaseViewHolder<*>>() {

    companion object {
        const val REGULAR_ITEM = 1
        const val ORDER_NOW_ITEM = 2
    }

    /**
     * A marker type with no data; its presence in the list is what selects the order-now layout.
     */
    class OrderNowItem

    abstract class BaseViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView) {
        abstract fun bind(item: T)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        return when (viewType) {
            REGULAR_ITEM -> {
                val view = LayoutInflater.from(context).inflate(R.layout.item_car_selection, parent, false)
                RegularItemViewHolder(view, carSelectionClickedListener)
            }
            ORDER_NOW_ITEM -> {
                val view = LayoutInflater.from(context).inflate(R.layout.item_order_now, parent, false)
                OrderNowItemViewHolder(view, listItemClickedListener)
            }
            else -> throw IllegalArgumentException("Invalid view type")
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        val item = list[position]
        holder.setIsRecyclable(false)
        // The holder's type decides the cast, so it must match the view type returned by
        // getItemViewType for the same position, or the cast throws ClassCastException.
        when (holder) {
            is RegularItemViewHolder -> holder.bind(item as NearestDriver)
            is OrderNowItemViewHolder -> holder.bind(item as OrderNowItem)
            else -> throw IllegalArgumentException()
        }
    }

    override fun getItemViewType(position: Int): Int {
        return when (list[position]) {
            is NearestDriver -> REGULAR_ITEM
            is OrderNowItem -> ORDER_NOW_ITEM
            else -> throw IllegalArgumentException("Invalid type of data " + position)
        }
    }

    override fun getItemCount(): Int = list.size

    /**
     * Rebinds every row, because only the order-now holder reads isLoading and the adapter does
     * not track that row's position.
     */
    fun updateIsLoading(isLoading: Boolean) {
        this.isLoading = isLoading
        notifyDataSetChanged()
    }

    /**
     * Replaces the whole list. An empty driver list becomes a single OrderNowItem, so with zero
     * drivers getItemCount returns 1 and the order-now row is shown. The input is copied into a
     * new mutable list, so later changes to the caller's list do not reach the adapter.
     */
    fun updateList(nearestDriversList: List<NearestDriver>) {
        val list = nearestDriversList.toMutableList<Any>()
        if (list.isEmpty()) {
            list.add(OrderNowItem())
        }
        this.list = list
        notifyDataSetChanged()
    }

    /**
     * An inner class, so it can use the adapter's image options and call convertDpToPx.
     */
    inner class RegularItemViewHolder(
        itemView: View,
        private val carSelectionClickedListener: CarSelectionItemClick<NearestDriver>
    ) : BaseViewHolder<NearestDriver>(itemView) {

        private val model: TextView = itemView.findViewById(R.id.model)
        private val colorNumber: TextView = itemView.findViewById(R.id.colorNumber)
        private val rating: TextView = itemView.findViewById(R.id.rating)
        private val arrivalTime: TextView = itemView.findViewById(R.id.arrivalTime)
        private val preliminaryPrice: TextView = itemView.findViewById(R.id.preliminaryPrice)
        private val carImage: ShapeableImageView = itemView.findViewById(R.id.carImage)
        private val mainLayout: ConstraintLayout = itemView.findViewById(R.id.mainLayout)

        override fun bind(item: NearestDriver) {
            model.text = item.carModel
            colorNumber.text = String.format("%s (%s)", item.carColor, item.carPlates)
            rating.text = item.driverRating
            arrivalTime.text = String.format(
                "%d min",
                if (item.arrivalTime == 0) 1 else item.arrivalTime
            )
            // Rounds only the two top corners of the car photo by 8 dp, converted to pixels for
            // the current screen density.
            carImage.shapeAppearanceModel = carImage.shapeAppearanceModel.toBuilder()
                .setTopRightCorner(CornerFamily.ROUNDED, convertDpToPx(8))
                .setTopLeftCorner(CornerFamily.ROUNDED, convertDpToPx(8)).build()
            ImageLoader.getInstance().displayImage(item.carPhotoUrl, carImage, carSelectionImageLoaderOptions)

            // The listener is set again on every bind, replacing the previous one, so it always
            // refers to the item currently bound.
            itemView.setOnClickListener {
                // getLocationInWindow puts mainLayout's x in index 0 and its y in index 1, in
                // window coordinates; both are passed on with the clicked driver.
                val location = IntArray(2)
                mainLayout.getLocationInWindow(location)
                carSelectionClickedListener.onItemClicked(item, location[0], location[1])
            }
        }
    }

    inner class OrderNowItemViewHolder(
        itemView: View,
        private val listItemClickedListener: ListItemClickedListener<OrderNowItem>
    ) : BaseViewHolder<OrderNowItem>(itemView) {

        private val confirmIcon: ImageView = itemView.findViewById(R.id.confirmIcon)
        private val confirm: TextView = itemView.findViewById(R.id.confirm)
        private val title: TextView = itemView.findViewById(R.id.title)
        private val confirmProgressBar: ProgressBar = itemView.findViewById(R.id.confirmProgressBar)
        private val description: TextView = itemView.findViewById(R.id.description)

        override fun bind(item: OrderNowItem) {
            // The texts are reset on each bind, and then the isLoading check picks the final
            // button state.
            confirmIcon.isVisible = false
            confirm.text = context.resources.getString(R.string.order)
            title.text = context.resources.getString(R.string.simple_order)
            description.text = context.resources.getString(R.string.simple_order_description)

            // While loading, the button text is cleared and a progress bar takes its place. The
            // click listener stays attached in both states.
            if (isLoading) {
                confirm.text = ""
                confirmProgressBar.isVisible = true
            } else {
                confirm.text = context.resources.getString(R.string.order)
                confirmProgressBar.isVisible = false
            }

            confirm.setOnClickListener {
                listItemClickedListener.onItemClicked(item)
            }
        }
    }

    /**
     * Converts density-independent pixels to pixels using the context's display metrics; for
     * example, 8 dp at a density of 2.0 gives 16.0 px.
     */
    fun convertDpToPx(dp: Int): Float {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp.toFloat(),
            context.resources.displayMetrics)
    }
}
