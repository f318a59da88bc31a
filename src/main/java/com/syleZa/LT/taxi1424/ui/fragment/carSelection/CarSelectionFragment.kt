/*
 * Shows nearby drivers in a list, lets the user expand one into a detail card, and places an
 * order, with the view model holding all shared state. onViewCreated builds the adapter, attaches
 * the LiveData observers and starts the repeated driver lookup, and adapter clicks come back
 * through the two onItemClicked overloads. The confirm button and the order-now rows both call
 * checkClientBlacklisted, and the isClientBlacklisted observer then either shows a dialog or
 * creates the order. Expanding and collapsing fade the list, details and card layouts, while
 * ConstraintSet changes move the card from the tapped row to just above the details panel.
 */
package com.syleZa.LT.taxi1424.ui.fragment.carSelection

import android.animation.Animator
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.transition.ChangeBounds
import androidx.transition.Transition
import androidx.transition.TransitionManager

import com.syleZa.LT.taxi1424.R
import com.syleZa.LT.taxi1424.data.local.ArrivalTimeWithLocation
import com.syleZa.LT.taxi1424.data.remote.response.GetArrivalTimeResponse
import com.syleZa.LT.taxi1424.data.remote.response.NearestDriver
import com.syleZa.LT.taxi1424.databinding.FragmentCarSelectionBinding
import com.syleZa.LT.taxi1424.ui.base.BaseActivity
import com.syleZa.LT.taxi1424.ui.base.BaseFragment
import com.syleZa.LT.taxi1424.ui.fragment.noOrder.NoOrderFragment
import com.syleZa.LT.taxi1424.ui.fragment.noOrder.NoOrderScreen
import com.syleZa.LT.taxi1424.ui.fragment.noOrder.NoOrderSecondaryScreen
import com.syleZa.LT.taxi1424.ui.fragment.payment.PaymentMethodEnum
import com.syleZa.LT.taxi1424.util.AnimatorListener
import com.syleZa.LT.taxi1424.util.CarSelectionItemClick
import com.syleZa.LT.taxi1424.util.ListItemClickedListener
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.shape.CornerFamily
import com.nostra13.universalimageloader.core.ImageLoader

import java.util.Locale

import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Acts as the click target for both adapter callbacks: a tapped driver row and the order-now row.
 */
