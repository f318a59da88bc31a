package com.syleZa.LT.taxi1424.ui.fragment.address

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.constraintlayout.motion.widget.TransitionAdapter
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.recyclerview.widget.LinearLayoutManager

import com.syleZa.LT.taxi1424.R
import com.syleZa.LT.taxi1424.data.repository.model.Address
import com.syleZa.LT.taxi1424.data.repository.model.FavoriteSection
import com.syleZa.LT.taxi1424.data.repository.model.Location1424
import com.syleZa.LT.taxi1424.databinding.FragmentAddressBinding
import com.syleZa.LT.taxi1424.ui.base.BaseActivity
import com.syleZa.LT.taxi1424.ui.base.BaseFragment
import com.syleZa.LT.taxi1424.ui.fragment.addressFromMap.AddressFromMapFragment
import com.syleZa.LT.taxi1424.ui.fragment.dialog.DialogInterface
import com.syleZa.LT.taxi1424.ui.fragment.dialog.DialogView
import com.syleZa.LT.taxi1424.ui.fragment.noOrder.NoOrderDialogScreen
import com.syleZa.LT.taxi1424.ui.fragment.noOrder.NoOrderScreen
import com.syleZa.LT.taxi1424.ui.fragment.noOrder.NoOrderSecondaryScreen
import com.syleZa.LT.taxi1424.ui.fragment.noOrder.NoOrderThirdScreen
import com.syleZa.LT.taxi1424.util.ListItemClickedListener

import io.reactivex.disposables.CompositeDisposable

import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Pick-up and destination selection.
 *
 * The same class runs in two places of [com.syleZa.LT.taxi1424.ui.fragment.noOrder.NoOrderFragment]:
 * - main screen [NoOrderScreen.ADDRESS] (frame `noOrderChildFrame`): collapsed, it shows the map pin
 *   bubble with the pick-up address (the map centre) and the arrival time, the "where to go" bar,
 *   a short list (saved-places row + a few saved places), the scheduling icon and the my-location
 *   button. Expanded, it shows the from/to fields, "choose from map" and the full address list.
 *   A chosen destination (with a known pick-up) leads on to [NoOrderScreen.CATEGORIES].
 * - secondary screen [NoOrderSecondaryScreen.ADDRESS_SELECTION] (frame `noOrderSecondaryChildFrame`),
 *   opened from the categories map info windows: always expanded, focused on the field given by
 *   `addressFromMapDestinationFocus`; a chosen address replaces that one end of the route and the
 *   screen closes.
 *
 * Expanding and collapsing drive the root MotionLayout (scene `fragment_address_scene`, start =
 * collapsed, end = expanded) when the root is one; otherwise only `expandableLayout` and `whereToGo`
 * are shown or hidden.
 */
class AddressFragment : BaseFragment<FragmentAddressBinding>(), ListItemClickedListener<Any>, DialogInterface {

    val viewModel: AddressViewModel by viewModel()

    /**
     * Read by [AddressFromTextChangeListener] / [AddressToTextChangeListener]: false while the
     * fragment itself writes the field, so that text set in code starts no search.
     */
    var loadAddressFrom = true
    var loadAddressTo = true

    private var shortAdapter: AddressAdapter? = null
    private var longAdapter: AddressAdapter? = null

    /** True when shown as [NoOrderSecondaryScreen.ADDRESS_SELECTION] over the categories screen. */
    private var isAddressSelection = false
    private var isExpanded = false

    /** The field the full list serves; the destination until the pick-up field takes focus. */
    private var isFromFocused = false

    /** Pick-up / destination chosen on this screen; null means "not chosen here". */
    private var chosenFrom: Address? = null
    private var chosenTo: Address? = null

    /** True while the full list shows results of a typed query rather than the default list. */
    private var showingSearchResults = false
    private var lastSearchIsFrom = false

    /** Set when this screen opened the scheduled-order restriction dialog. */
    private var restrictionShown = false

    private val searchHandler = Handler(Looper.getMainLooper())
    private val disposables = CompositeDisposable()

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentAddressBinding =
        FragmentAddressBinding.inflate(inflater, container, false)

    override fun layoutRes(): Int = R.layout.fragment_address

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return

        isAddressSelection = this.id == R.id.noOrderSecondaryChildFrame

