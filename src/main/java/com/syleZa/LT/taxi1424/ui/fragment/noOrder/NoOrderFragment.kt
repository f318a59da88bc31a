/*
 * Drives the screen shown before an order exists by stacking four child-fragment containers: main,
 * secondary, third and dialog. Each container follows one screen-enum LiveData in the shared view
 * model. Observers registered in onViewCreated swap the child fragment in a container whenever its
 * enum changes, and record the applied value in a current* field. onBackPressed and the menu and
 * header buttons use those fields to choose which layer to step back, by posting a new enum value.
 * The chosen payment method is rebuilt whenever either the card list or the company payment list
 * changes, once both have loaded.
 */
package com.syleZa.LT.taxi1424.ui.fragment.noOrder

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import com.syleZa.LT.taxi1424.R
import com.syleZa.LT.taxi1424.data.repository.model.Card
import com.syleZa.LT.taxi1424.data.repository.model.CompanyPayment
import com.syleZa.LT.taxi1424.data.repository.model.PaymentMethod
import com.syleZa.LT.taxi1424.databinding.FragmentNoOrderBinding
import com.syleZa.LT.taxi1424.databinding.ItemHeaderBinding
import com.syleZa.LT.taxi1424.ui.base.BaseFragment
import com.syleZa.LT.taxi1424.ui.fragment.aboutUs.AboutUsFragment
import com.syleZa.LT.taxi1424.ui.fragment.address.AddressFragment
import com.syleZa.LT.taxi1424.ui.fragment.addressFromMap.AddressFromMapFragment
import com.syleZa.LT.taxi1424.ui.fragment.carSelection.CarSelectionFragment
import com.syleZa.LT.taxi1424.ui.fragment.categories.CategoriesFragment
import com.syleZa.LT.taxi1424.ui.fragment.categoryDetails.CategoryDetailsFragment
import com.syleZa.LT.taxi1424.ui.fragment.comment.CommentFragment
import com.syleZa.LT.taxi1424.ui.fragment.confirmAddress.ConfirmAddressFragment
import com.syleZa.LT.taxi1424.ui.fragment.favoritesPlaces.FavoritePlacesFragment
import com.syleZa.LT.taxi1424.ui.fragment.favoritesPlaces.addAddress.AddAddressFragment
import com.syleZa.LT.taxi1424.ui.fragment.favoritesPlaces.saveAddress.SaveAddressFragment
import com.syleZa.LT.taxi1424.ui.fragment.htmlText.HtmlTextFragment
import com.syleZa.LT.taxi1424.ui.fragment.loadUrl.LoadUrlFragment
import com.syleZa.LT.taxi1424.ui.fragment.myOrders.MyOrdersFragment
import com.syleZa.LT.taxi1424.ui.fragment.myOrders.orderHistoryDetails.OrderHistoryDetailsFragment
import com.syleZa.LT.taxi1424.ui.fragment.payment.PaymentMethodEnum
import com.syleZa.LT.taxi1424.ui.fragment.payment.addCard.AddCardFragment
import com.syleZa.LT.taxi1424.ui.fragment.payment.payment.PaymentFragment
import com.syleZa.LT.taxi1424.ui.fragment.payment.promoCode.PromoCodeFragment
import com.syleZa.LT.taxi1424.ui.fragment.payment.wallet.WalletFragment
import com.syleZa.LT.taxi1424.ui.fragment.rate.RateFragment
import com.syleZa.LT.taxi1424.ui.fragment.scheduledOrder.ScheduledOrderFragment
import com.syleZa.LT.taxi1424.ui.fragment.scheduledOrderRestriction.ScheduledOrderRestrictionFragment
import com.syleZa.LT.taxi1424.ui.fragment.settingsNavigation.SettingsDialogScreen
import com.syleZa.LT.taxi1424.ui.fragment.settingsNavigation.SettingsNavigationFragment
import com.syleZa.LT.taxi1424.ui.fragment.settingsNavigation.SettingsScreen
import com.syleZa.LT.taxi1424.ui.fragment.settingsNavigation.deleteAccount.DeleteAccountFragment
import com.syleZa.LT.taxi1424.ui.fragment.settingsNavigation.profile.ProfileFragment
import com.syleZa.LT.taxi1424.ui.fragment.settingsNavigation.profileEdit.ProfileEditFragment
import com.syleZa.LT.taxi1424.ui.fragment.termsAndConditions.TermsAndConditionsFragment
import com.syleZa.LT.taxi1424.ui.navigation.BackButtonPressedInterface
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Acts as the back-press handler for this flow: onBackPressed returns true when it handled the
 * press itself and false only when nothing on the address screen was left to collapse.
 */
