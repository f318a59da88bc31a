/*
 * Shows the screen where the driver's car is on its way for an order in progress. It observes the
 * view model's order list, arrival duration and my-location flag, and fills a bottom sheet with
 * the driver, car, addresses, price and payment method from the first order. Many layout changes
 * (sheet state, peek height, car view toggles, order updates) end in updateVisibleMap, which
 * reports how much of the screen the sheet covers so the map can pad its bottom. Sizes that depend
 * on layout are read in one-shot global layout listeners that remove themselves, or in posted and
 * delayed runnables. The call button passes through a record-audio permission check before showing
 * a reused calling dialog. The cancel button opens an inline dialog whose confirm result cancels
 * the order.
 */
package com.syleZa.LT.taxi1424.ui.fragment.orderinprogress.arriving

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver

import androidx.core.view.isVisible

import com.syleZa.LT.taxi1424.R
import com.syleZa.LT.taxi1424.data.repository.model.OrderSecondaryScreen
import com.syleZa.LT.taxi1424.data.repository.model.order.Order
import com.syleZa.LT.taxi1424.databinding.FragmentArrivingBinding
import com.syleZa.LT.taxi1424.ui.base.BaseFragment
import com.syleZa.LT.taxi1424.ui.fragment.call.CallingFragmentDialog
import com.syleZa.LT.taxi1424.ui.fragment.dialog.CancelDialogView
import com.syleZa.LT.taxi1424.ui.fragment.dialog.DialogInterface
import com.syleZa.LT.taxi1424.ui.fragment.payment.PaymentMethodEnum
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.shape.CornerFamily
import com.nostra13.universalimageloader.core.ImageLoader

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import org.koin.androidx.viewmodel.ext.android.viewModel

class ArrivingFragment : BaseFragment<FragmentArrivingBinding>(), DialogInterface {

    private val viewModel by viewModel<ArrivingViewModel>()
    /**
     * Holds "" until the first order arrives in setView; the calling dialog is given whatever
     * value is current when it opens.
     */
    private var orderId: String = ""
    private var categoryId: Int? = null

    /**
     * Assigned at the start of onViewCreated; every listener and click handler that reads it runs
     * after that point.
     */
    lateinit var bottomSheetBehavior: BottomSheetBehavior<View>
    /**
     * Starts at 0 and is written only in setView's secondary-order layout listener. Until then,
     * setMyLocationPosition adds its offsets to 0.
     */
    var bottomSheetPeekHeight = 0

    /**
     * A single dialog instance reused for every call; it is shown only when it is neither visible
     * nor added, and it is closed in onDestroyView.
     */
    private val callingDialog = CallingFragmentDialog()

