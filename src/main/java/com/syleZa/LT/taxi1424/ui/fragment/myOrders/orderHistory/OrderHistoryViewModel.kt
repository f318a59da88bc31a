/*
 * Loads the client's order history as soon as the view model is built, and offers a detail lookup
 * and a removal, all exposed through LiveData. Each request turns the shared loading flag on, runs
 * the repository stream on the io scheduler, then posts the result and clears the flag on success
 * or on error. Several fields are the navigation controller's and settings repository's own
 * LiveData objects, so values posted here reach anyone observing them there.
 */
package com.syleZa.LT.taxi1424.ui.fragment.myOrders.orderHistory

import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.syleZa.LT.taxi1424.data.repository.AppSettingsRepository
import com.syleZa.LT.taxi1424.data.repository.ClientDataRepository
import com.syleZa.LT.taxi1424.data.repository.model.HistoryOrder
import com.syleZa.LT.taxi1424.ui.base.BaseViewModel
import com.syleZa.LT.taxi1424.ui.fragment.noOrder.NoOrderDialogScreen
import com.syleZa.LT.taxi1424.ui.navigation.NavigationController

import io.reactivex.schedulers.Schedulers

class OrderHistoryViewModel(
    navigationController: NavigationController,
    appSettingsRepository: AppSettingsRepository,
    val clientDataRepository: ClientDataRepository
) : BaseViewModel() {

    /**
     * Holds null until the first successful load posts a list.
     */
    val historyOrderList = MutableLiveData<List<HistoryOrder>>(null)
    val noOrderDialogScreen: MutableLiveData<NoOrderDialogScreen> = navigationController.noOrderDialogScreen
    val historyOrderDetails: MutableLiveData<HistoryOrder?> = appSettingsRepository.historyOrderDetails
    /**
     * Receives the result of getClientOrderHistory.
     */
    val detailedHistoryOrder: MutableLiveData<HistoryOrder?> = appSettingsRepository.detailedHistoryOrder
    val appContext: MutableLiveData<Context?> = appSettingsRepository.appContext


    init {
        // The list request starts during construction, before any view observes the fields.
        getClientOrdersHistory()
    }

    private fun getClientOrdersHistory() {
        isLoading().postValue(true)
        clientDataRepository.provideGetClientOrdersHistory()
                .subscribeOn(Schedulers.io())
                .onBackpressureDrop()
                .subscribe({
                    // The subscriber runs on an io thread, so postValue is used because setValue
                    // must be called on the main thread.
                    historyOrderList.postValue(it.result)
                    isLoading().postValue(false)
                }, {
                    isLoading().postValue(false)
                    // On failure the list keeps its previous value, which is null if nothing has
                    // loaded yet.
                    it.printStackTrace()
                })
                .also { addToDisposable(it) }
    }

    fun getClientOrderHistory(id: String) {
        isLoading().postValue(true)
        clientDataRepository.provideGetClientOrderHistory(id)
                .subscribeOn(Schedulers.io())
                .onBackpressureDrop()
                .subscribe({
                    // Only the detailed order is updated here; historyOrderDetails is not touched
                    // by this view model.
                    detailedHistoryOrder.postValue(it.result)
                    isLoading().postValue(false)
                }, {
                    isLoading().postValue(false)
                    it.printStackTrace()
                })
                .also { addToDisposable(it) }
    }

    fun removeFromClientHistory(orderId: String) {
        isLoading().postValue(true)
        clientDataRepository.provideRemoveFromClientHistory(orderId)
                .subscribeOn(Schedulers.io())
                .onBackpressureDrop()
                .subscribe({
                    // reload the list so the removed order disappears
                    getClientOrdersHistory()
                    isLoading().postValue(false)
                }, {
                    isLoading().postValue(false)
                    it.printStackTrace()
                })
                .also { addToDisposable(it) }
    }

}