class NoOrderFragment : BaseFragment<FragmentNoOrderBinding>(), BackButtonPressedInterface {
    private val viewModel: NoOrderViewModel by viewModel()

    /**
     * Bound in onViewCreated before any observer is registered; setDialogTitle and
     * setHeaderButtonsVisibility would throw if called before that, because the property is
     * lateinit.
     */
    private lateinit var headerBinding: ItemHeaderBinding

    /**
     * NONE maps to the bare Fragment class, so leaving a layer still goes through
     * openChildFragment with an empty fragment rather than a removal. An enum value missing from a
     * map makes the replace method skip the swap and leave the current* field unchanged.
     */
    private val noOrderScreenList: Map<NoOrderScreen, Class<out Fragment>> = mapOf(
        NoOrderScreen.NONE to Fragment::class.java,
        NoOrderScreen.ADDRESS to AddressFragment::class.java,
        NoOrderScreen.CATEGORIES to CategoriesFragment::class.java,
        NoOrderScreen.CAR_SELECTION to CarSelectionFragment::class.java,
        NoOrderScreen.CONFIRM_ADDRESS to ConfirmAddressFragment::class.java,
    )

    private val noOrderSecondaryScreenList: Map<NoOrderSecondaryScreen, Class<out Fragment>> =
        mapOf(
            NoOrderSecondaryScreen.NONE to Fragment::class.java,
            NoOrderSecondaryScreen.SCHEDULED_ORDER to ScheduledOrderFragment::class.java,
            NoOrderSecondaryScreen.PAYMENT to PaymentFragment::class.java,
            NoOrderSecondaryScreen.SETTINGS to SettingsNavigationFragment::class.java,
            NoOrderSecondaryScreen.ABOUT_US to AboutUsFragment::class.java,
            NoOrderSecondaryScreen.MY_ORDERS to MyOrdersFragment::class.java,
            NoOrderSecondaryScreen.PROFILE to ProfileFragment::class.java,
            NoOrderSecondaryScreen.TERMS_AND_CONDITIONS to TermsAndConditionsFragment::class.java,
            NoOrderSecondaryScreen.SCHEDULED_ORDER_RESTRICTION to ScheduledOrderRestrictionFragment::class.java,
            NoOrderSecondaryScreen.ADDRESS_SELECTION to AddressFragment::class.java,
        )

    private val noOrderThirdScreenList: Map<NoOrderThirdScreen, Class<out Fragment>> = mapOf(
        NoOrderThirdScreen.NONE to Fragment::class.java,
        NoOrderThirdScreen.ADDRESS_SELECTION_MAP to AddressFromMapFragment::class.java
    )

    /**
     * FIRST, LAST and EMAIL all open ProfileEditFragment; the only difference this class makes
     * between them is the header title set in setDialogTitle.
     */
    private val noOrderDialogScreenList: Map<NoOrderDialogScreen, Class<out Fragment>> = mapOf(
        NoOrderDialogScreen.NONE to Fragment::class.java,
        NoOrderDialogScreen.ADD_PAYMENT_CARD to AddCardFragment::class.java,
        NoOrderDialogScreen.HISTORY_ORDERS_DETAILS to OrderHistoryDetailsFragment::class.java,
        NoOrderDialogScreen.FAVORITES_PLACES to FavoritePlacesFragment::class.java,
        NoOrderDialogScreen.SAVE_ADDRESS to SaveAddressFragment::class.java,
        NoOrderDialogScreen.ADD_ADDRESS to AddAddressFragment::class.java,
        NoOrderDialogScreen.FIRST to ProfileEditFragment::class.java,
        NoOrderDialogScreen.LAST to ProfileEditFragment::class.java,
        NoOrderDialogScreen.EMAIL to ProfileEditFragment::class.java,
        NoOrderDialogScreen.DELETE_ACCOUNT to DeleteAccountFragment::class.java,
        NoOrderDialogScreen.WEBVIEW to LoadUrlFragment::class.java,
        NoOrderDialogScreen.COMMENT to CommentFragment::class.java,
        NoOrderDialogScreen.HTML_TEXT to HtmlTextFragment::class.java,
        NoOrderDialogScreen.PROMO_CODE to PromoCodeFragment::class.java,
        NoOrderDialogScreen.CATEGORIES_DETAILS to CategoryDetailsFragment::class.java,
        NoOrderDialogScreen.WALLET to WalletFragment::class.java,
        NoOrderDialogScreen.RATE to RateFragment::class.java,
    )

