/*
 * Shows the summary of a finished taxi order inside a bottom sheet and lets the passenger rate the
 * driver or close the summary. It fills the sheet from the first order in the shared
 * GoingViewModel's order list, and it talks to other screens only through that view model: it
 * posts sheet state, map padding and rating picks, and it observes the order list and the
 * rateDriverOpened flag. Tapping a star hides the sheet and opens RateFragment in childHolder.
 * When rateDriverOpened turns false, the sheet comes back collapsed. Closing stores the order id
 * with a timestamp in prefs and removes that order from the list.
 */
package com.syleZa.LT.taxi1424.ui.fragment.orderInProgress.finished

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.syleZa.LT.taxi1424.R
import com.syleZa.LT.taxi1424.data.repository.model.order.Order
import com.syleZa.LT.taxi1424.databinding.FragmentFinishedBinding
import com.syleZa.LT.taxi1424.ui.base.BaseFragment
import com.syleZa.LT.taxi1424.ui.fragment.orderinprogress.going.GoingViewModel
import com.syleZa.LT.taxi1424.ui.fragment.payment.PaymentMethodEnum
import com.syleZa.LT.taxi1424.ui.fragment.rate.RateFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * Binding and sheet callbacks are set up in onViewCreated, and every later step reads the view
 * model rather than arguments.
 */
class FinishedFragment : BaseFragment<FragmentFinishedBinding>() {

    /**
     * Assigned in onViewCreated before any click or observer callback can run, which those
     * callbacks rely on.
     */
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<View>
    /**
     * Koin's sharedViewModel scopes the view model to the host activity, so other fragments read
     * and write the same LiveData.
     */
    private val viewModel: GoingViewModel by sharedViewModel()

    /**
     * Stays empty until setView renders an order; onClose records and filters by whatever value it
     * holds.
     */
    private var orderId = ""

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentFinishedBinding {
        return FragmentFinishedBinding.inflate(inflater, container, false)
    }

