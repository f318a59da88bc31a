/*
 * Shows a bottom sheet with the running fare of the first in-progress order, taken from a
 * GoingViewModel shared with the parent screen. On view creation it marks the odometer as open and
 * sets the sheet's peek height to the bottom of divider3 once layout is done. It then posts how
 * much of the screen the sheet covers as map padding. Each change to the shared order list refills
 * the labels through setView, and closing hides the sheet, which sets odometerOpened back to
 * false.
 */
package com.syleZa.LT.taxi1424.ui.fragment.orderinprogress.going.odometer

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import com.syleZa.LT.taxi1424.R
import com.syleZa.LT.taxi1424.data.repository.model.order.Order
import com.syleZa.LT.taxi1424.databinding.FragmentOdometerBinding
import com.syleZa.LT.taxi1424.ui.base.BaseFragment
import com.syleZa.LT.taxi1424.ui.fragment.orderinprogress.going.GoingViewModel
import com.syleZa.LT.taxi1424.ui.fragment.payment.PaymentMethodEnum
import com.google.android.material.bottomsheet.BottomSheetBehavior
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class OdometerFragment : BaseFragment<FragmentOdometerBinding>() {

    /**
     * Assigned in onViewCreated before the close button can be tapped, so onClose never sees it
     * uninitialised.
     */
    lateinit var bottomSheetBehavior: BottomSheetBehavior<View>
    private val viewModel by sharedViewModel<GoingViewModel>()

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = FragmentOdometerBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val binding = binding ?: return
        viewModel.odometerOpened.postValue(true)

        bottomSheetBehavior =  BottomSheetBehavior.from(binding.bottomSheet)
        // The peek height is only known after divider3 is laid out. The listener removes itself so
        // it runs once, and the padding update waits 300 ms so the sheet has settled.
        binding.divider3.viewTreeObserver.addOnGlobalLayoutListener(object: ViewTreeObserver.OnGlobalLayoutListener{
            override fun onGlobalLayout() {
                binding.divider3.viewTreeObserver.removeOnGlobalLayoutListener(this)
                bottomSheetBehavior.setPeekHeight(binding.divider3.bottom)
                val handler = Handler()
                handler.postDelayed({ updateVisibleMap() }, 300)
            }
        })

        bottomSheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {

            override fun onStateChanged(bottomSheet: View,  newState: Int) {
                // A hidden sheet tells the shared model the odometer is closed. Padding is not
                // recomputed while the sheet is still settling, because its top is moving.
                if (newState == BottomSheetBehavior.STATE_HIDDEN)
                    viewModel.odometerOpened.postValue(false)
                if (newState == BottomSheetBehavior.STATE_SETTLING) return
                updateVisibleMap()
            }
            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        })

        trackOrderChanges()
        binding.odometerTitle.text = translation.getTranslation(R.string.odometer)

        binding.close.setOnClickListener { onClose() }
    }

    private fun onClose() {
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
    }

    private fun trackOrderChanges() {
        // Only the first order is shown. An empty list leaves the previous values on screen.
        viewModel.ordersList.observe(viewLifecycleOwner) { orders ->
            if (orders.isEmpty()) return@observe
            val ordersList = orders
            setView(ordersList[0])
        }
    }

    private fun setView(order: Order) {
        // If the category, the odometer or the binding is missing, the view keeps whatever it
        // showed before.
        val category = order.category ?: return
        val odometer = order.odometer ?: return
        val binding = binding ?: return

        val waitDuration = odometer.waitTime
        val waitTimeBeforeOdometer = odometer.waitTimeBeforeOdometer
        val waitOvertime = odometer.waitOvertimeDuration

        binding.categoryName.text = category.name

        binding.startPriceTitle.text = translation.getTranslation(R.string.start_price_title)
        binding.startPriceValue.text = String.format(getString(R.string.eur_float), category.startPrice)

        binding.distancePriceTitle.text = translation.getTranslation(R.string.distance_price_title)
        // City and district distances are added and divided by 1000 before formatting.
        binding.distancePriceValue.text = String.format(
                    translation.getTranslation(R.string.distance_in_km), (odometer.cityDistance + odometer.districtDistance) / 1000)

        binding.waitPriceTitle.text = translation.getTranslation(R.string.trip_time)
        // Elapsed seconds since driverArrived. A null value shows no elapsed time.
        binding.waitPriceValue.text = formatElapsedTime(System.currentTimeMillis() / 1000 - order.safeDriverArrived())

        var price = odometer.price
        var emoney = odometer.emoney

        // With e-money, for example price 10 and emoney 4 give 6 to pay and 4 used. Price 5 and
        // emoney 8 give 0 and 5 for most payment methods, but -3 and 8 for company payment.
        if (odometer.useEmoney) {
            if (odometer.price - odometer.emoney < 0) {
                if (order.paymentMethod?.getPaymentMethod == PaymentMethodEnum.COMPANY) {
                    price = odometer.price - odometer.emoney
                    emoney = odometer.emoney
                } else {
                    price = 0f
                    emoney = odometer.price
                }
            } else {
                price = odometer.price - odometer.emoney
                emoney = odometer.emoney
            }
        }

        // The comma is replaced because String.format uses the default locale, which may write a
        // decimal comma.
        binding.odometerPrice.text = String.format(getString(R.string.eur_float), price).replace(",", ".")

        // The e-money row and its divider appear only when e-money is used and its amount is above
        // zero.
        if (odometer.useEmoney && odometer.emoney > 0) {
            binding.eMoneyTitle.text = translation.getTranslation(R.string.used_emoney)
            binding.eMoneyValue.text = String.format(getString(R.string.negative_eur_float), emoney).replace(",", ".")
            binding.eMoneyHolder.visibility = View.VISIBLE
            binding.divider0.visibility = View.VISIBLE
        } else {
            binding.eMoneyHolder.visibility = View.GONE
            binding.divider0.visibility = View.GONE
        }
    }


    /**
     * @return Format time to text.
     * Example: 15 min.
     * Example: 104 val. 05 min.
     */
    private fun formatElapsedTime(seconds: Long): String {
        // For example, 3725 seconds give hour 1 and minutes 2, so "1 val. 02 min.". Leftover
        // seconds are dropped.
        val hour = seconds/3600
        val minutes = (seconds % 3600)/60

        return if (hour > 0){
            String.format("%d val. %02d min.", hour, minutes)
        } else {
            String.format("%d min.", minutes)
        }

    }


    fun updateVisibleMap() {
        val binding = binding ?: return
        // Pad is the screen height covered by the sheet. With root 2000 and sheet top 1400, pad is
        // 600 (ratio 0.3) and is posted. At a ratio of 0.75 or more the map keeps its last
        // padding.
        val pad = binding.rootOdometer.height - binding.bottomSheet.top
        if (pad.toFloat() / binding.rootOdometer.height < 0.75f){
            viewModel.bottomMapPadding.postValue(pad)
        }
    }

    override fun layoutRes() = R.layout.fragment_odometer
}