    /**
     * These hold the last screen actually applied to each container. They are used to ignore
     * repeated values and to decide back navigation. They change only inside the replace methods,
     * so a value posted with postValue is not seen here until its observer runs.
     */
    private var currentScreen: NoOrderScreen = NoOrderScreen.NONE
    private var currentSecondaryScreen: NoOrderSecondaryScreen = NoOrderSecondaryScreen.NONE
    private var currentThirdScreen: NoOrderThirdScreen = NoOrderThirdScreen.NONE
    private var currentDialogScreen: NoOrderDialogScreen = NoOrderDialogScreen.NONE

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentNoOrderBinding {
        return FragmentNoOrderBinding.inflate(inflater, container, false)
    }

    override fun layoutRes(): Int {
        return R.layout.fragment_no_order
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding from BaseFragment is nullable; without a view there is nothing to wire, so
        // setup stops here.
        val binding = binding ?: return

        // The top margin is recomputed from scratch on each dispatch, as status-bar top plus
        // margin_1_0x, so repeated dispatches do not add up; for example 24 px of bar and a 16 px
        // dimen give 40 px. The insets are returned unconsumed so later listeners still receive
        // them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.menu!!) { v, insets ->
            val systemInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            val params = v.layoutParams as ViewGroup.MarginLayoutParams
            params.topMargin = systemInsets.top + resources.getDimensionPixelSize(R.dimen.margin_1_0x)
            v.layoutParams = params
            insets
        }
        // The dialog container gets the same top offset as the menu button, so both clear the
        // status bar by the same amount.
        ViewCompat.setOnApplyWindowInsetsListener(binding.dialogContainer!!) { v, insets ->
            val systemInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            val params = v.layoutParams as ViewGroup.MarginLayoutParams
            params.topMargin = systemInsets.top + resources.getDimensionPixelSize(R.dimen.margin_1_0x)
            v.layoutParams = params
            insets
        }
        // Bottom padding uses tappableElement insets, not systemBars, so only a tappable
        // navigation bar pushes content up. Left, top and right padding are kept as they were.
        ViewCompat.setOnApplyWindowInsetsListener(binding.noOrderChildFrame!!) { v, insets ->
            val systemInsets = insets.getInsets(WindowInsetsCompat.Type.tappableElement())
            v.setPadding(v.paddingLeft, v.paddingTop, v.paddingRight, systemInsets.bottom)
            insets
        }
        ViewCompat.setOnApplyWindowInsetsListener(binding.noOrderDialogChildFrame!!) { v, insets ->
            val systemInsets = insets.getInsets(WindowInsetsCompat.Type.tappableElement())
            v.setPadding(v.paddingLeft, v.paddingTop, v.paddingRight, systemInsets.bottom)
            insets
        }
        ViewCompat.setOnApplyWindowInsetsListener(binding.noOrderSecondaryChildFrame!!) { v, insets ->
            val systemInsets = insets.getInsets(WindowInsetsCompat.Type.tappableElement())
            v.setPadding(v.paddingLeft, v.paddingTop, v.paddingRight, systemInsets.bottom)
            insets
        }

