/*
 * Shows a bottom sheet with a taxi category's price details: translated titles, a collapsible
 * details block, a discount row, the category image and the start, per-km, wait and minimum
 * prices. When the view is created, it picks one data source, once. If the view model already
 * holds a non-empty order in progress, it observes that order and takes the category and
 * preliminary price from its first element. Otherwise it observes the selected details category
 * and the distance price separately. Hiding the sheet or tapping close posts NONE to the
 * navigation controller's secondary-screen LiveData, which is how the screen is dismissed.
 */
package com.syleZa.LT.taxi1424.ui.fragment.categoryDetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import coil.request.ImageRequest
import coil.size.Scale
import com.syleZa.LT.taxi1424.R
import com.syleZa.LT.taxi1424.data.repository.model.OrderSecondaryScreen
import com.syleZa.LT.taxi1424.databinding.FragmentCategoryDetailsWithOrderBinding
import com.syleZa.LT.taxi1424.ui.base.BaseFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import org.koin.androidx.viewmodel.ext.android.viewModel

class CategoryDetailsOrderInProgressFragment :
    BaseFragment<FragmentCategoryDetailsWithOrderBinding>() {

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentCategoryDetailsWithOrderBinding =
        FragmentCategoryDetailsWithOrderBinding.inflate(inflater, container, false)

    @LayoutRes
    override fun layoutRes(): Int = R.layout.fragment_category_details_with_order
    /**
     * Assigned in onViewCreated from the bottomSheet view, so it must not be read before the view
     * exists.
     */
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<View>
    private var bottomSheetPeekHeight = 0
    /**
     * Whether the details group is expanded; it starts collapsed and only the preliminary price
     * holder's click listener flips it.
     */
    private var extended = false

    val viewModel: CategoryDetailsViewModel by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.let { binding ->
            bottomSheetBehavior = BottomSheetBehavior.from(binding.bottomSheet)
            // Making the sheet hideable lets the user drag it to STATE_HIDDEN, which the callback
            // below turns into closing the secondary screen.
            bottomSheetBehavior.isHideable = true
            bottomSheetBehavior.addBottomSheetCallback(object :
                BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                        // postValue queues the change for the main thread, so observers of the
                        // secondary screen receive NONE slightly later rather than inside this
                        // callback.
                        viewModel.navigationController.orderSecondaryScreen.postValue(
                            OrderSecondaryScreen.NONE
                        )
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {

                }
            })

            // The close button does exactly what hiding the sheet does, so both exits reach the
            // same navigation state.
            binding.close.setOnClickListener {
                viewModel.navigationController.orderSecondaryScreen.postValue(
                    OrderSecondaryScreen.NONE
                )
            }

            binding.preliminaryPriceTitle.text =
                translation.getTranslation(R.string.details_preliminary_price_title)
            binding.startPriceTitle.text =
                translation.getTranslation(R.string.details_start_price_title)
            binding.cityKmPriceTitle.text =
                translation.getTranslation(R.string.details_city_price_title)
            binding.districtKmPriceTitle.text =
                translation.getTranslation(R.string.details_downtown_price_title)
            binding.waitPriceTitle.text =
                translation.getTranslation(R.string.details_wait_price_title)
            binding.minPriceTitle.text =
                translation.getTranslation(R.string.details_min_price_title)
            binding.passengerPlacesTitle.text =
                translation.getTranslation(R.string.details_max_passengers)

            binding.discountTitle.text =
                translation.getTranslation(R.string.details_applied_discount)

            // The current flag picks the new state before it is flipped; for example, the first
            // tap sees false, shows the group, turns the arrow 180 degrees and sets the flag to
            // true, and the next tap reverses all three.
            binding.preliminaryPriceHolder.setOnClickListener {
                binding.detailsGroup.visibility =
                    if (!extended) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                binding.arrowDown.rotation = if (!extended) {
                    180f
                } else {
                    0f
                }
                extended = !extended
            }

            // This reads only the order's current value; if the order becomes non-empty later, the
            // fragment stays on the category and distance-price observers chosen here.
            if ((viewModel.order.value?.size ?: 0) > 0) {
                viewModel.order.observe(viewLifecycleOwner) { order ->
                    if (order == null) return@observe
                    if (order.isEmpty()) return@observe
                    // Only the first order is used, and an order without a category leaves the
                    // views as they were.
                    val category = order[0].category ?: return@observe

                    // In this path the preliminary price comes from the order itself, not from the
                    // distance price.
                    binding.preliminaryPriceValue.text = String.format(
                        translation.getTranslation(R.string.preliminary_price),
                        order[0].preliminaryPrice
                    )

                    // A negative category id counts as no valid category, so the discount row is
                    // hidden.
                    if (category.id >= 0) {
                        // A missing distance price gives 0.0 for both amounts, so the discount is
                        // 0 and the row stays hidden; with 12.50 before and 10.00 after, the row
                        // shows 2.50.
                        val original =
                            viewModel.distancePrice.value?.getPriceBeforeDiscount(category.id) ?: 0.0
                        val withDiscount =
                            viewModel.distancePrice.value?.getPrice(category.id) ?: 0.0
                        val discount = original - withDiscount
                        binding.discountValue.text = String.format(
                            translation.getTranslation(R.string.preliminary_price),
                            discount
                        )
                        binding.discountGroup.visibility =
                            if (discount > 0.0) View.VISIBLE else View.GONE
                    } else {
                        binding.discountGroup.visibility = View.GONE
                    }
                    binding.categoryDetailsTitle.text =
                        translation.getTranslation(R.string.category_description)

                    binding.passengerPlacesValue.text = category.seats.toString()
                    binding.categoryHighDemand.visibility =
                        if (category.highDemand) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }
                    binding.categoryHighDemand.text =
                        translation.getTranslation(R.string.high_demand)

                    binding.categoryTitle.text = category.name
                    binding.categoryDescription.text = category.shortDescription
                    binding.preliminaryPriceDescription.text = translation.getTranslation(R.string.preliminary_price_description)

                    // The Coil request loads the category's secondClientLogo into categoryImage,
                    // scaled to fill it, with a 250 ms crossfade; when coilImageLoader is null,
                    // nothing is loaded.
                    requireContext().let { context ->
                        val request = ImageRequest.Builder(context)
                            .crossfade(true)
                            .crossfade(250)
                            .data(category.secondClientLogo)
                            .target(binding.categoryImage)
                            .scale(Scale.FILL)
                            .build()
                        coilImageLoader?.enqueue(request)
                    }

                    binding.startPriceValue.text =
                        String.format(translation.getTranslation(R.string.eur_float), category.startPrice)
                    binding.cityKmPriceValue.text =
                        String.format(translation.getTranslation(R.string.details_distance_per_km), category.cityKmPrice)
                    binding.districtKmPriceValue.text =
                        String.format(translation.getTranslation(R.string.details_distance_per_km), category.districtKmPrice)
                    binding.waitPriceValue.text =
                        String.format(translation.getTranslation(R.string.details_wait_price), category.waitPrice)
                    // The scheduled minimum is used only when isScheduled is exactly true; false
                    // or null both fall back to minPrice.
                    binding.minPriceValue.text =
                        String.format(
                            translation.getTranslation(R.string.eur_float),
                            if (viewModel.isScheduled.value == true) {
                                category.scheduledMinPrice
                            } else {
                                category.minPrice
                            }
                        )
                }
            } else {
                trackDetailsCategory()

                trackDistancePrice()
            }
        }
    }

    /**
     * Fills the same category fields as the order path, but from the selected details category,
     * and leaves the discount and preliminary price to trackDistancePrice.
     */
    private fun trackDetailsCategory() {
        viewModel.detailsCategory.observe(viewLifecycleOwner) { category ->
            if (category == null) return@observe

            binding?.let { binding ->
                binding.passengerPlacesValue.text = category.seats.toString()
                binding.categoryHighDemand.visibility =
                    if (category.highDemand) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                binding.categoryHighDemand.text =
                    translation.getTranslation(R.string.high_demand)

                binding.categoryTitle.text = category.name
                binding.categoryDescription.text = category.shortDescription
                binding.preliminaryPriceDescription.text = translation.getTranslation(R.string.preliminary_price_description)

                requireContext().let { context ->
                    val request = ImageRequest.Builder(context)
                        .crossfade(true)
                        .crossfade(250)
                        .data(category.secondClientLogo)
                        .target(binding.categoryImage)
                        .scale(Scale.FILL)
                        .build()
                    coilImageLoader?.enqueue(request)
                }

                binding.startPriceValue.text =
                    String.format(translation.getTranslation(R.string.eur_float), category.startPrice)
                binding.cityKmPriceValue.text =
                    String.format(translation.getTranslation(R.string.details_distance_per_km), category.cityKmPrice)
                binding.districtKmPriceValue.text =
                    String.format(translation.getTranslation(R.string.details_distance_per_km), category.districtKmPrice)
                binding.waitPriceValue.text =
                    String.format(translation.getTranslation(R.string.details_wait_price), category.waitPrice)
                binding.minPriceValue.text =
                    String.format(
                        translation.getTranslation(R.string.eur_float),
                        if (viewModel.isScheduled.value == true) {
                            category.scheduledMinPrice
                        } else {
                            category.minPrice
                        }
                    )
            }
        }
    }

    /**
     * Recomputes the discount and preliminary price whenever the distance price changes. It reads
     * the details category's current value without observing it, so a change of category alone
     * does not refresh these two rows.
     */
    private fun trackDistancePrice() {
        viewModel.distancePrice.observe(viewLifecycleOwner) { distancePrice ->
            if (distancePrice == null) return@observe

            binding?.let { binding ->

                val detailsCategoryId = viewModel.detailsCategory.value?.id ?: -1
                if (detailsCategoryId >= 0) {
                    val original = distancePrice.getPriceBeforeDiscount(detailsCategoryId)
                    val withDiscount = distancePrice.getPrice(detailsCategoryId)
                    val discount = original - withDiscount
                    binding.discountValue.text = String.format(
                        translation.getTranslation(R.string.preliminary_price),
                        discount
                    )
                    binding.discountGroup.visibility = if (discount > 0.0) View.VISIBLE else View.GONE
                } else {
                    binding.discountGroup.visibility = View.GONE
                }

                // Here the preliminary price is the discounted price for the selected category,
                // taken from the distance price rather than from an order.
                binding.preliminaryPriceValue.text = String.format(
                    translation.getTranslation(R.string.preliminary_price),
                    viewModel.detailsCategory.value?.let { distancePrice.getPrice(it.id) }
                )
            }
        }
    }

}
