/*
 * Shows ride categories in a RecyclerView, one row per Category with name, description, seat
 * count, an optional arrival time, a price or loader, and a logo. State lives in the adapter:
 * list, selectedCategoryId, distancePrice, time1 and time2. The update methods replace that state
 * and call notifyDataSetChanged, so every visible row rebinds. The inner view holder reads the
 * state directly while binding. Only Category elements are supported, and a tap on a row passes
 * its Category to the listener.
 */
package com.syleZa.LT.taxi1424.ui.fragment.categories

import android.content.Context
import android.graphics.Paint
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import coil.ImageLoader
import coil.request.ImageRequest
import coil.size.Scale

import com.syleZa.LT.taxi1424.R
import com.syleZa.LT.taxi1424.data.remote.response.DistancePrice
import com.syleZa.LT.taxi1424.data.repository.model.Category
import com.syleZa.LT.taxi1424.util.ListItemClickedListener

class CategoriesAdapter(
    private val context: Context,
    private var list: List<Any?>,
    private var isShortList: Boolean,
    private var selectedCategoryId: Int,
    private var distancePrice: DistancePrice?,
    private var coilImageLoader: ImageLoader?,
    private val categoryClickedListener: ListItemClickedListener<Category>
) : RecyclerView.Adapter<CategoriesAdapter.BaseViewHolder<*>>() {

    /**
     * Each pair holds a minute count (first) and the category it belongs to (second); a row shows
     * the time when its id matches second's id, and time1 is checked before time2.
     */
    private var time1: Pair<Int, Category?>? = null
    private var time2: Pair<Int, Category?>? = null

    /**
     * REGULAR_ITEM is the only view type getItemViewType can return, so the else branch is reached
     * only if those two methods disagree.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        return when (viewType) {
            REGULAR_ITEM -> {
                val view =
                    LayoutInflater.from(context).inflate(R.layout.item_category, parent, false)
                RegularItemViewHolder(view, categoryClickedListener)
            }
            else -> throw IllegalArgumentException("Invalid view type")
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        val data = list[position]

        // Marks each bound holder as not recyclable, so RecyclerView does not put it back into its
        // pool for reuse at another position.
        holder.setIsRecyclable(false)

        when (holder) {
            is RegularItemViewHolder -> holder.bind(data as Category)
            else -> throw IllegalArgumentException()
        }
    }

    /**
     * The list is typed List<Any?>, so a null or non-Category element throws here before any
     * holder is created.
     */
    override fun getItemViewType(position: Int) =
        when (list[position]) {
            is Category -> REGULAR_ITEM
            else -> throw IllegalArgumentException("Invalid type of data $position")
        }

    override fun getItemCount() = list.size

    /**
     * The times default to null, so a call such as updateListData(categories, 5) also clears any
     * arrival times and no row shows a time.
     */
    fun updateListData(
        categoriesList: List<Category>,
        selectedCategoryId: Int,
        time1: Pair<Int, Category?>? = null,
        time2: Pair<Int, Category?>? = null
    ) {
        list = categoriesList.toMutableList()
        this.selectedCategoryId = selectedCategoryId
        updateArrivalTime(time1, time2)
        notifyDataSetChanged()
    }

    fun updateSelectedCategoryId(selectedCategoryId: Int) {
        this.selectedCategoryId = selectedCategoryId
        notifyDataSetChanged()
    }

    /**
     * A null distancePrice sends every row to the fallback branch in bind (service price or
     * loader).
     */
    fun updateDistancePrice(
        distancePrice: DistancePrice?,
        time1: Pair<Int, Category?>? = null,
        time2: Pair<Int, Category?>? = null
    ) {
        this.distancePrice = distancePrice
        updateArrivalTime(time1, time2)
        notifyDataSetChanged()
    }

    fun updateArrivalTime(time1: Pair<Int, Category?>?, time2: Pair<Int, Category?>?) {
        this.time1 = time1
        this.time2 = time2
        notifyDataSetChanged()
    }

    /**
     * Scales by the screen density, so 8 dp becomes 16 px on a display with density 2.0.
     */
    fun convertDpToPx(dp: Int): Float {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), context.resources.displayMetrics
        )
    }

    companion object {
        const val REGULAR_ITEM = 1
    }

    abstract class BaseViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView) {
        abstract fun bind(item: T)
    }

    /**
     * Declared inner so bind can read the adapter's selectedCategoryId, isShortList,
     * distancePrice, times, list and image loader.
     */
    inner class RegularItemViewHolder(
        itemView: View,
        private val categoryClickedListener: ListItemClickedListener<Category>
    ) : BaseViewHolder<Category>(itemView) {
        private val mainLayout: ConstraintLayout = itemView.findViewById(R.id.mainLayout)
        private val categoryName: TextView = itemView.findViewById(R.id.categoryName)
        private val categoryImage: ImageView = itemView.findViewById(R.id.image)
        private val categoryDescription: TextView = itemView.findViewById(R.id.categoryDescription)
        private val price: TextView = itemView.findViewById(R.id.price)
        private val priceBeforeDiscount: TextView =
            itemView.findViewById(R.id.priceBeforeDiscount)
        private val infiniteLoader: View = itemView.findViewById(R.id.infiniteLoader)
        private val categoryTime: TextView = itemView.findViewById(R.id.categoryTime)
        private val categoryMaxPerson: TextView = itemView.findViewById(R.id.categoryMaxPerson)
        private val pricesIncreased: ImageView = itemView.findViewById(R.id.pricesIncreased)

        override fun bind(item: Category) {
            with(itemView) {
                // The highlight appears only in short-list mode and only on the selected category;
                // otherwise the background is cleared, since a row may keep a background from an
                // earlier bind.
                mainLayout.background = if (item.id == selectedCategoryId && isShortList) {
                    ContextCompat.getDrawable(this@CategoriesAdapter.context, R.drawable.rectangle_very_light_grey)
                } else null
                // The high-demand icon is shown only on the selected row, even when other
                // categories are also in high demand.
                pricesIncreased.visibility = if (item.highDemand && selectedCategoryId == item.id) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                categoryMaxPerson.text = item.seats.toString()
                categoryTime.visibility =
                    if ((time1?.second != null && time1?.second?.id == item.id) || (time2?.second != null && time2?.second?.id == item.id)) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                // With time1 = (3, category 7), row 7 reads "3 min"; rows with no match get "
                // min", but the visibility set above hides them.
                categoryTime.text =
                    "${(if (time1?.second != null && time1?.second?.id == item.id) "${time1?.first}" else if (time2?.second != null && time2?.second?.id == item.id) "${time2?.first}" else "")} min"
                categoryName.text = item.name
                categoryDescription.text = item.shortDescription
                // A price of 0.0 counts as no price yet. With getPrice returning 12.5, the text is
                // "~12.50€", and the decimal separator follows the default locale.
                if (distancePrice != null && distancePrice!!.getPrice(item.id) != 0.0) {
                    infiniteLoader.visibility = View.GONE
                    price.text = String.format("~%.2f€", distancePrice!!.getPrice(item.id))
                    if (distancePrice!!.getPriceBeforeDiscount(item.id) != 0.0) {
                        priceBeforeDiscount.text = String.format(
                            "%.2f€",
                            distancePrice!!.getPriceBeforeDiscount(item.id)
                        )
                        // The strike-through flag is OR-ed into the existing paint flags, so the
                        // view's other flags stay as they are.
                        priceBeforeDiscount.paintFlags =
                            priceBeforeDiscount.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                        priceBeforeDiscount.visibility = View.VISIBLE
                    } else {
                        priceBeforeDiscount.visibility = View.GONE
                    }
                    price.visibility = View.VISIBLE
                } else {
                    // No distance price yet: fall back to the service price or show the loader
                    if (item.service != null) {
                        infiniteLoader.visibility = View.GONE
                        price.visibility = View.VISIBLE
                        // With servicePriceDisplay "min_price" minPrice is shown. Any other value
                        // shows the per-km city rate.
                        price.text = if (item.service.servicePriceDisplay == "min_price") {
                            String.format("%.2f€", item.minPrice)
                        } else {
                            String.format("%.2f€/km", item.cityKmPrice)
                        }
                    } else {
                        infiniteLoader.visibility = View.VISIBLE
                        price.visibility = View.INVISIBLE
                    }
                    // The pre-discount price only appears alongside a distance-based price, so it
                    // is hidden in both fallback cases.
                    priceBeforeDiscount.visibility = View.GONE
                }
                // Loads secondClientLogo into the image view with a 250 ms crossfade, scaled to
                // fit; if coilImageLoader is null, no request is sent and the image view is left
                // unchanged.
                val imageRequest = ImageRequest.Builder(this@CategoriesAdapter.context)
                    .crossfade(true)
                    .crossfade(250)
                    .data(item.secondClientLogo)
                    .target(categoryImage)
                    .scale(Scale.FIT)
                    .build()
                coilImageLoader?.enqueue(imageRequest)

                // New layout params are built on every bind, so the bottom margin is recalculated
                // each time instead of keeping a value from an earlier position.
                val layoutParam = ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.MATCH_PARENT,
                    ConstraintLayout.LayoutParams.WRAP_CONTENT
                )
                // Only the last row (adapterPosition equal to list.size - 1) gets an 8 dp bottom
                // margin; all other rows get 0.
                layoutParam.setMargins(
                    0,
                    0,
                    0,
                    if (list.size == adapterPosition + 1) convertDpToPx(8).toInt() else 0
                )
                mainLayout.layoutParams = layoutParam

                // Inside with(itemView) this sets the listener on the whole row, so a tap anywhere
                // on it reports the bound Category.
                setOnClickListener {
                    categoryClickedListener.onItemClicked(item)
                }
            }
        }
    }
}