class CarSelectionFragment : BaseFragment<FragmentCarSelectionBinding>(), CarSelectionItemClick<NearestDriver>,
    ListItemClickedListener<CarSelectionAdapter.OrderNowItem> {

    /**
     * Stays null when the app context or carSelectionImageLoaderOptions is missing, and every
     * later use goes through ?., so list and loading updates are then skipped.
     */
    private var carSelectionAdapter: CarSelectionAdapter? = null

    private val viewModel: CarSelectionViewModel by viewModel()
    /**
     * Set to false for 2000 ms after a failed-order response; it gates order-now clicks and order
     * creation in the blacklist observer.
     */
    private var canCreateOrder = true

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentCarSelectionBinding =
        FragmentCarSelectionBinding.inflate(inflater, container, false)

    override fun layoutRes() = R.layout.fragment_car_selection

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            header.headerTitle.text = translation.getTranslation(R.string.car_selection)
            val context = viewModel.appSettingsRepo.appContext.value
            // The loading flag is read once here, and later changes reach the adapter through
            // updateIsLoading in trackCreateOrderLoading.
            carSelectionAdapter = context?.let {
                val imageLoaderOptions = carSelectionImageLoaderOptions ?: return@let null
                CarSelectionAdapter(
                    it, listOf(),
                    viewModel.createOrderLoading.value == true,
                    imageLoaderOptions, this@CarSelectionFragment, this@CarSelectionFragment
                )
            }
            // Clears any driver selected on an earlier visit, so the first confirm creates a
            // general order rather than one for a stale driver.
            viewModel.selectedNearestDriver.postValue(null)
            selectionCarRecycler.layoutManager = LinearLayoutManager(activity)
            selectionCarRecycler.adapter = carSelectionAdapter

            // Observers are attached before findNearestDriversRepeatable starts, so the first
            // results reach the adapter.
            trackSelectionCars()
            trackCreateOrderLoading()
            trackPaymentMethod()
            trackShowMyLocationButton()
            trackBottomMapPadding()
            trackCreateOrderResponse()
            trackIsClientBlacklisted()
            itemCarSelection.closeCarSelectionItem.visibility = View.VISIBLE
            confirmLayout.confirmIcon.visibility = View.GONE
            confirmLayout.confirm.text = translation.getTranslation(R.string.order)
            viewModel.findNearestDriversRepeatable()
            setOnClickListeners()
        }
    }

    private fun trackCreateOrderLoading() {
        viewModel.createOrderLoading.observe(viewLifecycleOwner) {
            binding?.apply {
                // While loading, the label is blanked so only the progress bar shows on the
                // button.
                if (it) {
                    confirmLayout.confirm.text = ""
                    confirmLayout.confirmProgressBar.visibility = View.VISIBLE
                } else {
                    confirmLayout.confirm.text = translation.getTranslation(R.string.order)
                    confirmLayout.confirmProgressBar.visibility = View.GONE
                }
                carSelectionAdapter?.updateIsLoading(it)
            } ?: return@observe
        }
    }

    private fun trackSelectionCars() {
        viewModel.nearestDriversList.observe(viewLifecycleOwner) {
            // A null or empty list clears the adapter only while the parent shows CAR_SELECTION;
            // otherwise an empty result leaves the last shown drivers in place.
            if (it.isNullOrEmpty() && viewModel.noOrderScreen.value == NoOrderScreen.CAR_SELECTION) {
                carSelectionAdapter?.updateList(listOf())
            } else if (!it.isNullOrEmpty()) {
                carSelectionAdapter?.updateList(it)
            }
        }
    }

    private fun trackCreateOrderResponse() {
        viewModel.createOrderResponse.observe(viewLifecycleOwner) {
            // Null is ignored, and values not listed below fall through the when with no action.
            if (it == null)
                return@observe
            when (it) {
                // Order could not be placed: notify, block new orders briefly and go back
                "2", "3", "driver_busy", "last_order_not_finished" -> {
                    Toast.makeText(requireContext(), translation.getTranslation(R.string.car_selection_busy), Toast.LENGTH_LONG).show()
                    canCreateOrder = false
                    // The flag resets on the main looper 2000 ms later; until then order-now
                    // clicks and the blacklist observer create no order.
                    Handler().postDelayed({
                        canCreateOrder = true
                    }, 2000)
                    // After the toast, this collapses the expanded card, or leaves the screen if
                    // the list was already showing.
                    onBackClicked()
                }
            }
        }
    }

    private fun trackPaymentMethod() {
        viewModel.paymentMethod.observe(viewLifecycleOwner) {
            binding?.apply {
                when (it.getPaymentMethod) {
                    PaymentMethodEnum.CARD -> {
                        itemPayment.cardNumber.text = it.card?.cardNumber
                        itemPayment.cardName.text = it.card?.cardName
                        itemPayment.cardIcon.setImageResource(R.drawable.ic_card_mastercard)
                        // An empty card name is replaced with the generic card label, and any
                        // other value, null included, is shown as it is.
                        when (it.card?.cardName) {
                            "" -> itemPayment.cardName.text = translation.getTranslation(R.string.payment_card)
                            else -> itemPayment.cardName.text = it.card?.cardName
                        }
                        // The scheme is lowercased with Locale.ROOT, so the lookup does not depend
                        // on the device locale, and this drawable replaces the resource set a few
                        // lines above.
                        itemPayment.cardIcon.setImageDrawable(it.card?.cardScheme?.lowercase(Locale.ROOT)?.let { getCardImage(it) })
                    }
                    PaymentMethodEnum.CASH -> {
                        itemPayment.cardNumber.text = translation.getTranslation(R.string.cash)
                        itemPayment.cardName.text = translation.getTranslation(R.string.cash_small)
                        itemPayment.cardIcon.setImageResource(R.drawable.ic_wallet)
                        itemPayment.cardName.visibility = View.VISIBLE
                    }
                    PaymentMethodEnum.COMPANY -> {
                        itemPayment.cardNumber.text = it.companyPayment?.companyName
                        itemPayment.cardName.text = translation.getTranslation(R.string.company_payment)
                        itemPayment.cardIcon.setImageResource(R.drawable.ic_work_black)
                    }
                }
            } ?: return@observe
        }
    }

    private fun trackShowMyLocationButton() {
        viewModel.showMyLocationButton.observe(viewLifecycleOwner) {
            // A null value counts as hidden.
            binding?.myLocation?.visibility = if (it == true) View.VISIBLE else View.GONE
        }
    }

    private fun trackBottomMapPadding() {
        viewModel.bottomMapPadding.observe(viewLifecycleOwner) {
            binding?.apply {
                it?.let { value ->
                    val params = myLocation.layoutParams as ViewGroup.MarginLayoutParams
                    // Right margin is 12dp, bottom margin is the posted padding plus 12dp; e.g.
                    // padding 600 px at 3x density gives 600 + 36 = 636 px, which keeps the button
                    // above the card and details.
                    params.setMargins(0, 0, dpToPx(12F).toInt(), value + dpToPx(12F).toInt())
                    myLocation.layoutParams = params
                }
            } ?: return@observe
        }
    }

    private fun trackIsClientBlacklisted() {
        viewModel.isClientBlacklisted.observe(viewLifecycleOwner) { response ->
            if (response == null) return@observe
            // A blacklisted client gets a dialog with the minutes filled into the text; a false
            // result from the dialog opens an ACTION_VIEW mailto intent.
            if (response.isBlackListed) {
                activity as BaseActivity<*>
                showMainDialog(
                    activity as BaseActivity<*>,
                    String.format(translation.getTranslation(R.string.blacklisted), response.minutes),
                    translation.getTranslation(R.string.close_dialog),
                    translation.getTranslation(R.string.write)
                ).subscribe {
                    if (!it) {
                        val emailIntent = Intent(Intent.ACTION_VIEW).apply {
                            data = Uri.parse("mailto:" + "?to=" + "info@company.example" + "&body=" + "")
                        }
                        requireActivity().startActivity(emailIntent)
                    }
                }
            } else {
                // This runs in reply to checkClientBlacklisted, so the confirm button and the
                // order-now rows both reach order creation only through here.
                if (canCreateOrder) {
                    // Create selected driver order
                    val driver = viewModel.selectedNearestDriver.value
                    // selectedNearestDriver is set with postValue, so .value reflects a selection
                    // only after the main thread has processed that post.
                    if (driver != null) {
                        viewModel.createOrderForDriver(driver)
                    } else {
                        viewModel.createOrder()
                    }
                }
            }
            // Resetting to null means a re-delivered last value, e.g. to a recreated view, hits
            // the null check at the top instead of creating the order again.
            viewModel.isClientBlacklisted.postValue(null)
        }
    }

    /**
     * positionY is the tapped row's screen Y; subtracting the status bar height and 8dp gives the
     * card's top offset inside headLayout, so it first appears over that row. E.g. 900 − 72 − 24 =
     * 804 px.
     */
    override fun onItemClicked(obj: NearestDriver, positionX: Int, positionY: Int) {
        binding?.apply {
            val constraint = ConstraintSet()
            constraint.clone(headLayout)
            constraint.connect(
                R.id.itemCarLayout, ConstraintSet.TOP, ConstraintSet.PARENT_ID,
                ConstraintSet.TOP, (positionY - getStatusBarHeight() - convertDpToPx(8)).toInt()
            )
            constraint.applyTo(headLayout)
            itemCarLayout.alpha = 1f
            itemCarLayout.visibility = View.VISIBLE
            changeVisibilityView(recyclerLayout, false)
            changeVisibilityView(detailsLayout, true)
            setCarItemData(obj)
            // Starts the delayed move that re-anchors the card to the top of detailsLayout with a
            // ChangeBounds animation.
            setConstraint()
            viewModel.selectedNearestDriver.postValue(obj)
            // Posting waits for the next layout pass, so measured heights are valid; their sum
            // becomes the map's bottom padding.
            view?.post {
                val itemMargin = itemCarLayout.measuredHeight + detailsLayout.measuredHeight
                viewModel.bottomMapPadding.postValue(itemMargin)
            }
            headLayout.background = null
        } ?: return
    }

    /**
     * Gated by canCreateOrder, while the confirm button is gated by the loading flag instead.
     */
    override fun onItemClicked(obj: CarSelectionAdapter.OrderNowItem) {
        if (canCreateOrder) {
            viewModel.checkClientBlacklisted()
        }
    }

    override fun onDestroyView() {
        // Clears the shared driver list as the view is torn down; the observer above keeps or
        // clears the adapter depending on the current screen.
        viewModel.nearestDriversList.postValue(null)
        super.onDestroyView()
    }

    /**
     * Returns true after collapsing when the list is hidden (a car is expanded), and false when
     * the list is showing, leaving back handling to the caller.
     */
    fun collapseIfExpanded(): Boolean {
        binding?.let {
            return if (it.recyclerLayout.visibility != View.VISIBLE) {
                backToSelection()
                true
            } else {
                false
            }
        }
        return false
    }

    private fun setOnClickListeners() {
        binding?.apply {
            header.close.setOnClickListener {
                // The parent must be a NoOrderFragment, otherwise the cast throws.
                if (recyclerLayout.visibility == View.VISIBLE) {
                    (parentFragment as NoOrderFragment).onBackPressed()
                } else {
                    backToSelection()
                }
            }
            itemPayment.payment.setOnClickListener {
                viewModel.noOrderSecondaryScreen.postValue(NoOrderSecondaryScreen.PAYMENT)
            }
            myLocation.setOnClickListener {
                binding?.myLocation?.visibility = View.GONE
                viewModel.animateToMyLocation.postValue(true)
                viewModel.showMyLocationButton.postValue(false)
            }
            itemCarSelection.closeCarSelectionItem.setOnClickListener {
                onBackClicked()
            }
            confirmLayout.confirm.setOnClickListener {
                // The == false check also blocks the click while the loading value is still null.
                if (viewModel.createOrderLoading.value == false) {
                    viewModel.checkClientBlacklisted()
                }
            }
        } ?: return
    }

    private fun onBackClicked() {
        binding?.apply {
            if (recyclerLayout.visibility == View.VISIBLE) {
                (parentFragment as NoOrderFragment).onBackPressed()
            } else {
                backToSelection()
            }
        }
    }

    /**
     * Same action as the payment listener in setOnClickListeners, callable from outside the
     * fragment.
     */
    fun onPaymentClicked() {
        viewModel.noOrderSecondaryScreen.postValue(NoOrderSecondaryScreen.PAYMENT)
    }

    /**
     * Same steps as the myLocation listener: hide the button and request the camera move to the
     * user's position.
     */
    fun onMyLocationClicked() {
        binding?.apply {
            myLocation.visibility = View.GONE
            viewModel.animateToMyLocation.postValue(true)
            viewModel.showMyLocationButton.postValue(false)
        }
    }

    fun onCloseCarClicked() {
        onBackClicked()
    }

    /**
     * Same guard and call as the confirm button listener.
     */
    fun onConfirmClicked() {
        if (viewModel.createOrderLoading.value == false) {
            viewModel.checkClientBlacklisted()
        }
    }

    private fun backToSelection() {
        val binding = binding ?: return
        // Runs after 500 ms, the same length as the fade, so the card's top and bottom constraints
        // are removed only once it has faded out.
        binding.headLayout.postDelayed({
            val constraint = ConstraintSet()
            constraint.clone(binding.headLayout)
            constraint.clear(R.id.itemCarLayout, ConstraintSet.TOP)
            constraint.clear(R.id.itemCarLayout, ConstraintSet.BOTTOM)
            constraint.applyTo(binding.headLayout)
        }, 500)

        binding.apply {
            changeVisibilityView(recyclerLayout, true)
            changeVisibilityView(detailsLayout, false)
            changeVisibilityView(itemCarLayout, false)
        }
        // Clears the selection, so a later confirm creates a general order again.
        viewModel.selectedNearestDriver.postValue(null)
    }

    private fun setConstraint() {
        val binding = binding ?: return
        // Waits 200 ms after the tap, then detaches the card's top from the tapped row and anchors
        // its bottom to detailsLayout, animating bounds over 500 ms with an accelerating curve.
        binding.headLayout.postDelayed({
            val constraint = ConstraintSet()
            constraint.clone(binding.headLayout)
            constraint.clear(R.id.itemCarLayout, ConstraintSet.TOP)
            constraint.connect(
                R.id.itemCarLayout, ConstraintSet.BOTTOM, R.id.detailsLayout,
                ConstraintSet.TOP
            )
            constraint.applyTo(binding.headLayout)
            val transition: Transition = ChangeBounds()
            transition.run {
                duration = 500
                interpolator = AccelerateInterpolator()
            }
            TransitionManager.beginDelayedTransition(binding.headLayout, transition)
        }, 200)
    }

    /**
     * Fades alpha over 500 ms; a view being shown becomes VISIBLE as the fade starts, and a view
     * being hidden becomes GONE only when it ends, so it keeps its space until fully transparent.
     */
    private fun changeVisibilityView(view: View, visible: Boolean) {
        view.animate()
            .alpha(if (visible) 1f else 0f)
            .setDuration(500)
            .setListener(object : AnimatorListener() {
                override fun onAnimationStart(animation: Animator) {
                    if (visible) view.visibility = View.VISIBLE
                }

                override fun onAnimationEnd(animation: Animator) {
                    if (!visible) {
                        view.visibility = View.GONE
                    }
                }
            })

    }

    /**
     * Fills the expanded card from one driver and publishes its arrival time; an arrival time of 0
     * is shown as "1 min".
     */
    private fun setCarItemData(driver: NearestDriver) {
        binding?.apply {
            viewModel.selectedNearestDriver.postValue(driver)
            itemCarSelection.mainLayout.findViewById<TextView>(R.id.model).text = driver.carModel
            // Color followed by plates in brackets, e.g. "White (ABC123)".
            val colorAndCarNumber = String.format("%s (%s)", driver.carColor, driver.carPlates)
            itemCarSelection.mainLayout.findViewById<TextView>(R.id.colorNumber).text = colorAndCarNumber
            itemCarSelection.mainLayout.findViewById<TextView>(R.id.rating).text = driver.driverRating
            itemCarSelection.mainLayout.findViewById<TextView>(R.id.arrivalTime).text = String.format(
                "%d min",
                if (driver.arrivalTime == 0) 1 else driver.arrivalTime
            )
            itemCarSelection.mainLayout.findViewById<TextView>(R.id.rating).text = driver.driverRating
            itemCarSelection.mainLayout.findViewById<ShapeableImageView>(R.id.carImage).apply {
                // Rounds only the two top corners by 8dp and keeps the rest of the existing shape.
                shapeAppearanceModel = shapeAppearanceModel
                    .toBuilder()
                    .setTopRightCorner(CornerFamily.ROUNDED, convertDpToPx(8))
                    .setTopLeftCorner(CornerFamily.ROUNDED, convertDpToPx(8))
                    .build()
            }
            ImageLoader.getInstance().displayImage(
                driver.carPhotoUrl,
                itemCarSelection.mainLayout.findViewById<ImageView>(R.id.carImage),
                carSelectionImageLoaderOptions
            )

            // Publishes the car category and arrival time with a null location.
            viewModel.arrivalTime.postValue(
                ArrivalTimeWithLocation(
                    null,
                    GetArrivalTimeResponse(driver.carCategory, driver.arrivalTime)
                )
            )
        }
    }
}
