/*
 * Shows the order in progress as two stacked child frames. The primary frame shows the stage of
 * the most recently started order. The secondary frame shows overlay screens such as payment,
 * category details, add card or profile. Observers on shared LiveData map each order state string
 * or secondary-screen value to a fragment class, and the child is swapped only when that class
 * changes. Payment-change results and payment notifications open a dialog, and most of them are
 * then reset to null. Back presses step through the secondary screens by posting new values to the
 * same navigation LiveData, which the observer then renders.
 */
package com.syleZa.LT.taxi1424.ui.fragment.orderinprogress

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import com.syleZa.LT.taxi1424.R
import com.syleZa.LT.taxi1424.data.repository.model.OrderSecondaryScreen
import com.syleZa.LT.taxi1424.databinding.FragmentOrderInProgressBinding
import com.syleZa.LT.taxi1424.ui.activity.mainActivity.NotificationCode
import com.syleZa.LT.taxi1424.ui.base.BaseActivity
import com.syleZa.LT.taxi1424.ui.base.BaseFragment
import com.syleZa.LT.taxi1424.ui.fragment.categoryDetails.CategoryDetailsOrderInProgressFragment
import com.syleZa.LT.taxi1424.ui.fragment.orderInProgress.finished.FinishedFragment
import com.syleZa.LT.taxi1424.ui.fragment.orderinprogress.arriving.ArrivingFragment
import com.syleZa.LT.taxi1424.ui.fragment.orderinprogress.going.GoingFragment
import com.syleZa.LT.taxi1424.ui.fragment.orderinprogress.searching.SearchingDriverFragment
import com.syleZa.LT.taxi1424.ui.fragment.orderinprogress.waiting.WaitingFragment
import com.syleZa.LT.taxi1424.ui.fragment.payment.addCard.AddCardFragment
import com.syleZa.LT.taxi1424.ui.fragment.payment.changePayment.ChangePaymentEnum
import com.syleZa.LT.taxi1424.ui.fragment.payment.payment.ChangePaymentFragment
import com.syleZa.LT.taxi1424.ui.fragment.settingsNavigation.profile.ProfileFragment
import com.syleZa.LT.taxi1424.ui.navigation.BackButtonPressedInterface
import org.koin.androidx.viewmodel.ext.android.viewModel

