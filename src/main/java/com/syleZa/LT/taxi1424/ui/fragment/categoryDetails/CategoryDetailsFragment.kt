/*
 * Fills a taxi category details screen with translated labels, the category's tariffs and image,
 * and a preliminary price with any discount. When the view is created, it makes a one-time choice
 * between two data paths. If the view model already holds a non-empty order list, it observes that
 * list and renders the first order's category. Otherwise it observes the selected category and the
 * distance price separately, so the two halves of the screen update independently. A tap on the
 * preliminary price row expands or collapses the tariff details.
 */
package com.syleZa.LT.taxi1424.ui.fragment.categoryDetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import coil.request.ImageRequest
import coil.size.Scale
import com.syleZa.LT.taxi1424.R
import com.syleZa.LT.taxi1424.databinding.FragmentCategoryDetailsBinding
import com.syleZa.LT.taxi1424.ui.base.BaseFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import org.koin.androidx.viewmodel.ext.android.viewModel

class CategoryDetailsFragment : BaseFragment<FragmentCategoryDetailsBinding>() {

    override fun layoutRes() = R.layout.fragment_category_details

    /**
     * Provided by Koin and scoped to this fragment.
     */
    val viewModel: CategoryDetailsViewModel by viewModel()

    /**
     * Tracks whether the tariff details group is shown. Starting at false means the first tap
     * reveals the details.
     */
    private var extended = false
    private var bottomSheetBehavior: BottomSheetBehavior<View>? = null
    private var bottomSheetPeekHeight: Int = 0

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentCategoryDetailsBinding {
        return FragmentCategoryDetailsBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a binding, no labels, listeners or observers are set up.
        val binding = binding ?: return

        // Labels are translated once at creation. Only the values below change as data arrives.
        binding.preliminaryPriceTitle.text = translation.getTranslation(R.string.details_preliminary_price_title)
        binding.startPriceTitle.text = translation.getTranslation(R.string.details_start_price_title)
        binding.cityKmPriceTitle.text = translation.getTranslation(R.string.details_city_price_title)
        binding.districtKmPriceTitle.text = translation.getTranslation(R.string.details_downtown_price_title)
        binding.waitPriceTitle.text = translation.getTranslation(R.string.details_wait_price_title)
        binding.minPriceTitle.text = translation.getTranslation(R.string.details_min_price_title)
        binding.passengerPlacesTitle.text = translation.getTranslation(R.string.details_max_passengers)
        binding.discountTitle.text = translation.getTranslation(R.string.details_applied_discount)

        // Reads the current state before flipping it. For example, with extended false the group
        // becomes VISIBLE, the arrow turns 180 degrees, and extended becomes true.
        binding.preliminaryPriceHolder.setOnClickListener {
                binding.detailsGroup.visibility = if (extended) View.GONE else View.VISIBLE
                binding.arrowDown.rotation = if (extended) 0f else 180f
                extended = !extended
        }

        // With an existing order its data is shown; otherwise the selected category and price are tracked
        if ((viewModel.order.value?.size ?: 0) > 0) {
            // The branch uses the order value at creation time only. If the list is empty then and
            // filled later, the screen stays on the category path.
            viewModel.order.observe(viewLifecycleOwner) {
                if(it.isNullOrEmpty()) return@observe
                // Only the first order in the list is rendered.
                val order = it[0]
                val category = order.category ?: return@observe
                binding.preliminaryPriceValue.text =
                    String.format(translation.getTranslation(R.string.preliminary_price), order.preliminaryPrice)

                // A negative category id hides the discount row rather than asking for prices by
                // that id.
                if(category.id >= 0) {
                    // Discount is the price before discount minus the price. For example, 12.50
                    // minus 10.00 shows 2.50. When distancePrice has no value, both terms become
                    // 0.0, so the row is hidden. distancePrice is only read here and not observed
                    // on this path.
                    val discount = (viewModel.distancePrice.value?.getPriceBeforeDiscount(category.id) ?: 0.0) -
                            (viewModel.distancePrice.value?.getPrice(category.id) ?: 0.0)
                    binding.discountValue.text =
                        String.format(translation.getTranslation(R.string.preliminary_price), discount)
                    // Only a strictly positive discount is shown, so a zero or negative difference
                    // hides the row.
                    binding.discountGroup.visibility = if(discount > 0) View.VISIBLE else View.GONE
                } else {
                    binding.discountGroup.visibility = View.GONE
                }

                binding.passengerPlacesValue.text = category.seats.toString()
                binding.categoryHighDemand.visibility = if (category.highDemand) View.VISIBLE else View.GONE
                binding.categoryHighDemand.text = translation.getTranslation(R.string.high_demand)
                binding.categoryTitle.text = category.name
                binding.categoryDescription.text = category.shortDescription
                binding.preliminaryPriceDescription.text =
                    translation.getTranslation(R.string.preliminary_price_description)

                // Coil loads the category logo with a 250 ms crossfade and fills the image view.
                // If coilImageLoader is null, the request is never sent.
                val request = ImageRequest.Builder(requireContext())
                    .crossfade(true)
                    .crossfade(250)
                    .data(category.secondClientLogo)
                    .target(binding.categoryImage)
                    .scale(Scale.FILL)
                    .build()

                coilImageLoader?.enqueue(request)
                binding.startPriceValue.text = String.format(
                    translation.getTranslation(R.string.eur_float),
                    category.startPrice
                )
                binding.cityKmPriceValue.text = String.format(
                    translation.getTranslation(R.string.details_distance_per_km),
                    category.cityKmPrice
                )
                binding.districtKmPriceValue.text = String.format(
                    translation.getTranslation(R.string.details_distance_per_km),
                    category.districtKmPrice
                )
                binding.waitPriceValue.text = String.format(
                    translation.getTranslation(R.string.details_wait_price),
                    category.waitPrice
                )
                // isScheduled is read when the order emits and is not observed. Only an explicit
                // true picks the scheduled minimum; false or null picks the regular one.
                binding.minPriceValue.text = String.format(
                    translation.getTranslation(R.string.eur_float),
                    if (viewModel.isScheduled.value == true) category.scheduledMinPrice else category.minPrice
                )
            }
        } else {
            trackDetailsCategory()
            trackDistancePrice()
        }
    }

