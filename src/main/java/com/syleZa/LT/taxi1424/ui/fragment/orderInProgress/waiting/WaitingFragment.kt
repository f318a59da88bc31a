/*
 * Shows an order in its waiting stage: the driver, car, addresses, price and payment method sit in
 * a bottom sheet over a map, and a countdown shows the minutes left of the free waiting time.
 * Order data arrives through viewModel.ordersList, and each emission rebinds the views from its
 * first order. Whenever the sheet's resting position or content changes, updateVisibleMap posts
 * the height the sheet covers to viewModel.bottomMapPadding, so the map can keep its content clear
 * of the sheet. Calling needs the record-audio permission, which is requested on demand.
 * Cancelling goes through a dialog in the layout, and its answer comes back through
 * userInputResult.
 */
package com.syleZa.LT.taxi1424.ui.fragment.orderinprogress.waiting

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.CountDownTimer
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
import com.syleZa.LT.taxi1424.databinding.FragmentWaitingBinding
import com.syleZa.LT.taxi1424.ui.base.BaseFragment
import com.syleZa.LT.taxi1424.ui.fragment.call.CallingFragmentDialog
import com.syleZa.LT.taxi1424.ui.fragment.dialog.CancelDialogView
import com.syleZa.LT.taxi1424.ui.fragment.dialog.DialogInterface
import com.syleZa.LT.taxi1424.ui.fragment.payment.PaymentMethodEnum
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.shape.CornerFamily
import com.nostra13.universalimageloader.core.ImageLoader
import org.koin.androidx.viewmodel.ext.android.viewModel

class WaitingFragment : BaseFragment<FragmentWaitingBinding>(), DialogInterface {

    lateinit var bottomSheetBehavior: BottomSheetBehavior<View>
    /**
     * Height of the collapsed sheet in pixels. It is taken from the bottom edge of the payment
     * row, so the collapsed sheet shows everything down to that row.
     */
    var bottomSheetPeekHeight = 0
    private var categoryId: Int? = null
    /**
     * Kept so onDestroyView can stop the ticks before the views go away.
     */
    private var countDownTimer: CountDownTimer? = null
    private val viewModel by viewModel<WaitingViewModel>()
    /**
     * Copied from the latest order in setView and handed to the calling dialog when a call starts.
     */
    private var orderId = ""
    /**
     * One dialog instance for the fragment's life. Before it is shown again, isVisible and isAdded
     * are checked so it is never added twice.
     */
    private val callingDialog = CallingFragmentDialog()

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentWaitingBinding =
        FragmentWaitingBinding.inflate(inflater, container, false)

    override fun layoutRes() = R.layout.fragment_waiting

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val binding = binding ?: return

        this.bottomSheetBehavior = BottomSheetBehavior.from(binding.bottomSheet)
        bottomSheetBehavior.isHideable = false

