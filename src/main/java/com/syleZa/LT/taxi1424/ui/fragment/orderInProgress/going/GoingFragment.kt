/*
 * Shows a trip in progress: the driver, car, destination, price, payment method and arrival time,
 * in a bottom sheet drawn from the first order in an activity-scoped GoingViewModel. LiveData
 * observers registered in onViewCreated push order, duration, payment and visibility changes into
 * the views. Taps go the other way, posting values or opening child screens (odometer, rating) in
 * childHolder, which hide the sheet until closeChildFragment collapses it again. Each time the
 * sheet settles or its layout changes, updateVisibleMap reports how much of the screen the sheet
 * covers as bottomMapPadding. bottomSheetPeekHeight, set after layout, also places the my-location
 * button and the info banner above the sheet.
 */
package com.syleZa.LT.taxi1424.ui.fragment.orderinprogress.going

import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.activity.addCallback
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.syleZa.LT.taxi1424.R
import com.syleZa.LT.taxi1424.data.repository.model.OrderSecondaryScreen
import com.syleZa.LT.taxi1424.data.repository.model.order.Order
import com.syleZa.LT.taxi1424.databinding.FragmentGoingBinding
import com.syleZa.LT.taxi1424.ui.base.BaseActivity
import com.syleZa.LT.taxi1424.ui.base.BaseFragment
import com.syleZa.LT.taxi1424.ui.fragment.call.CallingFragmentDialog
import com.syleZa.LT.taxi1424.ui.fragment.orderinprogress.going.odometer.OdometerFragment
import com.syleZa.LT.taxi1424.ui.fragment.payment.PaymentMethodEnum
import com.syleZa.LT.taxi1424.ui.fragment.payment.changePayment.ChangePaymentEnum
import com.syleZa.LT.taxi1424.ui.fragment.rate.RateFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.nostra13.universalimageloader.core.ImageLoader
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class GoingFragment : BaseFragment<FragmentGoingBinding>() {

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentGoingBinding.inflate(inflater, container, false)

    override fun layoutRes() = R.layout.fragment_going

    /**
     * When true the arrival box shows a wall-clock time (HH:mm); when false it shows a minute
     * count. Toggled by taps on timeBox.
     */
    private var arrivalClockEnabled: Boolean = false

    /**
     * Koin's sharedViewModel takes the instance from the activity's ViewModelStore, so other
     * fragments in the same activity that ask for GoingViewModel share these LiveData values.
     */
    private val viewModel: GoingViewModel by sharedViewModel()

    /**
     * Assigned in onViewCreated before any observer or click handler can use it; setView,
     * setRating and closeChildFragment all rely on it being initialized.
     */
    internal lateinit var bottomSheetBehavior: BottomSheetBehavior<View>
    /**
     * Top of addressTo as measured by the last layout pass in setupBottomSheetBehavior; margin
     * calculations for the my-location button and info banner add to it.
     */
    internal var bottomSheetPeekHeight = 0
    /**
     * Taken from the most recently rendered order and handed to the calling dialog.
     */
    private var orderId = ""

    /**
     * One dialog instance per fragment, reused for every call; onCallPassenger checks
     * isAdded/isVisible so it is never shown twice at once.
     */
    private val callingDialog = CallingFragmentDialog()

    /**
     * Reused rating child; the back handler checks whether this instance is added and visible.
     */
    private var rateFragment = RateFragment()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val holder = binding ?: return

        setOnClickListeners()

        // bottomSheetBehavior must be set before the observers below are registered, because their
        // callbacks call setView and setRating, which use it.
        bottomSheetBehavior = BottomSheetBehavior.from(holder.bottomSheet)
        // Not hideable by default, so the user cannot swipe the sheet away; only child screens set
        // isHideable to true before hiding it.
        bottomSheetBehavior.isHideable = false
        setupBottomSheetBehavior()

        bottomSheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                when (newState) {
                    // Dragging and settling are transient, so the map padding is only recomputed
                    // once the sheet comes to rest in a stable state.
                    BottomSheetBehavior.STATE_DRAGGING -> return
                    BottomSheetBehavior.STATE_SETTLING -> return
                    else -> {
                        updateVisibleMap()
                    }
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                //unused
            }
        })

        trackOrderChanges()
        trackOdometerOpen()
        trackRateDriverOpened()
        trackArrivalTime()
        trackShowMyLocationButton()
        trackChangePaymentResponse()

        holder.apply {
            destinationLocationTitle.text = translation.getTranslation(R.string.finish_address)
            saveDestinationTitle.text = translation.getTranslation(R.string.save_final_address)
            screenName.text = translation.getTranslation(R.string.going)
            tripPriceTitle.text = translation.getTranslation(R.string.trip_price)
            eMoneyTitle.text = translation.getTranslation(R.string.use_e_money)
            rateDriverTitle.text = translation.getTranslation(R.string.rate_driver)
            tipsTitle.text = translation.getTranslation(R.string.tip_driver)
            callTitle.text = translation.getTranslation(R.string.call)
        }
    }

    override fun onResume() {
        super.onResume()
        // Added disabled and tied to viewLifecycleOwner, so it is removed with the view. When it
        // runs, an open rating child is closed and the callback stays enabled; otherwise it
        // disables itself and passes the press on to the activity.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, false) {
            if (rateFragment.isAdded && rateFragment.isVisible) {
                isEnabled = true
                closeChildFragment()
            } else {
                isEnabled = false
                activity?.onBackPressed()
            }
        }
    }

    override fun onDestroyView() {
        // Calls onBack(false) on the dialog while it is still attached, before the view it belongs
        // to is torn down.
        if (callingDialog.isVisible || callingDialog.isAdded) {
            callingDialog.onBack(false)
        }

        super.onDestroyView()
    }

    private fun onCallPassenger() {
        // Without the microphone permission the call stops here; the request it triggers comes
        // back through onRequestPermissionsResult, which retries this method.
        if (!hasRecordAudioPermission()) return
        try {
            if (!callingDialog.isVisible && !callingDialog.isAdded) {
                callingDialog.setDialogStyle()
                callingDialog.setOrderId(orderId)
                callingDialog.isCancelable = false
                // A null activity makes !! throw; the catch below prints the stack trace and the
                // dialog is not shown.
                callingDialog.show(activity?.supportFragmentManager!!, "")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Returns true only when RECORD_AUDIO is already granted. Otherwise it returns false and, when
     * askPermission is true, starts a system permission request with code 1424. The Boolean that
     * addPermission returns is not used here.
     */
    private fun hasRecordAudioPermission(
        askPermission: Boolean = true
    ): Boolean {

        var granted = true

        val permissionsList: MutableList<String> = ArrayList()

        addPermission(permissionsList, android.Manifest.permission.RECORD_AUDIO)

        if (permissionsList.isNotEmpty()) {
            granted = false
            if (askPermission) {
                requestPermissions(
                    permissionsList.toTypedArray(),
                    1424
                )
            }
        }

        return granted
    }

    /**
     * Adds the permission to the list when it is not granted. Returns false when the activity is
     * gone, or when the permission is missing and no rationale should be shown; otherwise returns
     * true.
     */
    private fun addPermission(
        permissionsList: MutableList<String>,
        permission: String
    ): Boolean {
        var permissionValue = true

        val activity = activity ?: return false

        if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
            permissionsList.add(permission)
            if (!shouldShowRequestPermissionRationale(permission)) permissionValue = false
        }
        return permissionValue
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        when (requestCode) {
            1424 -> {
                // Checks again without asking, so a denial does not trigger another prompt; on
                // success the call flow starts over.
                if (hasRecordAudioPermission(false)) {
                    onCallPassenger()
                }
            }

            else -> super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    private fun setOnClickListeners() {

        val holder = binding ?: return

        holder.eMoneyHolder.setOnClickListener { onUseEMoney() }
        holder.call.setOnClickListener { onCall() }
        holder.odometerHolder.setOnClickListener { onOdometerDetails() }
        holder.timeBox.setOnClickListener { onTimeBox() }
        holder.heart.setOnClickListener { onSaveAddress() }
        holder.tipsButton.setOnClickListener { onTips() }

        holder.star1.setOnClickListener { onStar1() }
        holder.star2.setOnClickListener { onStar2() }
        holder.star3.setOnClickListener { onStar3() }
        holder.star4.setOnClickListener { onStar4() }
        holder.star5.setOnClickListener { onStar5() }

        holder.myLocation.setOnClickListener { onMyLocationClicked() }
        holder.paymentMethod.setOnClickListener { onPaymentMethodClick() }
    }

    private fun onUseEMoney() {
        // Reads the first order's odometer; a null list, empty list or missing odometer counts as
        // e-money not yet in use.
        val showModal = viewModel.ordersList.value?.let {
            it.firstOrNull()?.odometer?.useEmoney == true
        } ?: false
        if (showModal) {
            // E-money is already applied, so the dialog only informs and its result is ignored.
            showMainDialog(
                activity as BaseActivity<*>,
                translation.getTranslation(R.string.emoney_will_be_used),
                translation.getTranslation(R.string.close_dialog)
            ).subscribe { _ -> }
        } else {
            showMainDialog(
                activity as BaseActivity<*>,
                translation.getTranslation(R.string.use_emoney),
                translation.getTranslation(R.string.close_dialog),
                translation.getTranslation(R.string.use_all_money)
            ).subscribe { cancel ->
                if (!cancel) {
                    viewModel.useEMoney()
                }
            }
        }
    }

    private fun onSaveAddress() {}

    private fun onCall() {
        onCallPassenger()
    }

    private fun onTips() {}

    private fun onOdometerDetails() {
        // BottomSheetBehavior only accepts STATE_HIDDEN while isHideable is true, so the flag is
        // set first.
        bottomSheetBehavior.isHideable = true
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        openChildFragment(R.id.childHolder, OdometerFragment::class.java)
    }

    private fun onTimeBox() {
        // Flipping the flag and calling trackArrivalTime adds a new lastDuration observer;
        // LiveData delivers the current value to it, which redraws the box in the new mode at
        // once.
        arrivalClockEnabled = !arrivalClockEnabled
        trackArrivalTime()
    }

    private fun onStar1() = setRating(1, true)
    private fun onStar2() = setRating(2, true)
    private fun onStar3() = setRating(3, true)
    private fun onStar4() = setRating(4, true)
    private fun onStar5() = setRating(5, true)

    /**
     * With sendRate true it hides the sheet, posts the first order and the star count to the view
     * model, and opens the rating child without recoloring any stars. With sendRate false it only
     * colors stars: rate 3 fills stars 1–3 and greys 4–5; 0 or less greys all five; above 5 fills
     * all five.
     */
    private fun setRating(rate: Int, sendRate: Boolean = false) {

        val holder = binding ?: return

        if (sendRate) {
            val orders = viewModel.ordersList.value ?: return
            bottomSheetBehavior.isHideable = true
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
            viewModel.rateDriverOrder.postValue(orders[0])
            viewModel.rateDriverStars.postValue(rate)
            openChildFragment(R.id.childHolder, null, rateFragment)
            return
        }

        unMarkStars()
        if (rate >= 1) markStar(holder.star1)
        if (rate >= 2) markStar(holder.star2)
        if (rate >= 3) markStar(holder.star3)
        if (rate >= 4) markStar(holder.star4)
        if (rate >= 5) markStar(holder.star5)
    }

    private fun onMyLocationClicked() {

        val holder = binding ?: return

        // Hides the button right away and also posts false to showMyLocationButton, so the
        // observer in trackShowMyLocationButton stays in agreement.
        holder.myLocation.visibility = View.GONE
        viewModel.animateToMyLocation.postValue(true)
        viewModel.showMyLocationButton.postValue(false)
    }

    private fun onPaymentMethodClick() {
        // The sheet collapses on every tap; the payment screen opens only when the first order
        // reports canChangePayment.
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        if (viewModel.ordersList.value?.firstOrNull()?.canChangePayment == true) {
            viewModel.navigationController.orderSecondaryScreen.postValue(OrderSecondaryScreen.PAYMENT)
        }
    }

    private fun trackShowMyLocationButton() {

        val holder = binding ?: return

        viewModel.showMyLocationButton.observe(viewLifecycleOwner) { showButton ->
            holder.myLocation.visibility = if (showButton == true) View.VISIBLE else View.GONE
        }
    }

    private fun trackOrderChanges() {
        viewModel.ordersList.observe(viewLifecycleOwner) { orders ->
            if (orders.isEmpty()) return@observe
            setView(orders[0])
        }
    }

    private fun trackOdometerOpen() {
        // A false value means the odometer child was closed elsewhere, so the sheet is restored
        // here.
        viewModel.odometerOpened.observe(viewLifecycleOwner) { isOpen ->
            if (!isOpen) closeChildFragment()
        }
    }

    private fun trackRateDriverOpened() {
        viewModel.rateDriverOpened.observe(viewLifecycleOwner) { isOpen ->
            if (!isOpen) closeChildFragment()
        }
    }

    private fun closeChildFragment() {

        val holder = binding ?: return

        // Undoes the hidden state set by the odometer and rating paths: the sheet collapses,
        // becomes non-hideable again, and scrolls back to the top. A plain Fragment then takes the
        // child's place in childHolder.
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        bottomSheetBehavior.isHideable = false
        holder.nestedScroll.scrollTo(0, 0)
        openChildFragment(R.id.childHolder, Fragment::class.java)
    }

    private fun trackArrivalTime() {

        val holder = binding ?: return

        viewModel.lastDuration.observe(viewLifecycleOwner) { duration ->
            holder.arrivalTime.text = duration.toMin()
            // Clock mode shows only the time of arrival and hides timeValue; minute mode shows the
            // number with timeValue visible.
            if (arrivalClockEnabled) {
                holder.arrivalTime.text = duration.toClock()
                holder.timeValue.visibility = View.GONE
            } else {
                holder.arrivalTime.text = duration.toMin()
                holder.timeValue.visibility = View.VISIBLE
            }
        }
    }

    private fun trackChangePaymentResponse() {
        viewModel.changePaymentResponse.observe(viewLifecycleOwner) { response ->

            val holder = binding ?: return@observe

            response ?: return@observe
            // Resetting the LiveData to null consumes the event, so a later observer does not show
            // the banner again; the null is then ignored by the guard above.
            if (response == ChangePaymentEnum.CONFIRMATION_REQUIRED.value) {
                viewModel.changePaymentResponse.postValue(null)
                holder.info.infoDialog.text =
                    translation.getTranslation(R.string.waiting_for_confirmation)
                holder.info.infoDialog.visibility = View.VISIBLE
                // The banner is now visible, so the my-location button is lifted above it once the
                // banner has been laid out.
                setMyLocationPosition(true)
            }
        }
    }

    private fun setView(order: Order) {

        val holder = binding ?: return

        // Kept so that a later call tap passes this order to the calling dialog.
        orderId = order.orderId

        holder.apply {

            holder.destinationAddress.text = order
                .locationTo
                ?.address ?: translation.getTranslation(R.string.not_specified)
            // Copies the text just set, including the not-specified fallback, into the second
            // destination label.
            holder.destinationLocation.text = destinationAddress.text.toString()
            odometerHolder.isVisible = order.paymentMethod?.getPaymentMethod?.name != "COMPANY"
            // Formats the wallet amount with the eur_float pattern; replacing commas with dots
            // keeps a dot as the decimal separator in locales that use a comma.
            eMoneyInWallet.text = String.format(requireContext().resources.getString(R.string.eur_float),
                order.odometer?.emoney).replace(",", ".")

            order.odometer?.let { odometer ->
                val price =
                    if (odometer.useEmoney && order.paymentMethod?.getPaymentMethod != PaymentMethodEnum.COMPANY) {
                        // The price to pay is clamped at zero: price 12.50 with e-money 15.00
                        // gives 0.0, and price 12.50 with e-money 5.00 gives 7.50. Company
                        // payments always show the full price.
                        if (odometer.price - odometer.emoney < 0.0f) 0.0f else odometer.price - odometer.emoney
                    } else {
                        odometer.price
                    }
                tripPrice.text = String.format(getString(R.string.eur_float), price).replace(",", ".")
                if (odometer.emoney > 0.0 && order.paymentMethod?.getPaymentMethod != PaymentMethodEnum.COMPANY) {
                   // The sheet's peek height is recomputed only when the e-money row actually
                   // changes visibility, since that row moves the layout above addressTo.
                   if (eMoneyHolder.visibility == View.GONE) {
                       eMoneyHolder.visibility = View.VISIBLE
                       divider7.visibility = View.VISIBLE
                       setupBottomSheetBehavior()
                   }
                } else  {
                    if (eMoneyHolder.visibility == View.VISIBLE) {
                        eMoneyHolder.visibility = View.GONE
                        divider7.visibility = View.GONE
                        setupBottomSheetBehavior()
                    }
                }
            }?: run { tripPrice.text = getString(R.string.empty_eur) }
            // A missing first name or surname is formatted as an empty string rather than the text
            // "null".
            driverName.text = String.format(
                    getString(R.string.double_string_value),
                    order.driverData?.driverName ?: "",
                    order.driverData?.driverSurname ?: ""
                )

            if (order.driverData?.licence != null) {
                license.text = order.driverData?.licence
            } else {
                // Once hidden here, the license view is not made visible again by this method.
                license.visibility = View.GONE
            }
            carName.text = order.driverData?.carModel
            carLicensePlate.text = order.driverData?.carPlateNumber
            driverRating.text = String.format(getString(R.string.two_decimals), (order.driverData?.driverRating))

            if (driverCar != null) {
                val options = imageLoaderOptions
                if (options != null) {
                    val instance = ImageLoader.getInstance()
                    instance.displayImage(order.driverData?.carPhotoUrl ?: "", driverCar, options)
                }
            }

            // When the payment can be changed the waiting banner is hidden and the button sits
            // just above the sheet; otherwise the banner is shown and the button is lifted above
            // it.
            if (order.canChangePayment) {
                holder.info.infoDialog.visibility = View.GONE
                setMyLocationPosition(false)
            } else {
                holder.info.infoDialog.text =
                    translation.getTranslation(R.string.waiting_for_confirmation)
                holder.info.infoDialog.visibility = View.VISIBLE
                setMyLocationPosition(true)
            }

            // Uses setRating's default sendRate = false, so a rating already stored on the order
            // only colors the stars.
            order.orderRate?.let {
                setRating(it)
            }

            when(order.paymentMethod?.getPaymentMethod) {
                PaymentMethodEnum.CARD -> {
                    paymentTypeTitle.text = order.paymentMethod?.card?.cardNumber
                    paymentMethodIcon.setImageResource(R.drawable.ic_card_mastercard)
                    if (order.paymentMethod?.card?.cardName == "" ) {
                        paymentTypeInfo.text = translation.getTranslation(R.string.payment_card)
                    } else {
                        paymentTypeInfo.text = order.paymentMethod?.card?.cardName
                    }
                    // Replaces the icon set above with the image for the lowercased card scheme; a
                    // null scheme passes null and clears the icon.
                    paymentMethodIcon.setImageDrawable(
                        order.paymentMethod?.card?.cardScheme?.lowercase(Locale.ROOT)?.let { getCardImage(it) }
                    )
                }
                PaymentMethodEnum.COMPANY -> {
                    paymentTypeTitle.text = order.paymentMethod?.companyPayment?.companyName
                    paymentTypeInfo.text = translation.getTranslation(R.string.company_payment)
                    paymentMethodIcon.setImageResource(R.drawable.ic_work_black)
                }
                else -> {
                    paymentTypeTitle.text = translation.getTranslation(R.string.cash)
                    paymentTypeInfo.text = translation.getTranslation(R.string.cash_small)
                    paymentMethodIcon.setImageResource(R.drawable.ic_wallet)
                    paymentTypeInfo.visibility = View.VISIBLE
                }
            }

            updateVisibleMap()
            // Peek height becomes the bottom edge of the payment row within its parent;
            // bottomSheetPeekHeight is not changed here. The delayed second updateVisibleMap
            // measures again after the new peek height has been applied to the layout.
            paymentMethod?.let {
                bottomSheetBehavior.peekHeight = it.bottom
                val handler = Handler(Looper.getMainLooper())
                handler.postDelayed({
                    updateVisibleMap()
                }, 100)
            }
        }
    }

    /**
     * Waits for the banner's next layout so that measuredHeight is valid, then removes the
     * listener so the margins are set only once. Example at density 2 with peek 300 px and banner
     * 120 px: above the banner the bottom margin is 300 + 120 + 16 = 436 px; otherwise it is 300 +
     * 24 = 324 px.
     */
    private fun setMyLocationPosition(aboveInfoDialog: Boolean) {

        val holder = binding ?: return

        holder.info.infoDialog.viewTreeObserver.addOnGlobalLayoutListener(
            object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {

                    val bnd = holder.info

                    if(bnd.infoDialog == null) {
                        return
                    }

                    bnd.infoDialog.viewTreeObserver.removeOnGlobalLayoutListener(this)

                    holder.myLocation.layoutParams = (holder.myLocation.layoutParams as ViewGroup.MarginLayoutParams).apply {
                        setMargins(
                            0,
                            0,
                            dpToPx(12f).toInt(),
                            bottomSheetPeekHeight + if (aboveInfoDialog) {
                                bnd.infoDialog.measuredHeight + dpToPx(8f).toInt()
                            } else dpToPx(12f).toInt() + 0
                        )
                    }
                }
            }
        )
    }

    private fun unMarkStars() {

        val holder = binding ?: return

        unMarkStar(holder.star1)
        unMarkStar(holder.star2)
        unMarkStar(holder.star3)
        unMarkStar(holder.star4)
        unMarkStar(holder.star5)
    }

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

    /**
     * The padding is the part of the root covered by the sheet: root height 2000 px with the
     * sheet's top at 1400 px gives 600. The value goes to the view model for the map behind the
     * sheet.
     */
    internal fun updateVisibleMap() {
        val holder = binding ?: return
        if (holder.rootGoing == null || holder.bottomSheet == null) return
        val bottomPadding =
            holder.rootGoing.height - holder.bottomSheet.top
        viewModel.bottomMapPadding.postValue(bottomPadding)
    }

    private fun setupFullHeight(bottomSheet: View) {
        val layoutParams: ViewGroup.LayoutParams = bottomSheet.layoutParams
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        bottomSheet.layoutParams = layoutParams
    }

    /**
     * Divides the duration by 60, scales it by 1.2 and drops the fraction: 300 gives 5.0 × 1.2 =
     * 6.0, shown as "6".
     */
    private fun Int.toMin(): String {
        return ((this / 60.0) * 1.2).toInt().toString()
    }

    /**
     * Treats the duration as seconds and adds 1.2 times it to the current time: 600 becomes 720 s,
     * so the box shows now plus 12 minutes in the device's default time zone.
     */
    private fun Int.toClock(): String {
        val simpleDateFormat = SimpleDateFormat("HH:mm")
        val time = System.currentTimeMillis() + (1.2 * this).toLong() * 1000
        return simpleDateFormat.format(Date(time))
    }

    /**
     * Runs once after the next layout of addressTo, because its top is only known then. The
     * collapsed sheet shows everything above that row, and the value is kept for
     * setMyLocationPosition. Called from onViewCreated and whenever the e-money row appears or
     * disappears.
     */
    private fun setupBottomSheetBehavior() {

        val holder = binding ?: return

        holder.addressTo.viewTreeObserver.addOnGlobalLayoutListener(
            object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    if(holder.addressTo == null) {
                        return
                    }
                    holder.addressTo.viewTreeObserver.removeOnGlobalLayoutListener(this)

                    bottomSheetBehavior.peekHeight = holder.addressTo.top
                    bottomSheetPeekHeight = holder.addressTo.top
                    // Places the my-location button 12 dp above the peek line and 12 dp from the
                    // right edge.
                    holder.myLocation.layoutParams = (holder.myLocation.layoutParams as ViewGroup.MarginLayoutParams).apply {
                        setMargins(
                            0,
                            0,
                            dpToPx(12f).toInt(),
                            bottomSheetPeekHeight + dpToPx(12f).toInt()
                        )
                    }

                    // Gives the info banner 16 dp side margins and puts it 8 dp above the peek
                    // line, the same gap that setMyLocationPosition adds when lifting the button
                    // over it.
                    if (holder.info.infoDialog != null) holder.info.infoDialog.layoutParams = (holder.info.infoDialog.layoutParams as ViewGroup.MarginLayoutParams).apply {
                        setMargins(
                            dpToPx(16f).toInt(),
                            0,
                            dpToPx(16f).toInt(),
                            bottomSheetPeekHeight + dpToPx(8f).toInt()
                        )
                    }

                    val handler = Handler()
                    // Reports the map padding again after 100 ms, once the new peek height has
                    // been applied.
                    handler.postDelayed({
                        updateVisibleMap()
                    }, 100)
                }
            }
        )
    }
}