        // Order matters here. The header must be bound before setOnClickListeners reads it. It
        // must also be bound before the screen observers are added, since LiveData delivers its
        // current value on observe and a dialog value would call setDialogTitle at once.
        headerBinding = ItemHeaderBinding.bind(binding.root)
        setOnClickListeners()
        trackTermsAndConditions()
        trackNoOrderScreen()
        trackNoOrderSecondaryScreen()
        trackNoOrderThirdScreen()
        trackNoOrderDialogScreen()
        trackCardList()
        trackCompanyPayments()
    }

    override fun onResume() {
        super.onResume()
        // The client rate is fetched again on every resume, not only on first creation.
        viewModel.getClientRate()
    }

    private fun trackCardList() {
        // A new card list recomputes the payment only if company payments have already arrived;
        // together with trackCompanyPayments, whichever list loads second triggers the first
        // computation.
        viewModel.cardsList.observe(viewLifecycleOwner) { cardsList ->
            viewModel.companyPayments.value?.let { setPayment(it, cardsList) }
        }
    }

    private fun trackCompanyPayments() {
        // Mirror of trackCardList: this observer waits for a card list value before recomputing.
        viewModel.companyPayments.observe(viewLifecycleOwner) { companyPayments ->
            viewModel.cardsList.value?.let { setPayment(companyPayments, it) }
        }
    }

    /**
     * Resolves the saved default payment into a PaymentMethod. For COMPANY it searches company
     * payments by companyId, and for CARD it searches cards by cardId, comparing each against
     * prefs.defaultPayment; find takes the first match if ids repeat. Any other type, a missing
     * list or no match falls back to CASH. Example: type CARD with a saved id that matches no card
     * in the list yields CASH.
     */
    private fun setPayment(
        companyPayments: List<CompanyPayment>? = null,
        cardsList: List<Card>? = null
    ) {
        val defaultPaymentType = viewModel.prefs.defaultPaymentType
        val payment: PaymentMethod =

            if (defaultPaymentType == PaymentMethodEnum.COMPANY.type) {
                val companyPayment = companyPayments?.find {
                    it.companyId == viewModel.prefs.defaultPayment
                }
                if (companyPayment != null) PaymentMethod(
                    PaymentMethodEnum.COMPANY.type,
                    null,
                    companyPayment
                ) else PaymentMethod(
                    PaymentMethodEnum.CASH.type
                )
            } else if (defaultPaymentType == PaymentMethodEnum.CARD.type) {
                val card = cardsList?.find {
                    it.cardId == viewModel.prefs.defaultPayment
                }
                if (card != null) PaymentMethod(
                    PaymentMethodEnum.CARD.type,
                    card
                ) else PaymentMethod(
                    PaymentMethodEnum.CASH.type
                )
            } else {
                PaymentMethod(
                    PaymentMethodEnum.CASH.type
                )
            }
        // setValue is used, not postValue, so the new method is visible at once; this runs inside
        // a LiveData observer on the main thread.
        viewModel.paymentMethod.setValue(payment)
    }

    private fun trackNoOrderScreen() {
        // Each main-screen change replaces the child in noOrderChildFrame;
        // replaceNoOrderChildFragment drops values equal to currentScreen.
        viewModel.noOrderScreen.observe(viewLifecycleOwner) { noOrderScreen ->
            replaceNoOrderChildFragment(noOrderScreen)
        }
    }

    private fun trackNoOrderSecondaryScreen() {
        viewModel.noOrderSecondaryScreen.observe(viewLifecycleOwner) { noOrderSecondaryScreen ->
            replaceNoOrderSecondaryChildFragment(noOrderSecondaryScreen)
        }
    }

    private fun trackNoOrderThirdScreen() {
        viewModel.noOrderThirdScreen.observe(viewLifecycleOwner) { noOrderThirdScreen ->
            replaceNoOrderThirdChildFragment(noOrderThirdScreen)
        }
    }

    private fun trackNoOrderDialogScreen() {
        viewModel.noOrderDialogScreen.observe(viewLifecycleOwner) { noOrderDialogScreen ->
            replaceNoOrderDialogChildFragment(noOrderDialogScreen)
        }
    }

    /**
     * Checks layers from the top down and handles only the first that is open: settings dialog,
     * settings sub-screen, dialog, third screen, secondary screen, then the main flow. Every path
     * returns true except the ADDRESS case where nothing collapsed.
     */
    override fun onBackPressed(): Boolean {
        when {
            // The settings checks read LiveData values, while the later checks read this class's
            // current* fields.
            viewModel.settingsDialogScreen.value != SettingsDialogScreen.NONE -> {
                viewModel.settingsDialogScreen.postValue(SettingsDialogScreen.NONE)
            }
            viewModel.settingsScreen.value != SettingsScreen.SETTINGS -> {
                viewModel.onSettingsBack.postValue(true)
            }

            currentDialogScreen != NoOrderDialogScreen.NONE -> {
                when (currentDialogScreen) {
                    // Leaving the add-card dialog restores pan soft-input mode and reloads cards,
                    // so the refreshed list flows through trackCardList into setPayment. It also
                    // clears the card init data before closing the dialog.
                    NoOrderDialogScreen.ADD_PAYMENT_CARD -> {
                        requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
                        viewModel.getCards()
                        viewModel.cardInitData.postValue(null)
                        viewModel.noOrderDialogScreen.postValue(NoOrderDialogScreen.NONE)
                    }
                    // These dialogs have no parent dialog, so back closes the dialog layer
                    // outright.
                    NoOrderDialogScreen.HISTORY_ORDERS_DETAILS,
                    NoOrderDialogScreen.FAVORITES_PLACES,
                    NoOrderDialogScreen.FIRST,
                    NoOrderDialogScreen.LAST,
                    NoOrderDialogScreen.DELETE_ACCOUNT,
                    NoOrderDialogScreen.EMAIL,
                    NoOrderDialogScreen.WEBVIEW,
                    NoOrderDialogScreen.HTML_TEXT,
                    NoOrderDialogScreen.COMMENT,
                    NoOrderDialogScreen.PROMO_CODE,
                    NoOrderDialogScreen.WALLET,
                    NoOrderDialogScreen.CATEGORIES_DETAILS -> {
                        viewModel.noOrderDialogScreen.postValue(NoOrderDialogScreen.NONE)
                    }
                    // SAVE_ADDRESS, ADD_ADDRESS and RATE step back to their parent dialog instead
                    // of closing. Example: from ADD_ADDRESS, three presses go to SAVE_ADDRESS,
                    // then FAVORITES_PLACES, then NONE.
                    NoOrderDialogScreen.SAVE_ADDRESS -> {
                        viewModel.noOrderDialogScreen.postValue(NoOrderDialogScreen.FAVORITES_PLACES)
                    }
                    NoOrderDialogScreen.ADD_ADDRESS -> {
                        viewModel.noOrderDialogScreen.postValue(NoOrderDialogScreen.SAVE_ADDRESS)
                    }
                    NoOrderDialogScreen.RATE -> {
                        viewModel.noOrderDialogScreen.postValue(NoOrderDialogScreen.HISTORY_ORDERS_DETAILS)
                    }
                    else -> {
                    }
                }
            }

            currentThirdScreen != NoOrderThirdScreen.NONE -> {
                // The third layer has one level, so back always returns it to NONE.
                viewModel.noOrderThirdScreen.postValue(NoOrderThirdScreen.NONE)
            }

            currentSecondaryScreen != NoOrderSecondaryScreen.NONE -> {
                // Every listed secondary screen closes straight to NONE; values not listed leave
                // the press consumed with no change.
                when (currentSecondaryScreen) {
                    NoOrderSecondaryScreen.MY_ORDERS,
                    NoOrderSecondaryScreen.ABOUT_US,
                    NoOrderSecondaryScreen.SCHEDULED_ORDER,
                    NoOrderSecondaryScreen.PROFILE,
                    NoOrderSecondaryScreen.SETTINGS,
                    NoOrderSecondaryScreen.PAYMENT,
                    NoOrderSecondaryScreen.ADDRESS_SELECTION,
                    NoOrderSecondaryScreen.SCHEDULED_ORDER_RESTRICTION -> {
                        viewModel.noOrderSecondaryScreen.postValue(NoOrderSecondaryScreen.NONE)
                    }
                    else -> {}
                }
            }

            else -> {
                // The main flow steps back CAR_SELECTION to CATEGORIES to ADDRESS, and
                // CONFIRM_ADDRESS to CATEGORIES. A step happens only when the current child's
                // collapseIfExpanded returns false. If the child in noOrderChildFrame is not the
                // expected type, the press is still reported as handled.
                when (currentScreen) {
                    NoOrderScreen.CAR_SELECTION -> {
                        val currentFragment =
                            childFragmentManager.findFragmentById(R.id.noOrderChildFrame)
                        if (currentFragment != null && currentFragment is CarSelectionFragment) {
                            if (!currentFragment.collapseIfExpanded()) {
                                viewModel.noOrderScreen.postValue(NoOrderScreen.CATEGORIES)
                                // The nearest-driver list is cleared only when actually leaving
                                // car selection, not when the press just collapsed the sheet.
                                viewModel.nearestDriversList.postValue(null)
                            }
                        }
                    }
                    NoOrderScreen.CATEGORIES -> {
                        val currentFragment =
                            childFragmentManager.findFragmentById(R.id.noOrderChildFrame)
                        if (currentFragment != null && currentFragment is CategoriesFragment) {
                            if (!currentFragment.collapseIfExpanded()) {
                                viewModel.noOrderScreen.postValue(NoOrderScreen.ADDRESS)
                            }
                        }
                        // The scheduled date and time are cleared on every back press on
                        // CATEGORIES, including one that only collapsed the fragment.
                        viewModel.orderRepo.orderScheduledDate.postValue(null)
                        viewModel.orderRepo.orderScheduledTime.postValue(null)
                    }
                    NoOrderScreen.CONFIRM_ADDRESS -> {
                        viewModel.noOrderScreen.postValue(NoOrderScreen.CATEGORIES)
                    }
                    NoOrderScreen.ADDRESS -> {
                        val currentFragment =
                            childFragmentManager.findFragmentById(R.id.noOrderChildFrame)
                        if (currentFragment != null && currentFragment is AddressFragment) {
                            if (!currentFragment.collapseIfExpanded()) {
                                // On the address screen with nothing left to collapse, the press
                                // is reported as not handled.
                                return false
                            }
                        }
                    }
                    else -> {
                    }
                }
            }
        }
        return true
    }

    /**
     * The menu lock and icon are set before the map lookup: flow screens lock the menu and show a
     * back arrow, and ADDRESS unlocks it and shows the menu icon. onMenuButtonClick relies on this
     * pairing.
     */
    private fun replaceNoOrderChildFragment(screen: NoOrderScreen) {
        val binding = binding ?: return
        // Repeating the current screen is ignored, so the fragment is not recreated and the lock
        // is not re-posted.
        if (currentScreen == screen) return
        when (screen) {
            NoOrderScreen.CAR_SELECTION,
            NoOrderScreen.CATEGORIES,
            NoOrderScreen.CONFIRM_ADDRESS -> {
                viewModel.menuLocked.postValue(true)
                binding.menu?.setImageResource(R.drawable.ic_arrow_back_black)
            }
            NoOrderScreen.ADDRESS -> {
                viewModel.menuLocked.postValue(false)
                binding.menu?.setImageResource(R.drawable.ic_menu)
            }
            else -> {
            }
        }
        noOrderScreenList[screen]?.let {
            currentScreen = screen
            openChildFragment(R.id.noOrderChildFrame, it)
        }
    }

    /**
     * Opening any secondary screen locks the menu. Closing unlocks it only when no dialog is open,
     * the main screen is ADDRESS and addressMotionLayoutOpened is exactly false; a null value
     * leaves the menu locked.
     */
    private fun replaceNoOrderSecondaryChildFragment(screen: NoOrderSecondaryScreen) {
        if (currentSecondaryScreen == screen) return
        if (screen == NoOrderSecondaryScreen.NONE) {
            if (currentDialogScreen == NoOrderDialogScreen.NONE && (currentScreen == NoOrderScreen.ADDRESS) && viewModel.addressMotionLayoutOpened.value == false) {
                viewModel.menuLocked.postValue(false)
            }
        } else {
            viewModel.menuLocked.postValue(true)
        }
        noOrderSecondaryScreenList[screen]?.let {
            currentSecondaryScreen = screen
            // The last argument is true only for SCHEDULED_ORDER; every other secondary screen
            // passes false.
            openChildFragment(
                R.id.noOrderSecondaryChildFrame,
                it,
                null,
                null,
                false,
                screen == NoOrderSecondaryScreen.SCHEDULED_ORDER
            )
        }
    }

    /**
     * Unlike the other layers, switching the third layer does not change the menu lock.
     */
    private fun replaceNoOrderThirdChildFragment(screen: NoOrderThirdScreen) {
        if (currentThirdScreen == screen) return
        noOrderThirdScreenList[screen]?.let {
            currentThirdScreen = screen
            openChildFragment(
                R.id.noOrderThirdChildFrame,
                it
            )
        }
    }

    /**
     * Closing slides the dialog down and unlocks the menu under the same rule as the secondary
     * layer. Opening locks the menu, sets the header, shows the view and slides it up only when
     * coming from NONE, so switching between two dialogs does not replay the entry animation.
     */
    private fun replaceNoOrderDialogChildFragment(screen: NoOrderDialogScreen) {
        val binding = binding ?: return
        if (currentDialogScreen == screen) return
        if (screen == NoOrderDialogScreen.NONE) {
            val animation = AnimationUtils.loadAnimation(context, R.anim.slide_down)
            animation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {
                }

                override fun onAnimationEnd(animation: Animation) {
                    // Hiding waits for the slide-down to end; hiding at once would cut the
                    // animation off.
                    binding.dialogView?.visibility = View.GONE
                }

                override fun onAnimationRepeat(animation: Animation) {
                }
            })
            binding.dialogView?.startAnimation(animation)
            if (currentSecondaryScreen == NoOrderSecondaryScreen.NONE && currentScreen == NoOrderScreen.ADDRESS && viewModel.addressMotionLayoutOpened.value == false) {
                viewModel.menuLocked.postValue(false)
            }
        } else {
            viewModel.menuLocked.postValue(true)
            setDialogTitle(screen)
            binding.dialogView?.visibility = View.VISIBLE
            // The check reads currentDialogScreen before it is updated below, so it still holds
            // the screen being left.
            if (currentDialogScreen == NoOrderDialogScreen.NONE) binding.dialogView?.startAnimation(
                AnimationUtils.loadAnimation(
                    context,
                    R.anim.slide_up
                )
            )
        }

        noOrderDialogScreenList[screen]?.let {
            currentDialogScreen = screen
            openChildFragment(
                R.id.noOrderDialogChildFrame,
                it,
                null,
                null,
                false,
                false
            )
        }
    }

    /**
     * Sets the header title and chooses the header buttons for each dialog: 0 shows back only, 1
     * shows close only, and 2 shows both, for nested address dialogs. HISTORY_ORDERS_DETAILS keeps
     * the previous title when no order details are loaded, and WEBVIEW clears the title.
     */
    private fun setDialogTitle(screen: NoOrderDialogScreen) {
        when (screen) {
            NoOrderDialogScreen.ADD_PAYMENT_CARD -> {
                setHeaderButtonsVisibility(0)
                headerBinding.headerTitle.text =
                    translation.getTranslation(R.string.add_card_title)
            }
            NoOrderDialogScreen.HISTORY_ORDERS_DETAILS -> {
                setHeaderButtonsVisibility(0)
                val order = viewModel.historyOrderDetails.value
                order?.let {
                    headerBinding.headerTitle.text = order.getCreatedDate(requireContext())
                }
            }
            NoOrderDialogScreen.FAVORITES_PLACES -> {
                setHeaderButtonsVisibility(1)
                headerBinding.headerTitle.text =
                    translation.getTranslation(R.string.saved_addresses)
            }
            NoOrderDialogScreen.FIRST -> {
                setHeaderButtonsVisibility(1)
                headerBinding.headerTitle.text = translation.getTranslation(R.string.name)
            }
            NoOrderDialogScreen.LAST -> {
                setHeaderButtonsVisibility(1)
                headerBinding.headerTitle.text = translation.getTranslation(R.string.last_name)
            }
            NoOrderDialogScreen.DELETE_ACCOUNT -> {
                setHeaderButtonsVisibility(1)
                headerBinding.headerTitle.text =
                    translation.getTranslation(R.string.delete_account)
            }
            NoOrderDialogScreen.EMAIL -> {
                setHeaderButtonsVisibility(1)
                headerBinding.headerTitle.text = translation.getTranslation(R.string.email)
            }
            NoOrderDialogScreen.WEBVIEW -> {
                setHeaderButtonsVisibility(1)
                headerBinding.headerTitle.text = ""
            }
            NoOrderDialogScreen.HTML_TEXT -> {
                setHeaderButtonsVisibility(1)
                headerBinding.headerTitle.text =
                    translation.getTranslation(R.string.privacy_policy)
            }
            NoOrderDialogScreen.COMMENT -> {
                setHeaderButtonsVisibility(1)
                headerBinding.headerTitle.text =
                    translation.getTranslation(R.string.left_comment)
            }
            NoOrderDialogScreen.PROMO_CODE -> {
                setHeaderButtonsVisibility(1)
                headerBinding.headerTitle.text = translation.getTranslation(R.string.promo_code)
            }
            NoOrderDialogScreen.WALLET -> {
                setHeaderButtonsVisibility(1)
                headerBinding.headerTitle.text = translation.getTranslation(R.string.e_money)
            }
            NoOrderDialogScreen.CATEGORIES_DETAILS -> {
                setHeaderButtonsVisibility(1)
                headerBinding.headerTitle.text =
                    translation.getTranslation(R.string.category_description)
            }
            NoOrderDialogScreen.SAVE_ADDRESS -> {
                setHeaderButtonsVisibility(2)
                headerBinding.headerTitle.text =
                    translation.getTranslation(R.string.save_address)

            }
            NoOrderDialogScreen.ADD_ADDRESS -> {
                setHeaderButtonsVisibility(2)
                headerBinding.headerTitle.text =
                    translation.getTranslation(R.string.add_address)
            }
            NoOrderDialogScreen.RATE -> {
                setHeaderButtonsVisibility(0)
                headerBinding.headerTitle.text =
                    translation.getTranslation(R.string.rating_details)
            }
            else -> {
            }
        }
    }

    /**
     * Any state other than 0, 1 or 2 leaves both buttons as they were.
     */
    private fun setHeaderButtonsVisibility(state: Int) {
        when (state) {
            0 -> {
                headerBinding.back.visibility = View.VISIBLE
                headerBinding.close.visibility = View.GONE
            }
            1 -> {
                headerBinding.back.visibility = View.GONE
                headerBinding.close.visibility = View.VISIBLE
            }
            2 -> {
                headerBinding.back.visibility = View.VISIBLE
                headerBinding.close.visibility = View.VISIBLE
            }
        }
    }

    private fun setOnClickListeners() {
        val binding = binding ?: return
        // The header back button goes through the same onBackPressed chain and ignores its result,
        // so it steps back one dialog level, such as SAVE_ADDRESS to FAVORITES_PLACES.
        headerBinding.back.setOnClickListener { onBackPressed() }
        headerBinding.close.setOnClickListener { onCloseClick() }
        binding.menu?.setOnClickListener { onMenuButtonClick() }
    }

    private fun onCloseClick() {
        // Close dismisses the whole dialog layer in one step, however deep the dialog chain is; it
        // skips the ADD_PAYMENT_CARD clean-up that back performs.
        viewModel.noOrderDialogScreen.postValue(NoOrderDialogScreen.NONE)
    }

    /**
     * On flow screens the button shows a back arrow, set in replaceNoOrderChildFragment, so it
     * behaves like a back press. On ADDRESS it opens the menu, and on NONE it does nothing.
     */
    private fun onMenuButtonClick() {
        when (currentScreen) {
            NoOrderScreen.CAR_SELECTION,
            NoOrderScreen.CATEGORIES,
            NoOrderScreen.CONFIRM_ADDRESS,
            -> {
                onBackPressed()
            }
            NoOrderScreen.ADDRESS -> {
                viewModel.openMenu.postValue(true)
            }
            else -> {
            }
        }
    }

    private fun trackTermsAndConditions() {
    }

}