        // Runs once, on the first layout pass, because only then does the payment row have a real
        // bottom coordinate for the peek height.
        binding.paymentMethod.viewTreeObserver.addOnGlobalLayoutListener(
            object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    if(binding.paymentMethod != null) {
                        binding.paymentMethod.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    }
                    bottomSheetPeekHeight = binding.paymentMethod.bottom
                    bottomSheetBehavior.peekHeight = bottomSheetPeekHeight
                    (binding.myLocation.layoutParams as ViewGroup.MarginLayoutParams).apply {
                        setMargins(
                            0,
                            0,
                            dpToPx(12f).toInt(),
                            bottomSheetPeekHeight + dpToPx(12f).toInt()
                        )
                    }.also {
                        binding.myLocation.layoutParams = it
                    }

                    // Measures the padding again 100 ms later, after the new peek height has had
                    // time to move the sheet.
                    Handler().postDelayed({ updateVisibleMap() }, 100L)
                }
            }
        )

        setOnClickListeners()
        bottomSheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // While the sheet is settling or being dragged its top keeps moving, so the
                // padding is measured only once it comes to rest.
                if (newState == BottomSheetBehavior.STATE_SETTLING) {
                    return
                }
                if (newState != BottomSheetBehavior.STATE_DRAGGING) {
                    updateVisibleMap()
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }
        })

        trackOrderChanges()
        trackShowMyLocationButton()
        binding.showYourLocationTitle.text = translation.getTranslation(R.string.share_your_location_title)
        binding.showYourLocationDescription.text = translation.getTranslation(R.string.share_your_location_description)

        binding.passengerLocationTitle.text = translation.getTranslation(R.string.start_address)
        binding.destinationLocationTitle.text = translation.getTranslation(R.string.finish_address)
        binding.cancelOrder.text = translation.getTranslation(R.string.cancel)
        binding.saveDestinationTitle.text = translation.getTranslation(R.string.save_final_address)
        binding.screenName.text = translation.getTranslation(R.string.car_arrived)
        binding.callTitle.text = translation.getTranslation(R.string.call)
        binding.tripPriceTitle.text = translation.getTranslation(R.string.details_preliminary_price_title)
        // Registers this fragment as the receiver of the cancel dialog's answers in
        // userInputResult.
        binding.dialog.setCallBack(this)

        // This is the only place the timer is started. If ordersList has no order yet at this
        // point, no countdown is shown.
        setCounter()
    }

    companion object {
        /**
         * Waiting allowances in seconds: 300 for regular orders and 600 for company-paid ones.
         */
        const val WAIT_REGULAR = 5 * 60
        const val WAIT_COMPANY = 10 * 60
    }

    override fun onDestroyView() {
        // Stops ticks that would otherwise keep writing into the binding captured by the timer
        // after the view is gone.
        countDownTimer?.cancel()
        if(callingDialog.isVisible || callingDialog.isAdded) {
            callingDialog.onBack(false)
        }
        super.onDestroyView()
    }

    private fun onCallPassenger() {
        // When the permission is missing, it is requested and the call stops here.
        // onRequestPermissionsResult calls this method again once the permission is granted.
        if(!hasRecordAudioPermission()) {
            return
        }

        try {
            if(callingDialog.isVisible || callingDialog.isAdded) {
            } else {
                callingDialog.setDialogStyle()
                callingDialog.setOrderId(orderId)
                callingDialog.isCancelable = false
                // A missing activity makes the !! throw. The catch below takes that exception
                // along with any failure from show.
                callingDialog.show(activity?.supportFragmentManager!!, "")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun setCounter() {
        val binding = binding ?: return
        val order = viewModel.ordersList.value?.firstOrNull() ?: return

        // The allowance is added to order.safeDriverArrived(). The next line subtracts the wall
        // clock in milliseconds from this sum, so the sum is treated as an absolute time in
        // seconds.
        val waitSeconds = (if(order.paymentMethod?.getPaymentMethod == PaymentMethodEnum.COMPANY) WAIT_COMPANY else WAIT_REGULAR) + order.safeDriverArrived()
        // Example with regular payment: arrival at T seconds gives an end time of (T+300)*1000 ms.
        // If now is T*1000+60,000, then 240,000 ms remain. A duration at or below zero makes the
        // timer finish at once and show 0.
        val continuesTime = waitSeconds * 1000L - System.currentTimeMillis()

        countDownTimer = object : CountDownTimer(continuesTime, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                if(binding.time == null) {
                    return
                }
                val seconds = (millisUntilFinished / 1000).toInt()
                // Rounds the minutes up. 240 s left shows 5, and 59 s left shows 1, so 0 appears
                // only from onFinish.
                binding.time.text = ((seconds / 60) + 1).toString()
            }

            override fun onFinish() {
                if(binding.time == null) {
                    return
                }
                binding.time.text = "0"
            }
        }.start()
    }

    fun updateVisibleMap() {
        val binding = binding ?: return
        if(binding.rootWaiting != null && binding.bottomSheet != null) {
            // The sheet's visible height is the root height minus the sheet's top. For example,
            // 1920 − 1400 gives 520 px. postValue hands this to the map side asynchronously.
            val paddingBottom = binding.rootWaiting.height - binding.bottomSheet.top
            viewModel.bottomMapPadding.postValue(paddingBottom)
        }
    }

    private fun trackOrderChanges() {
        viewModel.ordersList.observe(viewLifecycleOwner) { orderList ->
            if (orderList.isEmpty()) return@observe

            val order = orderList[0]
            setView(order)
        }
    }

    private fun setView(order: Order) {
        val binding = binding ?: return
        binding.car.clockContainer.visibility = View.GONE
        // Company orders hide the odometer holder, matching the guard in onOdometerHolder.
        binding.odometerHolder.isVisible = order.paymentMethod?.getPaymentMethod?.name != "COMPANY"
        binding.car.closeCarSelectionItem.isVisible = true

        binding.car.model.text = order.driverData?.carModel ?: "-"
        binding.car.colorNumber.text = order.driverData?.carPlateNumber ?: "-"
        binding.car.rating.text = String.format(getString(R.string.two_decimals), order.driverData?.driverRating)

        binding.car.carImage.shapeAppearanceModel = binding.car.carImage.shapeAppearanceModel
            .toBuilder()
            .setTopRightCorner(CornerFamily.ROUNDED, convertDpToPx(8))
            .setTopLeftCorner(CornerFamily.ROUNDED, convertDpToPx(8))
            .build()

        binding.paymentMethod?.let {
            ImageLoader.getInstance().displayImage(
                order.driverData?.carPhotoRegular ?: "",
                binding.car.carImage,
                carSelectionImageLoaderOptions
            )
        }

        orderId = order.orderId
        categoryId = order.category?.id
        binding.destinationAddress.text = order.locationFrom.address
        binding.driverName.text = String.format(
            getString(R.string.double_string_value),
            order.driverData?.driverName ?: "",
            order.driverData?.driverSurname ?: ""
        )
        binding.license.text = order.driverData?.licence ?: ""
        binding.driverRating.text = String.format(getString(R.string.two_decimals), order.driverData?.driverRating)
        binding.carLicensePlate.text = order.driverData?.carPlateNumber ?: ""
        binding.carName.text = order.driverData?.carModel
        binding.passengerLocation.text = order.locationFrom.address
        order.locationTo?.let { address ->
            binding.destinationLocation.text = address.address
        } ?: kotlin.run {
            binding.destinationLocation.text = translation.getTranslation(R.string.not_specified)
        }
        // With no positive price, tripPrice keeps whatever text it had before. Any comma the
        // format produces is turned into a dot.
        if(order.preliminaryPrice > 0f) {
            binding.tripPrice.text =
                String.format(getString(R.string.eur_float), order.preliminaryPrice)
                    .replace(",", ".")
        }

        // A null payment method falls into the cash branch, like any value other than COMPANY or
        // CARD.
        when(order.paymentMethod?.getPaymentMethod) {
            PaymentMethodEnum.COMPANY -> {
                binding.paymentTypeTitle.text = order.paymentMethod?.companyPayment?.companyName
                binding.paymentTypeInfo.text = translation.getTranslation(R.string.company_payment)
                binding.paymentMethodIcon.setImageResource(R.drawable.ic_work_black)
            }
            PaymentMethodEnum.CARD -> {
                binding.paymentTypeTitle.text =
                    order.paymentMethod?.card?.cardNumber
                binding.paymentMethodIcon.setImageResource(
                    R.drawable.ic_card_mastercard
                )
                if(order.paymentMethod?.card?.cardName == "") {
                    binding.paymentTypeInfo.text =translation.getTranslation(R.string.payment_card)
                } else {
                    binding.paymentTypeInfo.text =order.paymentMethod?.card?.cardName
                }
                // This overrides the mastercard icon set above. A null cardScheme passes null to
                // setImageDrawable and leaves the icon empty.
                binding.paymentMethodIcon.setImageDrawable(order.paymentMethod?.card?.cardScheme?.lowercase()
                    ?.let { getCardImage(it) })
            }
            else -> {
                binding.paymentTypeInfo.text = translation.getTranslation(R.string.cash_small)
                binding.paymentTypeTitle.text =  translation.getTranslation(R.string.cash)
                binding.paymentMethodIcon.setImageResource(R.drawable.ic_wallet)
                binding.paymentTypeInfo.isVisible = true
            }
        }

        imageLoaderOptions?.let {
            ImageLoader.getInstance().displayImage(
                order.driverData?.carPhotoUrl ?: "",
                binding.driverCar, it
            )
        }

        //        Check if padding value needs update
        updateVisibleMap()

        // The content may have changed the payment row's position, so the peek height is set
        // again. The padding is measured once now and again 100 ms later, after the new peek
        // height has taken effect.
        binding.paymentMethod?.let {
            bottomSheetBehavior.peekHeight = binding.paymentMethod.bottom
            Handler(Looper.getMainLooper()).postDelayed({ updateVisibleMap() }, 100L)
        }
    }

    /**
     * Only the record-audio permission is checked. When askPermission is false, it just reports
     * the state without showing a request.
     */
    private fun hasRecordAudioPermission(askPermission: Boolean = true): Boolean {
        val listPermissionsNeeded = mutableListOf<String>()
        addPermission(listPermissionsNeeded, Manifest.permission.RECORD_AUDIO)

        // requestCode 1424 ties the answer back to the first branch of onRequestPermissionsResult.
        return if (listPermissionsNeeded.isNotEmpty()) {
            if (askPermission) {
                requestPermissions(
                    listPermissionsNeeded.toTypedArray(),
                    1424
                )
            }
            false
        } else true
    }

    /**
     * Adds the permission to the list when it is not granted. With no activity, it returns false
     * and adds nothing. Callers here ignore the returned rationale flag.
     */
    private fun addPermission(permissionsList: MutableList<String>, permission: String): Boolean {
        if (activity == null) return false

        return if (activity?.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
            permissionsList.add(permission)
            // Check for Rationale Option
            shouldShowRequestPermissionRationale(permission)
        } else {
            true
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        when (requestCode) {
            // The permission is checked again instead of reading grantResults. The call starts
            // only if record-audio is now granted.
            1424 -> if (hasRecordAudioPermission(false)) {
                // All Permissions Granted
                onCallPassenger()
            }
            else -> {
                super.onRequestPermissionsResult(requestCode, permissions, grantResults)
            }
        }
    }

    private fun setOnClickListeners() {
        val binding = binding ?: return
        binding.call.setOnClickListener { onCall() }
        binding.cancelButton.setOnClickListener { onCancel() }
        binding.myLocation.setOnClickListener { onMyLocationClicked() }
        binding.paymentMethod.setOnClickListener { onPaymentMethodClick() }
        binding.driverCar.setOnClickListener { onDisplayCar() }
        binding.odometerHolder.setOnClickListener { onOdometerHolder() }
        binding.car.closeCarSelectionItem.setOnClickListener { onCloseCarSelectionItem() }
    }

    private fun onCall() {
        onCallPassenger()
    }

    private fun onCancel() {
        initiateCancelDialog()
    }

    private fun onMyLocationClicked() {
        val binding = binding ?: return
        binding.myLocation.visibility = View.GONE
        // Tells the map to move to the user. The flag set on the next line makes the observer in
        // trackShowMyLocationButton keep the button hidden.
        viewModel.animateToMyLocation.postValue(true)
        viewModel.showMyLocationButton.postValue(false)
    }

    private fun onPaymentMethodClick() {
        viewModel.navigationController.orderSecondaryScreen.postValue(OrderSecondaryScreen.PAYMENT)
    }

    private fun onDisplayCar() {
        val binding = binding ?: return
        // Swaps the order details for the car view. The sheet's height changes, so the map padding
        // is measured again after 100 ms.
        binding.everythingGroup.visibility = View.GONE
        binding.carHolder.visibility = View.VISIBLE
        Handler(Looper.getMainLooper()).postDelayed({
            updateVisibleMap()
        }, 100L)
    }

    private fun onOdometerHolder() {
        val order = viewModel.ordersList.value?.firstOrNull() ?: return
        if (order.paymentMethod?.getPaymentMethod == PaymentMethodEnum.COMPANY) return
        viewModel.navigationController.orderSecondaryScreen.postValue(OrderSecondaryScreen.CATEGORY_DETAILS)
    }

    private fun onCloseCarSelectionItem() {
        val binding = binding ?: return
        // Collapses the sheet before swapping back to the order details, so the later padding
        // measurement sees the collapsed position.
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        binding.everythingGroup.visibility = View.VISIBLE
        binding.carHolder.visibility = View.GONE
        Handler(Looper.getMainLooper()).postDelayed({
            updateVisibleMap()
        }, 100L)
    }

    private fun trackShowMyLocationButton() {
        viewModel.showMyLocationButton.observe(viewLifecycleOwner) { show ->
            val binding = binding ?: return@observe
            // A null value counts as hidden.
            binding.myLocation.visibility = if (show == true) View.VISIBLE else View.GONE
        }
    }

    override fun userInputResult(result: Pair<String, Int>) {
        // The dialog reports a pair: the reason text first and the action code second.
        val cancelReason = result.first
        val action = result.second
        // Only CONFIRM cancels the order with the given reason. Other actions are ignored.
        if(action == CancelDialogView.CONFIRM) {
            viewModel.cancelOrder(cancelReason)
        }
    }

    private fun initiateCancelDialog() {
        val binding = binding ?: return
        // Cancellation reasons come from stored preferences. The chosen reason and action reach
        // userInputResult through the callback set in onViewCreated.
        val cancellationReasons = viewModel.prefs.cancellationReasons
        binding.dialog.setView(
            titleValue = translation.getTranslation(R.string.cancel_title_reason),
            confirmButton = translation.getTranslation(R.string.confirm),
            enterReason = translation.getTranslation(R.string.must_enter_cancel_reason),
            list = cancellationReasons,
        )
    }
}