    /**
     * Flipped by tapping the time box. When true, arrival shows as a wall-clock time; when false,
     * it shows as minutes.
     */
    private var arrivalClockEnabled = false

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): FragmentArrivingBinding = FragmentArrivingBinding.inflate(inflater, container, false)

    override fun layoutRes(): Int = R.layout.fragment_arriving

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val binding = binding ?: return

        // The sheet can't be hidden, so it always leaves at least its peek height on screen for
        // the map padding to account for.
        bottomSheetBehavior =
            BottomSheetBehavior.from<View>(binding.bottomSheet).apply {
                isHideable = false
            }

        if (binding.paymentMethod != null) {
            // Runs once, after the first layout that includes the payment row. The peek height
            // becomes the row's bottom edge, so the collapsed sheet ends just below the payment
            // method.
            binding.paymentMethod.viewTreeObserver.addOnGlobalLayoutListener(
                object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        binding.paymentMethod.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        bottomSheetBehavior.peekHeight = binding.paymentMethod.bottom
                        // The map padding is measured again 100 ms later, so it is read after the
                        // new peek height has been laid out.
                        Handler(Looper.getMainLooper()).postDelayed({
                            updateVisibleMap()
                        }, 100)
                    }
                },
            )
        }

        bottomSheetBehavior.addBottomSheetCallback(
            object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(
                    bottomSheet: View,
                    newState: Int,
                ) {
                    // Dragging and settling states are transient, so only resting states such as
                    // collapsed or expanded trigger a padding update.
                    when {
                        newState == BottomSheetBehavior.STATE_DRAGGING -> return
                    }
                    if (newState != BottomSheetBehavior.STATE_SETTLING) {
                        updateVisibleMap()
                    }
                }

                override fun onSlide(
                    bottomSheet: View,
                    slideOffset: Float,
                ) = Unit
            },
        )

        // Observers are registered against viewLifecycleOwner, so they stop when the view is
        // destroyed and are added again if the view is recreated.
        trackOrderChanges()
        trackArrivalTime()
        trackShowMyLocationButton()

        setOnClickListeners()

        binding.showYourLocationTitle.text = translation.getTranslation(R.string.share_your_location_title)
        binding.showYourLocationDescription.text = translation.getTranslation(R.string.share_your_location_description)
        binding.passengerLocationTitle.text = translation.getTranslation(R.string.start_address)
        binding.destinationLocationTitle.text = translation.getTranslation(R.string.finish_address)
        binding.cancelOrder.text = translation.getTranslation(R.string.cancel)
        binding.saveDestinationTitle.text = translation.getTranslation(R.string.save_final_address)
        binding.screenName.text = translation.getTranslation(R.string.car_arrives)
        binding.callTitle.text = translation.getTranslation(R.string.call)
        binding.tripPriceTitle.text = translation.getTranslation(R.string.details_preliminary_price_title)

        // This fragment receives the inline dialog's result through userInputResult.
        binding.dialog.setCallBack(this)

        // Posted so paymentMethod.bottom is already measured. The my-location button then sits 12
        // dp above the payment row's bottom and 12 dp from the right edge.
        view.post {
            if (binding.myLocation != null && binding.paymentMethod != null) {
                val params = binding.myLocation.layoutParams as ViewGroup.MarginLayoutParams
                params.setMargins(
                    0,
                    0,
                    dpToPx(12f).toInt(),
                    binding.paymentMethod.bottom + dpToPx(12f).toInt(),
                )
                binding.myLocation.layoutParams = params
            }
        }
    }

    override fun onDestroyView() {
        // Closes a calling dialog that is still open before the view goes away.
        if (callingDialog.isVisible || callingDialog.isAdded) {
            callingDialog.onBack(false)
        }
        super.onDestroyView()
    }

    private fun onCallPassenger() {
        // Without permission, the request is made and this returns. onRequestPermissionsResult
        // calls back here once it is granted.
        if (!hasRecordAudioPermission()) return
        try {
            if (!callingDialog.isVisible && !callingDialog.isAdded) {
                callingDialog.setDialogStyle()
                callingDialog.apply {
                    setOrderId(orderId)
                    isCancelable = false
                }
                // An empty tag is used. Any exception from showing the dialog, including a missing
                // activity, is caught and only printed.
                callingDialog.show(activity?.supportFragmentManager!!, "")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun trackOrderChanges() =
        viewModel.ordersList.observe(viewLifecycleOwner) { orders ->
            if (orders.isEmpty()) return@observe

            val order = orders[0]

            setView(order)
        }

    private fun trackArrivalTime() =
        viewModel.lastDuration.observe(viewLifecycleOwner) { duration ->
            val binding = binding ?: return@observe

            if (arrivalClockEnabled) {
                binding.time.text = duration.toClock()
                binding.timeValue.visibility = View.GONE
            } else {
                binding.time.text = duration.toMin()
                binding.timeValue.visibility = View.VISIBLE
            }

            // The car card's arrival label copies both text and visibility, so the two views
            // always match.
            binding.car.arrivalTime.text = binding.time.text
            binding.car.arrivalTime.visibility = binding.timeValue.visibility
        }

    private fun trackShowMyLocationButton() =
        viewModel.showMyLocationButton.observe(viewLifecycleOwner) { value ->
            val binding = binding ?: return@observe
            binding.myLocation.visibility = if (value == true) View.VISIBLE else View.GONE
        }

    /**
     * Places the my-location button above the sheet's peek height. With aboveInfoDialog it also
     * clears the info banner. For example, a peek of 600 px, a 100 px banner and 8 dp = 16 px at
     * density 2 give a bottom margin of 716 px. Otherwise the margin is peek plus 12 dp.
     */
    internal fun setMyLocationPosition(aboveInfoDialog: Boolean) {
        val binding = binding ?: return
        // The listener waits for the banner's next layout so measuredHeight reflects its current
        // text, then removes itself to run once.
        binding.info.infoDialog.viewTreeObserver.addOnGlobalLayoutListener(
            object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    if (binding.info.infoDialog == null) return

                    binding.info.infoDialog.viewTreeObserver.removeOnGlobalLayoutListener(this)

                    if (binding.myLocation != null) {
                        val params =
                            binding.myLocation.layoutParams as ViewGroup.MarginLayoutParams
                        params.setMargins(
                            0,
                            0,
                            dpToPx(12f).toInt(),
                            bottomSheetPeekHeight +
                                when {
                                    aboveInfoDialog -> {
                                        binding.info.infoDialog.measuredHeight +
                                            dpToPx(8f).toInt()
                                    }

                                    else -> {
                                        dpToPx(12f).toInt() + 0
                                    }
                                },
                        )
                        binding.myLocation.layoutParams = params
                    }
                }
            },
        )
    }

    /**
     * Returns true only when RECORD_AUDIO is already granted. When askPermission is true and it is
     * missing, a request is also fired with code 1424.
     */
    private fun hasRecordAudioPermission(askPermission: Boolean = true): Boolean {
        val permissionsToAsk = mutableListOf<String>()
        addPermission(permissionsToAsk, Manifest.permission.RECORD_AUDIO)
        val hasAll = permissionsToAsk.isEmpty()

        if (!hasAll && askPermission) {
            requestPermissions(permissionsToAsk.toTypedArray(), 1424)
        }
        return hasAll
    }

    private fun addPermission(
        permissionsList: MutableList<String>,
        permission: String,
    ): Boolean {
        // With no activity, nothing is added to the list, so the caller treats the permission as
        // granted.
        if (activity == null) return false

        // A missing permission is added to permissionsList. The returned rationale flag is
        // separate from that list.
        if (activity?.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
            permissionsList.add(permission)
            return shouldShowRequestPermissionRationale(permission)
        } else {
            return true
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray,
    ) {
        // Request code 1424 matches the one used in hasRecordAudioPermission. The check is
        // repeated without asking again, so a denial ends quietly instead of looping.
        if (requestCode == 1424) {
            if (hasRecordAudioPermission(false)) {
                onCallPassenger()
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    /**
     * Renders one order into the sheet and car card. It also stores orderId and categoryId for
     * later calls, and ends by refreshing the map padding.
     */
    private fun setView(order: Order) {
        val binding = binding ?: return
        binding.car.clockContainer.visibility = View.GONE
        // The payment method name is compared as text here. Company-paid orders hide the odometer,
        // and onOdometerHolder also ignores them.
        binding.odometerHolder.visibility =
            if (order.paymentMethod?.getPaymentMethod?.name != "COMPANY") {
                View.VISIBLE
            } else {
                View.GONE
            }
        binding.car.closeCarSelectionItem.visibility = View.VISIBLE
        binding.car.model.text = order.driverData?.carModel ?: "-"
        binding.car.colorNumber.text = order.driverData?.carPlateNumber ?: "-"
        // A null driver rating is passed to the format unchanged.
        binding.car.rating.text =
            String.format(getString(R.string.two_decimals), order.driverData?.driverRating)
        // Rounds only the top two corners of the car image by 8 dp.
        binding.car.carImage.shapeAppearanceModel =
            binding.car.carImage.shapeAppearanceModel
                .toBuilder()
                .setTopRightCorner(
                    CornerFamily.ROUNDED,
                    convertDpToPx(8),
                ).setTopLeftCorner(
                    CornerFamily.ROUNDED,
                    convertDpToPx(8),
                ).build()
        binding.car.carImage?.let {
            ImageLoader.getInstance().displayImage(
                order.driverData?.carPhotoRegular ?: "",
                it,
                carSelectionImageLoaderOptions,
            )
        }
        orderId = order.orderId
        categoryId = order.category?.id
        // When the driver has a secondary order search location and the banner isn't showing yet,
        // the banner is shown after the next layout of the my-location button. Otherwise any
        // visible banner is hidden and the button is moved back down.
        if (order.driverData?.secondOrderSearchLocation != null) {
            if (binding.info.infoDialog.isVisible.not()) {
                binding.myLocation.viewTreeObserver.addOnGlobalLayoutListener(
                    object : ViewTreeObserver.OnGlobalLayoutListener {
                        override fun onGlobalLayout() {
                            binding.myLocation.viewTreeObserver.removeOnGlobalLayoutListener(this)
                            // The peek height is also cached in bottomSheetPeekHeight so
                            // setMyLocationPosition can add offsets to it later.
                            bottomSheetBehavior.peekHeight = binding.paymentMethod.bottom
                            bottomSheetPeekHeight = binding.paymentMethod.bottom
                            val params =
                                binding.myLocation.layoutParams as ViewGroup.MarginLayoutParams
                            params.setMargins(
                                0,
                                0,
                                dpToPx(12f).toInt(),
                                bottomSheetPeekHeight + dpToPx(12f).toInt(),
                            )
                            binding.myLocation.layoutParams = params

                            val infoParams =
                                binding.info.infoDialog.layoutParams
                                    as ViewGroup.MarginLayoutParams
                            // The banner sits 8 dp above the peek line with 16 dp side margins.
                            // setMyLocationPosition(true) then lifts the button above it.
                            infoParams.setMargins(
                                dpToPx(16f).toInt(),
                                0,
                                dpToPx(16f).toInt(),
                                bottomSheetPeekHeight + dpToPx(8f).toInt(),
                            )
                            binding.info.infoDialog.layoutParams = infoParams
                            binding.info.infoDialog.text =
                                translation.getTranslation(R.string.secondary_order_excecution)
                            binding.info.infoDialog.isVisible = true

                            setMyLocationPosition(true)
                        }
                    },
                )
            }
        } else {
            if (binding.info.infoDialog.isVisible) {
                binding.info.infoDialog.isVisible = false
                setMyLocationPosition(false)
            }
        }
        // The price is written only when positive, so a zero or negative price leaves the previous
        // text. Any comma in the formatted text becomes a dot, so 12,5 is shown as 12.5.
        if (order.preliminaryPrice > 0f) {
            binding.tripPrice.text =
                String
                    .format(getString(R.string.eur_float), order.preliminaryPrice)
                    .replace(",", ".")
        }
        binding.destinationAddress.text = order.locationFrom.address
        binding.driverName.text =
            String.format(
                getString(R.string.double_string_value),
                order.driverData?.driverName ?: "",
                order.driverData?.driverSurname ?: "",
            )
        binding.license.text = order.driverData?.licence ?: ""
        binding.driverRating.text =
            String.format(getString(R.string.two_decimals), order.driverData?.driverRating)
        binding.carLicensePlate.text = order.driverData?.carPlateNumber ?: ""
        binding.carName.text = order.driverData?.carModel
        binding.passengerLocation.text = order.locationFrom.address
        // A missing destination shows the translated "not specified" text instead of an address.
        order.locationTo?.let {
            binding.destinationLocation.text = it.address
        } ?: run {
            binding.destinationLocation.text = translation.getTranslation(R.string.not_specified)
        }
        // Card payments show the card number and a scheme icon. Company payments show the company
        // name. Anything else, including a null method, is shown as cash.
        when (order.paymentMethod?.getPaymentMethod) {
            PaymentMethodEnum.CARD -> {
                binding.paymentTypeTitle.text = order.paymentMethod?.card?.cardNumber
                binding.paymentMethodIcon.setImageResource(R.drawable.ic_card_mastercard)
                // Only an exactly empty card name falls back to the generic card label; a null
                // name is shown as null text.
                if (order.paymentMethod?.card?.cardName == "") {
                    binding.paymentTypeInfo.text = translation.getTranslation(R.string.payment_card)
                } else {
                    binding.paymentTypeInfo.text = order.paymentMethod?.card?.cardName
                }
                // The scheme icon replaces the one set just above. A null scheme sets no drawable.
                binding.paymentMethodIcon.setImageDrawable(
                    order.paymentMethod?.card?.cardScheme?.lowercase(Locale.getDefault())?.let { getCardImage(it) },
                )
            }
            PaymentMethodEnum.COMPANY -> {
                binding.paymentTypeTitle.text =
                    order.paymentMethod
                        ?.companyPayment
                        ?.companyName
                binding.paymentTypeInfo.text = translation.getTranslation(R.string.company_payment)
                binding.paymentMethodIcon.setImageResource(R.drawable.ic_work_black)
            }
            else -> {
                binding.paymentTypeTitle.text = translation.getTranslation(R.string.cash)
                binding.paymentTypeInfo.text = translation.getTranslation(R.string.cash_small)
                binding.paymentMethodIcon.setImageResource(R.drawable.ic_wallet)
            }
        }
        imageLoaderOptions?.let {
            ImageLoader.getInstance().displayImage(
                order.driverData?.carPhotoUrl ?: "",
                binding.driverCar,
                it,
            )
        }
        // The padding is measured immediately, then measured again 100 ms after the peek height is
        // reset to the payment row's bottom.
        updateVisibleMap()

        if (binding.paymentMethod != null) {
            bottomSheetBehavior.peekHeight = binding.paymentMethod.bottom
            Handler(Looper.getMainLooper()).postDelayed({
                updateVisibleMap()
            }, 100)
        }
    }

    /**
     * The map's bottom padding is the root height minus the sheet's top edge. For example, a root
     * of 2000 px with the sheet starting at 1400 px posts 600. postValue lets the value reach
     * observers through the main thread.
     */
    internal fun updateVisibleMap() {
        val binding = binding ?: return
        if (binding.rootArriving != null) {
            val bottomMapPadding = binding.rootArriving.height - binding.bottomSheet.top

            viewModel.bottomMapPadding.postValue(bottomMapPadding)
        }
    }

    private fun setOnClickListeners() {
        val binding = binding ?: return
        binding.odometerHolder.setOnClickListener {
            onOdometerHolder()
        }
        binding.driverCar.setOnClickListener {
            onDisplayCar()
        }
        binding.car.closeCarSelectionItem.setOnClickListener {
            onCloseCarSelectionItem()
        }
        binding.cancelButton.setOnClickListener {
            onCancel()
        }
        binding.call.setOnClickListener {
            onCall()
        }
        binding.myLocation.setOnClickListener {
            onMyLocationClicked()
        }
        binding.timeBox.setOnClickListener {
            onTimeBox()
        }
        binding.paymentMethod.setOnClickListener {
            onPaymentMethodClick()
        }
    }

    /**
     * Opens category details for the current first order. It does nothing when there is no order
     * or when the order is company-paid.
     */
    private fun onOdometerHolder() {
        val order = viewModel.ordersList.value?.firstOrNull()
        if (order == null) return

        if (order.paymentMethod?.getPaymentMethod == PaymentMethodEnum.COMPANY) {
            return
        }

        viewModel.navigationController.orderSecondaryScreen.postValue(
            OrderSecondaryScreen.CATEGORY_DETAILS,
        )
    }

    /**
     * Swaps the main content for the car view, then re-measures the map padding 100 ms later
     * because the sheet's height changes.
     */
    private fun onDisplayCar() {
        val binding = binding ?: return
        binding.everythingGroup.isVisible = false
        binding.carHolder.isVisible = true

        Handler(Looper.getMainLooper()).postDelayed({
            updateVisibleMap()
        }, 100)
    }

    private fun onCloseCarSelectionItem() {
        val binding = binding ?: return
        // Collapses the sheet and restores the main content; the delayed padding update then sees
        // the restored layout.
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        binding.everythingGroup.isVisible = true
        binding.carHolder.isVisible = false

        Handler(Looper.getMainLooper()).postDelayed({
            updateVisibleMap()
        }, 100)
    }

    private fun onCancel() = initiateCancelDialog()

    private fun onCall() = onCallPassenger()

    private fun onMyLocationClicked() {
        val binding = binding ?: return
        // The button is hidden right away and showMyLocationButton is set to false, so the
        // observer keeps it hidden. The view model is asked to move the map to the user.
        binding.myLocation.visibility = View.GONE
        viewModel.animateToMyLocation.postValue(true)
        viewModel.showMyLocationButton.postValue(false)
    }

    private fun onTimeBox() {
        // Flips the display mode and observes lastDuration again. The new observer receives the
        // current duration, so the text switches format without waiting for a new value.
        arrivalClockEnabled = !arrivalClockEnabled
        trackArrivalTime()
    }

    /**
     * Asks the shared navigation controller to open the payment screen.
     */
    private fun onPaymentMethodClick() {
        viewModel.navigationController.orderSecondaryScreen.postValue(OrderSecondaryScreen.PAYMENT)
    }

    override fun userInputResult(result: Pair<String, Int>) {
        // Only a CONFIRM result cancels the order, and its first value is passed to cancelOrder.
        // Any other result is ignored.
        if (result.second == CancelDialogView.CONFIRM) {
            viewModel.cancelOrder(result.first)
        }
    }

    /**
     * Fills the inline dialog with a title, confirm label, empty-reason message and the stored
     * cancellation reasons. The user's choice comes back through userInputResult.
     */
    private fun initiateCancelDialog() {
        val binding = binding ?: return
        binding.dialog.setView(
            translation.getTranslation(R.string.cancel_title_reason),
            translation.getTranslation(R.string.confirm),
            translation.getTranslation(R.string.must_enter_cancel_reason),
            viewModel.prefs.cancellationReasons,
        )
    }

    // Arrival estimate in minutes, padded by 20%
    private fun Int.toMin() = ((this / 60.0) * 1.2).toInt().toString()

    /**
     * Adds the padded duration (in seconds, × 1.2) to the current time and formats it as a 24-hour
     * HH:mm. For example, 600 s becomes 720 s, so 12 minutes from now.
     */
    private fun Int.toClock(): String {
        val simpleDateFormat = SimpleDateFormat("HH:mm")
        val time = System.currentTimeMillis() + ((this * 1.2).toLong() * 1000)
        return simpleDateFormat.format(Date(time))
    }
}
