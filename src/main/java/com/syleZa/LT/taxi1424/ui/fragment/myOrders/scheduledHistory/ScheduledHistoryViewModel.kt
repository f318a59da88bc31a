/*
 * Loads the client's active scheduled orders once at creation and handles cancel requests,
 * exposing the results to the fragment through LiveData. Both requests run on the io scheduler and
 * post their results, so observers receive them on the main thread. isLoading is set before each
 * request and cleared in both outcomes. Subscriptions are registered through addToDisposable.
 */
package com.syleZa.LT.taxi1424.ui.fragment.myOrders.scheduledHistory

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.syleZa.LT.taxi1424.data.repository.AppSettingsRepository
import com.syleZa.LT.taxi1424.data.repository.ClientDataRepository
import com.syleZa.LT.taxi1424.data.repository.model.HistoryOrder
import com.syleZa.LT.taxi1424.ui.base.BaseViewModel
import io.reactivex.schedulers.Schedulers

class ScheduledHistoryViewModel(
    val clientDataRepository: ClientDataRepository,
    appSettingsRepository: AppSettingsRepository,
) : BaseViewModel() {
    /**
     * Null until the first load succeeds; a failed load leaves it unchanged.
     */
    val activeScheduledOrdersList = MutableLiveData<List<HistoryOrder>?>(null)
    /**
     * Null means there is nothing to report. True or false marks a finished cancel, and the
     * fragment resets it to null after showing it.
     */
    val orderCancelled = MutableLiveData<Boolean?>(null)
    /**
     * This is the settings repository's own LiveData instance, so it always reflects the context
     * that repository holds.
     */
    val appContext: MutableLiveData<Context?> = appSettingsRepository.appContext

    /**
     * The load starts at construction, so its result can arrive before the fragment observes;
     * LiveData delivers the latest value when the observer registers.
     */
    init {
        getActiveScheduledOrders()
    }

    private fun getActiveScheduledOrders() {
        isLoading().postValue(true)
        addToDisposable(
            clientDataRepository.provideGetActiveScheduledOrders()
                .subscribeOn(Schedulers.io())
                .onBackpressureDrop()
                .subscribe(
                    {
                        activeScheduledOrdersList.postValue(it.result)
                        isLoading().postValue(false)

                    },
                    { throwable ->
                        isLoading().postValue(false)
                        throwable.printStackTrace()
                    }
                )
        )
    }

    fun cancelOrder(orderId: String) {
        isLoading().postValue(true)
        addToDisposable(
            clientDataRepository.provideCancelOrder(orderId)
                .subscribeOn(Schedulers.io())
                .onBackpressureDrop()
                .subscribe(
                    {
                        // Refetches so the cancelled order leaves the list. A failed request posts
                        // false, so the failure is reported.
                        getActiveScheduledOrders()
                        orderCancelled.postValue(it.result)
                        isLoading().postValue(false)

                    },
                    { throwable ->
                        orderCancelled.postValue(false)
                        isLoading().postValue(false)
                        throwable.printStackTrace()
                    }
                )
        )
    }

}
