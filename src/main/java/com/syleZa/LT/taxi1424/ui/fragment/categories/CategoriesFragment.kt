/*
 * Shows order categories in a bottom sheet above a map, with a compact block of up to three
 * category rows and an expandable full list, and lets the user choose a category, payment method,
 * comment and schedule before placing an order. Nearly all state lives in CategoriesViewModel
 * LiveData; the track* observers registered in onViewCreated react to location, time, price,
 * arrival-time and payment changes by reloading categories or rebinding rows. A category list
 * arriving from the view model drives onSelectCategory, which rebuilds shortCategoryList, rebinds
 * the rows and resizes the sheet. Pressing confirm goes through a blacklist check before the view
 * model creates the order. Sheet sliding drives the cross-fades between the compact rows, the full
 * list and the header.
 */
package com.syleZa.LT.taxi1424.ui.fragment.categories

import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.ConstraintSet.BOTTOM
import androidx.constraintlayout.widget.ConstraintSet.PARENT_ID
import androidx.constraintlayout.widget.ConstraintSet.TOP
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import org.koin.androidx.viewmodel.ext.android.viewModel

import coil.request.ImageRequest
import coil.size.Scale

import com.syleZa.LT.taxi1424.R
import com.syleZa.LT.taxi1424.data.remote.response.DistancePrice
import com.syleZa.LT.taxi1424.data.repository.model.Category
import com.syleZa.LT.taxi1424.data.repository.model.PaymentMethod
import com.syleZa.LT.taxi1424.databinding.FragmentCategoriesBinding
import com.syleZa.LT.taxi1424.ui.base.BaseActivity
import com.syleZa.LT.taxi1424.ui.base.BaseFragment
import com.syleZa.LT.taxi1424.ui.fragment.noOrder.NoOrderDialogScreen
import com.syleZa.LT.taxi1424.ui.fragment.noOrder.NoOrderFragment
import com.syleZa.LT.taxi1424.ui.fragment.noOrder.NoOrderScreen
import com.syleZa.LT.taxi1424.ui.fragment.noOrder.NoOrderSecondaryScreen
import com.syleZa.LT.taxi1424.ui.fragment.payment.PaymentMethodEnum
import com.syleZa.LT.taxi1424.util.ListItemClickedListener
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_COLLAPSED
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED

import java.util.Locale

/**
 * Acts as the click listener for both the compact rows and the full-list adapter, so every
 * category tap ends in onItemClicked.
 */
class CategoriesFragment : BaseFragment<FragmentCategoriesBinding>(), ListItemClickedListener<Category> {

    val viewModel: CategoriesViewModel by viewModel()
    /**
     * Last state applied by animateBottomLayout; lets it skip rebuilding constraints while
     * repeated slide callbacks stay on the same side of the threshold.
     */
    private var bottomLayoutVisibility = true
    /**
     * Becomes true once a non-empty category list has arrived; until then the expand button does
     * nothing.
     */
    private var canExpandList = false
    /**
     * Categories shown in the compact rows, at most three. Index 0 is the selected category, and
     * index 1 is the one whose second arrival time is requested and shown.
     */
    private val shortCategoryList: MutableList<Category> = ArrayList()
    private var distancePrice: DistancePrice? = null
    private lateinit var bottomCategoriesBehavior: BottomSheetBehavior<View>
    /**
     * Adapter for the full list; null only if the fragment had no context when the view was
     * created.
     */
    private var categoriesLongAdapter: CategoriesAdapter? = null

    /**
     * Debounce flag for loadCategories. It is cleared one second after a load starts, or on pause.
     */
    private var isStartLoadingCategories = false

    /**
     * Last payment method rendered; trackPaymentMethod compares against it with == to skip
     * redundant redraws and category reloads.
     */
    private var currentSelectedPaymentMethod: PaymentMethod? = null
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentCategoriesBinding.inflate(inflater, container, false)

    override fun layoutRes(): Int = R.layout.fragment_categories

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return

        // The previous selection is copied into the working field before selectedCategory is
        // cleared below. If this ran after the clear, postValue is asynchronous, so the read would
        // still see the old value, but the copy must exist before trackNearestDrivers can commit
        // it back.
        viewModel.selectedCategoryWorking = viewModel.selectedCategory.value

        // The behavior is lateinit and every later sheet operation depends on it, so it is set
        // before any observer or listener is registered.
        bottomCategoriesBehavior = BottomSheetBehavior.from(binding.bottomSheet)
        bottomCategoriesBehavior.isHideable = false

        binding.headerTitle.text = translation.getTranslation(R.string.category_selection)

        // Clearing the list means trackCategoriesList ignores the stale list (its null check)
        // until getAllCategories delivers a fresh one.
        viewModel.selectedCategory.postValue(null)
        viewModel.categoriesList.postValue(null)

