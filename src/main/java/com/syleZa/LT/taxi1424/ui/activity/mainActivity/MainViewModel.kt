/*
 * Serves the main screen's state. It re-exposes LiveData objects owned by the repositories and
 * navigation controller, so values posted elsewhere reach the screen directly. It also polls the
 * server for orders in progress and turns each response into LiveData updates: a mandatory-update
 * flag, a blacklist flag, the filtered order list and payment notifications. Other methods are
 * fire-and-forget server calls whose subscriptions go to addToDisposable, plus a refresh of the
 * stored push token.
 */
package com.syleZa.LT.taxi1424.ui.activity.mainActivity

import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.syleZa.LT.taxi1424.component.LanguageController
import com.syleZa.LT.taxi1424.data.local.EncryptedPreferences
import com.syleZa.LT.taxi1424.data.local.model.Verification3dsItem
import com.syleZa.LT.taxi1424.data.remote.response.BaseResponse
import com.syleZa.LT.taxi1424.data.repository.AppSettingsRepository
import com.syleZa.LT.taxi1424.data.repository.AuthorizationRepository
import com.syleZa.LT.taxi1424.data.repository.ClientDataRepository
import com.syleZa.LT.taxi1424.data.repository.OrderRepository
import com.syleZa.LT.taxi1424.data.repository.PaymentRepository
import com.syleZa.LT.taxi1424.data.repository.model.Notification
import com.syleZa.LT.taxi1424.data.repository.model.order.Order
import com.syleZa.LT.taxi1424.ui.base.BaseViewModel
import com.syleZa.LT.taxi1424.ui.fragment.noOrder.NoOrderDialogScreen
import com.syleZa.LT.taxi1424.ui.fragment.noOrder.NoOrderSecondaryScreen
import com.syleZa.LT.taxi1424.ui.navigation.NavigationController
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.messaging.FirebaseMessaging

import io.reactivex.Flowable
import io.reactivex.schedulers.Schedulers

import java.util.ArrayList
import java.util.concurrent.TimeUnit

import timber.log.Timber