    override fun layoutRes(): Int {
        return R.layout.fragment_finished
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val binding = binding ?: return
        // postValue delivers these on a later main-thread pass, not synchronously.
        viewModel.odometerOpened.postValue(true)
        viewModel.categoriesList.postValue(null)

        bottomSheetBehavior = BottomSheetBehavior.from(binding.bottomSheet)
        // The user cannot swipe the sheet away; only setRating makes it hideable, and only to hide
        // it for the rating screen.
        bottomSheetBehavior.isHideable = false
        setOnClickListeners()
        binding.rootFinished.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // The listener removes itself, so this runs once, on the first layout pass.
                binding.rootFinished.viewTreeObserver.removeOnGlobalLayoutListener(this)
                // The 100 ms delay lets the sheet's top settle before updateVisibleMap measures
                // it.
                Handler().postDelayed({ updateVisibleMap() }, 100)
            }
        })
        bottomSheetBehavior.addBottomSheetCallback(object :
            BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // STATE_HIDDEN is reached through setRating, so hiding the sheet for rating also
                // marks the odometer closed.
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    viewModel.odometerOpened.postValue(false)
                }
                // Padding is recomputed only in resting states, not on every frame while dragging
                // or settling.
                if (newState != BottomSheetBehavior.STATE_DRAGGING && newState != BottomSheetBehavior.STATE_SETTLING) updateVisibleMap()
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        })
        trackOrderChanges()
        trackRateDriverOpened()

        binding.passengerLocationTitle.text = translation.getTranslation(R.string.start_address)
        binding.destinationLocationTitle.text = translation.getTranslation(R.string.finish_address)
        binding.rateDriverTitle.text = translation.getTranslation(R.string.rate_driver)
        binding.tripDetailsTitle.text = translation.getTranslation(R.string.trip)
        binding.paymentDetailsTitle.text = translation.getTranslation(R.string.payment_title)
        binding.odometerTitle.text = translation.getTranslation(R.string.trip_end)
    }

    private fun trackRateDriverOpened() {
        viewModel.rateDriverOpened.observe(viewLifecycleOwner) {
            // When the rating screen closes, the sheet is restored, made non-hideable again, and
            // childHolder gets a plain Fragment.
            if (!it) {
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
                bottomSheetBehavior.isHideable = false
                openChildFragment(R.id.childHolder, Fragment::class.java)
            }
        }
    }

    private fun setOnClickListeners() {
        val binding = binding ?: return
        binding.close.setOnClickListener { onClose() }
        binding.star1.setOnClickListener { onStar1() }
        binding.star2.setOnClickListener { onStar2() }
        binding.star3.setOnClickListener { onStar3() }
        binding.star4.setOnClickListener { onStar4() }
        binding.star5.setOnClickListener { onStar5() }
    }

    private fun onClose() {
        // A missing rating counts as 0, so openReview is posted only when no star was picked.
        val rateDriverStars = viewModel.rateDriverStars.value ?: 0
        if (rateDriverStars == 0) {
            viewModel.openReview.postValue(true)
        }
        // The list is copied and assigned back, so the prefs setter runs with the new (orderId,
        // now) pair appended.
        val showedFinishedOrders = viewModel.prefs.showedFinishedOrders.toMutableList()
        showedFinishedOrders.add(Pair(orderId, System.currentTimeMillis()))
        viewModel.prefs.showedFinishedOrders = showedFinishedOrders
        viewModel.animateToMyLocation.postValue(true)

        // Removes this order, or posts an empty list if there was none; trackOrderChanges ignores
        // empty lists, so the last order stays on screen.
        viewModel.ordersList.postValue(viewModel.ordersList.value?.filter { it.orderId != orderId } ?: emptyList())
    }

    private fun onStar1() = setRating(1)
    private fun onStar2() = setRating(2)
    private fun onStar3() = setRating(3)
    private fun onStar4() = setRating(4)
    private fun onStar5() = setRating(5)

    /**
     * Does nothing when ordersList has no value; otherwise it rates the first order, the same one
     * setView shows.
     */
    private fun setRating(rate: Int) {
        val binding = binding ?: return
        val orders = viewModel.ordersList.value
        if (orders != null) {
            bottomSheetBehavior.isHideable = true
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
            binding.nestedScroll.smoothScrollTo(0, 0)
            viewModel.rateDriverOrder.postValue(orders[0])
            viewModel.rateDriverStars.postValue(rate)
            openChildFragment(R.id.childHolder, RateFragment::class.java)
        }
    }

    /**
     * All stars are cleared first, then the first `rate` are filled. For example, 3 fills stars 1
     * to 3; 0 or less leaves all grey; above 5 fills all five.
     */
    private fun setStars(rate: Int) {
        val binding = binding ?: return
        unMarkStars()
        if (rate >= 1) markStar(binding.star1)
        if (rate >= 2) markStar(binding.star2)
        if (rate >= 3) markStar(binding.star3)
        if (rate >= 4) markStar(binding.star4)
        if (rate >= 5) markStar(binding.star5)
    }

    private fun unMarkStars() {
        val binding = binding ?: return
        unMarkStar(binding.star1)
        unMarkStar(binding.star2)
        unMarkStar(binding.star3)
        unMarkStar(binding.star4)
        unMarkStar(binding.star5)
    }

    /**
     * No-op when the fragment has no context, such as after it is detached.
     */
    private fun unMarkStar(star: AppCompatImageView) {
        context?.let {
            star.setColorFilter(ContextCompat.getColor(it, R.color.light_grey))
            star.setImageDrawable(ContextCompat.getDrawable(it, R.drawable.ic_rate_star))
        }
    }

    private fun markStar(star: AppCompatImageView) {
        context?.let {
            star.setColorFilter(ContextCompat.getColor(it, R.color.main_yellow))
            star.setImageDrawable(ContextCompat.getDrawable(it, R.drawable.ic_rate_star_filled))
        }
    }

    // Pads the map by the part of the screen the bottom sheet covers, unless it covers most of it
    internal fun updateVisibleMap() {
        val binding = binding ?: return
        if (binding.rootFinished == null) return
        if (binding.bottomSheet == null) return
        // Example: root 2000 px and sheet top 1400 give padding 600 and ratio 0.3, so it is
        // posted. A sheet top of 400 gives 0.8, so nothing is posted and the old padding stays. A
        // zero root height makes the ratio NaN or infinite, which also fails the test.
        val bottomPadding = binding.rootFinished.height - binding.bottomSheet.top
        val bottomPw = bottomPadding.toFloat() / binding.rootFinished.height
        if (bottomPw < 0.75f) viewModel.bottomMapPadding.postValue(bottomPadding)
    }

    private fun trackOrderChanges() {
        viewModel.ordersList.observe(viewLifecycleOwner) { orders ->
            if (orders.isEmpty()) return@observe
            val order = orders[0]
            setView(order)
        }
    }

    private fun setView(order: Order) {
        val binding = binding ?: return
        // Without category or odometer, nothing is rendered and orderId keeps its old value.
        val category = order.category ?: return
        val odometer = order.odometer ?: return

        // The price breakdown is hidden only for the COMPANY method name; a null method keeps it
        // visible.
        binding.priceDetailsGroup.isVisible = order.paymentMethod?.getPaymentMethod?.name != "COMPANY"
        order.orderRate?.let {
            setStars(it.toInt())
        }
        orderId = order.orderId

        // The three wait durations are summed as seconds and truncated to Int for
        // formatElapsedTime.
        val secondsElapsed = (odometer.waitTime + odometer.waitTimeBeforeOdometer + odometer.waitOvertimeDuration).toInt()
        binding.categoryName.text = category.name
        binding.startPriceTitle.text = String.format(translation.getTranslation(R.string.start_price_title), category.startPrice)
        binding.startPriceValue.text = String.format(getString(R.string.eur_float), category.startPrice)
        binding.distancePriceTitle.text = String.format(translation.getTranslation(R.string.distance_price_title), category.cityKmPrice)
        // City and district distances are summed and divided by 1000 for the km string; for
        // example, 2500 + 500 gives 3.
        binding.distancePriceValue.text = String.format(translation.getTranslation(R.string.distance_in_km), (odometer.cityDistance + odometer.districtDistance) / 1000)
        binding.waitPriceTitle.text = translation.getTranslation(R.string.trip_time)
        binding.waitPriceValue.text = formatElapsedTime(secondsElapsed.toLong())
        binding.passengerLocation.text = order.locationFrom.address
        binding.destinationLocation.text = order.locationTo?.address ?: translation.getTranslation(R.string.not_specified)

        var priceText = odometer.price
        var eMoneyValue = odometer.usedEmoneyValue

        // When e-money is used, usedEmoneyValue is negative and is added to the price. Example:
        // price 10 and e-money -4 show 6. Price 3 and e-money -5 would go below zero, so the shown
        // price is 0 and the e-money row shows 3.
        if (odometer.useEmoney) {
            if (odometer.price + odometer.usedEmoneyValue < 0) {
                eMoneyValue = odometer.price
                priceText = 0f
            } else {
                priceText = odometer.price + odometer.usedEmoneyValue
                eMoneyValue = odometer.usedEmoneyValue
            }
        }

        // Commas become dots, so locales with a decimal comma still show a dot.
        binding.odometerPrice.text = String.format(getString(R.string.eur_float), priceText).replace(",", ".")

        // The e-money row and its divider appear only when e-money was used with a negative value;
        // otherwise both are GONE.
        if (odometer.useEmoney && odometer.usedEmoneyValue < 0f) {
            binding.eMoneyTitle.text = translation.getTranslation(R.string.used_emoney)
            binding.eMoneyValue.text = String.format(getString(R.string.eur_float), eMoneyValue).replace(",", ".")
            binding.eMoneyHolder.visibility = View.VISIBLE
            binding.divider0.visibility = View.VISIBLE
        } else {
            binding.eMoneyHolder.visibility = View.GONE
            binding.divider0.visibility = View.GONE
        }
        // A null method and any method other than CARD or COMPANY fall into the cash branch.
        when (order.paymentMethod?.getPaymentMethod) {
            PaymentMethodEnum.CARD -> {
                binding.paymentTypeTitle.text = order.paymentMethod?.card?.cardNumber
                binding.paymentMethodIcon.setImageResource(R.drawable.ic_card_mastercard)
                binding.paymentTypeInfo.text = if (order.paymentMethod?.card?.cardName == "") {
                    translation.getTranslation(R.string.payment_card)
                } else {
                    order.paymentMethod?.card?.cardName
                }
                // This replaces the icon set just above with the image for the lowercased card
                // scheme.
                binding.paymentMethodIcon.setImageDrawable(order.paymentMethod?.card?.cardScheme?.lowercase()?.let { getCardImage(it) })
            }

            PaymentMethodEnum.COMPANY -> {
                binding.paymentTypeTitle.text = order.paymentMethod?.companyPayment?.companyName
                binding.paymentTypeInfo.text = translation.getTranslation(R.string.company_payment)
                binding.paymentMethodIcon.setImageResource(R.drawable.ic_work_black)
            }

            else -> {
                binding.paymentTypeTitle.text = translation.getTranslation(R.string.cash)
                binding.paymentTypeInfo.text = translation.getTranslation(R.string.cash_small)
                binding.paymentMethodIcon.setImageResource(R.drawable.ic_wallet)
                // Only the cash branch forces paymentTypeInfo visible; the other branches leave
                // its visibility as it was.
                binding.paymentTypeInfo.visibility = View.VISIBLE
            }
        }
    }


    /**
     * Leftover seconds are dropped. For example, 3725 gives "1 val. 02 min." and 125 gives "2
     * min.".
     */
    private fun formatElapsedTime(seconds: Long): String {
        val hours = seconds / 3600
        val minutes = seconds % 3600 / 60
        return if (hours > 0) {
            String.format("%d val. %02d min.", hours, minutes)
        } else {
            String.format("%d min.", minutes)
        }
    }
}