    /**
     * Fills everything except the preliminary price and the discount, which trackDistancePrice
     * owns. Each new category value rewrites all of these fields.
     */
    private fun trackDetailsCategory() {
        viewModel.detailsCategory.observe(viewLifecycleOwner) {
            it ?: return@observe
            val binding = binding ?: return@observe
            binding.passengerPlacesValue.text = it.seats.toString()
            binding.categoryHighDemand.visibility = if (it.highDemand) View.VISIBLE else View.GONE
            binding.categoryHighDemand.text = translation.getTranslation(R.string.high_demand)
            binding.categoryTitle.text = it.name
            binding.categoryDescription.text = it.shortDescription
            binding.preliminaryPriceDescription.text =
                translation.getTranslation(R.string.preliminary_price_description)

            val request = ImageRequest.Builder(requireContext())
                .crossfade(true)
                .crossfade(250)
                .data(it.secondClientLogo)
                .target(binding.categoryImage)
                .scale(Scale.FILL)
                .build()

            coilImageLoader?.enqueue(request)
            binding.startPriceValue.text = String.format(
                translation.getTranslation(R.string.eur_float),
                it.startPrice
            )
            binding.cityKmPriceValue.text = String.format(
                translation.getTranslation(R.string.details_distance_per_km),
                it.cityKmPrice
            )
            binding.districtKmPriceValue.text = String.format(
                translation.getTranslation(R.string.details_distance_per_km),
                it.districtKmPrice
            )
            binding.waitPriceValue.text = String.format(
                translation.getTranslation(R.string.details_wait_price),
                it.waitPrice
            )
            binding.minPriceValue.text = String.format(
                translation.getTranslation(R.string.eur_float),
                if (viewModel.isScheduled.value == true) it.scheduledMinPrice else it.minPrice
            )
        }
    }

    /**
     * Updates the preliminary price and discount each time distancePrice emits. It reads the
     * current category from detailsCategory at that moment.
     */
    private fun trackDistancePrice() {
        viewModel.distancePrice.observe(viewLifecycleOwner) {
            it ?: return@observe
            val binding = binding ?: return@observe
            // With no selected category, -1 sends the discount row down the hidden branch.
            val categoryId = viewModel.detailsCategory.value?.id ?: -1
            if (categoryId >= 0) {
                // Same subtraction as on the order path, but prices are read directly because
                // distancePrice is non-null here.
                val discount = it.getPriceBeforeDiscount(categoryId) - it.getPrice(categoryId)
                binding.discountValue.text =
                    String.format(translation.getTranslation(R.string.preliminary_price), discount)
                binding.discountGroup.visibility = if(discount > 0) View.VISIBLE else View.GONE
            } else {
                binding.discountGroup.visibility = View.GONE
            }

            // This field is refreshed only when distancePrice emits. Changing the category alone
            // leaves the old preliminary price until the next price update.
            binding.preliminaryPriceValue.text = String.format(
                translation.getTranslation(R.string.preliminary_price),
                viewModel.detailsCategory.value?.let { category -> it.getPrice(category.id) }
            )
        }
    }
}
