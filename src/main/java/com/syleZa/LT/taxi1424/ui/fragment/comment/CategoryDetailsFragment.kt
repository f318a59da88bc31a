/*
 * Shows one category's tariff breakdown. Static row titles are set from translations when the view
 * is created. Then two view-model LiveData streams are observed: detailsCategory fills the name,
 * description, logo and per-unit prices, while distancePrice fills the preliminary price by
 * looking up the current category's id. The two observers share state only through
 * detailsCategory.value, so the preliminary price changes only when distancePrice emits, using
 * whichever category is current at that moment.
 */
package com.syleZa.LT.taxi1424.ui.fragment.comment

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import butterknife.BindView
import coil.request.ImageRequest
import coil.size.Scale
import com.syleZa.LT.taxi1424.R
import com.syleZa.LT.taxi1424.ui.base.BaseFragment
import com.syleZa.LT.taxi1424.ui.fragment.categoryDetails.CategoryDetailsViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class CategoryDetailsFragment : BaseFragment() {

    /**
     * Resolved lazily through Koin on first access, so the view model is scoped to this fragment.
     */
    val viewModel: CategoryDetailsViewModel by viewModel()

    override fun layoutRes(): Int = R.layout.fragment_category_details

    @BindView(R.id.categoryImage)
    lateinit var categoryImage: ImageView

    @BindView(R.id.categoryTitle)
    lateinit var categoryTitle: TextView

    @BindView(R.id.categoryDescription)
    lateinit var categoryDescription: TextView

    @BindView(R.id.preliminaryPriceTitle)
    lateinit var preliminaryPriceTitle: TextView

    @BindView(R.id.preliminaryPriceValue)
    lateinit var preliminaryPriceValue: TextView

    @BindView(R.id.preliminaryPriceDescription)
    lateinit var preliminaryPriceDescription: TextView

    @BindView(R.id.startPriceTitle)
    lateinit var startPriceTitle: TextView

    @BindView(R.id.startPriceValue)
    lateinit var startPriceValue: TextView

    @BindView(R.id.cityKmPriceTitle)
    lateinit var cityKmPriceTitle: TextView

    @BindView(R.id.cityKmPriceValue)
    lateinit var cityKmPriceValue: TextView

    @BindView(R.id.districtKmPriceTitle)
    lateinit var districtKmPriceTitle: TextView

    @BindView(R.id.districtKmPriceValue)
    lateinit var districtKmPriceValue: TextView

    @BindView(R.id.waitPriceTitle)
    lateinit var waitPriceTitle: TextView

    @BindView(R.id.waitPriceValue)
    lateinit var waitPriceValue: TextView

    @BindView(R.id.minPriceTitle)
    lateinit var minPriceTitle: TextView

    @BindView(R.id.minPriceValue)
    lateinit var minPriceValue: TextView

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Titles don't depend on view-model data, so they are filled once here rather than inside
        // an observer.
        preliminaryPriceTitle.text = translation.getTranslation(R.string.details_preliminary_price_title)
        startPriceTitle.text = translation.getTranslation(R.string.details_start_price_title)
        cityKmPriceTitle.text = translation.getTranslation(R.string.details_city_price_title)
        districtKmPriceTitle.text = translation.getTranslation(R.string.details_downtown_price_title)
        waitPriceTitle.text = translation.getTranslation(R.string.details_wait_price_title)
        minPriceTitle.text = translation.getTranslation(R.string.details_min_price_title)

        // Both observers are registered here, after the views are set up, because their callbacks
        // write into the lateinit view fields.
        trackDetailsCategory()
        trackDistancePrice()
    }

    fun trackDetailsCategory() {
        // Tied to viewLifecycleOwner, so updates stop when the view is destroyed; null emissions
        // leave the screen unchanged.
        viewModel.detailsCategory.observe(viewLifecycleOwner, {
            it?.let { category ->
                categoryTitle.text = category.name
                categoryDescription.text = category.shortDescription
                preliminaryPriceDescription.text = translation.getTranslation(R.string.preliminary_price_description)

                val logoRequest = ImageRequest.Builder(requireContext())
                        .crossfade(true)
                        .crossfade(250)
                        .data(category.secondClientLogo)
                        .target(categoryImage)
                        .scale(Scale.FILL)
                        .build()
                // If the loader is null, the request is never enqueued and the image stays as it
                // was.
                coilImageLoader?.enqueue(logoRequest)


                startPriceValue.text = String.format(translation.getTranslation(R.string.eur_float), category.startPrice)
                cityKmPriceValue.text = String.format(translation.getTranslation(R.string.details_distance_per_km), category.cityKmPrice)
                districtKmPriceValue.text = String.format(translation.getTranslation(R.string.details_distance_per_km), category.districtKmPrice)
                waitPriceValue.text = String.format(translation.getTranslation(R.string.details_wait_price), category.waitPrice)
                // Only an isScheduled value of true picks scheduledMinPrice; false, or null when
                // it has not been set yet, falls back to minPrice.
                minPriceValue.text = String.format(translation.getTranslation(R.string.eur_float), if (viewModel.isScheduled.value == true) category.scheduledMinPrice else category.minPrice)
            }
        })
    }

    fun trackDistancePrice(){
        viewModel.distancePrice.observe(viewLifecycleOwner, {
            it?.let { distancePrice ->
                preliminaryPriceValue.text = String.format(translation.getTranslation(R.string.preliminary_price),
                        viewModel.detailsCategory.value?.let { category -> distancePrice.getPrice(category.id) })
            }
        })
    }
}