        val adapterContext = viewModel.appContext.value ?: requireContext()
        shortAdapter = AddressAdapter(adapterContext, emptyList(), true, this)
        longAdapter = AddressAdapter(adapterContext, emptyList(), false, this)
        binding.shortRecycler.layoutManager = LinearLayoutManager(requireContext())
        binding.shortRecycler.adapter = shortAdapter
        binding.addressesRecycler.layoutManager = LinearLayoutManager(requireContext())
        binding.addressesRecycler.adapter = longAdapter
        refreshShortList()
        showDefaultList()

        // The GPS dialog stays hidden until the my-location button is pressed with GPS off.
        binding.dialog.setCallBack(this)
        binding.dialog.visibility = View.GONE
        binding.clearFromText.visibility = View.GONE
        binding.clearToText.visibility = View.GONE
        binding.timeToArriveLayout.visibility = View.GONE
        binding.myLocation.visibility = View.GONE

        setTexts()
        setOnClickListeners()
        setTextListeners()
        setMotionLayout()
        applyInsets()

        trackAppContext()
        trackAddressFromCoordinates()
        trackAddressFromQueryList()
        trackNearestPlaces()
        trackFavoritePlaces()
        trackClientPlacesChanged()
        trackSelectedFavoriteAddress()
        trackAddressFromMap()
        trackScheduledDateTime()
        trackCheckScheduledOrderRestriction()
        trackCancelScheduledAfterRestriction()
        trackArrivalTime()
        trackShowMyLocationButton()
        trackGps()

        viewModel.getClientPlaces()
        // On the main screen the nearest places follow the map centre (trackAddressFromCoordinates).
        if (isAddressSelection) viewModel.getNearestPlaces()

        fillFields()
        updatePickerText()

