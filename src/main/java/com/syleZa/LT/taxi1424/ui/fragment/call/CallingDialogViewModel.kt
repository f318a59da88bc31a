/*
 * Fetches a call URL for an order and publishes it through callUrl. Requests run on the IO
 * scheduler and are tracked in callDisposables, which onCleared clears before delegating to the
 * base class.
 */
package com.syleZa.LT.taxi1424.ui.fragment.call

import androidx.lifecycle.MutableLiveData

import com.syleZa.LT.taxi1424.data.repository.OrderRepository
import com.syleZa.LT.taxi1424.ui.base.BaseViewModel

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class CallingDialogViewModel(
    private val orderRepo: OrderRepository
) : BaseViewModel() {
    val callUrl = MutableLiveData("")

    private val callDisposables = CompositeDisposable()

    override fun onCleared() {
        callDisposables.clear()
        super.onCleared()
    }

    /**
     * An empty orderId, which is the default, returns at once without touching the loading state.
     */
    fun getCallUrl(orderId: String = "") {
        if (orderId.isEmpty())
            return

        isLoading().postValue(true)

        callDisposables.add(orderRepo.callDriver(orderId)
            .subscribeOn(Schedulers.io())
            .onBackpressureDrop()
            .subscribe({
                isLoading().postValue(false)
                // Only error code 100 publishes the result. Any other code clears the loading flag
                // and leaves callUrl unchanged.
                if (it.error == 100) {
                    callUrl.postValue(it.result)
                }
            }, {
                it.printStackTrace()
                isLoading().postValue(false)
            }))
    }
}
