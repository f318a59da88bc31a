/*
 * Sends a new card to the payment repository and exposes the outcome, a loader flag and shared
 * repository values as LiveData.
 */
package com.syleZa.LT.taxi1424.ui.fragment.payment.addCard

import androidx.lifecycle.MutableLiveData

import com.syleZa.LT.taxi1424.data.repository.AppSettingsRepository
import com.syleZa.LT.taxi1424.data.repository.PaymentRepository
import com.syleZa.LT.taxi1424.ui.base.BaseViewModel
import com.syleZa.LT.taxi1424.ui.navigation.NavigationController

import io.reactivex.schedulers.Schedulers

class AddCardViewModel(
    private val paymentRepository: PaymentRepository,
    appSettingsRepository: AppSettingsRepository,
    navigationController: NavigationController
) : BaseViewModel() {

    val cardInitData = paymentRepository.cardInitData
    /**
     * Stays null until a response arrives, then holds the result flag from the repository.
     */
    val cardAdded = MutableLiveData<Boolean?>(null)
    val addingCardLoader = MutableLiveData(false)
    val appContext = appSettingsRepository.appContext
    val orderSecondaryScreen = navigationController.orderSecondaryScreen
    
    fun addCard(paymentMethodId: String, cardName: String) {
        // The work is subscribed on the io scheduler with no observeOn, so both callbacks run off
        // the main thread and must use postValue. On error the loader is cleared but cardAdded
        // keeps its value.
        addToDisposable(
            paymentRepository.provideAddCard(paymentMethodId, cardName)
                .subscribeOn(Schedulers.io())
                .onBackpressureDrop()
                .subscribe({
                    addingCardLoader.postValue(false)
                    cardAdded.postValue(it.result)
                }, {
                    addingCardLoader.postValue(false)
                    it.printStackTrace()
                })
        )
    }
}