        if (isAddressSelection) {
            val focusFrom = viewModel.addressFromMapDestinationFocus.value != true
            // Posted so the MotionLayout is attached and measured before it animates.
            view.post { expand(focusFrom) }
        } else {
            viewModel.addressMotionLayoutOpened.postValue(false)
            // The sheet's height is the map's bottom padding, so the pin (map centre) stays in the
            // visible part of the map; it is posted again whenever the collapsed sheet changes size.
            binding.bottomSheet.addOnLayoutChangeListener { _, _, top, _, bottom, _, oldTop, _, oldBottom ->
                if (bottom - top != oldBottom - oldTop) postBottomMapPadding()
            }
            postBottomMapPadding()
        }
    }

    override fun onPause() {
        hideKeyboard()
        super.onPause()
    }

    override fun onDestroyView() {
        searchHandler.removeCallbacksAndMessages(null)
        disposables.clear()
        shortAdapter = null
        longAdapter = null
        super.onDestroyView()
    }

    // ---------------------------------------------------------------------------------------------
    // Called by NoOrderFragment and by the text listeners
    // ---------------------------------------------------------------------------------------------

    /**
     * Back press on the main address screen: an expanded screen collapses and the press is
     * consumed (true); a collapsed one leaves the press to the caller (false).
     */
    fun collapseIfExpanded(): Boolean {
        if (isAddressSelection || !isExpanded) return false
        collapse()
        return true
    }

    /**
     * Typed text of the focused field. Fewer than [MIN_QUERY_LENGTH] characters (after trimming)
     * show the default list at once; longer text is searched after [SEARCH_DELAY_MS] without a
     * new keystroke. Typing drops the address chosen earlier for that field.
     */
    fun searchAddressFromQuery(query: String) {
        val binding = binding ?: return
        searchHandler.removeCallbacksAndMessages(null)
        val isFrom = when {
            binding.fromText.hasFocus() -> true
            binding.toText.hasFocus() -> false
            else -> isFromFocused
        }
        if (isFrom) chosenFrom = null else chosenTo = null

        val trimmed = query.trim()
        if (trimmed.length < MIN_QUERY_LENGTH) {
            showingSearchResults = false
            showDefaultList()
            return
        }
        showingSearchResults = true
        searchHandler.postDelayed({ runSearch(trimmed, isFrom) }, SEARCH_DELAY_MS)
    }

    // ---------------------------------------------------------------------------------------------
    // Click handlers (the ones the ButterKnife binding of the other version lists)
    // ---------------------------------------------------------------------------------------------

    fun onExpandClick() {
        if (isAddressSelection) return
        if (isExpanded) collapse() else expand(focusFrom = false)
    }

    fun onWhereToGoLayout() {
        expand(focusFrom = false)
    }

    fun onPickerLayoutClicked() {
        expand(focusFrom = true)
    }

    fun onBackClick() {
        if (isAddressSelection) {
            hideKeyboard()
            viewModel.noOrderSecondaryScreen.postValue(NoOrderSecondaryScreen.NONE)
        } else {
            collapse()
        }
    }

    fun onClearFromText() {
        val binding = binding ?: return
        chosenFrom = null
        setFieldText(isFrom = true, text = "")
        focusField(isFrom = true)
        binding.clearFromText.visibility = View.GONE
    }

    fun onClearToText() {
        val binding = binding ?: return
        chosenTo = null
        setFieldText(isFrom = false, text = "")
        focusField(isFrom = false)
        binding.clearToText.visibility = View.GONE
    }

    /**
     * Opens [NoOrderThirdScreen.ADDRESS_SELECTION_MAP] for the focused field (the destination when
     * collapsed). The map starts at that field's address, or at the pick-up for an empty
     * destination; its confirmed address comes back through `addressFromMap`.
     */
    fun onChooseFromMapClick() {
        val isFrom = isExpanded && isFromFocused
        val startAddress = if (isFrom) pickUpAddress() else destination() ?: pickUpAddress()
        hideKeyboard()
        viewModel.startAddressInMapSelection.postValue(
            Pair(if (isFrom) AddressFromMapFragment.FROM else AddressFromMapFragment.TO, startAddress)
        )
        viewModel.noOrderThirdScreen.postValue(NoOrderThirdScreen.ADDRESS_SELECTION_MAP)
    }

    /**
     * Scheduling icon: without a schedule it opens the scheduling screen; with one it asks whether
     * to change the time or to turn the pre-order off (as the categories screen does).
     */
    fun onTimeLayoutClick() {
        if (isAddressSelection) return
        if (!isScheduled()) {
            openScheduledOrder()
            return
        }
        val baseActivity = activity as? BaseActivity<*>
        if (baseActivity == null) {
            openScheduledOrder()
            return
        }
        disposables.add(
            showMainDialog(
                baseActivity,
                translation.getTranslation(R.string.scheduled_question),
                translation.getTranslation(R.string.change_time),
                translation.getTranslation(R.string.preorder_turn_off)
            ).subscribe({ changeTime ->
                if (changeTime) {
                    openScheduledOrder()
                } else {
                    viewModel.orderScheduledTime.postValue(null)
                    viewModel.orderScheduledDate.postValue(null)
                }
            }, { it.printStackTrace() })
        )
    }

    /** The shown date/time of a scheduled order opens the scheduling screen to change it. */
    fun onDateTextClicked() {
        if (isAddressSelection) return
        openScheduledOrder()
    }

    /**
     * With GPS off it shows the GPS dialog; otherwise the map returns to the device position and
     * the pick-up follows the map centre again.
     */
    fun onMyLocationClicked() {
        val binding = binding ?: return
        if (viewModel.isGpsOn.value != true) {
            showGpsDialog()
            return
        }
        // Hidden at once, before the posted flag reaches its observer.
        binding.myLocation.visibility = View.GONE
        chosenFrom = null
        viewModel.animateToMyLocation.postValue(true)
        viewModel.showMyLocationButton.postValue(false)
    }

    // ---------------------------------------------------------------------------------------------
    // List clicks and the GPS dialog result
    // ---------------------------------------------------------------------------------------------

    /**
     * An [Address] row fills the focused field (the destination when collapsed); the saved-places
     * row opens the saved places dialog. Title rows are not clickable.
     */
    override fun onItemClicked(item: Any) {
        when (item) {
            is Address -> onAddressChosen(item, isFrom = isExpanded && isFromFocused)
            is FavoriteSection -> {
                hideKeyboard()
                viewModel.noOrderDialogScreen.postValue(NoOrderDialogScreen.FAVORITES_PLACES)
            }
        }
    }

    override fun userInputResult(result: Pair<String, Int>) {
        val binding = binding ?: return
        binding.dialog.visibility = View.GONE
        if (result.second == DialogView.BUTTON1) openLocationSettings()
    }

    // ---------------------------------------------------------------------------------------------
    // Set-up
    // ---------------------------------------------------------------------------------------------

    private fun setTexts() {
        val binding = binding ?: return
        binding.whereToGoLayout.text = translation.getTranslation(R.string.where_you_will_drive)
        binding.fromText.hint = translation.getTranslation(R.string.start_address)
        binding.toText.hint = translation.getTranslation(R.string.finish_address)
        binding.chooseFromMapTitle.text = translation.getTranslation(R.string.choose_from_map)
        binding.timeToArriveTitle.text = translation.getTranslation(R.string.time_value)
        updateAddressTypeTitle()
    }

    private fun setOnClickListeners() {
        val binding = binding ?: return
        binding.expandView.setOnClickListener { onExpandClick() }
        binding.dateText.setOnClickListener { onDateTextClicked() }
        binding.clearFromText.setOnClickListener { onClearFromText() }
        binding.clearToText.setOnClickListener { onClearToText() }
        binding.chooseFromMap.setOnClickListener { onChooseFromMapClick() }
        binding.timeLayout.setOnClickListener { onTimeLayoutClick() }
        binding.whereToGoLayout.setOnClickListener { onWhereToGoLayout() }
        binding.myLocation.setOnClickListener { onMyLocationClicked() }
        binding.back.setOnClickListener { onBackClick() }
        binding.pickerTextLayout.setOnClickListener { onPickerLayoutClicked() }
        // The rows around the fields focus their field too.
        binding.fromLayout.setOnClickListener { focusField(isFrom = true) }
        binding.toLayout.setOnClickListener { focusField(isFrom = false) }
    }

    private fun setTextListeners() {
        val binding = binding ?: return
        binding.fromText.addTextChangedListener(AddressFromTextChangeListener(binding, this))
        binding.toText.addTextChangedListener(AddressToTextChangeListener(binding, this))
        binding.fromText.setOnFocusChangeListener { _, hasFocus -> onFieldFocusChanged(isFrom = true, hasFocus = hasFocus) }
        binding.toText.setOnFocusChangeListener { _, hasFocus -> onFieldFocusChanged(isFrom = false, hasFocus = hasFocus) }
    }

    /**
     * Keeps [isExpanded] in step with the MotionLayout when the user swipes it (if the scene has
     * a swipe). Without a MotionLayout root the expanded part is shown or hidden by hand.
     */
    private fun setMotionLayout() {
        val binding = binding ?: return
        val motionLayout = binding.root as? MotionLayout
        if (motionLayout == null) {
            showExpandedWithoutMotion(isExpanded)
            return
        }
        motionLayout.setTransitionListener(object : TransitionAdapter() {
            override fun onTransitionCompleted(motionLayout: MotionLayout?, currentId: Int) {
                val motion = motionLayout ?: return
                when (currentId) {
                    motion.endState -> onExpandedChanged(true)
                    motion.startState -> onExpandedChanged(false)
                }
            }
        })
    }

    /** The expanded part starts below the status bar, as the other full-screen fragments do. */
    private fun applyInsets() {
        val binding = binding ?: return
        val initialTop = binding.expandableLayout.paddingTop
        ViewCompat.setOnApplyWindowInsetsListener(binding.expandableLayout) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.updatePadding(top = initialTop + systemBars.top)
            insets
        }
    }

    // ---------------------------------------------------------------------------------------------
    // Observers
    // ---------------------------------------------------------------------------------------------

    /** A new app context (language change) re-creates the texts and the list titles. */
    private fun trackAppContext() = viewModel.appContext.observe(viewLifecycleOwner) { context ->
        context ?: return@observe
        shortAdapter?.updateContext(context)
        longAdapter?.updateContext(context)
        setTexts()
        updatePickerText()
        refreshShortList()
        if (!showingSearchResults) showDefaultList()
    }

    /**
     * The map centre's address is the pick-up on the main screen, unless one was chosen here. A
     * chosen pick-up gives way to the map centre once the user has moved the map by hand
     * (`isCameraMoved`); camera moves the app makes itself keep it.
     */
    private fun trackAddressFromCoordinates() = viewModel.addressFromCoordinates.observe(viewLifecycleOwner) { address ->
        address ?: return@observe
        if (isAddressSelection) return@observe
        if (chosenFrom != null && viewModel.isCameraMoved.value == true) chosenFrom = null
        viewModel.getNearestPlaces()
        onPickUpChanged()
    }

    /** Results are shown only while they still belong to the focused field's typed text. */
    private fun trackAddressFromQueryList() = viewModel.addressFromQueryList.observe(viewLifecycleOwner) { list ->
        list ?: return@observe
        if (!isExpanded || !showingSearchResults || lastSearchIsFrom != isFromFocused) return@observe
        longAdapter?.updateList(list)
    }

    private fun trackNearestPlaces() = viewModel.nearestPlacesList.observe(viewLifecycleOwner) {
        if (!showingSearchResults) showDefaultList()
    }

    private fun trackFavoritePlaces() = viewModel.favoritesPlacesList.observe(viewLifecycleOwner) {
        refreshShortList()
    }

    /** Saved places changed elsewhere (save/delete dialogs): reload them once. */
    private fun trackClientPlacesChanged() = viewModel.clientPlacesChanged.observe(viewLifecycleOwner) { changed ->
        if (changed != true) return@observe
        viewModel.clientPlacesChanged.value = false
        viewModel.getClientPlaces()
    }

    /** A place picked in the saved places dialog fills the focused field (destination when collapsed). */
    private fun trackSelectedFavoriteAddress() = viewModel.selectedFavoriteAddress.observe(viewLifecycleOwner) { address ->
        address ?: return@observe
        // Consumed at once, so a re-created screen does not apply it again.
        viewModel.selectedFavoriteAddress.value = null
        onAddressChosen(address, isFrom = isExpanded && isFromFocused)
    }

    /** The address confirmed on the map selection screen, for the side it was opened for. */
    private fun trackAddressFromMap() = viewModel.addressFromMap.observe(viewLifecycleOwner) { result ->
        result ?: return@observe
        viewModel.addressFromMap.value = null
        val address = result.second ?: return@observe
        onAddressChosen(address, isFrom = result.first == AddressFromMapFragment.FROM)
    }

    private fun trackScheduledDateTime() {
        viewModel.orderScheduledDate.observe(viewLifecycleOwner) { updateScheduledViews() }
        viewModel.orderScheduledTime.observe(viewLifecycleOwner) { updateScheduledViews() }
    }

    /** The scheduling icon is hidden where the pick-up zone allows no scheduled orders. */
    private fun trackCheckScheduledOrderRestriction() =
        viewModel.checkScheduledOrderRestrictionResponse.observe(viewLifecycleOwner) { response ->
            val binding = binding ?: return@observe
            // The restriction dialog posts null when it closes; the last state stays.
            response ?: return@observe
            binding.timeLayout.visibility = if (response.scheduledAllowed) View.VISIBLE else View.GONE
        }

    /**
     * "Turn the pre-order off" in the restriction dialog this screen opened: the schedule is
     * already cleared, so the chosen route goes on to the categories. The flag is always consumed
     * on the main screen, because the categories screen would create an order on a leftover value.
     */
    private fun trackCancelScheduledAfterRestriction() =
        viewModel.cancelScheduledAfterRestriction.observe(viewLifecycleOwner) { cancel ->
            if (isAddressSelection || cancel == null) return@observe
            viewModel.cancelScheduledAfterRestriction.value = null
            if (cancel && restrictionShown) {
                restrictionShown = false
                finishAddressSelection()
            }
        }

    private fun trackArrivalTime() = viewModel.arrivalTime.observe(viewLifecycleOwner) { arrivalTime ->
        val binding = binding ?: return@observe
        val time = arrivalTime?.arrivalTimeResponse?.time
        if (time == null || isAddressSelection) {
            binding.timeToArriveLayout.visibility = View.GONE
        } else {
            binding.timeToArriveLayout.visibility = View.VISIBLE
            binding.timeToArriveValue.text = time.toString()
        }
    }

    private fun trackShowMyLocationButton() = viewModel.showMyLocationButton.observe(viewLifecycleOwner) { show ->
        val binding = binding ?: return@observe
        binding.myLocation.visibility = if (show == true && !isAddressSelection) View.VISIBLE else View.GONE
    }

    /** GPS turned on while the GPS dialog is up closes the dialog. */
    private fun trackGps() = viewModel.isGpsOn.observe(viewLifecycleOwner) { isOn ->
        val binding = binding ?: return@observe
        if (isOn == true && binding.dialog.visibility == View.VISIBLE) binding.dialog.visibility = View.GONE
    }

    // ---------------------------------------------------------------------------------------------
    // Address choice
    // ---------------------------------------------------------------------------------------------

    /**
     * On the main screen a chosen pick-up moves on to the destination field (or finishes when a
     * destination is set); a chosen destination finishes when the pick-up is known. On the
     * selection screen the one changed end is applied and the screen closes.
     */
    private fun onAddressChosen(address: Address, isFrom: Boolean) {
        binding ?: return
        searchHandler.removeCallbacksAndMessages(null)
        showingSearchResults = false
        if (isFrom) chosenFrom = address else chosenTo = address
        setFieldText(isFrom, displayText(address))

        if (isAddressSelection) {
            applySelectionChange(address, isFrom)
            return
        }
        if (isFrom) onPickUpChanged()
        when {
            pickUpAddress() == null -> expand(focusFrom = true)
            chosenTo == null -> expand(focusFrom = false)
            else -> finishAddressSelection()
        }
    }

    /**
     * Main screen: stores pick-up and destination the way the app's other flows do
     * (`selectedAddressFrom` for the map camera, the order repository's selected locations for the
     * categories), drops prices of the old route and shows the categories. A scheduled order in a
     * zone without scheduling first opens the restriction dialog.
     */
    private fun finishAddressSelection() {
        binding ?: return
        val from = pickUpAddress()
        if (from == null) {
            expand(focusFrom = true)
            return
        }
        val to = chosenTo
        if (to == null) {
            expand(focusFrom = false)
            return
        }
        if (isScheduled() && viewModel.checkScheduledOrderRestrictionResponse.value?.scheduledAllowed == false) {
            restrictionShown = true
            hideKeyboard()
            viewModel.noOrderSecondaryScreen.postValue(NoOrderSecondaryScreen.SCHEDULED_ORDER_RESTRICTION)
            return
        }
        viewModel.selectedAddressFrom.postValue(from)
        viewModel.orderRepo.selectedLocationFrom.postValue(from)
        viewModel.orderRepo.selectedLocationTo.postValue(to)
        viewModel.distancePrice.postValue(null)
        collapse()
        viewModel.noOrderScreen.postValue(NoOrderScreen.CATEGORIES)
    }

    /**
     * Selection screen over the categories: the flag is set first (synchronously), so the map
     * redraws markers and route for the changed end instead of moving the camera.
     */
    private fun applySelectionChange(address: Address, isFrom: Boolean) {
        hideKeyboard()
        viewModel.addressChangedOnCategoriesScreen.value = true
        if (isFrom) {
            viewModel.selectedAddressFrom.postValue(address)
            viewModel.orderRepo.selectedLocationFrom.postValue(address)
        } else {
            viewModel.orderRepo.selectedLocationTo.postValue(address)
        }
        viewModel.distancePrice.postValue(null)
        viewModel.noOrderSecondaryScreen.postValue(NoOrderSecondaryScreen.NONE)
    }

    /**
     * Main screen only: the bubble and the from field follow the new pick-up, and its arrival time
     * and scheduling restriction are asked for.
     */
    private fun onPickUpChanged() {
        val binding = binding ?: return
        updatePickerText()
        // A field being edited keeps the user's text.
        if (!binding.fromText.hasFocus()) setFieldText(isFrom = true, text = displayText(pickUpAddress()))
        if (isAddressSelection) return
        val location = locationOrNull(pickUpAddress()) ?: return
        viewModel.getArrivalTime(location)
        viewModel.checkScheduledOrderRestriction(location)
    }

    private fun runSearch(query: String, isFrom: Boolean) {
        binding ?: return
        lastSearchIsFrom = isFrom
        val fromLocation = locationOrNull(pickUpAddress())
        val toLocation = locationOrNull(destination())
        if (isFrom) {
            viewModel.getAddressFromQuery(
                query,
                true,
                selectedLocationTo = toLocation,
                markerLocationNotChecked = fromLocation ?: viewModel.appSettingsRepo.markerLocation.value
            )
        } else {
            // Without a pick-up location the view model sends no destination search.
            viewModel.getAddressFromQuery(
                query,
                false,
                selectedLocationFrom = fromLocation,
                selectedLocationTo = toLocation
            )
        }
    }

    // ---------------------------------------------------------------------------------------------
    // Expand / collapse
    // ---------------------------------------------------------------------------------------------

    private fun expand(focusFrom: Boolean) {
        val binding = binding ?: return
        if (!isExpanded) {
            val motionLayout = binding.root as? MotionLayout
            if (motionLayout != null) motionLayout.transitionToEnd() else showExpandedWithoutMotion(true)
            onExpandedChanged(true)
        }
        focusField(focusFrom)
    }

    private fun collapse() {
        val binding = binding ?: return
        if (!isExpanded) return
        val motionLayout = binding.root as? MotionLayout
        if (motionLayout != null) motionLayout.transitionToStart() else showExpandedWithoutMotion(false)
        onExpandedChanged(false)
    }

    /**
     * Main screen: `addressMotionLayoutOpened` tells NoOrderFragment the state, and the side menu is
     * locked while expanded; it is unlocked on collapse only when no secondary screen or dialog is
     * open (NoOrderFragment's own rule).
     */
    private fun onExpandedChanged(expanded: Boolean) {
        if (isExpanded == expanded) return
        isExpanded = expanded
        if (!isAddressSelection) {
            viewModel.addressMotionLayoutOpened.postValue(expanded)
            if (expanded) {
                viewModel.menuLocked.postValue(true)
            } else if (viewModel.noOrderSecondaryScreen.value == NoOrderSecondaryScreen.NONE &&
                viewModel.noOrderDialogScreen.value == NoOrderDialogScreen.NONE
            ) {
                viewModel.menuLocked.postValue(false)
            }
        }
        if (expanded) {
            fillFields()
            updateAddressTypeTitle()
            if (!showingSearchResults) showDefaultList()
        } else {
            searchHandler.removeCallbacksAndMessages(null)
            showingSearchResults = false
            hideKeyboard()
            postBottomMapPadding()
        }
    }

    private fun showExpandedWithoutMotion(expanded: Boolean) {
        val binding = binding ?: return
        binding.expandableLayout.visibility = if (expanded) View.VISIBLE else View.GONE
        binding.whereToGo.visibility = if (expanded) View.GONE else View.VISIBLE
    }

    /** Collapsed main screen only; posted only when the height changed (each post re-centres the map). */
    private fun postBottomMapPadding() {
        if (isAddressSelection || isExpanded) return
        val binding = binding ?: return
        binding.bottomSheet.post {
            val b = this.binding ?: return@post
            if (isExpanded) return@post
            val height = b.bottomSheet.measuredHeight
            if (height > 0 && viewModel.bottomMapPadding.value != height) viewModel.bottomMapPadding.postValue(height)
        }
    }

    // ---------------------------------------------------------------------------------------------
    // Fields and lists
    // ---------------------------------------------------------------------------------------------

    private fun focusField(isFrom: Boolean) {
        val binding = binding ?: return
        val field = if (isFrom) binding.fromText else binding.toText
        onFieldFocused(isFrom)
        field.requestFocus()
        field.setSelection(field.text.length)
        showKeyboard(field)
    }

    private fun onFieldFocusChanged(isFrom: Boolean, hasFocus: Boolean) {
        val binding = binding ?: return
        if (hasFocus) {
            onFieldFocused(isFrom)
            return
        }
        // Leaving a field puts back the address it stands for, so half-typed text never stays.
        val field = if (isFrom) binding.fromText else binding.toText
        val expected = displayText(if (isFrom) pickUpAddress() else destination())
        if (field.text.toString() != expected) setFieldText(isFrom, expected)
    }

    private fun onFieldFocused(isFrom: Boolean) {
        if (isFromFocused == isFrom && !showingSearchResults) {
            updateAddressTypeTitle()
            return
        }
        isFromFocused = isFrom
        searchHandler.removeCallbacksAndMessages(null)
        showingSearchResults = false
        updateAddressTypeTitle()
        showDefaultList()
    }

    /** Writes a field without starting a search; the clear button follows the text. */
    private fun setFieldText(isFrom: Boolean, text: String) {
        val binding = binding ?: return
        if (isFrom) {
            loadAddressFrom = false
            binding.fromText.setText(text)
            loadAddressFrom = true
            binding.clearFromText.visibility = if (text.isNotEmpty()) View.VISIBLE else View.GONE
        } else {
            loadAddressTo = false
            binding.toText.setText(text)
            loadAddressTo = true
            binding.clearToText.visibility = if (text.isNotEmpty()) View.VISIBLE else View.GONE
        }
    }

    private fun fillFields() {
        setFieldText(isFrom = true, text = displayText(pickUpAddress()))
        setFieldText(isFrom = false, text = displayText(destination()))
    }

    private fun updateAddressTypeTitle() {
        val binding = binding ?: return
        binding.addressTypeTitle.text = translation.getTranslation(
            if (isFromFocused) R.string.address_type_title_from else R.string.address_type_title_to
        )
    }

    private fun updatePickerText() {
        val binding = binding ?: return
        val pickUp = pickUpAddress()
        binding.pickerText.text = if (pickUp != null) displayText(pickUp) else translation.getTranslation(R.string.move_map)
    }

    /**
     * Without typed text the full list shows the places nearest to the map centre (the adapter
     * puts the saved-places row on top, and an empty-list title when there are none).
     */
    private fun showDefaultList() {
        longAdapter?.updateList(viewModel.nearestPlacesList.value.orEmpty())
    }

    /** Short list: the saved-places row, then the first [SHORT_LIST_FAVORITES] saved places. */
    private fun refreshShortList() {
        val favorites = viewModel.favoritesPlacesList.value?.filterNotNull().orEmpty()
        shortAdapter?.updateList(listOf<Any>(FavoriteSection()) + favorites.take(SHORT_LIST_FAVORITES))
    }

    private fun updateScheduledViews() {
        val binding = binding ?: return
        val date = viewModel.orderScheduledDate.value
        val time = viewModel.orderScheduledTime.value
        if (date != null && time != null) {
            // The stored date is "yyyy-MM-dd"; as on the scheduling screen the year is left out.
            binding.dateText.text = "${date.substringAfter("-")} $time"
            binding.dateText.visibility = View.VISIBLE
            binding.redScheduled.visibility = View.VISIBLE
        } else {
            binding.dateText.visibility = View.GONE
            binding.redScheduled.visibility = View.GONE
        }
    }

    // ---------------------------------------------------------------------------------------------
    // Helpers
    // ---------------------------------------------------------------------------------------------

    /**
     * The pick-up: the one chosen here, else the map centre (main screen) or the route's current
     * pick-up (selection screen).
     */
    private fun pickUpAddress(): Address? =
        chosenFrom ?: if (isAddressSelection) viewModel.orderRepo.selectedLocationFrom.value
        else viewModel.addressFromCoordinates.value

    /** The destination: the one chosen here, else (selection screen) the route's current one. */
    private fun destination(): Address? =
        chosenTo ?: if (isAddressSelection) viewModel.orderRepo.selectedLocationTo.value else null

    private fun isScheduled(): Boolean =
        viewModel.orderScheduledDate.value != null && viewModel.orderScheduledTime.value != null

    private fun openScheduledOrder() {
        hideKeyboard()
        viewModel.noOrderSecondaryScreen.postValue(NoOrderSecondaryScreen.SCHEDULED_ORDER)
    }

    private fun showGpsDialog() {
        val binding = binding ?: return
        binding.dialog.visibility = View.VISIBLE
        binding.dialog.setView(
            translation.getTranslation(R.string.no_gps_title),
            translation.getTranslation(R.string.no_gps_description),
            translation.getTranslation(R.string.enable),
            translation.getTranslation(R.string.close_dialog)
        )
    }

    private fun openLocationSettings() {
        try {
            startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    }

    private fun showKeyboard(field: EditText) {
        field.post {
            if (binding == null || !field.hasFocus()) return@post
            val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            imm?.showSoftInput(field, InputMethodManager.SHOW_IMPLICIT)
        }
    }

    private fun hideKeyboard() {
        val binding = binding ?: return
        val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.hideSoftInputFromWindow(binding.root.windowToken, 0)
        binding.fromText.clearFocus()
        binding.toText.clearFocus()
    }

    /** Named places show their address, others their description (as the map's info windows do). */
    private fun displayText(address: Address?): String {
        address ?: return ""
        val primary = if (address.name != null) address.address else address.description
        return primary ?: address.description ?: address.address ?: address.name ?: ""
    }

    /** Null for an address without coordinates (e.g. the empty destination of a cancelled order). */
    private fun locationOrNull(address: Address?): Location1424? {
        val lat = address?.lat ?: return null
        val lng = address.lng ?: return null
        return Location1424(lat.toDouble(), lng.toDouble())
    }

    companion object {
        /** Shorter typed text shows the default list and sends no search. */
        const val MIN_QUERY_LENGTH = 3
        const val SEARCH_DELAY_MS = 500L
        const val SHORT_LIST_FAVORITES = 2
    }
}
