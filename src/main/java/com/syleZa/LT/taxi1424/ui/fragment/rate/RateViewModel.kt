/*
 * Holds the rating screen's state and sends a driver rating to OrderRepository. Most fields are
 * the same MutableLiveData objects held by NavigationController and AppSettingsRepository, so the
 * fragment's writes change state shared with other screens; only commentAdded is created here.
 * rateDriver runs the request on the io scheduler. On success it records the rate on the
 * in-progress order, may flag the review prompt, and then resets the rating-screen state.
 */
package com.syleZa.LT.taxi1424.ui.fragment.rate

import androidx.lifecycle.MutableLiveData
import com.syleZa.LT.taxi1424.data.repository.AppSettingsRepository
import com.syleZa.LT.taxi1424.data.repository.OrderRepository
import com.syleZa.LT.taxi1424.data.repository.model.HistoryOrder
import com.syleZa.LT.taxi1424.data.repository.model.order.Order
import com.syleZa.LT.taxi1424.ui.base.BaseViewModel
import com.syleZa.LT.taxi1424.ui.fragment.noOrder.NoOrderDialogScreen
import com.syleZa.LT.taxi1424.ui.navigation.NavigationController
import com.syleZa.LT.taxi1424.ui.navigation.SecondaryScreen
import io.reactivex.schedulers.Schedulers

class RateViewModel(
    private val orderRepository: OrderRepository,
    navigationController: NavigationController,
    appSettingsRepository: AppSettingsRepository
) : BaseViewModel() {
    val noOrderDialogScreen: MutableLiveData<NoOrderDialogScreen> = navigationController.noOrderDialogScreen
    val secondaryScreen: MutableLiveData<SecondaryScreen> = navigationController.secondaryScreen

    val rateDriverOpened: MutableLiveData<Boolean> = appSettingsRepository.rateDriverOpened
    val rateDriverOrder: MutableLiveData<Order?> = appSettingsRepository.rateDriverOrder
    val openReview: MutableLiveData<Boolean> = appSettingsRepository.openReview
    val rateDriverStars: MutableLiveData<Int?> = appSettingsRepository.rateDriverStars
    val historyOrderDetails: MutableLiveData<HistoryOrder?> = appSettingsRepository.historyOrderDetails
    /**
     * Starts as null so observers can tell that no rating result has arrived yet.
     */
    val commentAdded = MutableLiveData<Boolean>(null)

    /**
     * isLoading is set to true for the request and reset on both success and error. An error only
     * prints the stack trace and leaves rateDriverOpened and rateDriverOrder unchanged, so the
     * screen stays open.
     */
    fun rateDriver(orderId: String, rate: Int, comment: String) {
        isLoading().postValue(true)
        addToDisposable(
            orderRepository.rateDriver(orderId, rate, comment)
                .subscribeOn(Schedulers.io())
                .onBackpressureDrop()
                .subscribe({
                    // If orderInProgress holds null, this block is skipped, so openReview is not
                    // set even for a five-star rating.
                    orderRepository.orderInProgress.value?.let { orderInProgress ->
                        if (orderInProgress.isNotEmpty()) {
                            // The first order is changed in place and the same list is reposted so
                            // its observers are notified.
                            orderInProgress[0].orderRate = rate
                            // With orders present, the review prompt needs both rate 5 and state
                            // "FINISHED". With an empty list, any five-star rating triggers it.
                            if (orderInProgress[0].orderState == "FINISHED" && rate == 5) {
                                this.openReview.postValue(true)
                            }
                            this.orderRepository.orderInProgress.postValue(orderInProgress)
                        } else if (rate == 5) {
                            this.openReview.postValue(true)
                        }
                    }
                    isLoading().postValue(false)

                    // The rate is written straight onto the held object without posting, so
                    // historyOrderDetails observers get no notification.
                    this.historyOrderDetails.value?.rate = rate.toString()

                    // The fragment moves to the history order details screen only when this result
                    // is non-null.
                    commentAdded.postValue(it.result)
                    rateDriverOrder.postValue(null)
                    rateDriverOpened.postValue(false)
                }, {
                    isLoading().postValue(false)
                    it.printStackTrace()
                })
        )
    }
}