        categoriesLongAdapter =
            context?.let { CategoriesAdapter(it, listOf(), false, getSelectedCategoryId(), null, coilImageLoader, this) }
        binding.categoriesLong.layoutManager = LinearLayoutManager(activity)
        binding.categoriesLong.adapter = categoriesLongAdapter

        setOnClickListeners()

        trackCreateOrderLoading()
        trackTimeDate()
        trackCategoriesList()
        trackDistancePrice()
        trackNearestDrivers()
        trackActiveNearest()
        trackPaymentMethod()
        trackComment()
        trackCheckScheduledOrderRestriction()
        trackCancelScheduledAfterRestriction()
        trackCreatedScheduledOrder()
        trackAddressSelectedLocationFrom()
        trackAddressSelectedLocationTo()
        trackShowMyLocationButton()
        trackIsClientBlacklisted()

        binding.confirmLayout.confirmIcon.visibility = View.GONE
        binding.confirmLayout.confirm.text = translation.getTranslation(R.string.order)
        binding.confirmLayout.scheduledOrder.visibility = View.VISIBLE

        // Pushes the root below the system bars by setting its top margin to their inset. The
        // insets are returned unchanged so children can still read them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.rootCategories) { v, insets ->
            val statusBarInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            val tappableElementInsets = insets.getInsets(WindowInsetsCompat.Type.tappableElement())
            val bottomInset = tappableElementInsets.bottom
            (v.layoutParams as ViewGroup.MarginLayoutParams).apply {

                topMargin = statusBarInsets.top
            }.also { v.layoutParams = it }
            insets
        }

        bottomCategoriesBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {}
            // Each slide callback updates three effects from the same offset (0 collapsed, 1
            // expanded). The bottom layout slides away once the offset reaches 0.07, the same
            // point where the compact rows give way to the full list.
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                animateBottomLayout(slideOffset < 0.07f)
                animateHeader(slideOffset)
                animateCategoriesList(slideOffset)
            }
        })
    }

    override fun onResume() {
        super.onResume()
        (requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(
            requireActivity().window?.decorView?.applicationWindowToken, 0)

        loadCategories()
    }

    override fun onPause() {
        // Resetting here lets the first onResume after returning load immediately, even if the
        // one-second timer has not fired yet.
        isStartLoadingCategories = false
        super.onPause()
    }

    /**
     * While an order request runs, the confirm label is emptied so the progress bar shows in its
     * place.
     */
    private fun trackCreateOrderLoading() = viewModel.createOrderLoading.observe(viewLifecycleOwner) {
        val binding = binding ?: return@observe
        if(it) {
            binding.confirmLayout.confirm.text = ""
            binding.confirmLayout.confirmProgressBar.visibility = View.VISIBLE
        } else {
            binding.confirmLayout.confirm.text = translation.getTranslation(R.string.order)
            binding.confirmLayout.confirmProgressBar.visibility = View.GONE
        }
    }

    private fun trackAddressSelectedLocationFrom() = viewModel.selectedLocationFrom.observe(viewLifecycleOwner) {
        // A new pickup point changes which drivers are near, so they are looked up again for the
        // current category before categories reload.
        viewModel.findActiveNearestDrivers(listOf(getSelectedCategoryId().toString()))
        loadCategories()
    }

    private fun trackAddressSelectedLocationTo() = viewModel.selectedLocationTo.observe(viewLifecycleOwner) {
        loadCategories()
    }

    /**
     * Coalesces bursts of triggers. Location, schedule and resume events often arrive together,
     * and only the first within one second starts getAllCategories. Clearing distancePrice first
     * makes rows fall back to base prices or the loader until new prices arrive.
     */
    private fun loadCategories() {
        if(!isStartLoadingCategories) {
            isStartLoadingCategories = true
            viewModel.distancePrice.postValue(null)
            viewModel.getAllCategories()
            // The delay is fixed at 1000 ms on the main looper. A trigger inside that window is
            // dropped, not queued.
            Handler(Looper.getMainLooper()).postDelayed({ isStartLoadingCategories = false } , 1000)
        }
    }

    /**
     * A scheduled date switches the confirm label to the booking text and shows the red marker; a
     * null date restores the immediate-order label. Prices and availability depend on the time, so
     * categories reload either way.
     */
    private fun trackTimeDate() = viewModel.orderScheduledDate.observe(viewLifecycleOwner) {
        val binding = binding ?: return@observe
        if(it == null) {
            binding.confirmLayout.redScheduled.visibility = View.GONE
            binding.confirmLayout.confirm.text = translation.getTranslation(R.string.order)
        } else {
            binding.confirmLayout.redScheduled.visibility = View.VISIBLE
            binding.confirmLayout.confirm.text = translation.getTranslation(R.string.book)
        }
        loadCategories()
    }

    private fun trackActiveNearest() {}

    /**
     * Null is the "not loaded yet" state set in onViewCreated and loadCategories. An empty list
     * only triggers the price request below.
     */
    private fun trackCategoriesList() = viewModel.categoriesList.observe(viewLifecycleOwner) {
        val binding = binding ?: return@observe
        it ?: return@observe

        if(it.isNotEmpty()) {
            bottomCategoriesBehavior.isDraggable = true
            binding.expand.visibility = View.VISIBLE
            canExpandList = true

            // Re-resolves the working selection against the new list, falling back to the first
            // category if the old one is gone.
            onSelectCategory(getSelectedCategoryId())

            // Each arrival time is paired with the compact row it belongs to, so the adapter can
            // attach it. The time defaults to 0 when no response exists yet, and the category is
            // null when fewer rows exist.
            categoriesLongAdapter?.updateListData(
                it, getSelectedCategoryId(),
                Pair(viewModel.arrivalTime.value?.arrivalTimeResponse?.time ?: 0, if(shortCategoryList.size > 0) shortCategoryList[0] else null),
                Pair(viewModel.secondArrivalTime.value?.arrivalTimeResponse?.time ?: 0, if(shortCategoryList.size > 1) shortCategoryList[1] else null)
            )
        }

        // Prices are requested for every loaded category at once, by id as strings. A price needs
        // a destination, so nothing is requested without one.
        val allId: MutableList<String> = mutableListOf()
        for(i in it.indices) {
            allId.add(it[i].id.toString())
        }
        if(viewModel.selectedLocationTo.value != null) {
            viewModel.getDistancePrice(isScheduledOrder(), allId)
        }
    }

    private fun trackDistancePrice() {
        // The first arrival time belongs to shortCategoryList[0], the selected category. Unlike
        // the second observer below, this one also reacts to a null value, so rows fall back to
        // "-".
        viewModel.arrivalTime.observe(viewLifecycleOwner) {
            categoriesLongAdapter?.updateArrivalTime(
                    Pair(viewModel.arrivalTime.value?.arrivalTimeResponse?.time ?: 0, if(shortCategoryList.size > 0) shortCategoryList[0] else null),
                    Pair(viewModel.secondArrivalTime.value?.arrivalTimeResponse?.time ?: 0, if(shortCategoryList.size > 1) shortCategoryList[1] else null)
            )
            addCategories()
        }

        // The second arrival time belongs to shortCategoryList[1]. Null values are ignored, so the
        // last known time stays shown.
        viewModel.secondArrivalTime.observe(viewLifecycleOwner) {
            it ?: return@observe
            categoriesLongAdapter?.updateArrivalTime(
                    Pair(viewModel.arrivalTime.value?.arrivalTimeResponse?.time ?: 0, if(shortCategoryList.size > 0) shortCategoryList[0] else null),
                    Pair(viewModel.secondArrivalTime.value?.arrivalTimeResponse?.time ?: 0, if(shortCategoryList.size > 1) shortCategoryList[1] else null)
            )
            addCategories()
        }

        // A null price (posted by loadCategories) also goes through here, which resets the rows to
        // base prices or the loader.
        viewModel.distancePrice.observe(viewLifecycleOwner) {
            distancePrice = it
            addCategories()
            categoriesLongAdapter?.updateDistancePrice(it,
                    Pair(viewModel.arrivalTime.value?.arrivalTimeResponse?.time ?: 0, if(shortCategoryList.size > 0) shortCategoryList[0] else null),
                    Pair(viewModel.secondArrivalTime.value?.arrivalTimeResponse?.time ?: 0, if(shortCategoryList.size > 1) shortCategoryList[1] else null)
            )
        }
    }

    /**
     * Commits the working selection once nearby drivers are known and moves the parent flow to car
     * selection. Null lists are ignored, so the cleared state does not trigger navigation.
     */
    private fun trackNearestDrivers() = viewModel.nearestDriversList.observe(viewLifecycleOwner) {
        it ?: return@observe

        viewModel.selectedCategoryWorking?.run {
            viewModel.selectedCategory.postValue(this)
            viewModel.noOrderScreen.postValue(NoOrderScreen.CAR_SELECTION)
        }
    }

    private fun trackComment() = viewModel.comment.observe(viewLifecycleOwner) {
        val binding = binding ?: return@observe
        if(it.isNullOrEmpty()) {
            binding.redDotComment.visibility = View.GONE
        } else {
            binding.redDotComment.visibility = View.VISIBLE
        }
    }

    /**
     * When scheduling is not allowed, the scheduled button is hidden and any chosen time and date
     * are cleared. Clearing the date runs trackTimeDate, which resets the confirm label and
     * reloads categories.
     */
    private fun trackCheckScheduledOrderRestriction() = viewModel.checkScheduledOrderRestrictionResponse.observe(viewLifecycleOwner) {
        val binding = binding ?: return@observe
        it ?: return@observe
        if(it.scheduledAllowed) {
            binding.confirmLayout.scheduledOrder.visibility = View.VISIBLE
        } else {
            binding.confirmLayout.scheduledOrder.visibility = View.GONE
            viewModel.orderScheduledTime.postValue(null)
            viewModel.orderScheduledDate.postValue(null)
        }
    }

    /**
     * Reset synchronously with value, not postValue, so a later re-observation does not replay the
     * event. The order flow then restarts through the blacklist check.
     */
    private fun trackCancelScheduledAfterRestriction() = viewModel.cancelScheduledAfterRestriction.observe(viewLifecycleOwner) {
        it ?: return@observe
        viewModel.cancelScheduledAfterRestriction.value = null
        createOrder()
    }

    private fun trackShowMyLocationButton() = viewModel.showMyLocationButton.observe(viewLifecycleOwner) {
        val binding = binding ?: return@observe
        binding.myLocation.visibility = if(it == true) View.VISIBLE else View.GONE
    }

    /**
     * Second step of createOrder. Here a blacklisted client gets a dialog with the block minutes,
     * and any other client gets an order for the working category.
     */
    private fun trackIsClientBlacklisted() = viewModel.isClientBlacklisted.observe(viewLifecycleOwner) { blacklistResponse ->
        blacklistResponse ?: return@observe

        if(blacklistResponse.isBlackListed) {
            showMainDialog(
                activity as BaseActivity<*>,
                String.format(translation.getTranslation(R.string.blacklisted), blacklistResponse.minutes),
                translation.getTranslation(R.string.close_dialog),
                translation.getTranslation(R.string.write)
            ).subscribe {
                // A false result from the dialog opens a mail composer through ACTION_VIEW with a
                // mailto URI.
                if(!it)
                {
                    val intent = Intent(Intent.ACTION_VIEW).apply {
                        data =
                            Uri.parse(

                                ("mailto:?to=" + "info@mail.example" +
                                        "&body=" )
                            )
                    }

                    requireActivity().startActivity(intent)
                }
            }
        } else {
            // Without a working category the response is consumed and no order is created.
            viewModel.selectedCategoryWorking?.run {
                viewModel.createOrder(this)
            }
        }
        // Cleared after handling so the same response cannot create a second order.
        viewModel.isClientBlacklisted.postValue(null)
    }

    /**
     * Runs only when the view model holds an app context. It closes this screen through the
     * parent, which must be a NoOrderFragment, and shows a confirmation. A true result routes the
     * parent flow to my orders with scheduled orders opened.
     */
    private fun trackCreatedScheduledOrder() = viewModel.createdScheduledOrder.observe(viewLifecycleOwner) {
        it ?: return@observe
        viewModel.appContext.value?.run {
            (parentFragment as NoOrderFragment).onBackPressed()
            dialogScheduledCreated(requireActivity() as BaseActivity<*>, this, it).subscribe {
                if(it) {
                    viewModel.myOrdersOpenScheduled.postValue(true)
                    viewModel.noOrderSecondaryScreen.postValue(NoOrderSecondaryScreen.MY_ORDERS)
                    viewModel.noOrderScreen.postValue(NoOrderScreen.ADDRESS)
                }
            }
        }
        // Reset synchronously so a recreated view does not show the confirmation again.
        viewModel.createdScheduledOrder.value = null
    }

    /**
     * Renders the chosen payment method in the payment row, then reloads categories through the
     * view model directly, bypassing the loadCategories debounce.
     */
    private fun trackPaymentMethod()  = viewModel.paymentMethod.observe(viewLifecycleOwner) {  selectedPaymentMethod ->
        val binding = binding ?: return@observe
        if(currentSelectedPaymentMethod == selectedPaymentMethod) {
            return@observe
        }
        currentSelectedPaymentMethod = selectedPaymentMethod
        when(selectedPaymentMethod.getPaymentMethod) {
            PaymentMethodEnum.CASH -> {
                binding.cardNumber.text = translation.getTranslation(R.string.cash)
                binding.cardName.text = translation.getTranslation(R.string.cash_small)
                binding.cardIcon.setImageResource(R.drawable.ic_wallet)
                binding.cardName.visibility = View.VISIBLE
            }
            PaymentMethodEnum.CARD -> {
                binding.cardNumber.text = selectedPaymentMethod.card?.cardNumber
                binding.cardName.text = selectedPaymentMethod.card?.cardName
                binding.cardIcon.setImageResource(R.drawable.ic_card_mastercard)
                // An empty card name falls back to the generic card label; a null name keeps the
                // null set above.
                if(selectedPaymentMethod.card?.cardName == "") {
                    binding.cardName.text = translation.getTranslation(R.string.payment_card)
                } else {
                    binding.cardName.text = selectedPaymentMethod.card?.cardName
                }
                // The scheme, lowercased with the root locale so the result does not depend on
                // device language, picks the card image and replaces the generic icon set above.
                binding.cardIcon.setImageDrawable(selectedPaymentMethod.card?.cardScheme?.lowercase(Locale.ROOT)?.let { getCardImage(it) })
            }
            PaymentMethodEnum.COMPANY -> {
                binding.cardNumber.text = selectedPaymentMethod.companyPayment?.companyName
                binding.cardName.text = translation.getTranslation(R.string.company_payment)
                binding.cardIcon.setImageResource(R.drawable.ic_work_black)
            }
        }
        viewModel.getAllCategories()
    }

    /**
     * Work is posted to the view queue so the measured heights of the compact rows and bottom
     * layout are current. If the fragment is no longer added, the work is skipped.
     */
    private fun setBottomBehaviorPeekHeight(updateBehaviorState: Boolean = false) {
        view?.post {
            val binding = binding ?: return@post
            if (!isAdded) {
                return@post
            }

            if(!viewModel.activeNearestDriversList.value.isNullOrEmpty()) {
                isScheduledOrder()
            }

            // set padding from top of categories
            val newPeekHeight = (convertDpToPx(-14).toInt() + binding.categoriesLayout.measuredHeight + binding.bottomLayout.measuredHeight)
            // The top margin, peek height and map padding change only when the peek height
            // differs, so repeated calls with the same measurements do no layout work.
            if(newPeekHeight != bottomCategoriesBehavior.peekHeight) {
                (binding.coordinatorLayout.layoutParams as ViewGroup.MarginLayoutParams).apply {
                    // The sheet container sits 106 dp from the top when no active nearby drivers
                    // are known or the order is scheduled, and 37 dp otherwise.
                    val topDp = if(viewModel.activeNearestDriversList.value.isNullOrEmpty() || isScheduledOrder()) 106 else 37
                    setMargins(0, convertDpToPx(topDp).toInt(), 0, 0)
                }.also { binding.coordinatorLayout.layoutParams = it }
                bottomCategoriesBehavior.peekHeight = newPeekHeight
                // Tells the map how much of its bottom is covered, so its padding follows the
                // sheet.
                viewModel.bottomMapPadding.postValue(newPeekHeight)
            }

            // set padding from bottom of my location button
            (binding.myLocation.layoutParams as ViewGroup.MarginLayoutParams).apply {
                // The location button always sits 12 dp above the sheet's peek and 12 dp from the
                // right edge.
                setMargins(0, 0, dpToPx(12f).toInt(), newPeekHeight + dpToPx(12f).toInt())
            }.also { binding.myLocation.layoutParams = it }


            // Set when a category was just chosen, so the sheet snaps back to its compact state
            // after the rows change.
            if(updateBehaviorState) {
                bottomCategoriesBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
            }
        }
    }

    private fun setOnClickListeners() {
        val binding = binding ?: return
        binding.myLocation.setOnClickListener { onMyLocationClicked() }
        binding.close.setOnClickListener { onCloseClick() }
        binding.expand.setOnClickListener { onExpandClick() }
        binding.confirmLayout.confirm.setOnClickListener { onConfirmClick() }
        binding.confirmLayout.scheduledOrder.setOnClickListener { onScheduledOrderClick() }
        binding.paymentLayout.setOnClickListener { onPaymentClick() }
        binding.commentLayout.setOnClickListener { onCommentClick() }
    }

    /**
     * The button is hidden immediately; the map observes animateToMyLocation and may show it again
     * through showMyLocationButton.
     */
    private fun onMyLocationClicked() {
        val binding = binding ?: return
        binding.myLocation.visibility = View.GONE
        viewModel.animateToMyLocation.postValue(true)
        viewModel.showMyLocationButton.postValue(false)
    }

    private fun onCloseClick() {
        val binding = binding ?: return
        // Restores the compact rows at full opacity before collapsing, so they are visible even if
        // no slide callback lands exactly at offset 0.
        binding.categoriesLayout.alpha = 1f
        bottomCategoriesBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
    }

    private fun onExpandClick() {
        val binding = binding ?: return
        // The list is made opaque before expanding, so it is visible without waiting for slide
        // callbacks.
        if(canExpandList) {
            binding.categoriesLong.alpha = 1f
            bottomCategoriesBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    private fun onConfirmClick() {
        createOrder()
    }

    /**
     * Every order starts with the blacklist check; trackIsClientBlacklisted carries the flow on.
     */
    private fun createOrder() {
        viewModel.checkClientBlacklisted()
    }

    /**
     * With a schedule already set, a dialog offers a choice. True opens the scheduling screen to
     * change the time, and false clears time and date, which turns scheduling off through
     * trackTimeDate. Without a schedule, the scheduling screen opens directly.
     */
    fun onScheduledOrderClick() {
        if(isScheduledOrder()) {
            showMainDialog(activity as BaseActivity<*>,
                translation.getTranslation(R.string.scheduled_question),
                translation.getTranslation(R.string.change_time),
                translation.getTranslation(R.string.preorder_turn_off)
            ).subscribe {
                if(it) {
                    viewModel.noOrderSecondaryScreen.postValue(NoOrderSecondaryScreen.SCHEDULED_ORDER)
                } else {
                    viewModel.orderScheduledTime.postValue(null)
                    viewModel.orderScheduledDate.postValue(null)
                }
            }
        } else {
            viewModel.noOrderSecondaryScreen.postValue(NoOrderSecondaryScreen.SCHEDULED_ORDER)
        }
    }
    fun onPaymentClick() { viewModel.noOrderSecondaryScreen.postValue(NoOrderSecondaryScreen.PAYMENT) }
    fun onCommentClick() { viewModel.noOrderDialogScreen.postValue(NoOrderDialogScreen.COMMENT)  }

    /**
     * Tapping another category, or any category while the sheet is not collapsed, collapses the
     * sheet and selects it. Tapping the already-selected category in the collapsed sheet opens its
     * details dialog instead.
     */
    override fun onItemClicked(obj: Category) {
        if(obj.id != getSelectedCategoryId() || bottomCategoriesBehavior.state != STATE_COLLAPSED) {
            bottomCategoriesBehavior.state = STATE_COLLAPSED
            onSelectCategory(obj.id, true)
        } else {
            viewModel.isScheduled.postValue(isScheduledOrder())
            viewModel.detailsCategory.postValue(obj)
            viewModel.noOrderDialogScreen.postValue(NoOrderDialogScreen.CATEGORIES_DETAILS)
        }
        // Posted on every tap, selection or not.
        viewModel.selectedCategoryId.postValue(obj.id)

        viewModel.selectedLocationFrom.value?.run {
            // Arrival times are requested for the tapped category and the current second compact
            // row. This only happens when a pickup point exists.
            viewModel.getArrivalTime(this.getLocationItem(), obj.id, if(shortCategoryList.size > 1) shortCategoryList[1].id else null)
        }
    }

    /**
     * Precondition: when categoryId is not in the loaded list, the list must be non-empty, because
     * the first category becomes the working selection. A null list returns without changes.
     */
    private fun onSelectCategory(categoryId: Int, updateBehaviorState: Boolean = false) {
        val categoriesList = viewModel.categoriesList.value
        categoriesList ?: return
        val foundSelectedCategory = categoriesList.firstOrNull { it.id == categoryId }
        if(foundSelectedCategory != null) {
            viewModel.selectedCategoryWorking = foundSelectedCategory
        } else {
            viewModel.selectedCategoryWorking = categoriesList[0]
        }
        // Computed after the working selection is updated, so it is the index of the category just
        // resolved above.
        val selectedIndex = categoriesList.indexOfFirst { it.id == getSelectedCategoryId() }
        val selectedItem = shortCategoryList.firstOrNull {it.id == getSelectedCategoryId() }
        if(selectedItem != null) {
            // The compact rows are rebuilt when either of their first two categories is no longer
            // in the list. It also happens when the list has more than two items but fewer than
            // two rows are shown, or when the selected category is not among the rows.
            val ifCategoryItemListChanged = (shortCategoryList.isNotEmpty() && !categoriesList.contains(shortCategoryList[0]))
                || (shortCategoryList.size > 1 && !categoriesList.contains(shortCategoryList[1]))

            val ifNotEnoughItems = (categoriesList.size > 2 && shortCategoryList.size < 2) || ifCategoryItemListChanged
            if(ifNotEnoughItems) {
                reloadCategories(selectedIndex, categoriesList)
            } else {
                addCategories()
            }
        } else {
            reloadCategories(selectedIndex, categoriesList)
        }

        reloadCategories(selectedIndex, categoriesList)

        // Nearby drivers matter only for immediate orders, so scheduled orders skip the lookup.
        if(!isScheduledOrder()) {
            viewModel.findActiveNearestDrivers(listOf(getSelectedCategoryId().toString()))
        }

        setBottomBehaviorPeekHeight(true)
    }

    /**
     * Rebuilds the compact rows with the selected category first, then the first two other
     * categories in list order. For example, index 0 of [A,B,C,D] gives [A,B,C], index 1 gives
     * [B,A,C], and index 3 gives [D,A,B]. Lists shorter than three give fewer rows.
     */
    private fun reloadCategories(selectedIndex: Int, categoriesList: List<Category>) {
        shortCategoryList.clear()
        shortCategoryList.add(categoriesList[selectedIndex])

        when(selectedIndex) {
            0 -> {
                if(categoriesList.size >= 2) {
                    shortCategoryList.add(categoriesList[1])
                }
                if(categoriesList.size >= 3) {
                    shortCategoryList.add(categoriesList[2])
                }
            }
            1 -> {
                shortCategoryList.add(categoriesList[0])
                if(categoriesList.size >= 3) {
                    shortCategoryList.add(categoriesList[2])
                }
            }
            else -> {
                shortCategoryList.add(categoriesList[0])
                shortCategoryList.add(categoriesList[1])
            }
        }
        addCategories()

        // The second row changed, so its arrival time is requested again; a null id is passed when
        // only one row exists.
        viewModel.selectedLocationFrom.value?.run {
            viewModel.getSecondArrivalTime(this.getLocationItem(), if(shortCategoryList.size > 1) shortCategoryList[1].id else null)
        }
    }

    /**
     * Returns whether it collapsed the sheet, so a caller can tell if the back press was used
     * here.
     */
    fun collapseIfExpanded(): Boolean {
        if(bottomCategoriesBehavior.state == STATE_EXPANDED) {
            bottomCategoriesBehavior.state = STATE_COLLAPSED
            return true
        }
        return false
    }

    /**
     * Scheduled only when both a time and a date are set; either one alone counts as an immediate
     * order.
     */
    private fun isScheduledOrder(): Boolean =
        viewModel.orderScheduledTime.value != null && viewModel.orderScheduledDate.value != null

    /**
     * Order of preference: the working selection, then the first loaded category, then 0 when no
     * list is loaded or the list is empty.
     */
    private fun getSelectedCategoryId() :Int = viewModel.selectedCategoryWorking?.id ?: viewModel.categoriesList.value?.firstOrNull()?.id ?: 0

    /**
     * Binds the three fixed row views to shortCategoryList slots 0 to 2. A missing slot hides its
     * view. Only slot 1 is marked as second, so only it shows the second arrival time.
     */
    private fun addCategories() {
        val binding = binding ?: return
        for(i in 0..2) {
            when(i) {
                0 -> setCategories(binding.firstCategory.mainLayout, if(shortCategoryList.isNotEmpty()) shortCategoryList[0] else null)
                1 -> setCategories(binding.secondCategory.mainLayout, if(shortCategoryList.size > 1) shortCategoryList[1] else null, true)
                2 -> setCategories(binding.thirdCategory.mainLayout, if(shortCategoryList.size > 2) shortCategoryList[2] else null)
            }
        }
    }

    /**
     * Fills one compact row. The selected category gets the first arrival time, the highlight
     * background and the high-demand icon. The second slot shows the second arrival time, and the
     * third slot shows no time.
     */
    private fun setCategories(categoryView: ConstraintLayout, category: Category?, isSecond: Boolean = false) {
        val binding = binding ?: return
        if(category == null) {
            categoryView.visibility = View.GONE
            return
        } else {
            categoryView.visibility = View.VISIBLE
        }

        val categoryName: TextView = categoryView.findViewById(R.id.categoryName)
        val image: ImageView = categoryView.findViewById(R.id.image)
        val categoryDescription: TextView = categoryView.findViewById(R.id.categoryDescription)
        val price: TextView = categoryView.findViewById(R.id.price)
        val priceBeforeDiscount: TextView = categoryView.findViewById(R.id.priceBeforeDiscount)
        val infiniteLoader: View = categoryView.findViewById(R.id.infiniteLoader)
        val time: TextView = categoryView.findViewById(R.id.categoryTime)
        val maxPerson: TextView = categoryView.findViewById(R.id.categoryMaxPerson)
        val pricesIncreasedView: ImageView = categoryView.findViewById(R.id.pricesIncreased)

        pricesIncreasedView.visibility = if(category.highDemand && category.id == getSelectedCategoryId()) View.VISIBLE else View.GONE

        maxPerson.text = category.seats.toString()

        if(category.id == getSelectedCategoryId()) {
            time.visibility = if(category.id == getSelectedCategoryId()) View.VISIBLE else View.GONE
            // The time is shown as "- min" until an arrival time is known, for example "7 min"
            // once it reports 7.
            time.text = "${viewModel.arrivalTime.value?.arrivalTimeResponse?.time ?: "-"} min"
        } else {
            if(isSecond) {
                time.visibility = View.VISIBLE
                time.text = "${viewModel.secondArrivalTime.value?.arrivalTimeResponse?.time ?: "-"} min"
            } else {
                time.visibility = View.GONE
            }
        }

        // The highlight drawable depends on the slot: the top row uses rounded top corners, and
        // the lower rows use a plain rectangle.
        categoryView.background = if(category.id == getSelectedCategoryId()) {
            ContextCompat.getDrawable(
                requireContext(),
                if (categoryView == binding.firstCategory.mainLayout) R.drawable.rounded_top_corner_grey
                else R.drawable.rectangle_very_light_grey
            )
        } else null
        categoryName.text = category.name
        categoryDescription.text = category.shortDescription

        val currentDistancePrice = viewModel.distancePrice.value
        // A price of 0.0 counts as not yet known. The row then falls back to the service's base
        // price, or to the loader when the category has no service.
        if(currentDistancePrice != null && currentDistancePrice.getPrice(category.id) != 0.0) {
            infiniteLoader.visibility = View.GONE
            // Formatted with two decimals and a leading "~" as an estimate; 12.5 becomes "~12.50€"
            // where the locale uses a decimal point. The pre-discount price is struck through and
            // shown only when it is non-zero.
            price.text = String.format("~%.2f€", currentDistancePrice.getPrice(category.id))
            if(currentDistancePrice.getPriceBeforeDiscount(category.id) != 0.0) {
                priceBeforeDiscount.text = String.format("%.2f€", currentDistancePrice.getPriceBeforeDiscount(category.id))
                priceBeforeDiscount.paintFlags = priceBeforeDiscount.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                priceBeforeDiscount.visibility = View.VISIBLE
            } else {
                priceBeforeDiscount.visibility = View.GONE
            }
            price.visibility = View.VISIBLE
        } else {
            if(category.service != null) {
                infiniteLoader.visibility = View.GONE
                price.visibility = View.VISIBLE

                // Without a distance price, the service setting picks between the minimum price
                // and the per-kilometre price.
                if(category.service?.servicePriceDisplay == "min_price") {
                    price.text = String.format("%.2f€", category.minPrice)
                } else {
                    price.text = String.format("%.2f€/km", category.cityKmPrice)
                }
            } else {
                infiniteLoader.visibility = View.VISIBLE
                // INVISIBLE rather than GONE keeps the price's space in the layout while the
                // loader spins.
                price.visibility = View.INVISIBLE
            }
            priceBeforeDiscount.visibility = View.GONE
        }

        // The logo loads asynchronously into the row's image, scaled to fill it. Rows are reused
        // across rebinds, so each bind enqueues a fresh request.
        coilImageLoader?.enqueue(ImageRequest.Builder(requireContext())
            .crossfade(true)
            .crossfade(250)
            .data(category.secondClientLogo)
            .target(image)
            .scale(Scale.FILL)
            .build())
        // The listener is replaced on every bind, so it always carries the category currently in
        // this row.
        categoryView.setOnClickListener { onItemClicked(category) }
        categoryView.requestLayout()
    }

    /**
     * Cross-fades the compact rows and the full list around offset 0.07. Below it, the rows fade
     * in: offset 0 gives alpha 0.07×16 = 1.12, and 0.05 gives 0.32. Above it, the list fades in:
     * 0.5 gives 0.43×1.2 ≈ 0.52, and 1.0 gives about 1.12.
     */
    private fun animateCategoriesList(offset: Float) {
        val binding = binding ?: return
        if(binding.categoriesLong == null || binding.categoriesLayout == null) {
            return
        }

        if(offset < 0.07f) {
            binding.categoriesLong.visibility = View.GONE
            binding.categoriesLayout.alpha = (0.07f - offset) * 16
            binding.categoriesLong.alpha = 0f
        } else {
            binding.categoriesLong.visibility = View.VISIBLE
            binding.categoriesLong.alpha = (offset - 0.07f) * 1.2f
            binding.categoriesLayout.alpha = 0f
        }
    }

    /**
     * Offset 0 hides the dim background. Offsets up to 0.75 fade the background in at five times
     * the offset, so it reaches 1.0 at 0.2, and the header stays hidden. Above 0.75 the header
     * fades in, from 0.2 at 0.75 to 1.2 at full expansion.
     */
    private fun animateHeader(offset: Float) {
        val binding = binding ?: return
        if(binding.background == null || binding.headerLayout == null) {
            return
        }

        if(offset == 0.0f) {
            binding.background.alpha = offset
            binding.background.visibility = View.GONE
        } else if(offset > 0.75f) {
            binding.headerLayout.alpha = (1.2f - (1 - offset) * 4)
            binding.headerLayout.visibility = View.VISIBLE
        } else {
            binding.background.alpha = offset * 5
            binding.headerLayout.visibility = View.GONE
            binding.background.visibility = View.VISIBLE
        }
    }

    /**
     * Slides the bottom layout in or out by re-anchoring it. When visible, its bottom is pinned to
     * the parent's bottom. When hidden, its top is pinned to the parent's bottom, which places it
     * just below the screen edge.
     */
    private fun animateBottomLayout(visible: Boolean) {
        val binding = binding ?: return
        if(binding.rootCategories == null) {
            return
        }

        // Slide callbacks fire continuously, and this guard limits the constraint change and
        // transition to actual threshold crossings.
        if(bottomLayoutVisibility != visible) {
            bottomLayoutVisibility = visible
        } else {
            return
        }

        val changes = ConstraintSet()
        changes.clone(binding.rootCategories)
        if(visible) {
            changes.connect(binding.bottomLayout.id, BOTTOM, PARENT_ID, BOTTOM)
            changes.clear(binding.bottomLayout.id, TOP)
        } else {
            changes.connect(binding.bottomLayout.id, TOP, PARENT_ID, BOTTOM)
            changes.clear(binding.bottomLayout.id, BOTTOM)
        }
        val transition = AutoTransition()
        // Children of the categories block and the header are excluded, so the transition animates
        // only the bottom layout's move, and the fades driven by the slide offset are left alone.
        transition.excludeChildren(binding.categories.id, true)
        transition.excludeChildren(binding.headerLayout.id, true)
        // beginDelayedTransition must run before applyTo so the transition captures the layout
        // before and after the constraint change.
        TransitionManager.beginDelayedTransition(binding.rootCategories, transition)
        changes.applyTo(binding.rootCategories)
    }
}
