/*
 * Backs the screen shown during the ride, mostly by re-exposing repository LiveData. Construction
 * triggers one wallet fetch, whose result is written into the shared clientWallet holder.
 * useEMoney asks the order repository to switch the first in-progress order to e-money, then marks
 * that order locally and republishes it. Both requests run on an IO thread and clear the loading
 * flag in either callback.
 */
package com.syleZa.LT.taxi1424.ui.fragment.orderinprogress.going

import androidx.lifecycle.MutableLiveData

import com.syleZa.LT.taxi1424.data.local.EncryptedPreferences
import com.syleZa.LT.taxi1424.data.remote.request.GetClientWalletRequest
import com.syleZa.LT.taxi1424.data.repository.AppSettingsRepository
import com.syleZa.LT.taxi1424.data.repository.OrderRepository
import com.syleZa.LT.taxi1424.data.repository.PaymentRepository
import com.syleZa.LT.taxi1424.data.repository.RouteRepository
import com.syleZa.LT.taxi1424.ui.base.BaseViewModel
import com.syleZa.LT.taxi1424.ui.navigation.NavigationController

import io.reactivex.schedulers.Schedulers

class GoingViewModel(
    val orderRepo: OrderRepository,
    appSettingsRepo: AppSettingsRepository,
    routeRepo: RouteRepository,
    val prefs: EncryptedPreferences,
    val paymentRepository: PaymentRepository,
    val navigationController: NavigationController,
) : BaseViewModel() {
    val bottomMapPadding = appSettingsRepo.bottomMapPadding
    val ordersList = orderRepo.orderInProgress
    val categoriesList = orderRepo.categoriesList
    val rateDriverOpened = appSettingsRepo.rateDriverOpened
    /**
     * Local screen state starting at false, not shared through any repository.
     */
    val odometerOpened = MutableLiveData(false)

    val lastDuration = routeRepo.lastRouteDuration
    val clientWallet = appSettingsRepo.clientWallet
    val showMyLocationButton = appSettingsRepo.showMyLocationButton
    val animateToMyLocation: MutableLiveData<Boolean?> = appSettingsRepo.animateToMyLocation
    val rateDriverOrder = appSettingsRepo.rateDriverOrder
    val rateDriverStars = appSettingsRepo.rateDriverStars
    val changePaymentResponse = appSettingsRepo.changePaymentResponse
    val openReview = appSettingsRepo.openReview

    /**
     * Each new instance fetches the wallet again as soon as it is created.
     */
    init{
        getClientWallet()
    }

    /**
     * The clientWallet property already generates a JVM getter named getClientWallet(), so this
     * method needs a different JVM name to avoid a signature clash.
     */
    @JvmName("getClientWalletValue")
    private fun getClientWallet() {
        isLoading().postValue(true)
        paymentRepository.provideGetClientWallet(GetClientWalletRequest.Pagination())
            .subscribeOn(Schedulers.io())
            .onBackpressureDrop()
            .subscribe({
                // The result goes into the LiveData that appSettingsRepo holds, so every observer
                // of that holder sees it, not just this screen.
                clientWallet.postValue(it.result)
                isLoading().postValue(false)
            }, {
                isLoading().postValue(false)
                it.printStackTrace()
            }).also { addToDisposable(it) }
    }

    fun useEMoney() {
        // Without an in-progress order, no request is made.
        val order = orderRepo.orderInProgress.value?.firstOrNull() ?: return

        isLoading().postValue(true)
        orderRepo.useEMoney(order.orderId)
            .subscribeOn(Schedulers.io())
            .onBackpressureDrop()
            .subscribe({
                // The order object is changed in place; if odometer is null the flag is skipped,
                // but the order is still republished.
                order.odometer?.useEmoney = true
                // The list is replaced with only this order, so [A, B] becomes [A].
                orderRepo.orderInProgress.postValue(arrayListOf(order))
                isLoading().postValue(false)
            }, {
                isLoading().postValue(false)
                it.printStackTrace()
            }).also { addToDisposable(it) }

    }
}