class MainViewModel(
    val navigation: NavigationController,
    val orderRepo: OrderRepository,
    val authRepo: AuthorizationRepository,
    val appSettingsRepo: AppSettingsRepository,
    val prefs: EncryptedPreferences,
    private val clientRepo: ClientDataRepository,
    val languageController: LanguageController,
    val paymentRepository: PaymentRepository
) : BaseViewModel() {

    /**
     * Time in epoch milliseconds when the last polled request started. Zero lets the first tick
     * through.
     */
    private var lastGetOrdersInProgress: Long = 0

    /**
     * These point at the same objects the repositories and navigation controller hold, not copies,
     * so a post through either side is seen by both.
     */
    val openMenu: MutableLiveData<Boolean> = appSettingsRepo.openMenu
    val openReview: MutableLiveData<Boolean> = appSettingsRepo.openReview
    val menuLocked: MutableLiveData<Boolean> = appSettingsRepo.menuLocked
    val noOrderSecondaryScreen: MutableLiveData<NoOrderSecondaryScreen> = navigation.noOrderSecondaryScreen
    val noOrderDialogScreen: MutableLiveData<NoOrderDialogScreen> = navigation.noOrderDialogScreen
    val appContext: MutableLiveData<Context?> = appSettingsRepo.appContext
    val verification3ds: MutableLiveData<Verification3dsItem?> = paymentRepository.verification3ds
    val mandatoryUpdateAvailable = MutableLiveData(false)
    val blacklisted = MutableLiveData(false)

    fun checkForOrdersInProgressRepeatable() {
        // Ticks after 1 s, then every 5 s. A tick is dropped unless the user is logged in, no
        // token refresh is running and over 1000 ms have passed since the last request started.
        // For example, a request started at 4500 ms blocks a tick at 5000 ms.
        addToDisposable(Flowable.interval(1, 5, TimeUnit.SECONDS)
            .filter { authRepo.isLoggedIn.value == true && !authRepo.isRefreshingToken && System.currentTimeMillis() - lastGetOrdersInProgress > 1000 }
            .concatMap {
                // Stamped before the request is created, so the gap check measures from the start
                // of the request, not its completion.
                lastGetOrdersInProgress = System.currentTimeMillis()
                orderRepo.provideGetOrdersInProgress()
            }
            .flatMap {
                checkForMandatoryUpdate(it)
                checkIfIsBlocked(it)
                // Unlike the one-shot check, this list drops orders already recorded in
                // prefs.showedFinishedOrders. A null result becomes an empty list.
                orderRepo.orderInProgress.postValue(filterFinishedAndShowedOrders(it.result ?: emptyList()))
                checkNotifications(it.notifications)
                Flowable.just(true)
            }.retry { _: Int, t: Throwable ->
                Timber.e(t)
                // Returning true resubscribes after any error, which also restarts the interval
                // from its 1 s initial delay. Polling therefore continues through failures.
                true
            }
            .onBackpressureDrop()
            .subscribeOn(Schedulers.io())
            .subscribe (
                {},
                { t ->
                    t.printStackTrace()
                }
            ))
    }

    /**
     * Runs a single fetch with a loading indicator. It posts the raw list without the
     * showed-orders filter or the update, blacklist and notification checks. The loading flag is
     * cleared on both success and error.
     */
    fun checkForOrdersInProgress() {
        isLoading().postValue(true)

        addToDisposable(orderRepo.provideGetOrdersInProgress()
            .flatMap {
                // Posted unfiltered, so orders hidden by the repeating poll can reappear here
                // until the next poll tick replaces them.
                orderRepo.orderInProgress.postValue(it.result ?: emptyList())
                Flowable.just(true)
            }
            .subscribeOn(Schedulers.io())
            .onBackpressureDrop()
            .subscribe(
                {
                    isLoading().postValue(false)
                },
                { t ->
                    isLoading().postValue(false)
                    t.printStackTrace()
                }
            ))
    }

    private fun checkForMandatoryUpdate(it: BaseResponse<List<Order>>) {
        // Only ever posts true. Nothing here sets it back to false, so one outdated response keeps
        // the flag raised.
        if(!it.appUpdated) mandatoryUpdateAvailable.postValue(true)
    }

    private fun checkIfIsBlocked(it: BaseResponse<List<Order>>) {
        if(it.blacklisted) {
            blacklisted.postValue(true)
        }
    }

    private fun filterFinishedAndShowedOrders(orderList: List<Order>): List<Order>{
        val filtered = ArrayList<Order>()
        for (order in orderList) {
            // Keeps an order unless its orderId matches the first element of any stored pair. With
            // stored pairs keyed "A" and orders A and B, only B is returned. An empty input gives
            // an empty list.
            if(!prefs.showedFinishedOrders.any {it.first == order.orderId}) {
                filtered.add(order)
            }
        }
        return filtered
    }

    fun updateDeviceDetails(appVersion: Int, osVersion: Int) {
        addToDisposable(
            clientRepo.provideUpdateDeviceDetails(appVersion, osVersion)
                .subscribeOn(Schedulers.io())
                .onBackpressureDrop()
                .subscribe(
                    {
                        // Clears the loading flag on both outcomes, even though this method never
                        // sets it.
                        isLoading().postValue(false)
                    },
                    { t ->
                        isLoading().postValue(false)
                        t.printStackTrace()
                    }
                )
        )
    }

    /**
     * A null or empty list does nothing. Otherwise each notification is handled in order and then
     * cleared on the server.
     */
    private fun checkNotifications(notifications: List<Notification>?) {
        notifications?.let {
            if(it.isNotEmpty()) {
                for (notification in it) {
                    when (notification.code) {
                        NotificationCode.CHANGE_PAYMENT_METHOD_REQUEST_APPROVED.value,
                        NotificationCode.CHANGE_PAYMENT_METHOD_REQUEST_REJECTED.value,
                        NotificationCode.CARD_PAYMENT_FAILED.value -> {
                            // A notification whose id matches the stored one is not posted again;
                            // it is still cleared below.
                            if(notification.id != prefs.lastNotificationId) {
                                // Only the single latest id is kept. In a batch with ids n1 and
                                // n2, both are posted and n2 is what remains stored.
                                prefs.lastNotificationId = notification.id
                                orderRepo.lastPaymentNotification.postValue(notification)
                            }
                        }
                        else -> {}
                    }
                    // Reached for every code, including unhandled
                    // ones. Each is cleared on the server.
                    clearNotification(notification.id)
                }
            }
        }
    }

    /**
     * Fire-and-forget: a failed clear is only printed, not retried.
     */
    private fun clearNotification(notificationId: String) {
        addToDisposable(
            clientRepo.provideClearNotification(notificationId)
                .subscribeOn(Schedulers.io())
                .onBackpressureDrop()
                .subscribe(
                    {  },
                    { t ->
                        t.printStackTrace()
                    }
                )
        )
    }

    /**
     * Reports to the payment repository for the given order. Errors are printed and nothing is
     * posted back.
     */
    fun authorizationReceived(orderId: String) {
        addToDisposable(
            paymentRepository.provideAuthorizationReceived(orderId)
                .subscribeOn(Schedulers.io())
                .onBackpressureDrop()
                .subscribe(
                    {  },
                    { t ->
                        t.printStackTrace()
                    }
                )
        )
    }

    /**
     * Sends the order id with the success flag. Like the other fire-and-forget calls, errors are
     * only printed.
     */
    fun paymentAfterAuthorization(orderId: String, success: Boolean) {
        addToDisposable(
            paymentRepository.providePaymentAfterAuthorization(orderId, success)
                .subscribeOn(Schedulers.io())
                .onBackpressureDrop()
                .subscribe(
                    {  },
                    { t ->
                        t.printStackTrace()
                    }
                )
        )
    }

    /**
     * The token arrives asynchronously. On failure it is logged and prefs.fcmId keeps its old
     * value; a null result also leaves it unchanged.
     */
    fun updateFcm() {
        FirebaseMessaging.getInstance().token
            .addOnCompleteListener(OnCompleteListener { task ->
            if (!task.isSuccessful) {
                Timber.e("${task.exception}")
                return@OnCompleteListener
            }

            // Get new FCM registration token
            task.result?.let { prefs.fcmId = it }
        })
    }
}