class OrderInProgressFragment : BaseFragment<FragmentOrderInProgressBinding>(),
    BackButtonPressedInterface {
    override fun inflateBinding(
        layoutInflater: LayoutInflater,
        parent: ViewGroup?
    ): FragmentOrderInProgressBinding {
        return FragmentOrderInProgressBinding.inflate(layoutInflater, parent, false)
    }

    override fun layoutRes() = R.layout.fragment_order_in_progress
    private val viewModel: OrderInProgressViewModel by viewModel()

    // Screen
    private var currentScreen: String = ""
    /**
     * Starts as NONE, so a first NONE emission from the secondary-screen LiveData is skipped and
     * no empty fragment is opened.
     */
    private var currentSecondaryScreen: OrderSecondaryScreen = OrderSecondaryScreen.NONE

    /**
     * States not listed here, such as "NONE", leave the primary frame as it is. SEARCHING and
     * FORCED_WAITING map to one class, so moving between them keeps the current child.
     */
    private val orderScreenList = mapOf(
        "SEARCHING" to SearchingDriverFragment::class.java,
        "FORCED_WAITING" to SearchingDriverFragment::class.java,
        "ARRIVES" to ArrivingFragment::class.java,
        "ARRIVED" to WaitingFragment::class.java,
        "ONGOING" to GoingFragment::class.java,
        "FINISHED" to FinishedFragment::class.java
    )

    /**
     * NONE maps to a bare Fragment, so closing a secondary screen opens an empty fragment in that
     * frame.
     */
    private val secondaryOrderScreenList = mapOf(
        OrderSecondaryScreen.NONE to Fragment::class.java,
        OrderSecondaryScreen.PAYMENT to ChangePaymentFragment::class.java,
        OrderSecondaryScreen.CATEGORY_DETAILS to CategoryDetailsOrderInProgressFragment::class.java,
        OrderSecondaryScreen.ADD_CARD to AddCardFragment::class.java,
        OrderSecondaryScreen.PROFILE to ProfileFragment::class.java
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val binding = binding ?: return

        // Bottom padding equals the navigation bar height only when the tappable-element bottom
        // inset is nonzero. With a 48 px bar and a tappable bottom of 0 the padding is 0; with a
        // tappable bottom of 48 it is 48.
        ViewCompat.setOnApplyWindowInsetsListener(binding.orderProgressFrame) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.navigationBars())
            val oneHandedMode = insets.getInsets(WindowInsetsCompat.Type.tappableElement())
            v.setPadding(0, 0, 0,
                if (oneHandedMode.bottom == 0) 0 else systemBars.bottom)
            insets
        }

        ViewCompat.setOnApplyWindowInsetsListener(binding.orderProgressSecondaryFrame) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            val oneHandedMode = insets.getInsets(WindowInsetsCompat.Type.tappableElement())
            // The secondary frame clears the status bar at the top and only the tappable bottom
            // inset at the bottom.
            v.setPadding(0, systemBars.top, 0, oneHandedMode.bottom)
            insets
        }

        // The observers are tied to viewLifecycleOwner, so each view recreation registers them
        // afresh and the latest values are replayed.
        trackOrderProgress()
        trackSecondaryOrderScreen()

        trackChangePaymentResponse()
        trackChangePaymentNotification()
    }

    private fun trackOrderProgress() {
        viewModel.orderRepo.orderInProgress.observe(viewLifecycleOwner) { orders ->
            val sortedOrders = orders.sortedByDescending { it.orderStarted }
            if (sortedOrders.isNotEmpty()) {
                val orderState = sortedOrders[0].orderState
                // The state is mirrored into the navigation controller's orderState, which the
                // view model exposes.
                viewModel.orderState.postValue(orderState)
                replaceOrderProgressChildFragment(state = orderState)
            } else {
                // An empty list posts "NONE" but does not change the child fragment.
                viewModel.orderState.postValue("NONE")
            }
        }
    }

    private fun trackSecondaryOrderScreen() {
        // Every emission is forwarded, and duplicates are filtered in
        // replaceOrderProgressSecondaryChildFragment.
        viewModel.naviController.orderSecondaryScreen.observe(viewLifecycleOwner) { screen ->
            replaceOrderProgressSecondaryChildFragment(screen)
        }
    }

    private fun trackChangePaymentResponse() {
        viewModel.changePaymentResponse.observe(viewLifecycleOwner) {
            // Null means no pending result. SUCCESS and ERROR are reset to null after handling, so
            // LiveData does not replay them as a second dialog. CONFIRMATION_REQUIRED closes the
            // screen but keeps its value.
            if (it == null) return@observe

            if (it == ChangePaymentEnum.SUCCESS.value) {
                // The dialog is subscribed only to show it, and its result is ignored.
                showMainDialog(
                    activity as BaseActivity<*>,
                    translation.getTranslation(R.string.changed_payment_method),
                    translation.getTranslation(R.string.close_dialog)
                ).subscribe()

                viewModel.naviController.orderSecondaryScreen.postValue(OrderSecondaryScreen.NONE)
                viewModel.changePaymentResponse.postValue(null)
            } else if (it == ChangePaymentEnum.CONFIRMATION_REQUIRED.value) {
                viewModel.naviController.orderSecondaryScreen.postValue(OrderSecondaryScreen.NONE)
            } else if (it == ChangePaymentEnum.ERROR.value) {
                showMainDialog(
                    activity as BaseActivity<*>,
                    translation.getTranslation(R.string.error),
                    translation.getTranslation(R.string.close_dialog)
                ).subscribe()
                viewModel.naviController.orderSecondaryScreen.postValue(OrderSecondaryScreen.NONE)

                viewModel.changePaymentResponse.postValue(null)
            }
        }
    }

    private fun trackChangePaymentNotification() {
        // Every non-null notification is cleared at the end, matched or not, so it is handled at
        // most once per value.
        viewModel.orderRepo.lastPaymentNotification.observe(viewLifecycleOwner) { lastNotification ->
            if (lastNotification == null) return@observe

            if (lastNotification.code == NotificationCode.CHANGE_PAYMENT_METHOD_REQUEST_APPROVED.value ||
                lastNotification.code == NotificationCode.CHANGE_PAYMENT_METHOD_REQUEST_REJECTED.value
            ) {
                // Approval and rejection show the server-supplied body text verbatim. Card failure
                // uses translated text instead.
                val text = lastNotification.body.get("text").asString
                showMainDialog(
                    activity as BaseActivity<*>, text, translation.getTranslation(R.string.close_dialog)
                ).subscribe()
            } else if (lastNotification.code == NotificationCode.CARD_PAYMENT_FAILED.value) {
                showMainDialog(
                    activity as BaseActivity<*>,
                    translation.getTranslation(R.string.pay_with_card_failed),
                    translation.getTranslation(R.string.close_dialog),
                ).subscribe()
            }
            viewModel.orderRepo.lastPaymentNotification.postValue(null)
        }
    }

    private fun replaceOrderProgressChildFragment(
        state: String
    ) {
        // An unknown state returns before currentScreen is updated. At the start currentScreen is
        // "" and maps to null, so the first known state always opens a child.
        val className = orderScreenList[state] ?: return
        val currentClass = orderScreenList[currentScreen]

        // This updates even when the class is unchanged. After SEARCHING, FORCED_WAITING records
        // the new state but reopens nothing.
        currentScreen = state

        if (currentClass == className) return

        openChildFragment(R.id.orderProgressFrame, className)
    }

    private fun replaceOrderProgressSecondaryChildFragment(
        screen: OrderSecondaryScreen
    ) {
        // Repeated values from the LiveData are ignored, so the same secondary screen is not
        // recreated.
        if (currentSecondaryScreen == screen) return
        currentSecondaryScreen = screen

        val className = secondaryOrderScreenList[screen] ?: return

        val bundle = Bundle()

        // The secondary child always gets an empty Bundle.
        openChildFragment(R.id.orderProgressSecondaryFrame, className, args = bundle)
    }

    /**
     * Returns true when the press is consumed. PAYMENT and CATEGORY_DETAILS go back to NONE, while
     * ADD_CARD clears cardInitData and returns to PAYMENT. Any other screen, including PROFILE,
     * returns false. currentSecondaryScreen changes only once the posted value reaches the
     * observer.
     */
    override fun onBackPressed(): Boolean {
        if (currentSecondaryScreen == OrderSecondaryScreen.PAYMENT ||
            currentSecondaryScreen == OrderSecondaryScreen.CATEGORY_DETAILS) {
            viewModel.naviController.orderSecondaryScreen.postValue(OrderSecondaryScreen.NONE)
            return true
        } else if (currentSecondaryScreen == OrderSecondaryScreen.ADD_CARD) {
            viewModel.cardInitData.postValue(null)
            viewModel.naviController.orderSecondaryScreen.postValue(OrderSecondaryScreen.PAYMENT)
            return true
        }

        return false
    }
}
